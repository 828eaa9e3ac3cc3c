/*
 * Shows the signed-in user's product list from the local database and lets a filter dialog switch
 * it to expired products. init wires the views, the "MyStudent" preferences, the database helper
 * and Crashlytics keys, then fills the list through initTopCourseRecyclerView. The filter button
 * opens DisplayFilter, whose spinner stores the picked code in Case_Id. Submit reads that code and
 * refills the same RecyclerView and background through initTopCourseRecyclerView or
 * DisplayProductExpired. Home, back and the system back key start MainActivity with CLEAR_TOP and
 * finish this screen. prefs, dbHelper and the views are set in init, so the loaders depend on init
 * having run first.
 */
package com.lorrovo.shirsat.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovo.shirsat.Adapters.Case_Adapter;
import com.lorrovo.shirsat.Adapters.CategoryAdapter;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MySubscriptionActivity extends AppCompatActivity {
    private static final String TAG = MySubscriptionActivity.class.getSimpleName();
    public static final String MY_PREFS_NAME = "MyStudent";
    private RecyclerView recyclerViewForCategories = null;
    DBHelper dbHelper;
    SharedPreferences prefs;
    RelativeLayout course;
    /**
     * Holds the "UserId" preference, 0 when none is stored; init and initTopCourseRecyclerView
     * reload it, and DisplayProductExpired reads the field as they left it.
     */
    long UserId = 0;
    SharedPreferences.Editor editor;
    Spinner coursespinner;
    /**
     * Spinner rows for the filter dialog, each a map with "Id" and "Name" keys; rebuilt every time
     * DisplayFilter runs.
     */
    ArrayList<HashMap<String, String>> caseList;
    /**
     * The "Id" of the last spinner row chosen ("0", "1" or "2"); null until the spinner listener
     * has fired, and read by the dialog's submit button.
     */
    String Case_Id = null;
    /**
     * Kept as a field so the submit and cancel listeners created inside DisplayFilter can dismiss
     * the dialog.
     */
    Dialog filter_ExamDialog;
    Button BtnFilter;
    FirebaseCrashlytics crashlytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate and setContentView sit inside the try, so a failure here is only printed
        // and the activity keeps whatever state it reached.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.my_subscription);
            // Must follow setContentView, because init looks up views by id in the inflated
            // layout.
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        try {
            editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
            dbHelper = new DBHelper(this);
            recyclerViewForCategories = (RecyclerView) findViewById(R.id.recyclerViewForCategories);
            course = (RelativeLayout) findViewById(R.id.course_layout_r1);
            BtnFilter = findViewById(R.id.filter_btn);
            Date now = new Date();
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale; both loaders
            // format their timestamps with the same pattern.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String timestamp = sdformat.format(now);
            String uname = prefs.getString("DisplayName", null);
            String email = prefs.getString("Email", null);
            // With no stored user, getLong returns 0 and Crashlytics receives the user id "0".
            UserId = prefs.getLong("UserId", 0);
            String userid = String.valueOf(UserId);
            crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setUserId(userid);
            // DisplayName and Email come back null when those preferences were never written.
            crashlytics.setCustomKey("DisplayName", uname);
            crashlytics.setCustomKey("Email", email);
            crashlytics.setCustomKey("MySubscriptionActivity", true);
            crashlytics.setCustomKey("timestamp", timestamp);
            // Runs only after prefs, dbHelper, the RecyclerView and the course layout are assigned
            // above, since it reads all four.
            initTopCourseRecyclerView();
            Button button = findViewById(R.id.home_btn1);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // CLEAR_TOP removes any activities above an existing MainActivity in the task
                    // instead of stacking another copy on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
            // The back button behaves exactly like the home button.
            Button back_btn = findViewById(R.id.back_btn1);
            back_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });

            BtnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DisplayFilter();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when an active network exists and is both connected and available;
     * otherwise it shows a long toast itself and returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            return true;
        }
        Toast.makeText(getApplicationContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }

    public void DisplayMessage(String msg) {
        try {
            // The dialog is not cancelable, so only its Cancel button closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Message").setMessage(msg)
                    .setCancelable(false)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is still started with CLEAR_TOP, so back
        // always lands there rather than on whatever screen opened this one.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Loads products for UserId and the "Device_Ky_User" key at the current time through
     * getProductList_ and shows them with CategoryAdapter; filter codes "0" and "1" both come
     * here.
     */
    private void initTopCourseRecyclerView() {
        try {
            Date now = new Date();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String timestamp = sdformat.format(now);
            String key = prefs.getString("Device_Ky_User", null);
            // Re-reads UserId, so the field that DisplayProductExpired uses matches the stored
            // preference.
            UserId = prefs.getLong("UserId", 0);
            ArrayList<ProductActivationDao> list = dbHelper.getProductList_(UserId, timestamp, key);
            // On an empty result the list is emptied and the background switches to product_text.
            if (list.size() != 0) {
                CategoryAdapter adapter = new CategoryAdapter(this, list, this);
                recyclerViewForCategories.setAdapter(adapter);
                recyclerViewForCategories.setLayoutManager(new LinearLayoutManager(this));
                // setBackground exists only from API 16 (JELLY_BEAN), so older devices use
                // setBackgroundDrawable; both branches set the same drawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    course.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.product));
                } else {
                    course.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.product));
                }
            } else {
                recyclerViewForCategories.setAdapter(null);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    course.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.product_text));
                } else {
                    course.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.product_text));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh non-cancelable dialog each call; the spinner selection sets Case_Id, and
     * submit picks the loader for it before dismissing.
     */
    public void DisplayFilter() {
        try {
            filter_ExamDialog = new Dialog(this);
            filter_ExamDialog.setCancelable(false);
            filter_ExamDialog.setContentView(R.layout.filter_video_dialog);
            coursespinner = filter_ExamDialog.findViewById(R.id.course_spinner1);
            // A new list per call keeps repeated openings from appending the three rows again.
            caseList = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> map = new HashMap<String, String>();
            List<String> Code = new ArrayList<String>();
            Code.add("0");
            Code.add("1");
            Code.add("2");
            List<String> Name = new ArrayList<String>();
            Name.add("-- Filter Product --");
            Name.add("InValidity");
            Name.add("Expired");
            // Code and Name are paired by index, so i = 0 gives {Id "0", Name "-- Filter Product
            // --"} and i = 2 gives {Id "2", Name "Expired"}.
            for (int i = 0; i < Code.size(); i++) {
                map.put("Id", Code.get(i));
                map.put("Name", Name.get(i));
                caseList.add(map);
                // A fresh map after each add keeps every row separate; reusing one map would leave
                // all three rows holding the last pair.
                map = new HashMap<String, String>();
            }
            Case_Adapter adapte = new Case_Adapter(this, caseList);
            coursespinner.setAdapter(adapte);
            coursespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> a, View v, int position, long id) {
                    try {
                        // position indexes caseList directly because the adapter was built from
                        // that same list, so position 2 yields "2".
                        Case_Id = caseList.get(position).get("Id");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
            Button submit = filter_ExamDialog.findViewById(R.id.filter_btn11);
            submit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Three separate checks on the stored code: "0" and "1" reload the main list,
                    // "2" shows expired products, and the dialog is dismissed in every case.
                    if (Case_Id.equals("0")) {
                        initTopCourseRecyclerView();
                    }
                    if (Case_Id.equals("1")) {
                        initTopCourseRecyclerView();
                    }
                    if (Case_Id.equals("2")) {
                        DisplayProductExpired();
                    }
                    filter_ExamDialog.dismiss();
                }
            });

            // Cancel closes the dialog without touching Case_Id or the list.
            Button cancel = filter_ExamDialog.findViewById(R.id.btn_cancel1);
            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    filter_ExamDialog.dismiss();
                }
            });
            filter_ExamDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors initTopCourseRecyclerView but queries getProductList_Expired, and uses UserId as
     * already loaded instead of re-reading it.
     */
    public void DisplayProductExpired() {
        try {
            Date now = new Date();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String timestamp = sdformat.format(now);
            String key = prefs.getString("Device_Ky_User", null);
            // This local helper shadows the dbHelper field for the rest of the method.
            DBHelper dbHelper = new DBHelper(this);
            ArrayList<ProductActivationDao> list = dbHelper.getProductList_Expired(UserId, timestamp, key);
            // An empty result clears the adapter and switches the background to product_text, the
            // same as the main loader.
            if (list.size() != 0) {
                CategoryAdapter adapter = new CategoryAdapter(this, list, this);
                recyclerViewForCategories.setAdapter(adapter);
                recyclerViewForCategories.setLayoutManager(new LinearLayoutManager(this));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    course.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.product));
                } else {
                    course.setBackground(ContextCompat.getDrawable(this, R.drawable.product));
                }
            } else {
                recyclerViewForCategories.setAdapter(null);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    course.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.product_text));
                } else {
                    course.setBackground(ContextCompat.getDrawable(this, R.drawable.product_text));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
