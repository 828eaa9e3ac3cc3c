/*
 * Shows the store's account page in a WebView, inside a drawer and bottom-navigation shell, and
 * runs the sign-in, serial-key activation and notification flows that the screen's buttons start.
 * Most actions first check two preferences. A zero customerid opens
 * SignInActivityNopCommercePassword. A zero UserId starts login_user_Nop, which chains token,
 * profile, activity and push-token requests and ends in UpdateUserFCMToken, where the WhichIs
 * field picks the action that was waiting. Serial keys go through CheckSerialKeyTenant,
 * SerialKeyDetails, ActivateSerialKey, Retrieve_Serial_Key_Data and ActivateSerialKeyResponse,
 * each step starting the next. The MyStudent preferences, the DBHelper tables and fields such as
 * editText_for_SerialKey carry state between these asynchronous steps, and the logout paths clear
 * the preferences and the WebView's stored data.
 */
package com.lorrovo.shirsat.Activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.AnalticsNewDao;
import com.lorrovo.shirsat.Models.UserDao;
import com.lorrovo.shirsat.Models.WithinDevicesDao;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.Network.NotificationDao;
import com.lorrovo.shirsat.R;
import com.github.ybq.android.spinkit.style.Circle;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MyAccountPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Both editor and prefs are opened on the MY_PREFS_NAME file in onCreate. Every method reads
     * through prefs and writes through this one shared editor, so each apply() also writes
     * anything put earlier and not yet applied.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * Name of the private preferences file that holds the login, language, token and sync keys
     * used throughout this class.
     */
    public static final String MY_PREFS_NAME = "MyStudent";

    /**
     * Resources of the locale-adjusted context that setLocale builds in onCreate; most translated
     * toast and dialog texts are read from here rather than from getResources().
     */
    Resources resources;
    Context context;
    Locale locale;

    /**
     * Device description built once by getDeviceName in onCreate and sent as both SysInfo and
     * DeviceType when a serial key is activated.
     */
    String DeviceType;

    /**
     * Push-messaging token. It stays null until the Firebase token task started in InsertUserData
     * completes, and UpdateUserFCMToken sends whatever it holds at that moment.
     */
    String User_Token = null;

    WebView webViewHelp;

    /**
     * Request code passed with the notification permission request and matched again in
     * onRequestPermissionsResult.
     */
    final int PERMISSION_REQUEST_CODE = 112;

    DBHelper dbHelper;

    Dialog activate_serial_key_dialog;
    View notificationBadge;
    ProgressBar progressBar1,progressBar;

    /**
     * Kept as a field because ActivateSerialKey reads the key text from it after the dialog that
     * owns it has been dismissed.
     */
    EditText editText_for_SerialKey;

    /**
     * Filled when the serial key dialog is submitted, from the Device_Ky_User preference or else
     * ANDROID_ID. ActivateSerialKey sends it as DeviceKey, so it must be set before that call.
     */
    String my_Unique_Device_Id;


    /**
     * Sign-on page prefix. onCreate appends the stored customer guid to this field and loads the
     * result, which happens once per activity instance.
     */
    String MYlocalserverip="https://www.store-portal.example/ssologin/token?guid=";
    Dialog Teacher_Dialaog,My_Profile_Dialog;
    Button dash_board_btn;

    String current_lang;
    Dialog lanagauge_dialog;

    DrawerLayout drawer;
    NavigationView navigationView11;
    /**
     * Action waiting for the sign-in chain: 1 opens MainActivity, 2 the serial key dialog, 3
     * restarts this page and 5 shows the profile dialog. UpdateUserFCMToken performs it and resets
     * it to 0, but only when a Device_Ky_User preference exists.
     */
    int WhichIs = 0;

    /**
     * Last result of dbHelper.retrieveNotification1; it is read only to test whether any
     * notification row is stored.
     */
    NotificationDao[] notificationDaos1;

    String customer_iscreated,rio21_token;

    /**
     * Entities array from the latest activity reply, assigned in ResponseActivites and kept after
     * it returns.
     */
    JSONArray activites_for_user;
    Dialog create_user_dialog;

    BottomNavigationView bottomNavigationView;


    /**
     * Handles the bottom bar. The account, learning and wishlist items share one gate. With no
     * customerid the sign-in screen opens. With a customerid but no UserId the item's WhichIs code
     * is stored and login_user_Nop runs, so the action happens later in UpdateUserFCMToken.
     * Otherwise the action happens now. Every branch returns true, so the tapped item is shown as
     * selected.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_account:
                    try{
                        // Account item: signed-in users with a stored UserId get the profile
                        // dialog at once; otherwise code 5 defers it until sign-in finishes.
                        if (prefs.getInt("customerid", 0) == 0) {
                            Intent main3 = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
                            main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(main3);
                        } else {
                            if (prefs.getLong("UserId",0) != 0) {
                                My_Profile();
                            } else {
                                if (isOnline()) {
                                    WhichIs = 5;
                                    login_user_Nop();
                                }
                            }
                        }
                    }catch (Exception ed){
                        ed.printStackTrace();
                    }

                    break;
                case R.id.My_Learning:
                    try{
                        if (prefs.getInt("customerid", 0) == 0) {
                            Intent main3 = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
                            main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(main3);
                        } else {
                            if (prefs.getLong("UserId",0) != 0) {
                                // Records the WebView's current address under LastPageWebview
                                // before leaving for MainActivity, as every path in this class
                                // that opens MainActivity does.
                                editor.putString("LastPageWebview", webViewHelp.getUrl());
                                editor.apply();
                                Intent main = new Intent(getApplicationContext(), MainActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                                // MainActivity instance in this task, instead of stacking a second
                                // copy on top of them.
                                main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(main);
                            } else {
                                if (isOnline()) {
                                    WhichIs = 1;
                                    login_user_Nop();
                                }
                            }
                        }
                    }catch (Exception ed){
                        ed.printStackTrace();
                    }

                    break;
                case R.id.navigation_wishlist:
                    try{
                        if (prefs.getInt("customerid", 0) == 0) {
                            Intent main3 = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
                            main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(main3);

                        } else {
                            if (prefs.getLong("UserId",0) != 0) {
                                // Wishlist item opens serial key entry directly for a stored
                                // UserId; otherwise code 2 opens the same dialog after sign-in.
                                ActivateSerialKeyDialog();
                            } else {
                                if (isOnline()) {
                                    WhichIs = 2;
                                    login_user_Nop();
                                }
                            }
                        }
                    }catch(Exception ed){
                        ed.printStackTrace();
                    }

                    break;
                case R.id.notification11:
                    try {

                        // The notification item uses the customer_guid_nop preference rather than
                        // customerid as its signed-in test, and does not use WhichIs.
                        if (prefs.getString("customer_guid_nop",null) != null) {
                            notificationDaos1 = dbHelper.retrieveNotification1();
                            // An empty local table only shows a toast. The list screen opens only
                            // when at least one row exists, and this activity finishes so that it
                            // is not left below the list.
                            if (notificationDaos1.length != 0) {
                                Intent main3 = new Intent(getApplicationContext(), NotificationActivity.class);
                                main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(main3);
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_No_Notification), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Intent main3 = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
                            main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(main3);
                        }

                    }catch(Exception ed){
                        ed.printStackTrace();
                    }

                    break;

            }
            return true;
        }


    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup sits in one try block, so an exception at any step leaves the remaining views
        // and listeners unset without closing the activity.
        try {
            super.onCreate(savedInstanceState);

            editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

            // A missing SELECTED_LANGUAGE falls back to en_US here. The language dialog further
            // down is still shown, because it tests the stored preference and not current_lang.
            current_lang = prefs.getString("SELECTED_LANGUAGE", null);
            if (current_lang == null) {
                current_lang = "en_US";
                Display_Language1(current_lang);
            }
            Display_Language1(current_lang);

            // setLocale returns a context carrying the chosen locale; its resources become the
            // resources field used for translated strings elsewhere.
            context = setLocale(MyAccountPage.this, current_lang);
            resources = context.getResources();


            setContentView(R.layout.drawer_for_store);

            DeviceType = getDeviceName();


            dbHelper = new DBHelper(this);

            Toolbar toolbar = findViewById(R.id.toolbar1);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);

            bottomNavigationView = findViewById(R.id.bottomNavigationView);
            // The bottom bar is wired before the drawer, so it works even if a later step in this
            // block throws.
            bottomNavigationView.setOnNavigationItemSelectedListener(navListener);


            drawer = findViewById(R.id.drawer_layout);
            // The toggle ties the drawer to the toolbar's navigation icon. syncState makes the
            // icon match the drawer's current open or closed state.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

            drawer.addDrawerListener(toggle);
            toggle.syncState();

            navigationView11 = findViewById(R.id.nav_view);
            MenuItem menuItem = navigationView11.getMenu().findItem(R.id.logout_app);

            // The logout menu entry is visible only when a non-zero customerid is stored.
            if (prefs.getInt("customerid", 0) == 0) {
                menuItem.setVisible(false);
            } else {
                menuItem.setVisible(true);
            }

            navigationView11.setNavigationItemSelectedListener(this);
            // A null tint list keeps the drawer menu icons in their own colours instead of a
            // single tint.
            navigationView11.setItemIconTintList(null);

            String UserDisplayName = prefs.getString("DisplayName", null);
            View headerView = navigationView11.getHeaderView(0);

            // With a DisplayName the header shows it with the profile image. Without one it shows
            // the stored "Username" and hides the image.
            if(UserDisplayName==null){
                String UserName= prefs.getString("Username",null);
                TextView naveNmaes=headerView.findViewById(R.id.name);
                ImageView imgprofile=headerView.findViewById(R.id.img_profile);
                imgprofile.setVisibility(View.GONE);
                naveNmaes.setText(UserName);
            }else{
                TextView naveNmaes=headerView.findViewById(R.id.name);
                naveNmaes.setText(UserDisplayName);
                ImageView imgprofile=headerView.findViewById(R.id.img_profile);
                imgprofile.setVisibility(View.VISIBLE);
            }

            // The five header icons below each open a fixed profile address in the Teacher_Profile
            // dialog using mode 9. They do this only when a network is available.
            ImageView img_insta = headerView.findViewById(R.id.insta);
            ImageView img_fb = headerView.findViewById(R.id.facebook);
            ImageView img_yt = headerView.findViewById(R.id.youtube1);
            ImageView img_tr = headerView.findViewById(R.id.twiteter);
            ImageView img_linkdin = headerView.findViewById(R.id.linkdin);

            img_insta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (isOnline()) {
                            Teacher_Profile(9, "https://www.instagram.com/example_profile/?hl=en");
                        }
                    }catch (Exception ed){
                        ed.printStackTrace();
                    }

                }
            });


            img_fb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (isOnline()) {
                            Teacher_Profile(9, "https://www.facebook.com/people/Example-Profile/000000000000000/");
                        }
                    }catch (Exception ed){
                        ed.printStackTrace();
                    }

                }
            });

            img_yt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (isOnline()) {
                            Teacher_Profile(9, "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
                        }
                    }catch (Exception ed){
                        ed.printStackTrace();
                    }

                }
            });

            img_tr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (isOnline()) {
                            Teacher_Profile(9, "https://twitter.com/example_profile");
                        }
                    }catch (Exception ed){
                        ed.printStackTrace();
                    }

                }
            });

            img_linkdin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (isOnline()) {
                            Teacher_Profile(9, "https://www.linkedin.com/in/example-profile");
                        }
                    }catch (Exception ed){
                        ed.printStackTrace();
                    }

                }
            });

            // On a first run, or after a logout has cleared the preferences, the user is asked for
            // a language. Choosing one restarts this activity with the new value.
            String language = prefs.getString("SELECTED_LANGUAGE", null);
            if (language == null) {
                LanguageDialog_local_content();
            }


            progressBar1 = findViewById(R.id.progressbar);

            // With a stored customer guid the WebView opens the sign-on prefix with that guid
            // appended; for a guid abc the address ends in guid=abc. Without one the store's home
            // page loads.
            String guid = prefs.getString("customer_guid_nop",null);

            webViewHelp = findViewById(R.id.web_website);
            // progressBar1 covers the page until MyWebViewClient.onPageFinished hides it. Nothing
            // in this class shows it again for later pages.
            progressBar1.setVisibility(View.VISIBLE);
            // Must run after webViewHelp is assigned, because setUpWebViewDefaults configures the
            // webViewHelp field as well as its parameter.
            setUpWebViewDefaults(webViewHelp);

            if(guid != null){
                MYlocalserverip+=guid;
                webViewHelp.loadUrl(MYlocalserverip);
            }else{
                webViewHelp.loadUrl("https://www.store-portal.example/");
            }

            webViewHelp.setVerticalScrollBarEnabled(true);
            webViewHelp.setHorizontalScrollBarEnabled(true);

            // Enables JavaScript, wide viewport and pinch zoom. setDisplayZoomControls(false)
            // keeps the built-in zoom active but hides its on-screen buttons.
            WebSettings webSettings = webViewHelp.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            // The two clients route link clicks, resource loads and script alerts through the
            // inner classes at the end of this class.
            webViewHelp.setWebViewClient(new MyWebViewClient());
            webViewHelp.setWebChromeClient(new MyWebChromeClient());


            // The dashboard button opens MainActivity at once when a UserId is stored, and
            // otherwise signs in first with code 1. Unlike the bottom bar, it does not check
            // customerid.
            dash_board_btn=findViewById(R.id.btn_dashboard);
            dash_board_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (prefs.getLong("UserId",0) != 0) {
                            editor.putString("LastPageWebview", webViewHelp.getUrl());
                            editor.apply();
                            Intent main = new Intent(getApplicationContext(), MainActivity.class);
                            main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(main);
                        } else {
                            if (isOnline()) {
                                WhichIs = 1;
                                login_user_Nop();
                            }
                        }
                    }catch (Exception ed){
                        ed.printStackTrace();
                    }
                }
            });

            Button btn_logout=findViewById(R.id.btn_logout);
            btn_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // Editor.clear() removes every key in the MyStudent file when applied,
                        // including SELECTED_LANGUAGE, UserId and customerid, so the next onCreate
                        // asks for a language again. The same preference and web-data steps appear
                        // in each logout path here.
                        editor.clear();
                        editor.remove("MyTokenWeb");
                        editor.remove("customer_guid_nop");
                        editor.putString("ProductUpdateDate1", null);
                        editor.apply();

                        // Wipes the WebView cache, form data, history, SSL choices, cookies and
                        // web storage, so the page keeps no stored session data.
                        webViewHelp.clearCache(true);
                        webViewHelp.clearFormData();
                        webViewHelp.clearHistory();
                        webViewHelp.clearSslPreferences();
                        CookieManager.getInstance().removeAllCookies(null);
                        CookieManager.getInstance().flush();
                        WebStorage.getInstance().deleteAllData();

                        Intent main3 = new Intent(MyAccountPage.this, SignInActivityNopCommercePassword.class);
                        main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(main3);
                    }catch (Exception ed){
                        ed.printStackTrace();
                    }
                }
            });

            // Same as the dashboard button except that it checks connectivity first, so when
            // offline it does nothing beyond the toast from isOnline.
            Button btn_my_Subscription=findViewById(R.id.my_subscription);
            btn_my_Subscription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (isOnline()) {
                            if (prefs.getLong("UserId",0) != 0) {
                                editor.putString("LastPageWebview", webViewHelp.getUrl());
                                editor.apply();
                                Intent main = new Intent(getApplicationContext(), MainActivity.class);
                                main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(main);
                            } else {
                                if (isOnline()) {
                                    WhichIs = 1;
                                    login_user_Nop();
                                }
                            }
                        }

                    }catch (Exception ed){
                        ed.printStackTrace();
                    }
                }
            });


            Button btn_refresh = findViewById(R.id.refreshView);
            // Refresh is offered only with a stored customerid. It reruns login_user_Nop with code
            // 3, which starts this page again once the chain finishes.
            if (prefs.getInt("customerid", 0) == 0) {
                btn_refresh.setVisibility(View.GONE);

            } else {
                btn_refresh.setVisibility(View.VISIBLE);
            }
            btn_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if (isOnline()) {
                            if (isOnline()) {
                                WhichIs = 3;
                                login_user_Nop();
                            }
                        }
                    }catch (Exception ed){
                        ed.printStackTrace();
                    }

                }
            });

            // Must run before any login or serial key method, because those show and hide
            // progressBar.
            initProgressBar();


            // On SDK 32 and above, and only when the system would not show a rationale, the
            // notification permission is requested. getNotificationPermission acts only above 32,
            // so on SDK 32 itself nothing is requested.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))) {
                getNotificationPermission();
            }

            // Online with a customer guid, the notification list is refreshed from the server and
            // the badge is set from that callback. In every other case the badge is set from rows
            // already stored locally.
            if (isOnline()) {
                String guidnop = prefs.getString("customer_guid_nop",null);
                if(guidnop!=null){
                    FCMNotificationsFromWeb();
                }else{
                    SetNotifications();
                }

            }else{
                SetNotifications();
            }



        }catch(Exception ed){
            ed.printStackTrace();
        }


    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from SDK 33, hence the version test above
     * 32. The result arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    public void getNotificationPermission() {
        try{
            if (Build.VERSION.SDK_INT > 32) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST_CODE);
            }
        }catch(Exception ed){
            ed.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // A denial, or an empty result (which the platform gives when the request is
                // interrupted), leads to the settings dialog. A grant needs no further step.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    showSettingsDialog();

                }
                break;
            }
        }
    }

    /**
     * Yes opens this app's page in system settings. Cancel sends the user to the home screen and
     * finishes this activity.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountPage.this);
        builder.setTitle("Need Permissions");
        builder.setMessage("You must allow all the permissions to use AcmeLearn Android App...");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // An ACTION_MAIN intent with CATEGORY_HOME opens the launcher, which moves the
                // user out of the app.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startMain);
                finish();
            }
        });
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        // A package: URI with this app's package name selects its details page in system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Asks the store server for this customer's push messages. It posts the guid, with a JSON null
     * email, to the path held in the FCMPushMessages string, and passes a successful body to
     * FCMNotifications. A failed status is read and dropped, and a network failure shows a toast;
     * in both cases the badge is not updated.
     */
    public void FCMNotificationsFromWeb() {
        try{
            OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder();
            httpClient1.connectTimeout(2, TimeUnit.MINUTES);
            httpClient1.readTimeout(2, TimeUnit.MINUTES);
            httpClient1.build();

            // Scalars is registered before Gson, so Call<String> bodies are sent and read as raw
            // text rather than as JSON-encoded strings. Every Retrofit builder in this class uses
            // the same order.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.store-portal.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient1.build())
                    .build();

            Api client = retrofit.create(Api.class);

            JSONObject jsonObject=new JSONObject();
            jsonObject.put("userGuid", prefs.getString("customer_guid_nop",null));
            jsonObject.put("userEmail", JSONObject.NULL);


            Call<String> userData = client.CreateNewAccountAPINOP11(getResources().getString(R.string.FCMPushMessages), jsonObject.toString().trim());

            userData.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Retrofit delivers these callbacks on the Android main thread, so
                    // FCMNotifications can update views directly.
                    if (response.isSuccessful()) {
                        try {
                            String responseString = response.body();
                            FCMNotifications(responseString);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        ResponseBody interestedErrorBody = response.errorBody();
                        try {
                            String errorMessage = interestedErrorBody.string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(MyAccountPage.this, "An Error Occured", Toast.LENGTH_SHORT).show();
                }
            });

        }catch(Exception ed){
            ed.printStackTrace();
        }

    }


    /**
     * Replaces the local notification table with the server list. For a non-empty array the old
     * rows are deleted and each element is inserted; IsRead is mapped from a boolean to 1 or 0,
     * and missing fields become empty strings or 0 through the opt getters. An empty array keeps
     * the old rows, and a null or empty body skips even the badge update.
     */
    public void FCMNotifications(String res){
        try{
            if (res != null && !res.isEmpty()) {

                JSONArray jsonArray = new JSONArray(res);

                if (jsonArray.length() != 0) {
                    // Deletion happens only after the body has parsed as a non-empty array, so a
                    // malformed or empty reply never clears stored notifications.
                    if(dbHelper.getFCMNotificationsCount()>0){
                        dbHelper.delete_Notification_master();
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String UserGuid = jsonObject.optString("UserGuid");
                        String UserEmail = jsonObject.optString("UserEmail");
                        String MessageGuid = jsonObject.optString("MessageGuid");
                        String Request = jsonObject.optString("Request");
                        // For example "IsRead": true is stored as 1, and a missing or false value
                        // as 0.
                        int IsRead = jsonObject.optBoolean("IsRead") ? 1 : 0;
                        int id= jsonObject.optInt("Id");

                        NotificationDao notificationDao=new NotificationDao();
                        notificationDao.setIdWeb(id);
                        notificationDao.setUserEmail(UserEmail);
                        notificationDao.setUserGuid(UserGuid);
                        notificationDao.setMessageGuid(MessageGuid);
                        notificationDao.setNotificationData(Request);
                        notificationDao.setIsRead(IsRead);
                        dbHelper.insertNotificationNew(notificationDao);
                    }
                }
                SetNotifications();
            }
        }catch(Exception ed){
            ed.printStackTrace();
        }
    }

    /**
     * Puts a badge holding the count from getFCMNotificationsCount22 on the bottom bar's second
     * item, at index 1 of the menu view that is read as the navigation view's first child. A count
     * of 0 adds nothing; a count of 3 inflates custom_badge_layout and shows the text 3.
     */
    public void SetNotifications(){
        try{
            long NotificationCount_22= dbHelper.getFCMNotificationsCount22();

            if(NotificationCount_22!=0){
                BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
                View v = bottomNavigationMenuView.getChildAt(1);
                BottomNavigationItemView itemView = (BottomNavigationItemView) v;

                notificationBadge = LayoutInflater.from(this)
                        .inflate(R.layout.custom_badge_layout, bottomNavigationMenuView, false);

                TextView notification1=notificationBadge.findViewById(R.id.notifications_badge);
                notification1.setText(""+NotificationCount_22);

                itemView.addView(notificationBadge); // Adding badge

            }



        }catch(Exception ed){
            ed.printStackTrace();
        }
    }

    /**
     * Gives progressBar the SpinKit Circle animation as its indeterminate drawable.
     */
    private void initProgressBar(){
        try{
            progressBar = findViewById(R.id.progressBar);
            Circle wanderingCubes = new Circle();
            progressBar.setIndeterminateDrawable(wanderingCubes);

        }catch(Exception ed){
            ed.printStackTrace();
        }


    }

    /**
     * Sets JavaScript, DOM storage, no HTTP caching, wide viewport and a fixed desktop browser
     * user agent. It configures both the parameter and the webViewHelp field, so it behaves as
     * written only when called with webViewHelp, as onCreate does. The later setLayerType call
     * wins and leaves hardware layering in place.
     */
    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();

        // Enable Javascript
        settings.setJavaScriptEnabled(true);

        webViewHelp.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webViewHelp.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE sends every load to the network instead of reusing cached responses.
        webViewHelp.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewHelp.getSettings().setUseWideViewPort(true);
        webViewHelp.getSettings().setLoadWithOverviewMode(true);
        webViewHelp.getSettings().setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        // Remote debugging of page content is switched on only in builds whose application info
        // carries FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // This user agent is sent with every request from the WebView, so the server sees a
        // desktop browser instead of the default mobile one.
        webView.getSettings().setUserAgentString(
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12) AppleWebKit/602.1.50 (KHTML, like Gecko) Version/10.0 Safari/602.1.50");
        webViewHelp.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onBackPressed() {
        if (webViewHelp.copyBackForwardList().getCurrentIndex() > 0) {
            webViewHelp.goBack();
        } else {
            editor.putString("LastPageWebview", webViewHelp.getUrl());
            editor.apply();
            super.onBackPressed();
            Intent main3 = new Intent(getApplicationContext(), LauncherActivity.class);
            main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(main3);

        }
    }

    /**
     * Shows a non-cancelable alert whose only button closes it; used for server error texts and
     * validation messages.
     */
    public void DisplayMessage(String msg) {
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountPage.this);
            builder.setTitle("Message")
                    .setMessage(msg)
                    .setCancelable(false)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }catch(Exception ed){
            ed.printStackTrace();
        }

    }


    /**
     * Reports whether the active network is both connected and available. A false result also
     * shows a toast, so callers add no offline message of their own.
     */
    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        } else {
            Toast.makeText(getApplicationContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Same alert as DisplayMessage, but its OK button runs the full logout before opening the
     * sign-in screen. Since the alert cannot be cancelled, closing it always logs the user out.
     */
    public void DisplayMessageautologout(String msg) {
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountPage.this);
            builder.setTitle("Message")
                    .setMessage(msg)
                    .setCancelable(false)
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try{
                                dialog.dismiss();
                                editor.clear();
                                editor.remove("MyTokenWeb");
                                editor.remove("customer_guid_nop");
                                editor.putString("ProductUpdateDate1", null);
                                editor.apply();

                                webViewHelp.clearCache(true);
                                webViewHelp.clearFormData();
                                webViewHelp.clearHistory();
                                webViewHelp.clearSslPreferences();
                                CookieManager.getInstance().removeAllCookies(null);
                                CookieManager.getInstance().flush();
                                WebStorage.getInstance().deleteAllData();

                                Intent main3 = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
                                main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(main3);
                            }catch (Exception ed){
                                ed.printStackTrace();
                            }

                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }catch(Exception ed){
            ed.printStackTrace();
        }

    }

    /**
     * Handles drawer items. my_subscription uses the same customerid and UserId gate as the
     * account tab, showing the profile dialog or signing in with code 5. Language, about and
     * contact open dialogs, and logout clears preferences and web data. Returning false leaves the
     * tapped item unselected.
     */
    @Override
    public boolean onNavigationItemSelected( MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.my_subscription) {
            try{
                if (isOnline()) {
                    if (prefs.getInt("customerid", 0) == 0) {
                        Intent main3 = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
                        main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(main3);

                    } else {
                        if (prefs.getLong("UserId",0) != 0) {
                            My_Profile();

                        } else {
                            if (isOnline()) {
                                WhichIs = 5;
                                login_user_Nop();
                            }
                        }
                    }
                }

                drawer.closeDrawers();

            }catch(Exception ed){
                ed.printStackTrace();
            }

        } else if (id == R.id.lang_selection) {
            LanguageDialog_local_content();
            drawer.closeDrawers();

        } else if (id == R.id.about_us) {

            if (isOnline()) {
                // Teacher_Profile mode 1 loads the about page and mode 3 the contact page; for
                // both the URL argument is ignored.
                Teacher_Profile(1, "");
            }

            drawer.closeDrawers();
        }
        else if (id == R.id.contact_us) {

            if (isOnline()) {
                Teacher_Profile(3, "");
            }
            drawer.closeDrawers();
        }
        else if (id == R.id.logout_app) {

            editor.clear();
            editor.remove("MyTokenWeb");
            editor.remove("customer_guid_nop");
            editor.putString("ProductUpdateDate1", null);
            editor.apply();

            webViewHelp.clearCache(true);
            webViewHelp.clearFormData();
            webViewHelp.clearHistory();
            webViewHelp.clearSslPreferences();
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            WebStorage.getInstance().deleteAllData();

            Intent main3 = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
            main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(main3);

            drawer.closeDrawers();
        }

        // Closes the start drawer for every item, including any not matched above.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return false;
    }

    /**
     * Shows a non-cancelable dialog with two language buttons and a cancel button. A language
     * button saves its code under SELECTED_LANGUAGE and starts this activity again, so onCreate
     * reruns Display_Language1 and setLocale with it. Cancel only closes the dialog; on a first
     * run the preference stays unset, so the dialog returns next time.
     */
    public void LanguageDialog_local_content() {

        try{
            lanagauge_dialog = new Dialog(this, com.hbb20.R.style.Theme_AppCompat_Dialog);
            lanagauge_dialog.setCancelable(false);

            lanagauge_dialog.setContentView(R.layout.langague_settings);

            Button btn_gujrati = lanagauge_dialog.findViewById(R.id.btnGujarati);
            Button btn_english = lanagauge_dialog.findViewById(R.id.btnEnglish);


            btn_gujrati.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        editor.putString("SELECTED_LANGUAGE", "mr");
                        editor.apply();

                        lanagauge_dialog.dismiss();
                        // Starting this activity again is what applies the new language, since the
                        // locale is read only in onCreate.
                        Intent main3 = new Intent(getApplicationContext(), MyAccountPage.class);
                        main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(main3);
                    }catch(Exception ed){
                        ed.printStackTrace();
                    }

                }
            });

            btn_english.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        editor.putString("SELECTED_LANGUAGE", "en_US");
                        editor.apply();
                        lanagauge_dialog.dismiss();
                        Intent main3 = new Intent(getApplicationContext(), MyAccountPage.class);
                        main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(main3);
                    }catch(Exception ed){
                        ed.printStackTrace();
                    }

                }
            });

            Button btn_cancel = lanagauge_dialog.findViewById(R.id.btn_cancel1);


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lanagauge_dialog.dismiss();
                }
            });

            lanagauge_dialog.show();

        }catch(Exception ed){
            ed.printStackTrace();
        }

    }

    /**
     * Shows a full-screen dialog whose WebView loads a page chosen by id: 1 about, 2 support
     * channels, 3 contact, 4 store home, and 9 the given Url. Any other id shows an empty page,
     * and Url is read only for 9.
     */
    public void Teacher_Profile(int id, String Url) {

        try{
            Teacher_Dialaog = new Dialog(this, com.hbb20.R.style.Theme_AppCompat_Light);
            Teacher_Dialaog.setCancelable(false);

            Teacher_Dialaog.setContentView(R.layout.teacher_profile);
            WebView teacherURL = Teacher_Dialaog.findViewById(R.id.web_teacher);

            if (id == 1) {
                teacherURL.getSettings().setJavaScriptEnabled(true);
                teacherURL.loadUrl("https://www.store-portal.example/about-us");
            }

            if (id == 2) {
                teacherURL.getSettings().setJavaScriptEnabled(true);
                teacherURL.loadUrl("https://www.media-support.example/support/support-channels");
            }
            if (id == 3) {
                teacherURL.getSettings().setJavaScriptEnabled(true);
                teacherURL.loadUrl("https://www.store-portal.example/contactus");

            }

            if (id == 4) {
                teacherURL.getSettings().setJavaScriptEnabled(true);
                teacherURL.loadUrl("https://www.store-portal.example/");
            }
            if (id == 9) {
                teacherURL.getSettings().setJavaScriptEnabled(true);
                teacherURL.loadUrl(Url);

            }

            Button btn_cancel = Teacher_Dialaog.findViewById(R.id.btn_cancel1);


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Teacher_Dialaog.dismiss();
                }
            });

            Teacher_Dialaog.show();
        }catch(Exception ed){
            ed.printStackTrace();
        }

    }

    /**
     * Shows the stored DisplayName and Email in a dialog. String concatenation turns a missing
     * value into the text null, for example Name : null.
     */
    public void My_Profile() {

        try{
            My_Profile_Dialog = new Dialog(this, com.hbb20.R.style.Theme_AppCompat_Light);
            My_Profile_Dialog.setCancelable(false);
            My_Profile_Dialog.setContentView(R.layout.my_profile);

            TextView txtname = My_Profile_Dialog.findViewById(R.id.name);
            TextView txtemaill = My_Profile_Dialog.findViewById(R.id.email);

            String UserDisplayName = prefs.getString("DisplayName", null);
            String UserEmail = prefs.getString("Email", null);

            txtname.setText("Name : " + UserDisplayName);
            txtemaill.setText("Email : " + UserEmail);


            Button btn_cancel = My_Profile_Dialog.findViewById(R.id.btn_cancel1);


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    My_Profile_Dialog.dismiss();
                }
            });

            My_Profile_Dialog.show();
        }catch(Exception ed){
            ed.printStackTrace();
        }

    }

    /**
     * Shows the key entry dialog with its two optional rows hidden. Submitting checks
     * connectivity, then that the key is non-empty, starts with 5 and is exactly 11 characters.
     * Each failure shows a message and keeps the dialog open. A valid key sets
     * my_Unique_Device_Id, hides the submit button, starts CheckSerialKeyTenant and closes the
     * dialog.
     */
    public void ActivateSerialKeyDialog() {
        try{
            activate_serial_key_dialog = new Dialog(this, com.hbb20.R.style.Theme_AppCompat_Dialog);
            activate_serial_key_dialog.setCancelable(false);


            activate_serial_key_dialog.setContentView(R.layout.activate_serial_key);


            LinearLayout linearLayout = activate_serial_key_dialog.findViewById(R.id.k);
            // A weight sum of 2 shares the row between its weighted children once the two optional
            // rows are hidden.
            linearLayout.setWeightSum(2);

            RelativeLayout relativeLayout = activate_serial_key_dialog.findViewById(R.id.r111);
            RelativeLayout relativeLayout1 = activate_serial_key_dialog.findViewById(R.id.r1111);

            relativeLayout.setVisibility(View.GONE);
            relativeLayout1.setVisibility(View.GONE);

            editText_for_SerialKey = activate_serial_key_dialog.findViewById(R.id.serial_key);
            editText_for_SerialKey.setHint(Html.fromHtml(getString(R.string.serial_key)));


            Button btn_login = activate_serial_key_dialog.findViewById(R.id.login_btn11);
            Button btn_cancel = activate_serial_key_dialog.findViewById(R.id.btn_cancel1);

            btn_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        if (isOnline()) {
                            // Worked case: 5123456789 passes the first two checks but has 10
                            // characters, so it is rejected; 51234567890 passes all three.
                            if (editText_for_SerialKey.getText().toString().matches("")) {
                                DisplayMessage(resources.getString(R.string.MainActivity_Please_Enter_Serial_Key));
                                return;
                            }
                            if (!editText_for_SerialKey.getText().toString().startsWith("5")) {
                                DisplayMessage(resources.getString(R.string.MainActivity_Serial_Key_Not_Start_With_5));
                                return;
                            }

                            if (editText_for_SerialKey.getText().toString().length() != 11) {
                                DisplayMessage(resources.getString(R.string.MainActivity_Serial_Key_Must_Be_11_Digit));
                                return;
                            }


                            // The device id falls back to ANDROID_ID when Device_Ky_User is
                            // missing; the fallback is not written back to preferences.
                            my_Unique_Device_Id = prefs.getString("Device_Ky_User", null);
                            if (my_Unique_Device_Id == null) {
                                my_Unique_Device_Id = Settings.Secure.getString(MyAccountPage.this.getContentResolver(), Settings.Secure.ANDROID_ID);
                            }
                            if (isOnline()) {
                                btn_login.setVisibility(View.GONE);
                                CheckSerialKeyTenant(editText_for_SerialKey.getText().toString());
                            }

                            // Dismissal comes after the request is queued. editText_for_SerialKey
                            // keeps its text, which ActivateSerialKey reads later.
                            activate_serial_key_dialog.dismiss();
                        }
                    }catch(Exception ed){
                        ed.printStackTrace();
                    }

                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activate_serial_key_dialog.dismiss();
                }
            });

            activate_serial_key_dialog.show();

        }catch(Exception ed){
            ed.printStackTrace();
        }
    }


    /**
     * Sends the activation request for the key still held in editText_for_SerialKey, with the
     * stored UserId, the device description and my_Unique_Device_Id, wrapped as an Entity object
     * and authorized with the MyTokenWeb bearer token. A successful body goes to
     * Retrieve_Serial_Key_Data. It is reached only from SerialKeyDetails after the tenant check
     * passed.
     */
    public void ActivateSerialKey() {
        try {
            if(isOnline()){
                progressBar.setVisibility(View.VISIBLE);
                String Token = prefs.getString("MyTokenWeb", null);
                OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder();
                httpClient1.connectTimeout(5, TimeUnit.MINUTES);
                httpClient1.readTimeout(5, TimeUnit.MINUTES);
                httpClient1.build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.media-platform.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient1.build())
                        .build();

                Api client = retrofit.create(Api.class);


                // A missing UserId is sent as 0.
                long UserId = prefs.getLong("UserId", 0);

                JSONObject SsoSerialKeyDao = new JSONObject();
                SsoSerialKeyDao.put("SerialKey", editText_for_SerialKey.getText().toString());
                SsoSerialKeyDao.put("UserId", UserId);
                SsoSerialKeyDao.put("DeviceId", "00000000-0000-0000-0000-000000000000");
                SsoSerialKeyDao.put("Code", JSONObject.NULL);
                SsoSerialKeyDao.put("Channel", 3);
                SsoSerialKeyDao.put("SysInfo", DeviceType);
                SsoSerialKeyDao.put("DeviceType", DeviceType);
                SsoSerialKeyDao.put("DeviceKey", my_Unique_Device_Id);

                JSONObject SsoSerialKeyResDao = new JSONObject();
                SsoSerialKeyResDao.put("Entity", SsoSerialKeyDao);


                Call<String> userData = client.SerialKeyActivate(SsoSerialKeyResDao.toString(), "Bearer " + Token);

                userData.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            String responseString = response.body();
                            Retrieve_Serial_Key_Data(responseString);

                        } else {
                            // Error bodies are expected to look like {Error:{Message:...}}. A body
                            // that is not JSON or lacks Error only reaches the catch and shows
                            // nothing. An empty Message shows a generic text. The other API calls
                            // here follow the same pattern.
                            ResponseBody interestedErrorBody = response.errorBody();
                            try {
                                String errorMessage = interestedErrorBody.string();
                                JSONObject jsonObject = new JSONObject(errorMessage);
                                String message = jsonObject.getJSONObject("Error").optString("Message");
                                if (!message.isEmpty()) {
                                    DisplayMessage(message);
                                } else {
                                    DisplayMessage("Error In Service");
                                }

                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after the success branch too, so the bar that
                        // Retrieve_Serial_Key_Data shows is hidden as soon as that method has
                        // queued its request.
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(MyAccountPage.this, "An Error Occured", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });

            }

        } catch (Exception ed) {
            ed.printStackTrace();
        }


    }

    /**
     * Reads EntityId from the activation reply (0 when absent) and fetches that activation record,
     * which goes to ActivateSerialKeyResponse. An empty reply shows a not-found message instead.
     */
    public void Retrieve_Serial_Key_Data(String responsee) {

        try{
            if (responsee != null && !responsee.isEmpty()) {
                progressBar.setVisibility(View.VISIBLE);
                String Token = prefs.getString("MyTokenWeb", null);
                OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder();
                httpClient1.connectTimeout(2, TimeUnit.MINUTES);
                httpClient1.readTimeout(2, TimeUnit.MINUTES);
                httpClient1.build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.media-platform.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient1.build())
                        .build();

                Api client = retrofit.create(Api.class);

                JSONObject jsonObject1=new JSONObject(responsee);
                int EntityId= jsonObject1.optInt("EntityId");

                JSONObject ssoEntityIdDao = new JSONObject();
                ssoEntityIdDao.put("EntityId", EntityId);


                Call<String> userData = client.Retrieve_Serial_Key_Data(ssoEntityIdDao.toString(), "Bearer " + Token);

                userData.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            String responseString = response.body();
                            ActivateSerialKeyResponse(responseString);
                        } else {
                            ResponseBody interestedErrorBody = response.errorBody();
                            try {
                                String errorMessage = interestedErrorBody.string();
                                JSONObject jsonObject = new JSONObject(errorMessage);
                                String message = jsonObject.getJSONObject("Error").optString("Message");
                                if (!message.isEmpty()) {
                                    DisplayMessage(message);
                                } else {
                                    DisplayMessage("Error In Service");
                                }

                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        progressBar.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(MyAccountPage.this, "An Error Occured", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
            }else{
                DisplayMessage("Record not found...");
            }

        }catch(Exception ed){
            ed.printStackTrace();
        }

    }


    /**
     * Accepts the record only when Entity.Log is exactly Success and Entity.Status is 1; otherwise
     * Log itself is shown. A SerialKeyEDeviceLockingType of 4 passes the same record to
     * WithinDeviceCreateCall, and any other value clears the two sync keys and opens MainActivity.
     * A reply without Entity throws and shows nothing.
     */
    public void ActivateSerialKeyResponse(String res) {

        try{
            if (res != null && !res.isEmpty()) {
                JSONObject jsonObject = new JSONObject(res);
                JSONObject jsonObject1 = jsonObject.getJSONObject("Entity");
                int Status = jsonObject1.optInt("Status");
                String log = jsonObject1.optString("Log");

                // String.matches compares against the whole string, so a Log of Success with any
                // extra text fails.
                if (log.matches("Success") && Status == 1) {
                    int deviceLocking = jsonObject1.optInt("SerialKeyEDeviceLockingType");
                    if (deviceLocking == 4) {
                        WithinDeviceCreateCall(res);
                    } else {
                        // Putting null removes these keys, so ProductUpdateDate1 and
                        // SyncDateEveryDay are gone before MainActivity starts.
                        editor.putString("ProductUpdateDate1", null);
                        editor.putString("SyncDateEveryDay",null);
                        editor.apply();
                        editor.putString("LastPageWebview", webViewHelp.getUrl());
                        editor.apply();

                        Intent main = new Intent(this, MainActivity.class);
                        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(main);
                    }
                } else {
                    DisplayMessage(log);
                }

            } else {
                DisplayMessage(resources.getString(R.string.MainActivity_Record_not_found));
            }
        }catch(Exception ed){
            ed.printStackTrace();
        }

    }

    /**
     * Copies UserId, ActivationId, SerialKeyId, DeviceKey and SysInfo from the activation record
     * into a device-row request with Device1Type 2 and IsDevice1InUse 1, and posts it. The record
     * text res is passed on to WithinDeviceCreateCallResponse, which rebuilds the local row from
     * it. When offline or given an empty record, nothing is sent.
     */
    public void WithinDeviceCreateCall(String res) {
        try{
            if (isOnline()) {
                if (res != null && !res.isEmpty()) {

                    JSONObject jsonObject = new JSONObject(res);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("Entity");
                    long UserId = jsonObject1.optLong("UserId");
                    long ActivationId = jsonObject1.optLong("ActivationId");
                    long SerialKeyId = jsonObject1.optLong("SerialKeyId");
                    String DeviceKey = jsonObject1.optString("DeviceKey");
                    String SysInfo = jsonObject1.optString("SysInfo");

                    progressBar.setVisibility(View.VISIBLE);
                    String Token = prefs.getString("MyTokenWeb", null);
                    OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder();
                    httpClient1.connectTimeout(5, TimeUnit.MINUTES);
                    httpClient1.readTimeout(5, TimeUnit.MINUTES);
                    httpClient1.build();

                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://api.media-platform.example/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(httpClient1.build())
                            .build();

                    Api client = retrofit.create(Api.class);

                    JSONObject ssoCreateWithinDeviceReqRes1 = new JSONObject();
                    ssoCreateWithinDeviceReqRes1.put("UserId", UserId);
                    ssoCreateWithinDeviceReqRes1.put("ActivationId", ActivationId);
                    ssoCreateWithinDeviceReqRes1.put("SerialKeyId", SerialKeyId);
                    ssoCreateWithinDeviceReqRes1.put("Device1Key", DeviceKey);
                    ssoCreateWithinDeviceReqRes1.put("Device1Type", 2);
                    ssoCreateWithinDeviceReqRes1.put("Device1Info", SysInfo);
                    ssoCreateWithinDeviceReqRes1.put("IsDevice1InUse", 1);

                    JSONObject ssoCreateWithinDeviceReqRes = new JSONObject();
                    ssoCreateWithinDeviceReqRes.put("Entity", ssoCreateWithinDeviceReqRes1);


                    Call<String> userData = client.WithinDeviceCreateCall1(ssoCreateWithinDeviceReqRes.toString(), "Bearer " + Token);

                    userData.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                String responseString = response.body();
                                // The record text captured from the outer call is needed here
                                // because the reply holds only the new row's id.
                                WithinDeviceCreateCallResponse(responseString, res);
                            } else {
                                ResponseBody interestedErrorBody = response.errorBody();
                                try {
                                    String errorMessage = interestedErrorBody.string();
                                    JSONObject jsonObject = new JSONObject(errorMessage);
                                    String message = jsonObject.getJSONObject("Error").optString("Message");
                                    if (!message.isEmpty()) {
                                        DisplayMessage(message);
                                    } else {
                                        DisplayMessage("Error In Service");
                                    }

                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            progressBar.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Toast.makeText(MyAccountPage.this, "An Error Occured", Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    });


                }
            }

        }catch(Exception ed){
            ed.printStackTrace();
        }

    }

    /**
     * MyID is the server reply carrying the new row's EntityId. A non-zero id is saved with the
     * fields from res as a local WithinDevicesDao row. When the insert returns a non-zero id, the
     * sync keys are cleared and MainActivity opens. A zero at either step shows a not-found
     * message. The caller's onResponse hides the bar after this returns.
     */
    public void WithinDeviceCreateCallResponse(String MyID, String res) {
        try{

            if (MyID != null && !MyID.isEmpty()) {
                progressBar.setVisibility(View.VISIBLE);
                JSONObject jsonObject2 = new JSONObject(MyID);
                int IdW = jsonObject2.optInt("EntityId");
                if (IdW != 0) {

                    JSONObject jsonObject = new JSONObject(res);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("Entity");


                    long UserId = jsonObject1.optLong("UserId");
                    long ActivationId = jsonObject1.optLong("ActivationId");
                    long SerialKeyId = jsonObject1.optLong("SerialKeyId");
                    String DeviceKey = jsonObject1.optString("DeviceKey");
                    String SysInfo = jsonObject1.optString("SysInfo");

                    WithinDevicesDao withinDevicesDao = new WithinDevicesDao();
                    withinDevicesDao.setIdW(IdW);
                    withinDevicesDao.setUserId(UserId);
                    withinDevicesDao.setActivationId(ActivationId);
                    withinDevicesDao.setSerialKeyId(SerialKeyId);
                    withinDevicesDao.setDevice1Key(DeviceKey);
                    withinDevicesDao.setDevice1Type(2);
                    withinDevicesDao.setDevice1Info(SysInfo);
                    withinDevicesDao.setIsDevice1InUse(1);

                    // The server id is stored as IdW, so the local row refers to the same record
                    // as the server.
                    long MyLiNEID = dbHelper.insert_WithinDevices_From_Web_Response1(withinDevicesDao);

                    if (MyLiNEID != 0) {
                        editor.putString("ProductUpdateDate1", null);
                        editor.putString("SyncDateEveryDay",null);
                        editor.apply();
                        editor.putString("LastPageWebview", webViewHelp.getUrl());
                        editor.apply();

                        Intent main = new Intent(this, MainActivity.class);
                        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(main);
                    } else {
                        DisplayMessage("Record not found local db ...");
                    }
                } else {
                    DisplayMessage("Record not found...");
                }


            } else {
                DisplayMessage("Record not found...");
            }
        }catch( Exception ed){
            ed.printStackTrace();
        }

    }


    /**
     * Joins manufacturer, model, brand, release and SDK level. For example MANUFACTURER maker,
     * MODEL X1, BRAND brand, release 13 and SDK 33 give Maker X1 brand (13) API-33.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL + " " +Build.BRAND +" ("+Build.VERSION.RELEASE+") API-"+Build.VERSION.SDK_INT;
        // model begins with Build.MODEL, so this tests whether the model name already starts with
        // the manufacturer, and if so the manufacturer is not added again. A MODEL of maker X1
        // gives Maker X1 brand (13) API-33.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases only the first character. Null or empty input gives an empty string, and a value
     * whose first character is already uppercase is returned unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }




    /**
     * First step of the sign-in chain: posts the customer guid to the token endpoint named by
     * GenerateToken11. When Success is true, the token is stored as MyTokenWeb and GetUserDetails
     * continues. When it is false, GetUserInfoNop starts the account creation path, which calls
     * this method again once an account exists.
     */
    public void login_user_Nop() {

        try{
            if(isOnline()){

                progressBar.setVisibility(View.VISIBLE);
                // A dispatcher limited to one request runs this client's calls one at a time. A
                // new client is built on every call, so the limit does not span calls.
                Dispatcher dispatcher = new Dispatcher();
                dispatcher.setMaxRequests(1);
                OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder().dispatcher(dispatcher);
                httpClient1.connectTimeout(5, TimeUnit.MINUTES);
                httpClient1.readTimeout(5, TimeUnit.MINUTES);
                httpClient1.build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://www.store-portal.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient1.build())
                        .build();

                Api client = retrofit.create(Api.class);

                String nopuserguid = prefs.getString("customer_guid_nop",null);

                JSONObject jsonObjectNOP=new JSONObject();
                jsonObjectNOP.put("NopGuid",nopuserguid);

                Call<String> userData= client.LoginAPINOPToken4(getResources().getString(R.string.GenerateToken11),jsonObjectNOP.toString());

                userData.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try{
                                String responseString = response.body();

                                JSONObject jsonObject = new JSONObject(responseString);
                                // optBoolean gives false for a missing or non-boolean Success, so
                                // such replies also take the account creation path.
                                Boolean authorized = jsonObject.optBoolean("Success");

                                if(!authorized){
                                    boolean DeviceConnected=isOnline();
                                    if(DeviceConnected){
                                        GetUserInfoNop();
                                    }

                                }else{
                                    // The Token field is itself JSON text. For
                                    // {"Success":true,"Token":"{\"token\":\"t1\"}"} the stored
                                    // MyTokenWeb is t1.
                                    String TokenW = jsonObject.optString("Token");

                                    JSONObject jsonObject_1 = new JSONObject(TokenW);
                                    String TokenFinallW = jsonObject_1.optString("token");

                                    editor.putString("MyTokenWeb", TokenFinallW);
                                    editor.apply();

                                    boolean DeviceConnected=isOnline();
                                    if(DeviceConnected){
                                        GetUserDetails();
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            ResponseBody interestedErrorBody = response.errorBody();
                            try {
                                String errorMessage = interestedErrorBody.string();
                                if(!errorMessage.isEmpty()){
                                    DisplayMessage(errorMessage);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Only the error branch hides the bar; on success the next method in
                            // the chain shows it again and hides it in its own callbacks.
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(MyAccountPage.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }catch(Exception ed){
            ed.printStackTrace();
        }

    }

    /**
     * Looks up the customer at the path in NopApi_GetCustomerByGuid1, sending the guid wrapped in
     * single quotes as the raw body, so abc is sent as 'abc'. Username and Email from the reply
     * are stored as Username_nop and Email_nop, which CreateRio21User reads next.
     */
    public void GetUserInfoNop() {

        try {
            if (isOnline()) {
                progressBar.setVisibility(View.VISIBLE);
                Dispatcher dispatcher = new Dispatcher();
                dispatcher.setMaxRequests(1);
                OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder().dispatcher(dispatcher);
                httpClient1.connectTimeout(5, TimeUnit.MINUTES);
                httpClient1.readTimeout(5, TimeUnit.MINUTES);
                httpClient1.build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://www.store-portal.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient1.build())
                        .build();

                Api client = retrofit.create(Api.class);

                String nopuserguid = prefs.getString("customer_guid_nop", null);

                nopuserguid = "'" + nopuserguid + "'";

                Call<String> userData = client.LoginAPINOPToken4(getResources().getString(R.string.NopApi_GetCustomerByGuid1), nopuserguid);

                userData.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                String responseString = response.body();
                                // An empty reply ends the chain with a message, and the bar shown
                                // above stays visible.
                                if (responseString != null && !responseString.isEmpty()) {
                                    JSONObject jsonObject = new JSONObject(responseString);
                                    String Username = jsonObject.optString("Username");
                                    String Email = jsonObject.optString("Email");

                                    editor.putString("Username_nop", Username);
                                    editor.putString("Email_nop", Email);
                                    editor.apply();

                                    boolean DeviceConnected=isOnline();
                                    if(DeviceConnected){
                                        CreateRio21User();
                                    }

                                } else {
                                    DisplayMessage("Data Not Found...");
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            ResponseBody interestedErrorBody = response.errorBody();
                            try {
                                String errorMessage = interestedErrorBody.string();
                                if(!errorMessage.isEmpty()){
                                    DisplayMessage(errorMessage);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(MyAccountPage.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
            }
        } catch (Exception ed) {
            ed.printStackTrace();
        }

    }

    /**
     * Registers the customer at the RioSignUp path, using the guid, Username_nop as DisplayName
     * and Email_nop. A reply with a non-zero EntityId calls login_user_Nop again, which can now
     * take the token branch. A zero EntityId ends the chain without a message.
     */
    public void CreateRio21User() {

        try{
            if(isOnline()){
                progressBar.setVisibility(View.VISIBLE);
                Dispatcher dispatcher = new Dispatcher();
                dispatcher.setMaxRequests(1);
                OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder().dispatcher(dispatcher);
                httpClient1.connectTimeout(5, TimeUnit.MINUTES);
                httpClient1.readTimeout(5, TimeUnit.MINUTES);
                httpClient1.build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://www.store-portal.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient1.build())
                        .build();

                Api client = retrofit.create(Api.class);

                String NopuserGuid = prefs.getString("customer_guid_nop",null);
                String NopUsername = prefs.getString("Username_nop",null);
                String NopUserEmail = prefs.getString("Email_nop",null);

                JSONObject ssoEntityIdDao = new JSONObject();
                ssoEntityIdDao.put("NopGuid", NopuserGuid);
                ssoEntityIdDao.put("DisplayName", NopUsername);
                ssoEntityIdDao.put("Email",NopUserEmail);



                Call<String> userData = client.LoginAPINOPToken4(getResources().getString(R.string.RioSignUp), ssoEntityIdDao.toString());

                userData.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                String responseString = response.body();
                                if(responseString!=null && !responseString.isEmpty()){

                                    JSONObject jsonObject1=new JSONObject(responseString);
                                    int EntityId= jsonObject1.optInt("EntityId");
                                    if(EntityId!=0){
                                        boolean DeviceConnected=isOnline();
                                        if(DeviceConnected){
                                            login_user_Nop();
                                        }
                                    }
                                }else{
                                    DisplayMessage("User Not Created...");
                                }

                            }catch(JSONException ed){
                                ed.printStackTrace();
                            }


                        } else {

                            ResponseBody interestedErrorBody = response.errorBody();
                            try {
                                String errorMessage = interestedErrorBody.string();
                                if(!errorMessage.isEmpty()){
                                    DisplayMessage(errorMessage);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(MyAccountPage.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }catch(Exception ed){
            ed.printStackTrace();
        }
    }

    /**
     * Fetches the signed-in user's record with an empty JSON body and the MyTokenWeb bearer token,
     * then passes the reply to InsertUserData. It must run after login_user_Nop has stored
     * MyTokenWeb, because the token is read from preferences here.
     */
    public void GetUserDetails() {

        try{
            if(isOnline()){
                String Token = prefs.getString("MyTokenWeb", null);

                progressBar.setVisibility(View.VISIBLE);
                Dispatcher dispatcher = new Dispatcher();
                dispatcher.setMaxRequests(1);
                OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder().dispatcher(dispatcher);
                httpClient1.connectTimeout(5, TimeUnit.MINUTES);
                httpClient1.readTimeout(5, TimeUnit.MINUTES);
                httpClient1.build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.media-platform.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient1.build())
                        .build();

                Api client = retrofit.create(Api.class);

                JSONObject ssoEntityIdDao = new JSONObject();
                Call<String> userData = client.GetUserData(getResources().getString(R.string.GetUserData), ssoEntityIdDao.toString(), "Bearer " + Token);

                userData.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                String responseString = response.body();

                                InsertUserData(responseString);

                            } catch (Exception ed) {
                                ed.printStackTrace();
                            }

                        } else {

                            ResponseBody interestedErrorBody = response.errorBody();
                            try {
                                String errorMessage = interestedErrorBody.string();
                                JSONObject jsonObject = new JSONObject(errorMessage);
                                String message = jsonObject.getJSONObject("Error").optString("Message");
                                if (!message.isEmpty()) {
                                    DisplayMessage(message);
                                } else {
                                    DisplayMessage("Error In Service");
                                }

                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }

                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(MyAccountPage.this, "An Error Occured", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }catch(Exception ed){
            ed.printStackTrace();
        }

    }

    /**
     * Saves the user reply's Entity to preferences (UserId, names, phone, email and push token)
     * and to the local user table. It inserts when retrieveUser finds no row for that UserId and
     * updates otherwise. Storing UserId is what later lets the buttons skip login_user_Nop. It
     * then requests the push token and continues with GetActivites without waiting for it.
     */
    public void InsertUserData(String response){
        try{
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonObject1 = jsonObject.getJSONObject("Entity");

            int Id = jsonObject1.optInt("Id");
            long userid = jsonObject1.optLong("UserId");
            String Username = jsonObject1.optString("Username");
            String DisplayName = jsonObject1.optString("DisplayName");
            String Email = jsonObject1.optString("Email");
            long IsActive = jsonObject1.optLong("IsActive");
            // Both verified flags are stored as 1 or 0; a missing flag counts as false.
            int MobilePinVerified = jsonObject1.optBoolean("MobilePhoneVerified") ? 1 : 0;
            Boolean EmailVerified = jsonObject1.optBoolean("EmailVerified");

            int EmailVerified_both2 = EmailVerified ? 1 : 0;

            UserDao userDao = new UserDao();
            userDao.setId(Id);
            userDao.setUserId(userid);
            userDao.setUsername(Username);
            userDao.setDisplayName(DisplayName);
            userDao.setEmail(Email);
            userDao.setIsActive(IsActive);
            userDao.setEmailVerified(EmailVerified_both2);
            userDao.setMobilePhoneVerified(MobilePinVerified);
            userDao.setUserFCMToken(User_Token);

            editor.putLong("UserId", userid);
            editor.putString("DisplayName", DisplayName);
            editor.putString("UserDisplayName", DisplayName);
            editor.putString("UserMobilePhoneNumber", jsonObject1.optString("PhoneNumber"));
            editor.putString("Username", Username);
            editor.putString("Email", Email);
            editor.putString("UserFCMToken", User_Token);
            editor.apply();

            UserDao[] userDaos = dbHelper.retrieveUser(userid);
            if (userDaos.length == 0) {
                dbHelper.insert_User_Info(userDao);
            } else {
                dbHelper.update_user(userDao);
            }

            // The token arrives asynchronously, so the stored row and preference are written
            // again once it is available. A failed task leaves them as they were.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (task.isSuccessful()) {
                                User_Token = task.getResult();
                                userDao.setUserFCMToken(User_Token);
                                editor.putString("UserFCMToken", User_Token);
                                editor.apply();
                                dbHelper.update_user(userDao);
                            }
                        }
                    });

            // GetActivites reads UserId back from prefs. apply() updates the in-memory preferences
            // at once, so the value written above is already visible.
            GetActivites();

        }catch(Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Requests the user's activity rows from the Analytics_List path, filtered by UserId with
     * ColumnSelection 2. For UserId 42 the body holds ColumnSelection 2 and EqualityFilter
     * {UserId:42}. The reply goes to ResponseActivites. On a network failure the chain stops here
     * without a message.
     */
    public void GetActivites() {

        try {

            long UserId = prefs.getLong("UserId", 0);

            JSONObject jsonObject_filter = new JSONObject();
            jsonObject_filter.put("UserId", UserId);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ColumnSelection", 2);
            jsonObject.put("EqualityFilter", jsonObject_filter);

            String Token = prefs.getString("MyTokenWeb", null);
            progressBar.setVisibility(View.VISIBLE);

            OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder();
            httpClient1.connectTimeout(5, TimeUnit.MINUTES);
            httpClient1.readTimeout(5, TimeUnit.MINUTES);
            httpClient1.build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.media-platform.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient1.build())
                    .build();

            Api client = retrofit.create(Api.class);
            Call<String> userData = client.Retrieve_Activites_DataNew(getResources().getString(R.string.Analytics_List), jsonObject.toString(),  "Bearer " + Token);

            userData.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        String responseString = response.body();
                        ResponseActivites(responseString);


                    } else {
                        ResponseBody interestedErrorBody = response.errorBody();
                        try {
                            String errorMessage = interestedErrorBody.string();
                            JSONObject jsonObject = new JSONObject(errorMessage);
                            String message = jsonObject.getJSONObject("Error").optString("Message");
                            if (!message.isEmpty()) {
                                DisplayMessage(message);
                            } else {
                                DisplayMessage("Error In Service");
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception ed) {
            ed.printStackTrace();
        }

    }

    /**
     * Upserts each entry of Entities into the local activity table.
     * Activites_existrecordAdditional, keyed on content, tenant, user, product and activation ids,
     * chooses between insert and update. LoginSucess is set to 1 and UpdateUserFCMToken runs even
     * when the reply is empty or has no Entities, but not when parsing throws.
     */
    public void ResponseActivites(String res){
        try {
            if (res != null && !res.isEmpty()) {

                JSONObject jsonObject = new JSONObject(res);
               activites_for_user = jsonObject.optJSONArray("Entities");

                if (activites_for_user != null) {
                    for (int i = 0; i < activites_for_user.length(); i++) {
                        JSONObject jsonObject1 = activites_for_user.getJSONObject(i);

                        long ij1 = jsonObject1.optLong("Id");
                        long ij2 = jsonObject1.optLong("ActivationId");
                        long ij3 = jsonObject1.optLong("ProductId");
                        long ij_Content_id = jsonObject1.optLong("ContentId");
                        long ij_Tanent_id = jsonObject1.optLong("TenantId");
                        long ij4 = jsonObject1.optInt("UserId");

                        long ij42 = jsonObject1.optLong("AdditionalOpens");
                        // optDouble returns NaN for a missing watch time, while the count fields
                        // read with optLong default to 0.
                        double ij42_20 = jsonObject1.optDouble("AdditionalWatchTime");
                        long ij42_21 = jsonObject1.optLong("ConsumedOpens");
                        double ij42_22 = jsonObject1.optDouble("ConsumedWatchTime");
                        String LastSyncId = jsonObject1.optString("LastSyncId");
                        String LastSyncDate = jsonObject1.optString("LastSyncDate");
                        String PlayedAt = jsonObject1.optString("LastPlayedAt");


                        AnalticsNewDao analticsNewDao=new AnalticsNewDao();
                        analticsNewDao.setAnalticsNewId(ij1);
                        analticsNewDao.setActivationId(ij2);
                        analticsNewDao.setProductId(ij3);
                        analticsNewDao.setContentId(ij_Content_id);
                        analticsNewDao.setTenantId(ij_Tanent_id);
                        analticsNewDao.setUserId(ij4);
                        analticsNewDao.setAdditionalOpens(ij42);
                        analticsNewDao.setAdditionalWatchTime(ij42_20);
                        analticsNewDao.setConsumedOpens(ij42_21);
                        analticsNewDao.setConsumedWatchTime(ij42_22);
                        analticsNewDao.setLastSyncId(LastSyncId);
                        analticsNewDao.setLastSyncDate(LastSyncDate);
                        analticsNewDao.setPlayedAt(PlayedAt);

                        long alreadyexist = dbHelper.Activites_existrecordAdditional(ij_Content_id, ij_Tanent_id, ij4, ij3, ij2);

                        if (alreadyexist == 0) {
                            dbHelper.insert_Item_Activites_From_Web_Response(analticsNewDao);
                        } else {
                            dbHelper.update_Item_Activites_From_Web_Response(analticsNewDao);
                        }


                    }
                }

            }

            editor.putInt("LoginSucess",1);
            editor.apply();

            UpdateUserFCMToken();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the UserId and current User_Token to the FCMToken path through the
     * Retrieve_Activites_DataNew call shape, and ignores a successful reply. Without waiting for
     * it, the method then performs the action stored in WhichIs, provided a Device_Ky_User
     * preference exists; otherwise it only shows a toast and WhichIs keeps its value.
     */
    public void UpdateUserFCMToken() {

        try{
            long UserId = prefs.getLong("UserId", 0);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", UserId);
            // User_Token holds the push token only if the token task started in InsertUserData has
            // already finished; before that, null is sent.
            jsonObject.put("token", User_Token);


            String Token = prefs.getString("MyTokenWeb", null);
            progressBar.setVisibility(View.VISIBLE);

            OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder();
            httpClient1.connectTimeout(5, TimeUnit.MINUTES);
            httpClient1.readTimeout(5, TimeUnit.MINUTES);
            httpClient1.build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.media-platform.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient1.build())
                    .build();

            Api client = retrofit.create(Api.class);
            Call<String> userData = client.Retrieve_Activites_DataNew(getResources().getString(R.string.FCMToken), jsonObject.toString(),  "Bearer " + Token);

            userData.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        String responseString = response.body();
                    } else {
                        ResponseBody interestedErrorBody = response.errorBody();
                        try {
                            String errorMessage = interestedErrorBody.string();
                            JSONObject jsonObject = new JSONObject(errorMessage);
                            String message = jsonObject.getJSONObject("Error").optString("Message");
                            if (!message.isEmpty()) {
                                DisplayMessage(message);
                            } else {
                                DisplayMessage("Error In Service");
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });

            String DeviceKey = prefs.getString("Device_Ky_User", null);
            if (DeviceKey != null) {
                // Each code is reset to 0 before its action, so a finished chain runs the waiting
                // action once. Code 3 starts this activity again, which reloads the page for the
                // new login.
                if (WhichIs == 1) {
                    WhichIs = 0;
                    editor.putString("LastPageWebview", webViewHelp.getUrl());
                    editor.apply();
                    Intent main = new Intent(getApplicationContext(), MainActivity.class);
                    main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(main);
                }
                if (WhichIs == 2) {
                    WhichIs = 0;
                    ActivateSerialKeyDialog();

                }
                if (WhichIs == 3) {
                    WhichIs = 0;
                    Intent main = new Intent(getApplicationContext(), MyAccountPage.class);
                    main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(main);

                }

                if (WhichIs == 5) {
                    WhichIs = 0;
                    My_Profile();

                }

            } else {
                Toast.makeText(getApplicationContext(), "Device Key Not Found.....", Toast.LENGTH_SHORT).show();
            }

        }catch(Exception ed){
            ed.printStackTrace();
        }
    }


    /**
     * Sets the given locale on the configuration of the base context's resources. onCreate calls
     * it before setContentView, so it is in place when the layout is inflated.
     */
    public void Display_Language1(String language_local) {
        try {
            Resources resources = getResources();

            locale = new Locale(language_local);
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Chooses the per-version way to apply the language: from Android N a new configuration
     * context, and before that an in-place update of the context's resources.
     */
    public Context setLocale(Context context, String lang) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, lang);
        } else {
            return updateResourcesLegacy(context, lang);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    public Context updateResources(Context context, String localecode) {
        Locale loc = new Locale(localecode);
        Locale.setDefault(loc);
        Configuration cfg = context.getResources().getConfiguration();
        cfg.setLocale(loc);
        cfg.setLayoutDirection(loc);
        return context.createConfigurationContext(cfg);
    }

    /**
     * Before N the locale is written into the existing resources with updateConfiguration, and the
     * same context is returned. Layout direction is set only from JELLY_BEAN_MR1, where that
     * method exists.
     */
    public Context updateResourcesLegacy(Context context, String localemancode) {
        Locale loc = new Locale(localemancode);
        Locale.setDefault(loc);
        Resources resources = context.getResources();
        Configuration cfg = resources.getConfiguration();
        cfg.locale = loc;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            cfg.setLayoutDirection(loc);
        }
        resources.updateConfiguration(cfg, resources.getDisplayMetrics());
        return context;
    }

    @Override
    protected void onResume() {

        try{
            super.onResume();
        }catch( Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        try{
            super.onStart();

        }catch(Exception ed){
            ed.printStackTrace();
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Looks up a key's details, sending it under the Serialkey field with the bearer token, and
     * passes a successful reply with the key to SerialKeyDetails. Errors show Error.Message or the
     * translated generic service error; a network failure only hides the bar.
     */
    public void CheckSerialKeyTenant(String MyKey) {

        try{
            progressBar.setVisibility(View.VISIBLE);

            String Token = prefs.getString("MyTokenWeb", null);

            OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder();
            httpClient1.connectTimeout(5, TimeUnit.MINUTES);
            httpClient1.readTimeout(5, TimeUnit.MINUTES);
            httpClient1.build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.media-platform.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient1.build())
                    .build();

            Api client = retrofit.create(Api.class);

            JSONObject SerialKeyDao = new JSONObject();
            SerialKeyDao.put("Serialkey", MyKey);

            Call<String> userData = client.GetSerialKeyDetials1(SerialKeyDao.toString(),  "Bearer " + Token);

            userData.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        String responsee = response.body();

                        SerialKeyDetails(MyKey, responsee);
                    } else {

                        ResponseBody interestedErrorBody = response.errorBody();
                        try {
                            String errorMessage = interestedErrorBody.string();
                            JSONObject jsonObject = new JSONObject(errorMessage);
                            String message = jsonObject.getJSONObject("Error").optString("Message");
                            if (!message.isEmpty()) {
                                DisplayMessage(message);
                            } else {
                                DisplayMessage(resources.getString(R.string.MainActivity_Error_In_Service));
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }

                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });

        }catch(Exception ed){
            ed.printStackTrace();
        }

    }

    /**
     * Lets activation continue only when the reply's TenantId is in the TenantIds integer array
     * resource. Each int is widened for comparison with the long, so TenantId 7 matches an entry
     * 7. Any other tenant, including a missing one read as 0 unless 0 is listed, gets the same
     * refusal message whether or not a Publisher is given.
     */
    public void SerialKeyDetails(String serialkey, String responsee) {

        try{
            if (responsee != null && !responsee.isEmpty()) {
                progressBar.setVisibility(View.INVISIBLE);
                JSONObject jsonObject2 = new JSONObject(responsee);

                long TenentId = jsonObject2.optLong("TenantId");
                String Publisher = jsonObject2.optString("Publisher");


                boolean found = false;
                int[] userRoleIds = getResources().getIntArray(R.array.TenantIds);
                for (int id : userRoleIds) {
                    if (id == TenentId) {
                        found = true;
                        break;
                    }
                }

                if (found) {
                    ActivateSerialKey();
                } else {
                    if (!Publisher.isEmpty()) {
                        Publisher = Publisher.split("\\(")[0];
                        DisplayMessage("Dear user you are only activate AcmeLearn Serial Key in this app..");
                    } else {
                        DisplayMessage("Dear user you are only activate AcmeLearn Serial Key in this app..");
                    }
                }

            } else {
                progressBar.setVisibility(View.INVISIBLE);
                // An empty details reply shows a toast instead of a dialog, after hiding the bar.
                Toast.makeText(getApplicationContext(), "Serial Key Details Not Found", Toast.LENGTH_LONG).show();
            }
        }catch(Exception ed){
            ed.printStackTrace();
        }

    }


    /**
     * Keeps navigation inside webViewHelp, hides the page spinner when a page finishes, and
     * watches every loaded resource address for sign-in, register and logout pages, replacing
     * those with the app's own screens. The remaining overrides only log and defer to the default
     * behaviour.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            Log.i("Login Activity", "shouldInterceptRequest---" + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hides the full-page progressBar1 shown in onCreate; later page loads do not
                    // show it again.
                    progressBar1.setVisibility(View.GONE);
                }
            });
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("Login Activity", "shouldOverrideUrlLoading---" + url);
            // Loading every URL in the same view and returning true keeps all links, including
            // those to other sites, inside this WebView.
            view.loadUrl(url);
            return true;
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Log.i("Login Activity", "shouldInterceptRequest---" + request);
            return super.shouldInterceptRequest(view, request);
        }


        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            Log.i("Login Activity", "onFormResubmission---" + dontResend + " " + resend);
            super.onFormResubmission(view, dontResend, resend);
        }


        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            Log.i("Login Activity", "onReceivedClientCertRequest---" + request);
            super.onReceivedClientCertRequest(view, request);
        }


        @Override
        public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
            Log.i("Login Activity", "onReceivedLoginRequest---" + realm + " " + account + " " + args);
            super.onReceivedLoginRequest(view, realm, account, args);
        }


        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            Log.i("Login Activity", "onReceivedHttpAuthRequest---" + handler + " " + host + " " + realm);
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // Runs for each resource, not only for pages, so any request whose URL contains
            // login?, register? or logout triggers the matching screen. A URL containing more than
            // one of these texts triggers each of them.
            Log.i("Login Activity", "Page Loaded---" + url);
            if (url != null && url.contains("login?")) {
                Log.i("Login Activity", "Login intercepted");
                Intent main3 = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
                main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(main3);
            }

            if (url != null && url.contains("register?")) {
                Log.i("Login Activity", "Register intercepted");
                Intent main3 = new Intent(getApplicationContext(), NopCreateAccountActivity.class);
                main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(main3);
            }

            if (url != null && url.contains("logout")) {
                Log.i("Login Activity", "Register intercepted");

                // Same logout as the drawer entry: the preference file is emptied and web data
                // wiped before the sign-in screen opens.
                editor.clear();
                editor.remove("MyTokenWeb");
                editor.remove("customer_guid_nop");
                editor.putString("ProductUpdateDate1", null);
                editor.apply();

                webViewHelp.clearCache(true);
                webViewHelp.clearFormData();
                webViewHelp.clearHistory();
                webViewHelp.clearSslPreferences();
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
                WebStorage.getInstance().deleteAllData();

                Intent main3 = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
                main3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(main3);
            }

            super.onLoadResource(view, url);
        }
    }

    /**
     * Handles page alert() calls without showing a dialog. The message is logged and the alert
     * confirmed, and returning true tells the WebView the alert was handled, so the page's script
     * continues.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, final String message,
                                 final JsResult result) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Log.d("LogTag", message);
                    result.confirm();
                }
            });
            return true;
        }
    }


}
