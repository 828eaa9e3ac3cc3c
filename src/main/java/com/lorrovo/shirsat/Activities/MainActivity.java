/*
 * Shows the user's products and keeps the local copy of their activations fresh. onCreate compares
 * today's date with two prefs stamps. If both match, showProducts reads the local tables at once.
 * Otherwise syncActivations fetches the Activations_List entities, saveActivations stores each
 * activation and its live settings, the stamps are set to today, and the list is shown. The list
 * is shown on every outcome, including an error reply or a failed call, from whatever is already
 * stored.
 */
package com.lorrovo.shirsat.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorrovo.shirsat.Adapters.CategoryAdapter;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Models.RioLiveSettings;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * "My Learning": once a day (or when ProductUpdateDate1 / SyncDateEveryDay were cleared) it brings
 * the user's activations and their live settings from the back end into ProductActivations and
 * RioLiveSettings, then lists the products valid on this device.
 */
public class MainActivity extends AppCompatActivity {
    public static final String MY_PREFS_NAME = "MyStudent";
    SharedPreferences prefs;
    DBHelper dbHelper;
    RecyclerView productList;
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        dbHelper = new DBHelper(this);
        productList = findViewById(R.id.productList);
        emptyText = findViewById(R.id.emptyText);
        Button subscriptions = findViewById(R.id.subscriptions);
        subscriptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MySubscriptionActivity.class));
            }
        });
        // A fixed locale keeps the stamp's digits and format the same on every device, so it
        // compares as text.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // Both stamps must equal today. A missing stamp is null and never equals, so a first run
        // or cleared prefs forces a sync.
        if (today.equals(prefs.getString("ProductUpdateDate1", null)) && today.equals(prefs.getString("SyncDateEveryDay", null))) {
            showProducts();
        } else {
            syncActivations(today);
        }
    }

    public void syncActivations(final String today) {
        try {
            // Final so the callback can use it; it is 0 when no user is stored, and the request is
            // still sent.
            final long userId = prefs.getLong("UserId", 0);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.media-platform.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // The equality filter restricts the list to this user's activations.
            JSONObject body = new JSONObject().put("ColumnSelection", 2).put("EqualityFilter", new JSONObject().put("UserId", userId));
            retrofit.create(Api.class).Retrieve_Activites_DataNew(getString(R.string.Activations_List), body.toString(),
                    "Bearer " + prefs.getString("MyTokenWeb", null)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.isSuccessful()) {
                            saveActivations(userId, new JSONObject(response.body()).getJSONArray("Entities"));
                            // The stamps are written only after every entity was saved. An
                            // exception in saveActivations skips them, so the next start tries the
                            // sync again.
                            prefs.edit().putString("ProductUpdateDate1", today).putString("SyncDateEveryDay", today).apply();
                        } else {
                            Toast.makeText(getApplicationContext(), new JSONObject(response.errorBody().string()).getJSONObject("Error").optString("Message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after both a success and an error reply, so the screen always gets a
                    // list.
                    showProducts();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showProducts();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Each entity is an activation with its product and serial key, and its live settings under "LiveSettings". */
    public void saveActivations(long userId, JSONArray entities) throws Exception {
        Gson gson = new Gson();
        for (int i = 0; i < entities.length(); i++) {
            JSONObject entity = entities.getJSONObject(i);
            // Gson fills ProductActivationDao from the entity's fields; the user id is set
            // afterwards from prefs.
            ProductActivationDao activation = gson.fromJson(entity.toString(), ProductActivationDao.class);
            activation.setUserId(userId);
            // Keyed on activation id plus serial key: a pair already stored is updated, not added
            // twice.
            if (dbHelper.Product_existrecord(activation.getActivationId(), activation.getSerialKeySerial()) == 0) {
                dbHelper.insert_Product_Activation_Info(activation);
            } else {
                dbHelper.update_Product_Activation_Info(activation);
            }
            // LiveSettings is optional; an entity without it only updates its activation.
            JSONObject live = entity.optJSONObject("LiveSettings");
            if (live != null) {
                RioLiveSettings settings = gson.fromJson(live.toString(), RioLiveSettings.class);
                settings.setUserId(userId);
                // The settings take the product and tenant of their activation and are looked up
                // on tenant, product and user, so each product keeps one settings row per user.
                settings.setProductId(activation.getProductId());
                settings.setTenantId(activation.getTenantId());
                if (dbHelper.Product_existrecordNew(settings.getTenantId(), settings.getProductId(), userId) == 0) {
                    dbHelper.insert_RioLivesettings(settings);
                } else {
                    dbHelper.update_Product_Activation_InfoNew(settings);
                }
            }
        }
    }

    public void showProducts() {
        // The current time to the second goes to getProductList_ together with the Device_Ky_User
        // key, so the query can compare validity against this moment.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        ArrayList<ProductActivationDao> list = dbHelper.getProductList_(prefs.getLong("UserId", 0), now, prefs.getString("Device_Ky_User", null));
        productList.setLayoutManager(new LinearLayoutManager(this));
        productList.setAdapter(new CategoryAdapter(this, list, this));
        // An empty result shows emptyText instead of the list.
        emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
