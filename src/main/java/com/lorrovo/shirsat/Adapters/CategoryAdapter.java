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

import com.lorrovo.shirsat.Activities.WebActivity;
import com.lorrovo.shirsat.BouncyCastlePackages.BCCrypt;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Models.RioLiveSettings;
import com.lorrovo.shirsat.ModuleDownload.ContentListActivity1;
import com.lorrovo.shirsat.OvanMediaEngineOnline.HLSVideoPlayer_OvenMediaRocket_Activity;
import com.lorrovo.shirsat.R;
import com.lorrovo.shirsat.Rioconf.DataChannelActivity;
import com.lorrovo.shirsat.RocketChat.DataChannel_RocketActivity;
import com.lorrovo.shirsat.RocketChat.HLSVideoPlayer_Rocket_Activity;
import com.lorrovo.shirsat.RocketChat.Web_Rocket_ChatActivity;

import java.util.ArrayList;

/**
 * Product rows of My Learning and My Subscriptions. Opening a product keeps its activation, product
 * and live settings in the prefs that the content and live screens read, and opens its live screen
 * for a product with live classes, its content list otherwise.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ProductHolder> {
    /**
     * Prefs file shared with the content, exam and live screens, which read the keys openProduct
     * writes here.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    /**
     * Server-type codes stored in the live settings and matched in liveScreen; any other code
     * falls back to the content list.
     */
    public static final int WEB_PLAYER = 1;
    public static final int HLS = 2;
    public static final int OVEN_MEDIA_HLS = 3;
    public static final int WEBRTC = 4;
    /**
     * Used to inflate rows, open the prefs and query the database; the activity below only starts
     * the chosen screen.
     */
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
        // Captured as final so the click listener opens the product that was bound to this row.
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

    /**
     * Shows each product's name and valid-to date, and a tap passes the product here. Every value
     * the next screens need is written into one prefs editor: first the product's ids, paths and
     * watermark values, then, when the database holds live settings for this user, product and
     * tenant, the server and chat settings. liveScreen picks the screen from those settings. The
     * editor is applied once, before the screen starts, so that screen reads a full set of values.
     */
    public void openProduct(ProductActivationDao product) {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("ProductId", product.getProductId());
        editor.putString("ProductName", product.getProductName());
        editor.putString("SerialKey", product.getSerialKeySerial());
        editor.putLong("ActivationId", product.getActivationId());
        editor.putLong("ProductCode", product.getCode());
        // The tenant id is written under two keys, so code reading either key sees this product's
        // tenant.
        editor.putLong("ProductTenantId", product.getTenantId());
        editor.putLong("TenantId", product.getTenantId());
        editor.putString("ProductS3FilePath", product.getProductS3FilePath());
        editor.putString("ModuleS3FilePath", product.getModuleS3FilePath());
        editor.putInt("ProductS3Version", product.getProductS3Version());
        editor.putInt("SerialKeyWaterMarkRequired", product.getSerialKeyWaterMarkRequired());
        editor.putInt("SerialKeyWaterMarkText", product.getSerialKeyWaterMarkText());
        // A new product loads its catalogue again.
        editor.remove("DeviceDetailsUpdateDate");
        // Live settings are looked up by user, product and tenant, with UserId falling back to 0
        // when none is stored; an empty result keeps the content list as the screen.
        RioLiveSettings[] live = new DBHelper(context).retrieveRioConfSettings(prefs.getLong("UserId", 0), product.getProductId(), product.getTenantId());
        Class<?> screen = ContentListActivity1.class;
        // Only the first settings row is used, even when the database returns several.
        if (live.length != 0) {
            editor.putString("ConfSettingsServerAddress", live[0].getConfSettingsServerAddress());
            editor.putString("ConfSettingsRestUrl", live[0].getConfSettingsRestUrl());
            editor.putString("ConfSettingsApiSecretKey", live[0].getConfSettingsApiSecretKey());
            editor.putString("ConfSettingsHashSecretKey", live[0].getConfSettingsHashSecretKey());
            editor.putString("Appnameshls", live[0].getConfSettingsAppName());
            editor.putString("RChatSettingrUrl", live[0].getRChatSettingrUrl());
            editor.putString("ChatSettingsRestUrl", live[0].getChatSettingsRestUrl());
            editor.putString("ChatSettingsApiSecretKey", live[0].getChatSettingsApiSecretKey());
            editor.putInt("ChatStyle", live[0].getChatStyle());
            // If decryption throws, ChatURl keeps its earlier value, and the other settings are
            // still saved and applied.
            try {
                // The chat stream's page on the chat server; the live screens append its token.
                String chatServer = new BCCrypt().AESDecryption(live[0].getChatSettingsServerAddress(), context.getString(R.string.live_settings_key), false);
                // The decrypted server address is trimmed before the page is appended, so for
                // product 42 the value ends in "/riodashplay.html?id=42_chat".
                editor.putString("ChatURl", chatServer.trim() + "/riodashplay.html?id=" + product.getProductId() + "_chat");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The product's stream is named by its id; a student only plays it.
            editor.putString("StreamId", String.valueOf(product.getProductId()));
            editor.putLong("SerialKeyIsPublisher", 0);
            // A live screen opens only when the product or the serial key includes live classes;
            // without either, the live settings are still saved but the content list opens.
            if (product.getProductIsLiveClassIncluded() == 1 || product.getSerialKeyIsLiveClassIncluded() == 1) {
                // Rocket.Chat counts as used only when RChatSettingrUrl is non-null and non-empty.
                screen = liveScreen(live[0].getLiveServerType(), live[0].getRChatSettingrUrl() != null && !live[0].getRChatSettingrUrl().isEmpty());
            }
        }
        // apply updates the in-memory prefs at once, so the screen started on the next line
        // already sees every key written above.
        editor.apply();
        activity.startActivity(new Intent(context, screen));
    }

    /** The live screen of a server type: 1 web player, 2 HLS, 3 OvenMedia HLS, 4 WebRTC; Rocket.Chat picks the Rocket screens. */
    static Class<?> liveScreen(int serverType, boolean rocketChat) {
        // For example, type 4 with a chat URL gives DataChannel_RocketActivity and without one
        // gives DataChannelActivity. Types 2 and 3 ignore the chat flag, and type 0 gives the
        // content list.
        switch (serverType) {
            case WEB_PLAYER:
                return rocketChat ? Web_Rocket_ChatActivity.class : WebActivity.class;
            case HLS:
                return HLSVideoPlayer_Rocket_Activity.class;
            case OVEN_MEDIA_HLS:
                return HLSVideoPlayer_OvenMediaRocket_Activity.class;
            case WEBRTC:
                return rocketChat ? DataChannel_RocketActivity.class : DataChannelActivity.class;
            default:
                return ContentListActivity1.class;
        }
    }

    /**
     * Finds the row's two text views once per inflated row, so binding only sets their text.
     */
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
