/*
 * Shows the locally stored notifications in a list and reports them to the server as read, after
 * first applying the saved display language. onCreate applies and stores the language, with en_US
 * as the default, and keeps the localized resources that later dialogs and toasts take their
 * strings from. It then fills the list from DBHelper and posts every stored notification id for
 * the customer to the read endpoint, and it marks local rows read only when that call succeeds.
 * Tapping an entry whose custom value contains "http" opens that address in a full-screen WebView
 * dialog, except addresses containing zoom.us, which only show a toast. Back navigation goes to
 * the main screen or the account page, depending on the saved user id and product count.
 */
package com.lorrovo.shirsat.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovo.shirsat.Adapters.NotificationAdapter;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.Network.NotificationDao;
import com.lorrovo.shirsat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NotificationActivity extends AppCompatActivity {

    /**
     * IdN, NotificationName, NotificationTitile and NotificationCustomValueText1 hold the most
     * recently tapped row; Display_Aggrement and User_OTP read them, so they must be filled by the
     * click handler before either runs.
     */
    public int IdN;
    public String NotificationName;
    public String NotificationTitile; public String NotificationCustomValueText1;
    Button back_btn;
    String current_lang;
    DBHelper dbHelper;
    WebView webView1;

    NotificationAdapter adapter;
    ArrayList<HashMap<String, String>> NotificationList;
    ListView list;
    /**
     * Kept as an array in the same order as NotificationList, so a click position indexes straight
     * into it.
     */
    NotificationDao[] notificationDaos;

    Context context;
    /**
     * Resources of the locale-adjusted context from setLocale; it stays null until onCreate
     * reaches that step, and isOnline, Display_Aggrement and User_OTP dereference it.
     */
    Resources resources;
    public Locale locale;

    SharedPreferences.Editor editor;
    /**
     * Preferences file that holds SELECTED_LANGUAGE, customer_guid_nop and UserId for this screen.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    SharedPreferences prefs;

    Dialog insert_add_passanger_dialog12;
    public Dialog insert_add_passanger_dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The keep-screen-on flag is added to the window before super.onCreate and before any
            // content is set.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            super.onCreate(savedInstanceState);
            // editor must exist before Display_Language1 and setLocale run, because both write
            // SELECTED_LANGUAGE through it.
            editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
            current_lang = prefs.getString("SELECTED_LANGUAGE", null);
            // With no saved language, en_US is applied and stored here and then applied a second
            // time by the call below, so current_lang is never null after this block.
            if (current_lang == null) {
                String defaultLang = "en_US";
                Display_Language1(defaultLang);
                current_lang = defaultLang;
            }
            Display_Language1(current_lang);
            // On API 24 and above this returns a new context, so string lookups go through its
            // resources rather than the activity's own.
            context = setLocale(NotificationActivity.this, current_lang);
            resources = context.getResources();
            setContentView(R.layout.notification_list_display);
            dbHelper = new DBHelper(this);
            list = (ListView)findViewById(R.id.sublist);
            NotificationList = new ArrayList<>();
            // The ListView must already be found, because Notification_Display attaches the
            // adapter to it.
            Notification_Display();
            String custmoer_guid = prefs.getString("customer_guid_nop", null);
            List<Integer> Ids= dbHelper.GetAllNotificationsId(custmoer_guid);
            // The read-marking request is sent only when the customer has at least one stored
            // notification id.
            if(Ids.size()!=0){
                FCMNotificationsUpdateIsRead(Ids);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the given ids to the endpoint path named by the FCMPushMessagesRead string resource,
     * over a Retrofit client with two-minute connect and read timeouts. The body is a JSON string;
     * for example, ids [3, 7] become {"ids":[3,7]}. The call is asynchronous: on a successful
     * response the local notifications are updated to read, on a non-success response nothing
     * changes locally, and on a transport failure a toast is shown.
     */
    public void FCMNotificationsUpdateIsRead(List<Integer> Ids){
        try{
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(2, TimeUnit.MINUTES);
            httpClient.readTimeout(2, TimeUnit.MINUTES);
            OkHttpClient okHttpClient = httpClient.build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.coaching-portal.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            Api service = retrofit.create(Api.class);

            JSONObject jsonObject = new JSONObject();
            // new JSONArray(Collection) wraps each Integer as a JSON number.
            JSONArray jarray = new JSONArray(Ids);
            jsonObject.put("ids", jarray);

            Call<String> call = service.CreateNewAccountAPINOP11(getResources().getString(R.string.FCMPushMessagesRead),jsonObject.toString().trim());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try{
                            String res = response.body();
                            // A fresh NotificationDao carrying only isRead = 1 is handed to
                            // DBHelper.updateNotification; which rows it changes is decided there.
                            NotificationDao n = new NotificationDao();
                            n.setIsRead(1);
                            dbHelper.updateNotification(n);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        ResponseBody errorResponse = response.errorBody();
                        try {
                            String res = errorResponse.string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(NotificationActivity.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        long user_id = prefs.getLong("UserId", 0);
        if (user_id != 0) {
            long co = dbHelper.getProductCount1(user_id);
            if (co != 0) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            } else {
                Intent i = new Intent(getApplicationContext(), MyAccountPage.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        } else {
            Intent i = new Intent(getApplicationContext(), MyAccountPage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    /**
     * Turns each stored notification into a row map for NotificationAdapter: IdN as text, N_Name
     * holding the notification data, N_Data holding the title, plus imageurl and CustomValueText1.
     * When nothing is stored it shows a toast and sets no adapter or click listener, so the list
     * stays empty and inert.
     */
    public void Notification_Display(){
        notificationDaos = dbHelper.retrieveNotification1();
        if (notificationDaos.length != 0) {

            for (int i = 0; i < notificationDaos.length; i++) {
                HashMap<String, String> singleVisitor = new HashMap<String, String>();
                singleVisitor.put("IdN",""+notificationDaos[i].getIdNotification());
                singleVisitor.put("N_Name",notificationDaos[i].getNotificationData());
                singleVisitor.put("N_Data",notificationDaos[i].getNotificationTitle());
                singleVisitor.put("imageurl",notificationDaos[i].getImageUrl());
                singleVisitor.put("CustomValueText1",notificationDaos[i].getCustom1());
                NotificationList.add(singleVisitor);
            }
            adapter = new NotificationAdapter(this,NotificationList);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row's values are copied into fields because Display_Aggrement
                    // reads the address from NotificationCustomValueText1.
                    IdN = notificationDaos[position].getIdNotification();
                    NotificationName = notificationDaos[position].getNotificationData();
                    NotificationTitile = notificationDaos[position].getNotificationTitle();
                    NotificationCustomValueText1 = notificationDaos[position].getCustom1();

                    // Only custom values containing "http" react to a tap. A value containing
                    // zoom.us shows the toast, any other matching value opens the WebView dialog,
                    // and a null, empty or non-http value does nothing.
                    if(NotificationCustomValueText1!=null && !NotificationCustomValueText1.isEmpty() && (NotificationCustomValueText1.contains("http")||NotificationCustomValueText1.contains("https"))) {
                        if(NotificationCustomValueText1.contains("zoom.us")) {
                            Toast.makeText(NotificationActivity.this, "Zoom meetings are no longer supported in this build.", Toast.LENGTH_LONG).show();
                        }else{
                            Display_Aggrement();
                        }
                    }
                }
            });

        } else {
            Toast.makeText(getApplicationContext(), "No Notification", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the address in NotificationCustomValueText1 inside a full-screen dialog WebView. The
     * dialog is not cancelable, so the back key does not close it and only the cancel button
     * dismisses it. JavaScript and DOM storage are on for the page, and LOAD_NO_CACHE fetches it
     * afresh on each open.
     */
    public void Display_Aggrement(){
        try {
            insert_add_passanger_dialog12 = new Dialog(this, com.hbb20.R.style.Theme_AppCompat_Light);
            insert_add_passanger_dialog12.setCancelable(false);
            insert_add_passanger_dialog12.setContentView(R.layout.teacher_profile);
            webView1 = (WebView) insert_add_passanger_dialog12.findViewById(R.id.web_teacher);

            WebSettings webSettings1 = webView1.getSettings();

            webSettings1.setJavaScriptEnabled(true);
            webSettings1.setLoadWithOverviewMode(true);
            webSettings1.setUseWideViewPort(true);
            webSettings1.setSupportZoom(true);
            webSettings1.setDefaultFontSize(22);
            webSettings1.setBuiltInZoomControls(false);
            webSettings1.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings1.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings1.setDomStorageEnabled(true);

            webView1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView1.setScrollbarFadingEnabled(true);
            // Hardware layer rendering is used from KitKat on, and software rendering below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                webView1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            else
            {
                webView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            webView1.loadUrl(NotificationCustomValueText1);
            // MyWebViewClient keeps later navigations inside this WebView and hides the page
            // header once loading finishes.
            webView1.setWebViewClient(new MyWebViewClient());
            webView1.setWebChromeClient(new MyWebChromeClient());
            Button btn_cancel =  (Button)insert_add_passanger_dialog12.findViewById(R.id.btn_cancel1);
            // The label comes from the locale-adjusted resources, so it follows the selected
            // language.
            btn_cancel.setText(resources.getString(R.string.MainActivity_Cancel));
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    insert_add_passanger_dialog12.dismiss();
                }
            });
            insert_add_passanger_dialog12.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false and shows a localized toast when there is no active network or it is not
     * connected or not available; it returns true otherwise.
     */
    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
            Toast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_No_Internet_connection), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Shows the message and title of the last tapped notification in a small non-cancelable
     * dialog, labelled in the selected language; the OK button is its only way out.
     */
    public void User_OTP(){
        try {
            insert_add_passanger_dialog = new Dialog(this, com.hbb20.R.style.Theme_AppCompat_Dialog);
            insert_add_passanger_dialog.setCancelable(false);
            insert_add_passanger_dialog.setContentView(R.layout.notification_vrow_display);
            TextView myTitle = (TextView)insert_add_passanger_dialog.findViewById(R.id.My_Title);
            TextView myData = (TextView)insert_add_passanger_dialog.findViewById(R.id.my_data);
            myTitle.setText(resources.getString(R.string.MainActivity_Message) +" : "+ NotificationName);
            myData.setText(resources.getString(R.string.NewRioActivity_Title)+" : " + NotificationTitile);
            Button login_btn = (Button) insert_add_passanger_dialog.findViewById(R.id.login_btn_ok);
            login_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (insert_add_passanger_dialog.isShowing()) {
                        insert_add_passanger_dialog.dismiss();
                    }
                }
            });
            insert_add_passanger_dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the language and pushes a configuration with that locale onto the base context's
     * resources, so resources loaded afterwards resolve for that language. Errors are only
     * printed.
     */
    public void Display_Language1(String selectedLanguage) {
        try {
            Resources resources = getResources();
            locale = new Locale(selectedLanguage);
            String sele_langauge = selectedLanguage;
            editor.putString("SELECTED_LANGUAGE", sele_langauge);
            editor.apply();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Saves the language, then picks the API 24+ path, which returns a new configuration context,
     * or the legacy path, which mutates the given context's resources and returns the same
     * context.
     */
    public Context setLocale(Context context, String language) {
        editor.putString("SELECTED_LANGUAGE", language);
        editor.apply();
        return Build.VERSION.SDK_INT >= 24 ? updateResources(context, language) : updateResourcesLegacy(context, language);
    }

    public Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Locale.setDefault changes the process-wide default locale, not only this screen's.
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // The layout direction follows the locale, so a right-to-left language also mirrors the
        // layout.
        configuration.setLayoutDirection(locale);

        return context.createConfigurationContext(configuration);
    }
    public Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        // Below API 24 the public locale field is set directly, and the resources are updated in
        // place below.
        configuration.locale = locale;
        // setLayoutDirection exists only from API 17, so older devices keep their current
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Login Activity", "shouldInterceptRequest---" + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Hide the page header once loading is done
                String javascript = "javascript:(function() { " +
                        "var head = document.getElementsByClassName('header')[0]" +
                        ".style.display='none'; " +
                        "})()";
                // The script runs through the webView1 field rather than the view argument; both
                // are the same view while a single dialog is open.
                webView1.loadUrl(javascript);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("Login Activity", "shouldOverrideUrlLoading---" + url);
            // Every navigation is loaded in the same WebView, and returning true stops the system
            // from handing it to another app.
            view.loadUrl(url);
            return true;
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, WebResourceRequest request) {
            Log.i("Login Activity", "shouldInterceptRequest---" + request);
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onFormResubmission(final WebView view, Message dontResend, Message resend) {
            Log.i("Login Activity", "onFormResubmission---" + dontResend + " " + resend);
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onReceivedClientCertRequest(final WebView view, ClientCertRequest request) {
            Log.i("Login Activity", "onReceivedClientCertRequest---" + request);
            super.onReceivedClientCertRequest(view, request);
        }

        @Override
        public void onReceivedLoginRequest(final WebView view, String realm, String account, String args) {
            Log.i("Login Activity", "onReceivedLoginRequest---" + realm + " " + account + " " + args);
            super.onReceivedLoginRequest(view, realm, account, args);
        }

        @Override
        public void onReceivedHttpAuthRequest(final WebView view, HttpAuthHandler handler, String host, String realm) {
            Log.i("Login Activity", "onReceivedHttpAuthRequest---" + handler + " " + host + " " + realm);
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onLoadResource(final WebView view, String url) {
            Log.i("Login Activity", "Page Loaded---" + url);
            super.onLoadResource(view, url);
        }
    }
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(final WebView view, String url, final String message, final JsResult result)
        {
            runOnUiThread(new Runnable() {
                public void run() {
                    Log.d("LogTag", message);
                    result.confirm();
                }
            });
            return true;
        }
    }
}
