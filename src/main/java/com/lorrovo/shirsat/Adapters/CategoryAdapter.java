package com.lorrovo.shirsat.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Models.RioLiveSettings;
import com.lorrovo.shirsat.ModuleDownload.ContentListActivity1;
import com.lorrovo.shirsat.R;

import java.util.ArrayList;

/**
 * Product rows of My Learning and My Subscriptions. Opening a product keeps its activation, product
 * and live settings in the prefs that the content and live screens read, and opens its content list.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ProductHolder> {
    public static final String MY_PREFS_NAME = "MyStudent";
    private final Context context;
    private final ArrayList<ProductActivationDao> products;
    private final Activity activity;

    public CategoryAdapter(Context context, ArrayList<ProductActivationDao> products, Activity activity) {
        this.context = context;
        this.products = products;
        this.activity = activity;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(context).inflate(R.layout.product_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        final ProductActivationDao product = products.get(position);
        holder.productName.setText(product.getProductName());
        holder.validTo.setText(product.getValidTo());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProduct(product);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void openProduct(ProductActivationDao product) {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("ProductId", product.getProductId());
        editor.putString("ProductName", product.getProductName());
        editor.putString("SerialKey", product.getSerialKeySerial());
        editor.putLong("ActivationId", product.getActivationId());
        editor.putLong("ProductCode", product.getCode());
        editor.putLong("ProductTenantId", product.getTenantId());
        editor.putLong("TenantId", product.getTenantId());
        editor.putString("ProductS3FilePath", product.getProductS3FilePath());
        editor.putString("ModuleS3FilePath", product.getModuleS3FilePath());
        editor.putInt("ProductS3Version", product.getProductS3Version());
        editor.putInt("SerialKeyWaterMarkRequired", product.getSerialKeyWaterMarkRequired());
        editor.putInt("SerialKeyWaterMarkText", product.getSerialKeyWaterMarkText());
        // A new product loads its catalogue again.
        editor.remove("DeviceDetailsUpdateDate");
        RioLiveSettings[] live = new DBHelper(context).retrieveRioConfSettings(prefs.getLong("UserId", 0), product.getProductId(), product.getTenantId());
        if (live.length != 0) {
            editor.putString("ConfSettingsServerAddress", live[0].getConfSettingsServerAddress());
            editor.putString("ConfSettingsRestUrl", live[0].getConfSettingsRestUrl());
            editor.putString("ConfSettingsApiSecretKey", live[0].getConfSettingsApiSecretKey());
            editor.putString("ConfSettingsHashSecretKey", live[0].getConfSettingsHashSecretKey());
            editor.putString("Appnameshls", live[0].getConfSettingsAppName());
            editor.putString("RChatSettingrUrl", live[0].getRChatSettingrUrl());
        }
        editor.apply();
        activity.startActivity(new Intent(context, ContentListActivity1.class));
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {
        final TextView productName;
        final TextView validTo;

        ProductHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.product_name);
            validTo = itemView.findViewById(R.id.valid_to);
        }
    }
}
