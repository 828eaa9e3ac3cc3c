/*
 * Lets a user change their password. The button handler checks that all three fields are filled,
 * changePassword posts them as one JSON body, and DisplayMessage shows the outcome in a dialog.
 * Only the success message passes done=true, so only then does OK lead through onBackPressed to
 * sign-in. Errors leave the form open for another try.
 */
package com.lorrovo.shirsat.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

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
 * Changes a user's password on the back end: the username, the current password and the new one.
 * On success the user goes back to sign-in.
 */
public class ChangePasswordActivity extends AppCompatActivity {
    EditText username;
    EditText password;
    EditText newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        username = findViewById(R.id.emailAddressForLogin);
        password = findViewById(R.id.passwordForLogin);
        newPassword = findViewById(R.id.newPassword);
        Button changeButton = findViewById(R.id.signInButton);
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field never reaches the network, and one error text covers all three
                // fields.
                if (username.getText().toString().isEmpty() || password.getText().toString().isEmpty()
                        || newPassword.getText().toString().isEmpty()) {
                    DisplayMessage(getString(R.string.err_msg_register_password), false);
                } else {
                    changePassword();
                }
            }
        });
    }

    public void changePassword() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://app-server.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // The text of each field is sent exactly as typed, without trimming.
            JSONObject body = new JSONObject();
            body.put("Username", username.getText().toString());
            body.put("Password", password.getText().toString());
            body.put("NewPassword", newPassword.getText().toString());
            // The call runs asynchronously, and Retrofit on Android delivers onResponse and
            // onFailure on the main thread, so the dialog can be shown from them.
            retrofit.create(Api.class).ChangePassword(body.toString()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.isSuccessful()) {
                            DisplayMessage(getString(R.string.password_changed), true);
                        } else {
                            // A non-2xx reply is expected to carry {"Error":{"Message":...}}. A
                            // body of any other shape throws, the catch below prints it, and no
                            // dialog appears.
                            DisplayMessage(new JSONObject(response.errorBody().string()).getJSONObject("Error").optString("Message"), false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // onFailure covers getting no answer at all, such as no network or a timeout,
                    // as opposed to an error status.
                    DisplayMessage(getString(R.string.MainActivity_Error_In_Service), false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void DisplayMessage(String Message, final boolean done) {
        // setCancelable(false) leaves the OK button as the only way out, so the done flag is
        // always acted on.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.MainActivity_Message))
                .setMessage(Message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.MainActivity_Ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (done) {
                            onBackPressed();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
