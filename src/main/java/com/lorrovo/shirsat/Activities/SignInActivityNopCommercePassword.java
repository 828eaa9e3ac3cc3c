/*
 * Signs a customer in to the store with email and password. The click handler checks the two
 * fields in order, and login posts them. On success the customer id and guid are committed to
 * MyStudent prefs, then saveDeviceKeyAndOpenStore reads the advertising id on a worker thread,
 * stores it and opens MyAccountPage. Server errors appear in a dialog and a failed call in a
 * toast. The sign-up link replaces this screen with NopCreateAccountActivity.
 */
package com.lorrovo.shirsat.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The store sign-in with email and password. It keeps the store customer's id and guid, which
 * MyAccountPage reads to know the store user, and the device key, and opens MyAccountPage.
 */
public class SignInActivityNopCommercePassword extends AppCompatActivity {
    public static final String MY_PREFS_NAME = "MyStudent";
    EditText emailAddressForLogin;
    EditText passwordForLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in_with_password);
        emailAddressForLogin = findViewById(R.id.emailAddressForLogin);
        passwordForLogin = findViewById(R.id.passwordForLogin);
        Button signInButton = findViewById(R.id.signInButton);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email is checked first, so with both fields empty only the email message shows.
                if (emailAddressForLogin.getText().toString().isEmpty()) {
                    DisplayMessage(getString(R.string.err_msg_register_emailid));
                } else if (passwordForLogin.getText().toString().isEmpty()) {
                    DisplayMessage(getString(R.string.err_msg_register_password));
                } else {
                    login();
                }
            }
        });
        // The title view doubles as the sign-up link.
        TextView createAccount = findViewById(R.id.passwordForLoginTitle);
        createAccount.setText(R.string.sign_up);
        createAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), NopCreateAccountActivity.class));
                // finish means back from account creation does not return to this form.
                finish();
            }
        });
        Button cancelButton = findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void login() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.store-portal.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Api service = retrofit.create(Api.class);
            JSONObject request_json = new JSONObject();
            request_json.put("Credential", emailAddressForLogin.getText().toString());
            request_json.put("Password", passwordForLogin.getText().toString());
            // The endpoint path comes from the LoginWithPassword string resource, and the email
            // travels as Credential.
            service.LoginwithPassword(getResources().getString(R.string.LoginWithPassword), request_json.toString()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.isSuccessful()) {
                            // The reply must carry customerid and customerguid. If either is
                            // absent, getInt or getString throws, nothing is committed and no
                            // screen opens.
                            JSONObject json = new JSONObject(response.body());
                            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            // A customer other than the one stored starts a new session, as
                            // sign-in does, so that MyAccountPage links that customer's platform user.
                            int storedCustomer = prefs.getInt("customerid", 0);
                            // 0 means no customer is stored yet, so a first sign-in never clears.
                            // For example, with 12 stored and 15 in the reply, every MyStudent key
                            // is wiped and then 15 is written.
                            if (storedCustomer != 0 && storedCustomer != json.getInt("customerid")) {
                                // An editor applies clear before its puts at commit, whatever the
                                // call order, so the new id and guid written below survive the
                                // clear.
                                editor.clear();
                            }
                            editor.putInt("customerid", json.getInt("customerid"));
                            editor.putString("customer_guid_nop", json.getString("customerguid"));
                            // commit writes synchronously, so the ids are stored before the device
                            // key is read and MyAccountPage starts.
                            editor.commit();
                            saveDeviceKeyAndOpenStore();
                        } else {
                            DisplayMessage(new JSONObject(response.errorBody().string()).getJSONObject("Error").optString("Message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(SignInActivityNopCommercePassword.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MyAccountPage runs a pending action only with a device key, which sign-in keeps as
     * Device_Ky_User; the store sign-in keeps it the same way.
     */
    private void saveDeviceKeyAndOpenStore() {
        // getAdvertisingIdInfo blocks and may not be called on the main thread, so it runs on a
        // worker thread.
        new Thread(() -> {
            String deviceKey = null;
            try {
                deviceKey = AdvertisingIdClient.getAdvertisingIdInfo(this).getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String key = deviceKey;
            // The prefs write and the activity start run back on the main thread.
            runOnUiThread(() -> {
                getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit().putString("Device_Ky_User", key).apply();
                Intent intent = new Intent(getApplicationContext(), MyAccountPage.class);
                // CLEAR_TOP drops the screens above an existing MyAccountPage in the task instead
                // of stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            });
        }).start();
    }

    /**
     * Unlike the dialog in ChangePasswordActivity, this one can be cancelled, and its button only
     * closes it.
     */
    public void DisplayMessage(String Message) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.MainActivity_Message))
                .setMessage(Message)
                .setNegativeButton(getString(R.string.MainActivity_Cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
