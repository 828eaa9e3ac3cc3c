package com.lorrovo.shirsat.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovo.shirsat.R;

/**
 * "My Learning": the user's products.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
    }
}
