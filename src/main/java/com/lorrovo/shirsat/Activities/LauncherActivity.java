/*
 * Decides where the app opens. openStart sends a user with a saved web token or store guid to
 * MyAccountPage and anyone else to SignInActivity, without finishing, so this screen stays below.
 * Forwarding happens on its own only on a fresh launch; otherwise the Continue button does the
 * same thing.
 */
package com.lorrovo.shirsat.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovo.shirsat.R;

/**
 * The app's first screen. Started from the home screen it sends a signed-in user (a saved token or
 * store guid) to the store home and others to sign-in, and stays below them; when back leads here
 * it waits for "Continue" instead of forwarding again.
 */
public class LauncherActivity extends AppCompatActivity {
    public static final String MY_PREFS_NAME = "MyStudent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        Button continueButton = findViewById(R.id.continueButton);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStart();
            }
        });
        // savedInstanceState is non-null after recreation, such as a rotation, and the action is
        // MAIN only for a launcher start. So a recreated screen, or one opened another way, does
        // not forward again.
        if (savedInstanceState == null && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            openStart();
        }
    }

    private void openStart() {
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // Either key alone counts, and only its presence is checked, not its content.
        boolean signedIn = prefs.getString("MyTokenWeb", null) != null || prefs.getString("customer_guid_nop", null) != null;
        startActivity(new Intent(this, signedIn ? MyAccountPage.class : SignInActivity.class));
    }
}
