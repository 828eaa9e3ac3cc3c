/*
 * Shows one piece of HTML content inside a WebView, overlays a watermark text that jumps to a
 * random spot, and records opens and watch time through DBHelper. onCreate reads ids from the
 * "MyStudent" preferences, rejects emulators, and checks the stored device list against a resource
 * array. It then inserts or updates the view records, loads the page, and starts the watermark and
 * second-screen timers. onResume starts one-second tick counters and a 30-second analytics writer;
 * onPause and onBackPressed cancel timers and flush the counted seconds. A query dialog posts the
 * user's text to a REST service with Retrofit and saves the returned entity locally.
 */
package com.lorrovo.shirsat.Activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.AnalticsNewDao;
import com.lorrovo.shirsat.Models.AnalyticsDao;
import com.lorrovo.shirsat.Models.ContentQueryDao;
import com.lorrovo.shirsat.Models.ItemActivitesDao;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Most state lives in package-private fields that the timers, lifecycle callbacks and dialogs
 * share. The ids default to 0 and the strings to null when a preference key is absent.
 */
public class DisplayHTMLContent extends AppCompatActivity {

    /**
     * Watermark label: its text and colour are reset, and it is moved, on each tick of
     * timer_serial_key.
     */
    TextView first;
    WebView webViewHelp;
    private static final String TAG = "DisplayHTMLContent";
    /**
     * Name of the private SharedPreferences file that every preference read and write in this
     * class goes through, both via prefs and via editor.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    SharedPreferences prefs;
    public String msg;
    public boolean check;
    SharedPreferences.Editor editor;
    private Context context;
    DBHelper dbHelper;
    public long finalTime=0;
    /**
     * Copied from preferences in onCreate and used as the key columns for every activity and
     * analytics record this screen writes.
     */
    long ActivationId, PublishContentId, UserId, ProductId, ProductCode, ProductTenantId;
    /**
     * Taken as-is from the "MyIpHTML" preference and passed straight to WebView.loadUrl, so it
     * must be a complete URL.
     */
    String MYlocalserverip;
    /**
     * Holds whichever of callAsynchronousTaskNew or callAsynchronousTask ran last. The home and
     * back buttons, onPause and onBackPressed cancel it and set it to null.
     */
    Timer timer;
    /**
     * Periodic analytics writer started by callAsynchronousTask11 in onResume. ShowDialog_ and
     * onPause cancel it.
     */
    Timer timer1;
    /**
     * Drives the watermark moves; created once in onCreate when the device list matches.
     */
    Timer timer_serial_key;
    Resources resources;
    public Locale locale;
    String DeviceType;
    String Mobile_Date;
    Date My_Mobile_Current_Date;
    String My_Device_Current_Date;
    Date Current_Mobile_Date;
    String SerialKey;
    /**
     * Watermark text built in onCreate from the WaterType preference; it stays null when the
     * watermark flag is 1 but the type is outside 1..6.
     */
    String Serial_Key;
    /**
     * Comma-separated device names from the database; set to null once the list is found not to
     * match.
     */
    String Allowed_mobile_devices;
    boolean isemulator;
    String current_lang;
    ProgressBar progressBar;
    public AndroidWebServer androidWebServer;
    /**
     * One-second tickers: T increments counter and T1 increments counter1, both on the UI thread.
     */
    Timer T, T1;
    /**
     * Set true by the first onResume that passes the developer-settings check. onPause cancels
     * timers and flushes durations only while it is true.
     */
    boolean isstart = false;
    Dialog insert_add_passanger_dialog2;
    /**
     * Taken from the last activation-log row; 0, which is also the value when no row exists, turns
     * on the display checks in callAsynchronousTaskNew.
     */
    int SerialKeyAllowedSecondScreen;
    String ContentKey = null;
    Timer T3;
    /**
     * Saved queries for the current user, content, tenant and product; only element 0 is ever
     * read.
     */
    ContentQueryDao[] contentQueryDaos;
    EditText ContentRating;
    /**
     * Entity id of the saved query. A non-empty value makes GiveTheRatingContent send an update
     * call instead of a create call.
     */
    String entityid_query;
    Dialog Rating_dialog;
    /**
     * HTTP status of the last query call. Retrieve_Rating_Data parses the body only when it equals
     * 200.
     */
    int response_code_rating=0;
    FirebaseCrashlytics crashlytics;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Keeps the display awake while the content is open, so the screen does not time out
        // during reading.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE stops screenshots and screen recording of this window. It is set before
        // super.onCreate, again after setContentView, and again in onPause and onResume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        try {
            super.onCreate(savedInstanceState);
            // The editor must exist before Display_Language1 and setLocale run, because both write
            // SELECTED_LANGUAGE through it.
            editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();

            prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
            current_lang = prefs.getString("SELECTED_LANGUAGE", null);
            // With no stored language the screen falls back to en_US and persists it, so later
            // screens read the same value.
            if (current_lang == null) {
                current_lang = "en_US";
                Display_Language1("en_US");
            }
            Display_Language1(current_lang);
            // Strings for toasts, dialogs and titles are taken from this localized context's
            // resources rather than from the activity's own, so they follow the stored language.
            context = setLocale(DisplayHTMLContent.this, current_lang);
            resources = context.getResources();
            setContentView(R.layout.display_contnet_html);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

            // This local Mobile_Date is the open time. It becomes the Crashlytics timestamp and
            // the EndAt of the analytics row inserted below.
            Date d = new Date();
            SimpleDateFormat sdf = null;
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String Mobile_Date = sdf.format(d);

            String DisplayName=prefs.getString("DisplayName",null);
            String Emailss=prefs.getString("Email",null);
            UserId=prefs.getLong("UserId", 0);

             // Tags crash reports with the user and this screen; the custom keys hold null when
             // the preferences lack a name or email.
             crashlytics=FirebaseCrashlytics.getInstance();
            crashlytics.setUserId(String.valueOf(UserId));
            crashlytics.setCustomKey("DisplayName",DisplayName);
            crashlytics.setCustomKey("Email",Emailss);
            crashlytics.setCustomKey("DisplayHTMLContent",true);
            crashlytics.setCustomKey("timestamp",Mobile_Date);

             // On an emulator the method stops after showing a dialog, so no records are written,
             // no page is loaded and the buttons get no listeners.
             isemulator=isRunningOnEmulator();
             if(isemulator)
             {

                 DisplayError_Message1(resources.getString(R.string.DisplayHTMLContent_Emulators));
                 return;
             }

            String UserDisplayName=prefs.getString("UserDisplayName",null);
            String UserMobilePhoneNumber=prefs.getString("UserMobilePhoneNumber",null);
            int WaterType=prefs.getInt("SerialKeyWaterMarkText",0);
            int IsWaterMark=prefs.getInt("SerialKeyWaterMarkRequired",0);
            SerialKey=prefs.getString("SerialKey",null);
            // Several ids are read a second time here; the values are the same preference keys as
            // above.
            UserId=prefs.getLong("UserId",0);
            ProductId=prefs.getLong("ProductId",0);
            // ProductTenantId is first read from "TenantId" and then replaced from
            // "ProductTenantId" a few lines down, so the latter key decides the value (0 if
            // absent).
            ProductTenantId=prefs.getLong("TenantId",0);
            String ProductName=prefs.getString("pdf_filename",null);
            String Item_Name=prefs.getString("ProductName",null);
            ActivationId=prefs.getLong("ActivationId",0);
            ProductCode=prefs.getLong("ProductCode",0);
            // ContentKey is stored as text and parsed to a long wherever a DAO needs it.
            ContentKey=prefs.getString("ContentKey",null);
            PublishContentId=prefs.getLong("PublishContentId",0);
            ProductTenantId=prefs.getLong("ProductTenantId",0);

            first = (TextView) findViewById(R.id.my_text);

            progressBar = (ProgressBar)findViewById(R.id.progressbar);

            dbHelper = new DBHelper(this);

            webViewHelp = (WebView)findViewById(R.id.webViewHelp);


            Allowed_mobile_devices=dbHelper.GetAllowedDevices( ProductCode, SerialKey,UserId);

            // An empty device string skips all recording and loading and only shows the device
            // toast from the final else.
            if (Allowed_mobile_devices.length() != 0) {

                // The content is allowed when at least one entry of the AllowedDevices_for array
                // appears in the comma-separated list. For example, list "A,B" and array {"B","C"}
                // match on "B". Split does not trim, so "A, B" yields " B", which would not match
                // "B".
                String[] GetArrayvalues = getResources().getStringArray(R.array.AllowedDevices_for);
                String AllowedDevices_=Allowed_mobile_devices;

                String [] custom_array = AllowedDevices_.split(",");

                List<String> GetArrayvalues_ = new ArrayList<String>(Arrays.asList(GetArrayvalues));
                List<String> custom_array_ = new ArrayList<String>(Arrays.asList(custom_array));

                boolean found = false;
                for (String item : GetArrayvalues_) {
                    if (custom_array_.contains(item)) {
                        found = true;
                        break;
                    }
                }

                // On no match only a toast is shown, but the activation-log lookup and the
                // second-screen checker below still run.
                if (!found)
                {
                    //not found any common items
                    Allowed_mobile_devices = null;
                    FancyToast.makeText(getApplicationContext(), resources.getString(R.string.DisplayHTMLContent_Product_Not_Allowed), FancyToast.LENGTH_LONG, FancyToast.INFO, true).show();

                } else
                {
                    //there are common items
                    DeviceType = getDeviceName();

                    // Watermark types: 1 serial key, 2 display name, 3 phone, 4 key plus phone, 5
                    // key plus name, 6 all three, each joined by single spaces. With the flag off
                    // the text is empty.
                    if(IsWaterMark==1)
                    {
                        if(WaterType==1)
                            Serial_Key= SerialKey;
                        if(WaterType==2)
                            Serial_Key=UserDisplayName;
                        if(WaterType==3)
                            Serial_Key=UserMobilePhoneNumber;
                        if(WaterType==4)
                            Serial_Key=SerialKey+ " " +UserMobilePhoneNumber;
                        if(WaterType==5)
                            Serial_Key=SerialKey+ " " +UserDisplayName;
                        if(WaterType==6)
                            Serial_Key=SerialKey+ " " +UserDisplayName+ " " +UserMobilePhoneNumber;

                    }
                    else
                        Serial_Key="";

                    // Read only in the matching branch because this is the only place the page is
                    // loaded.
                    MYlocalserverip=prefs.getString("MyIpHTML",null);

                    // This single formatted timestamp is reused as the insert, sync and update
                    // date of every record, including the later timer writes through
                    // My_Device_Current_Date.
                    My_Mobile_Current_Date = new Date();
                    My_Device_Current_Date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(My_Mobile_Current_Date);

                    // A result of 0 means no activity row exists yet for this content, activation,
                    // user and product. The first open inserts a row with Views 1; later opens add
                    // one to the stored count, so a stored 3 becomes 4.
                    int id=dbHelper.contnetexistrecord_Activites(PublishContentId,ActivationId,UserId,ProductId);
                    if(id==0)
                    {
                        ItemActivitesDao itemActivitesDao1=new ItemActivitesDao();

                        itemActivitesDao1.setName(ProductName);
                        itemActivitesDao1.setProductName(Item_Name);
                        itemActivitesDao1.setMIMEType("Png");
                        itemActivitesDao1.setLength(0);
                        itemActivitesDao1.setSize(0);
                        itemActivitesDao1.setExtension(".Png");
                        itemActivitesDao1.setLastAnalyticsId(null);
                        itemActivitesDao1.setActivationId(ActivationId);
                        itemActivitesDao1.setProductId(ProductId);
                        itemActivitesDao1.setUserId(UserId);
                        itemActivitesDao1.setSerialKey(SerialKey);
                        // A null or empty ContentKey is stored as 0. A non-numeric value throws
                        // NumberFormatException, which the outer catch swallows, skipping the rest
                        // of onCreate.
                        if(ContentKey!=null&&!(ContentKey.isEmpty()))
                            itemActivitesDao1.setContentKey(Long.parseLong(ContentKey));
                        else
                            itemActivitesDao1.setContentKey(0);

                        itemActivitesDao1.setViews(1);
                        itemActivitesDao1.setWatchDurationInSeconds(0);
                        itemActivitesDao1.setTenantId(ProductTenantId);
                        itemActivitesDao1.setSync(0);
                        itemActivitesDao1.setSyncDate(My_Device_Current_Date);
                        itemActivitesDao1.setInsertDate(My_Device_Current_Date);
                        itemActivitesDao1.setInsertUserId(UserId);
                        itemActivitesDao1.setIsActive(1);
                        itemActivitesDao1.setProductCode(ProductCode);


                        itemActivitesDao1.setPlayedAt(My_Device_Current_Date);
                        itemActivitesDao1.setContentId(PublishContentId);

                        itemActivitesDao1.setStartDateTimeDetails(My_Device_Current_Date);

                        dbHelper.insert_Item_Activites(itemActivitesDao1);
                        // Marks the content as seen with the current time in both branches, so
                        // lists elsewhere can show it as viewed.
                        long ContentId=prefs.getLong("PublishContentId",0);
                        NewContentDao newContentDao=new NewContentDao();
                        newContentDao.setContentId(ContentId);
                        newContentDao.setIsSeen(1);
                        newContentDao.setLastViewedDate(My_Device_Current_Date);
                        dbHelper.updateContnets_Isseen(newContentDao);
                    }
                    else
                    {
                        int viewCount1=dbHelper.GetViewCountFromActivites11(PublishContentId,ActivationId,UserId,SerialKey);

                        ItemActivitesDao itemActivitesDao1=new ItemActivitesDao();

                        itemActivitesDao1.setProductId(ProductId);
                        itemActivitesDao1.setViews(viewCount1+1);
                        itemActivitesDao1.setUpdateDate(My_Device_Current_Date);
                        itemActivitesDao1.setUpdateUserId(UserId);
                        if(ContentKey!=null&&!(ContentKey.isEmpty()))
                            itemActivitesDao1.setContentKey(Long.parseLong(ContentKey));
                        else
                            itemActivitesDao1.setContentKey(0);
                        itemActivitesDao1.setActivationId(ActivationId);
                        itemActivitesDao1.setProductCode(ProductCode);
                        itemActivitesDao1.setPlayedAt(My_Device_Current_Date);
                        itemActivitesDao1.setSerialKey(SerialKey);

                        itemActivitesDao1.setContentId(PublishContentId);

                        dbHelper.update_Item_Activites_Views(itemActivitesDao1);
                        long ContentId=prefs.getLong("PublishContentId",0);
                        NewContentDao newContentDao=new NewContentDao();
                        newContentDao.setContentId(ContentId);
                        newContentDao.setIsSeen(1);
                        newContentDao.setLastViewedDate(My_Device_Current_Date);
                        dbHelper.updateContnets_Isseen(newContentDao);
                    }

                    // Second per-content record with the same insert-or-increment rule: the first
                    // open writes ConsumedOpens 1, and later opens write the stored count plus
                    // one.
                    int id1aa=dbHelper.contnetexistrecord_ActivitesNewAna(PublishContentId,ActivationId,UserId,ProductId);

                    if(id1aa==0)
                    {
                        AnalticsNewDao analticsNewDao=new AnalticsNewDao();
                        analticsNewDao.setActivationId(ActivationId);
                        analticsNewDao.setProductId(ProductId);
                        analticsNewDao.setTenantId(ProductTenantId);
                        analticsNewDao.setUserId(UserId);
                        analticsNewDao.setContentId(PublishContentId);

                        analticsNewDao.setConsumedOpens(1);
                        analticsNewDao.setConsumedWatchTime(0);
                        analticsNewDao.setPlayedAt(My_Device_Current_Date);
                        dbHelper.insert_Item_ActivitesAnaltyicsNew(analticsNewDao);
                    }
                    else
                    {

                        int viewCount1aa=dbHelper.GetViewCountFromActivites11aa(ActivationId,UserId, PublishContentId, ProductId );
                        AnalticsNewDao analticsNewDao=new AnalticsNewDao();

                        analticsNewDao.setActivationId(ActivationId);
                        analticsNewDao.setProductId(ProductId);
                        analticsNewDao.setTenantId(ProductTenantId);
                        analticsNewDao.setUserId(UserId);
                        analticsNewDao.setContentId(PublishContentId);
                        analticsNewDao.setConsumedOpens(viewCount1aa+1);
                        analticsNewDao.setPlayedAt(My_Device_Current_Date);
                        dbHelper.update_Item_Activites_ViewsAna(analticsNewDao);
                    }

                    // A new analytics row is inserted on every open, unlike the two records above.
                    // Its watch duration starts at 0 and is later raised by
                    // Update_Entery_Watch_Duration_Analytics.
                    long Activation_Log_id=prefs.getLong("Activation_Log_Id",0);
                    AnalyticsDao analyticsDao=new AnalyticsDao();

                    analyticsDao.setAnalyticsId(0);
                    analyticsDao.setActivationLogId(Activation_Log_id);
                    analyticsDao.setActivationId(ActivationId);
                    analyticsDao.setProductId(ProductId);

                    if(ContentKey!=null&&!(ContentKey.isEmpty()))
                        analyticsDao.setContentKey(Long.parseLong(ContentKey));
                    else
                        analyticsDao.setContentKey(0);
                    analyticsDao.setStartAt(My_Device_Current_Date);
                    // EndAt starts as the open time captured at the top of onCreate; each
                    // analytics flush overwrites it with the flush time.
                    analyticsDao.setEndAt(Mobile_Date);

                    analyticsDao.setWatchDurationInSeconds(0);

                    analyticsDao.setSync(0);
                    analyticsDao.setSyncDate(My_Device_Current_Date);
                    analyticsDao.setSyncId(0);

                    analyticsDao.setInsertDate(My_Device_Current_Date);
                    analyticsDao.setInsertUserId(UserId);

                    analyticsDao.setUpdateDate(My_Device_Current_Date);
                    analyticsDao.setUpdateUserId(UserId);
                    analyticsDao.setIsActive(1);
                    analyticsDao.setProductCode(ProductCode);
                    analyticsDao.setSerialKey(SerialKey);
                    analyticsDao.setContentId(PublishContentId);
                    analyticsDao.setTenantId(ProductTenantId);

                    // The returned row id is saved as "analytics_inserted_id" so the periodic and
                    // pause-time flushes update this same row instead of inserting new ones.
                    long resAna=dbHelper.insert_Analytics_For_Item(analyticsDao);

                    editor.putLong("analytics_inserted_id",resAna);
                    editor.apply();

                    // Settings must be applied before loadUrl, so JavaScript, storage and zoom are
                    // in effect for the first page.
                    setUpWebViewDefaults(webViewHelp);
                    //now set a WebChromeClient
                    webViewHelp.setWebChromeClient(new WebChromeClient() {

                        @Override
                        public void onProgressChanged(WebView view, int progress) {
                            // The progress meter disappears when we reach 100%
                            progressBar.setProgress(110);
                            // The activity title shows the please-wait string from the first
                            // progress callback onward; nothing here changes it back.
                            setTitle(resources.getString(R.string.please_wait));
                            // The bar is visible while loading and hidden once the WebView reports
                            // 100 percent.
                            if (progress == 100) {
                                progressBar.setVisibility(View.GONE);
                            } else {
                                progressBar.setVisibility(View.VISIBLE);
                            }

                        }
                    });

                    // Hidden before the load starts; the chrome client shows it again as soon as
                    // progress below 100 is reported.
                    progressBar.setVisibility(View.GONE);
                    webViewHelp.loadUrl(MYlocalserverip);

                    // Starts the watermark only for allowed devices, after the page load has been
                    // requested.
                    callAsynchronousTask_For_Serial_Key();
                }

                // The loop keeps only the last row's AllowSecondScreen value. With no rows the
                // field keeps its default of 0, which enables the display checks.
                productActivationsDaos1=  dbHelper.retrieve_ProductId_FromActivationLog(ProductId,SerialKey,UserId);

                for (int j = 0; j < productActivationsDaos1.length; j++) {

                    SerialKeyAllowedSecondScreen = productActivationsDaos1[j].getAllowSecondScreen();

                }

                // Assigns the shared timer field, so the home and back buttons stop this checker
                // when they cancel timer.
                callAsynchronousTaskNew();

            } else
            {
                FancyToast.makeText(getApplicationContext(), resources.getString(R.string.DisplayHTMLContent_Device), FancyToast.LENGTH_LONG, FancyToast.INFO, true).show();
            }


            // Both navigation buttons cancel only the display-check timer before finishing. finish
            // leads to onPause, which cancels the remaining timers and flushes the counted seconds
            // when isstart is true.
            Button home_btn2=(Button)findViewById(R.id.home_btn1);
            home_btn2.setOnClickListener(
                    new View.OnClickListener()
                    {
                        public void onClick(View v)
                        {
                            try {

                                if(timer!=null)
                                {
                                    timer.cancel();
                                    timer=null;
                                }

                                finish();

                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }

                        }
                    });


            Button back_btn=(Button)findViewById(R.id.back_btn1);
            back_btn.setOnClickListener(
                    new View.OnClickListener()
                    {
                        public void onClick(View v)
                        {
                            try
                            {
                                if(timer!=null)
                                {
                                    timer.cancel();
                                    timer=null;
                                }

                                finish();
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });

            Button ask_query_btn=(Button)findViewById(R.id.ask_query_btn);
            ask_query_btn.setOnClickListener(
                    new View.OnClickListener()
                    {
                        public void onClick(View v)
                        {

                            // isOnline itself shows the no-connection toast, so the dialog simply
                            // does not open when offline.
                            if(isOnline())
                            {
                                AskQueryDialog();
                            }

                        }

                    });

        } catch (Exception e) {

            // Any failure in the setup above, such as a null device string or a bad number, ends
            // onCreate silently after a stack trace.
            e.printStackTrace();
        }
    }
    /**
     * Non-cancelable message whose only button returns to MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP and finishes this screen. It uses the localized resources field, so
     * it must run after onCreate has set that field.
     */
    public void DisplayError_Message1(String key)
    {
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(DisplayHTMLContent.this);
            builder.setTitle(resources.getString(R.string.MainActivity_Message)).setMessage(key)
                    .setCancelable(false).setNegativeButton(resources.getString(R.string.popup_menu_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();

                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(i);
                    finish();
                }
            });
            android.app.AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Layered build-property checks that return true at the first group that matches. The last
     * step looks for a shared folder on external storage. If any step throws, the value computed
     * so far is returned.
     */
    public boolean isRunningOnEmulator()
    {
        boolean BuildLevelSupport=false;
        boolean Isemulator=false;

        try
        {
            Isemulator= Build.FINGERPRINT.contains("generic/sdk/generic")
                    || Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86")
                    || Build.FINGERPRINT.contains("generic/google_sdk/generic")
                    || Build.FINGERPRINT.contains("generic/vbox86p/vbox86p");

            Isemulator= Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion");


            if (Isemulator == true) {

                return true;
            }
            // All build fields are joined and lowercased, so a substring hit in any of them
            // counts. For example, a device whose ABI is "x86_64" or whose fingerprint contains
            // "test-keys" is reported as an emulator.
            String buildDetails = (Build.FINGERPRINT + Build.DEVICE + Build.MODEL + Build.BRAND + Build.PRODUCT + Build.MANUFACTURER + Build.HARDWARE + Build.CPU_ABI).toLowerCase();

            Isemulator= buildDetails.contains("generic")
                    || buildDetails.contains("unknown")
                    || buildDetails.contains("emulator")
                    || buildDetails.contains("sdk")
                    || buildDetails.contains("genymotion")
                    || buildDetails.contains("x86")
                    || buildDetails.contains("goldfish")
                    || buildDetails.contains("test-keys")
                    ;



            if (Isemulator == true) {
                return true;
            }
            // Each later group ORs into Isemulator and returns as soon as it becomes true, so the
            // checks after it are skipped.
            BuildLevelSupport= Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic");
            Isemulator|= BuildLevelSupport;


            if (Isemulator == true) {
                return true;
            }

            BuildLevelSupport= Build.PRODUCT.equals("sdk") || Build.PRODUCT.contains("_sdk") || Build.PRODUCT.contains("sdk_");

            Isemulator|= BuildLevelSupport;

            Isemulator|= "goldfish".equals(Build.HARDWARE);


            if (Isemulator == true) {
                return true;
            }



            Isemulator|= "google_sdk".equals(Build.PRODUCT);



            if (Isemulator == true) {
                return true;
            }
            // shared folder created by some emulators
            File sharedFolder = new File(Environment.getExternalStorageDirectory().toString()
                    + File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder");
            if (sharedFolder.exists())
                return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return Isemulator;
    }
    /**
     * Configures JavaScript, DOM storage, no-cache loading, wide viewport and pinch zoom without
     * on-screen buttons. It is called only with webViewHelp, so the parameter and the field refer
     * to the same view.
     */
    private void setUpWebViewDefaults(WebView webView) {

        WebSettings settings = webView.getSettings();

        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        // The software layer set here is replaced by a hardware layer on API 19 and above; older
        // releases keep software rendering.
        webViewHelp.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webViewHelp.getSettings()
                .setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load go to the server address instead of reusing cached pages.
        webViewHelp.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Use WideViewport and Zoom out if there is no viewport defined
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Enable pinch to zoom without the zoom buttons
        settings.setBuiltInZoomControls(true);

        // Allow use of Local Storage
        settings.setDomStorageEnabled(true);

        if (android.os.Build.VERSION.SDK_INT > 11) {
            // Hide the zoom controls for HONEYCOMB+
            settings.setDisplayZoomControls(false);
        }

        // Enable remote debugging via chrome://inspect in debuggable builds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote inspection is switched on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            // A fixed desktop browser user-agent string is sent on API 19 and above, so the server
            // sees the same agent from every device.
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12) AppleWebKit/602.1.50 (KHTML, like Gecko) Version/10.0 Safari/602.1.50");
            webViewHelp.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }
        // Force links and redirects to open in the WebView instead of in a browser
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * First tick after 1 s, then every 120000 ms. The TimerTask runs on a background thread, so
     * the view changes are posted to the UI thread.
     */
    public void callAsynchronousTask_For_Serial_Key() {

        try
        {
            timer_serial_key = new Timer();
            timer_serial_key.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            first.setTextColor(ContextCompat.getColor(DisplayHTMLContent.this, R.color.For_Serial_Key));
                            first.setText(Serial_Key);

                            DisplayMetrics metrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            // Random offsets are bounded by half the screen size, so the label's
                            // top-left corner stays in the upper-left quarter. For example, on a
                            // 1080x2340 screen x falls in 0..539 and y in 0..1169.
                            int width =  metrics.widthPixels / 2;
                            int height =  metrics.heightPixels / 2;

                            Random rn = new Random();
                            int x = rn.nextInt(width);
                            Random rn1 = new Random();
                            int y = rn1.nextInt(height);

                            first.setX(x);
                            first.setY(y);
                        }
                    });
                }
            }, 1000,120000); //execute every 2 minutes

        }

        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    double product_watch_time_seconds_item_activites1;
    ProductActivationDao[] productActivationsDaos1;
    ItemActivitesDao[] itemActivitesDaos3;
    /**
     * Writes the end time, a watch duration of 0, and a ConsumedWatchTime of 0 to the activity and
     * new-analytics records in one DBHelper call. It then restarts the counter1 interval. It runs
     * from the timer thread via callAsynchronousTask and from the UI thread in onPause and
     * onBackPressed.
     */
    public void Update_Entery_Watch_Duration() {

        try
        {

            Date d = new Date();
            SimpleDateFormat sdf = null;
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String Mobile_Date = sdf.format(d);

            itemActivitesDaos3 = dbHelper.retrieve_Product_WatchDuration_From_Activites(ProductId, SerialKey, ActivationId, PublishContentId,UserId);

            // Only the last row's duration survives the loop, and it is kept in a field.
            for (int j = 0; j < itemActivitesDaos3.length; j++)
            {
                product_watch_time_seconds_item_activites1 = itemActivitesDaos3[j].getWatchDurationInSeconds();
            }

            ItemActivitesDao itemActivitesDao1 = new ItemActivitesDao();
            itemActivitesDao1.setProductId(ProductId);
            itemActivitesDao1.setWatchDurationInSeconds(0);

            // UpdateDate is the timestamp captured in onCreate, not the current time; only
            // EndDateTimeDetails gets the current time.
            itemActivitesDao1.setUpdateDate(My_Device_Current_Date);

            itemActivitesDao1.setUpdateUserId(UserId);
            if(ContentKey!=null&&!(ContentKey.isEmpty()))
                itemActivitesDao1.setContentKey(Long.parseLong(ContentKey));
            else
                itemActivitesDao1.setContentKey(0);
            itemActivitesDao1.setActivationId(ActivationId);
            itemActivitesDao1.setUserId(UserId);
            itemActivitesDao1.setProductCode(ProductCode);
            itemActivitesDao1.setSerialKey(SerialKey);
            itemActivitesDao1.setEndDateTimeDetails(Mobile_Date);
            itemActivitesDao1.setContentId(PublishContentId);

            long ContentId=prefs.getLong("PublishContentId",0);
            dbHelper.Getconsumedlastwatchtime(ActivationId,UserId,ProductId,ContentId);

            AnalticsNewDao newDao=new AnalticsNewDao();

            newDao.setActivationId(ActivationId);
            newDao.setProductId(ProductId);
            newDao.setUserId(UserId);
            newDao.setContentId(ContentId);
            newDao.setConsumedWatchTime(0);
            newDao.setPlayedAt(Mobile_Date);

            dbHelper.update_Item_Activites_Watch_Duration_Seconds(itemActivitesDao1, newDao);

            // Resets the tick count kept by T1 so the next interval is counted from zero.
            counter1=0;

        }
        catch(Exception e)
        {

            e.printStackTrace();
        }
    }
    double product_watch_time_seconds_item_Analytics;
    AnalyticsDao[] analyticsDaos1;
    /**
     * Adds the seconds counted by T since the last flush to the duration stored on the analytics
     * row inserted in onCreate. For example, a stored 40.0 with counter 30 writes 70.0. counter is
     * then reset, so the same seconds are not added twice.
     */
    public void Update_Entery_Watch_Duration_Analytics() {

        try
        {

            Date d = new Date();
            SimpleDateFormat sdf = null;
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String Mobile_Date = sdf.format(d);
            // Id saved by onCreate; it is 0 when no row was inserted, for example on a rejected
            // device.
            long inserted_id=prefs.getLong("analytics_inserted_id",0);
            int aa=(int)inserted_id;


            analyticsDaos1 = dbHelper.retrieve_Product_watchduration_From_Analytics(ProductCode, inserted_id,UserId,ActivationId,PublishContentId,SerialKey);

            for (int j = 0; j < analyticsDaos1.length; j++)
            {
                // Only the last returned row's duration is kept; with no rows the field keeps its
                // previous value, which the end of this method resets to 0.
                product_watch_time_seconds_item_Analytics = (analyticsDaos1[j].getWatchDurationInSeconds());
            }

            double watchtimew=product_watch_time_seconds_item_Analytics+(counter);

            AnalyticsDao analyticsDao=new AnalyticsDao();
            analyticsDao.setWatchDurationInSeconds(watchtimew);
            analyticsDao.setEndAt(Mobile_Date);
            analyticsDao.setUpdateDate(My_Device_Current_Date);
            analyticsDao.setUpdateUserId(UserId);
            analyticsDao.setId(aa);
            analyticsDao.setActivationId(ActivationId);
            analyticsDao.setInsertUserId(UserId);
            analyticsDao.setProductId(ProductId);
            if(ContentKey!=null&&!(ContentKey.isEmpty()))
                analyticsDao.setContentKey(Long.parseLong(ContentKey));
            else
                analyticsDao.setContentKey(0);
            analyticsDao.setProductCode(ProductCode);
            analyticsDao.setSerialKey(SerialKey);
            analyticsDao.setContentId(PublishContentId);

            dbHelper.update_Item_Analytics_Watch_Duration_Seconds(analyticsDao);

            // Both the tick counter and the cached stored duration go back to 0 once the sum has
            // been written.
            counter=0;
            product_watch_time_seconds_item_Analytics=0;


        }
        catch(Exception e)
        {

            e.printStackTrace();
        }
    }

    /**
     * Ticks immediately and then every 1000 ms. The increment is posted to the UI thread, so
     * counter only changes on the main thread and roughly counts resumed seconds.
     */
    public void startTimer() {
        try
        {
            T = new Timer();
            T.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    DisplayHTMLContent.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            counter++;

                        }
                    });
                }
            }, 0, 1000);

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same one-second tick as startTimer, but for counter1, which Update_Entery_Watch_Duration
     * resets.
     */
    public void startTimer1() {
        try
        {
            T1 = new Timer();
            T1.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    DisplayHTMLContent.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            counter1++;

                        }
                    });
                }
            }, 0, 1000);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    long counter,counter1;
    /**
     * Runs both duration updates immediately and then every 20000 ms. It writes the same timer
     * field as callAsynchronousTaskNew, so starting one replaces the stored reference to the
     * other.
     */
    public void callAsynchronousTask() {

        try
        {
            timer = new Timer();
            TimerTask doAsynchronousTask = new TimerTask() {

                @Override
                public void run() {

                    try {
                        Update_Entery_Watch_Duration();
                        Update_Entery_Watch_Duration_Analytics();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }

            };
            timer.schedule(doAsynchronousTask, 0, 20000); //execute every 20000 ms

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Runs immediately and then every 20000 ms, checking displays only when second screens are not
     * allowed. A display count above one, a single display that is not the default, or a display
     * whose toString text lacks "FLAG_SECURE" each open the blocking dialog.
     */
    public void callAsynchronousTaskNew() {

        try
        {
            timer = new Timer();
            TimerTask doAsynchronousTask = new TimerTask() {

                @Override
                public void run() {

                    try {

                        if(SerialKeyAllowedSecondScreen==0) {

                            DisplayManager mDisplayManager;
                            mDisplayManager = (DisplayManager) getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
                            Display[] displays = mDisplayManager.getDisplays();

                            // With no displays reported, this tick ends without any check; the
                            // next tick tries again.
                            if (displays.length == 0) {

                                //No displays found.
                                return;
                            }

                            if (displays.length > 1) {
                                //More than one display is present.

                                DisplayHTMLContent.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShowDialog_();
                                    }
                                });

                            }

                            if (displays.length == 1) {
                                Display onlyDisplay = displays[0];

                                if (onlyDisplay.getDisplayId() != Display.DEFAULT_DISPLAY) {
                                    //The only display found is not the default display.

                                    DisplayHTMLContent.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShowDialog_();
                                        }
                                    });

                                }

                                // This test runs even after the non-default test above, so one
                                // tick can open two dialogs. Each later matching tick opens
                                // another one.
                                if(!(onlyDisplay.toString().contains("FLAG_SECURE"))) {

                                    DisplayHTMLContent.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShowDialog_();
                                        }
                                    });


                                }

                            }
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }

            };
            timer.schedule(doAsynchronousTask, 0, 20000); //execute every 20000 ms

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the periodic analytics writer and shows a non-cancelable dialog whose only button
     * finishes the activity. The user cannot return to the content while a second screen or
     * unsecured display is detected.
     */
    public void ShowDialog_()
    {
        try
        {
            if(timer1!=null)
            {
                timer1.cancel();
                timer1=null;
            }

            insert_add_passanger_dialog2 = new Dialog(this, R.style.Theme_AppCompat_Dialog);
            insert_add_passanger_dialog2.setCancelable(false);
            insert_add_passanger_dialog2.setContentView(R.layout.screen_cast_dialog);
            Button okbtn=(Button)insert_add_passanger_dialog2.findViewById(R.id.cancel_);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        finish();
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                }
            });

            insert_add_passanger_dialog2.show();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Periodic analytics flush, first right away and then every 30000 ms; started once from
     * onResume.
     */
    public void callAsynchronousTask11() {

        try
        {
            timer1 = new Timer();
            TimerTask doAsynchronousTask = new TimerTask() {

                @Override
                public void run() {

                    try {
                        Update_Entery_Watch_Duration_Analytics();

                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }

            };
            timer1.schedule(doAsynchronousTask, 0, 30000); //execute every 30000 ms

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Timers are cancelled before the final flush so no further scheduled writes follow the
     * pause-time write. Nothing here sets isstart back to false, so a later onResume does not
     * restart the tickers.
     */
    @Override
    protected void onPause() {
        try
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            super.onPause();

            if(isstart)
            {
                if(T!=null)
                {
                    T.cancel();
                    T=null;
                }

                if(T1!=null)
                {
                    T1.cancel();
                    T1=null;
                }

                if(T3!=null)
                {
                    T3.cancel();
                    T3=null;
                }

                if(timer!=null)
                {
                    timer.cancel();
                    timer=null;
                }

                if(timer1!=null)
                {
                    timer1.cancel();
                    timer1=null;
                }
                // Records the seconds counted since the last flush when the screen leaves the
                // foreground.
                Update_Entery_Watch_Duration();
                Update_Entery_Watch_Duration_Analytics();
            }

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    @Override
    protected void onResume() {
        try
        {
            super.onResume();
            // Reads the global developer-options flag; 1 shows a dialog and returns before
            // FLAG_SECURE and the timers are set up, so no time is counted in that case.
            int settingValue = Settings.Secure.getInt(getApplicationContext().getContentResolver(),Settings.Global.DEVELOPMENT_SETTINGS_ENABLED  , 0);

            if(settingValue == 1)
            {

                DisplayMessage_instructions_developer(resources.getString(R.string.MainActivity_Message));
                return;
            }
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            Current_Mobile_Date = new Date();
            // The tickers and the analytics writer are started only on the first resume, guarded
            // by isstart.
            if(isstart==false)
            {
                isstart=true;
                startTimer();
                startTimer1();
                callAsynchronousTask11();
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Non-cancelable dialog whose positive button opens the system developer settings screen.
     * After the user returns, onResume runs the check again.
     */
    public void DisplayMessage_instructions_developer(String key)
    {

        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(DisplayHTMLContent.this);
            builder.setTitle(resources.getString(R.string.MainActivity_Message)).setMessage(key)
                    .setCancelable(false).setPositiveButton(resources.getString(R.string.DisplayHTMLContent_Turn_Off), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                        startActivity(intent);
                        dialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            android.app.AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Cancels the tickers and the shared timer, writes the durations, then finishes. onPause still
     * runs afterwards and flushes again when isstart is true; with counter reset and T stopped,
     * that second flush adds 0 seconds.
     */
    @Override
    public void onBackPressed()
    {
        try
        {
            super.onBackPressed();

            if(T!=null)
            {
                T.cancel();
                T=null;
            }

            if(T1!=null)
            {
                T1.cancel();
                T1=null;
            }

            if(T3!=null)
            {
                T3.cancel();
                T3=null;
            }

            if(timer!=null)
            {
                timer.cancel();
                timer=null;
            }

            Update_Entery_Watch_Duration();
            Update_Entery_Watch_Duration_Analytics();

            finish();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * True only when an active network exists and reports both connected and available; otherwise
     * it shows a warning toast and returns false, so callers need no message of their own.
     */
    public boolean isOnline()
    {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        FancyToast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_connect_internet_first), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
        return false;
    }
    /**
     * Builds "MODEL BRAND (RELEASE) API-SDK" and prefixes the capitalized manufacturer unless the
     * model already starts with it. For example, manufacturer "xyz" and model "M1" give "Xyz M1
     * xyz (13) API-33".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL + " " + Build.BRAND + " (" + Build.VERSION.RELEASE + ") API-" + Build.VERSION.SDK_INT;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Returns "" for null or empty input and uppercases only the first character, leaving the rest
     * unchanged.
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
     * Builds the query dialog, prefilled with the first saved query for this user, content, tenant
     * and product. The saved entity id is kept in a field for GiveTheRatingContent. Confirm sends
     * only when online and closes the dialog either way; cancel only closes it.
     */
    public void AskQueryDialog()
    {
        try
        {
            Rating_dialog = new Dialog(this);
            Rating_dialog.setCancelable(false);
            Rating_dialog.setContentView(R.layout.ask_query);

            ContentRating = (EditText)Rating_dialog.findViewById(R.id.tech_comment_enter);
            Button ratingcancelbtn=(Button)Rating_dialog.findViewById(R.id.ratingcancel);
            Button ratingconfirmbtn=(Button)Rating_dialog.findViewById(R.id.ratingconfirm);


            long User_Id=prefs.getLong("UserId",0);
            long Content_Id=prefs.getLong("PublishContentId", 0);
            long ProductTenantId=prefs.getLong("ProductTenantId", 0);
            long ProductId=prefs.getLong("ProductId", 0);

            // Ids are reread from preferences here, and these locals hide the same-named fields.
            contentQueryDaos=  dbHelper.retrieve_contentquery(User_Id, Content_Id,ProductTenantId ,ProductId );
            String query=null;
            if(contentQueryDaos.length!=0)
            {
                query=contentQueryDaos[0].getQuery() ;
                 entityid_query=contentQueryDaos[0].getEntityId() ;
            }
            if(query!=null)
                ContentRating.setText(query);
            else
                ContentRating.setText("");

            ratingcancelbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Rating_dialog.dismiss();
                }
            });

            ratingconfirmbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        if(isOnline())
                        {
                            GiveTheRatingContent();
                        }
                        Rating_dialog.dismiss();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            Rating_dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Sends the typed query as a JSON string of the form {"Entity":{...}} with a bearer token.
     * When a saved query has an entity id, it calls the update endpoint and adds Id and EntityId;
     * otherwise it calls the create endpoint. Replies go to Retrieve_Rating_Data or to an error
     * dialog.
     */
    public void GiveTheRatingContent(){

        try
        {

            if (isOnline())
            {
                String WEB_JSON_TOKEN = prefs.getString("MyTokenWeb", null);

                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                // Connect and read timeouts are both five minutes, so a slow server holds the call
                // open that long before onFailure fires.
                httpClient.connectTimeout(5, TimeUnit.MINUTES);
                httpClient.readTimeout(5, TimeUnit.MINUTES);
                OkHttpClient client = httpClient.build();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client).build();

                Api demoServices = retrofit.create(Api.class);


                long User_Id=prefs.getLong("UserId",0);
                long Content_Id=prefs.getLong("PublishContentId", 0);
                String Name=prefs.getString("Name",null);
                String MyUserNamess=prefs.getString("Username",null);
                long tenant_Id=prefs.getLong("ProductTenantId",0);
                long Product_Id=prefs.getLong("ProductId",0);
                String ProductName=prefs.getString("ProductName",null);

                JSONObject product_object = new JSONObject();

                DBHelper dbHelper=new DBHelper(DisplayHTMLContent.this);
                // The saved query is looked up again so the choice between update and create uses
                // the latest stored entity id.
                contentQueryDaos=  dbHelper.retrieve_contentquery(User_Id, Content_Id,tenant_Id ,Product_Id );

                if(contentQueryDaos.length!=0)
                {

                    entityid_query=contentQueryDaos[0].getEntityId() ;
                }

                if(entityid_query!=null&&!(entityid_query.isEmpty()))
                {
                    JSONObject second_object = new JSONObject();

                    second_object.put("ContentId", Content_Id);
                    second_object.put("ContentName", Name);

                    second_object.put("ProductId", Product_Id);
                    second_object.put("ProductName", ProductName);
                    second_object.put("UserId", User_Id);


                    String Str_Gvn_Advc=ContentRating.getText().toString();
                    // An empty text box is sent as JSON null rather than an empty string.
                    if(!Str_Gvn_Advc.isEmpty())
                        second_object.put("Query", Str_Gvn_Advc);
                    else
                        second_object.put("Query", JSONObject.NULL);
                    second_object.put("UserName", MyUserNamess);
                    second_object.put("TenantId", tenant_Id);
                    second_object.put("QueryTimeStamp", JSONObject.NULL);
                    second_object.put("Id", entityid_query);

                    product_object.put("Entity", second_object);
                    product_object.put("EntityId", entityid_query);

                    Call<String> call = demoServices.GiveTheQueryUpdate(product_object.toString(), "Bearer " + WEB_JSON_TOKEN);

                    // Retrofit delivers these callbacks on the Android main thread, so the dialogs
                    // and toasts can be shown directly.
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {

                            if (response.isSuccessful()) {

                                String data = response.body();
                                response_code_rating=response.code();
                                Retrieve_Rating_Data(data);

                            } else {
                                response_code_rating=response.code();
                                String errorBody = null;
                                try {
                                    // Error bodies are expected as {"Error":{"Message":"..."}}. An
                                    // empty message shows the generic service error. A body that
                                    // is not such JSON is only logged, and no dialog appears.
                                    errorBody = response.errorBody().string();
                                    JSONObject jsonObj_error = new JSONObject(errorBody);
                                    JSONObject jsonObjError_Details = jsonObj_error.getJSONObject("Error");

                                    String str_Message= jsonObjError_Details.optString("Message");

                                    if (!str_Message.isEmpty()) {

                                        Display_Message1(str_Message);

                                    } else {
                                        Display_Message1(resources.getString(R.string.MainActivity_Error_In_Service));
                                    }

                                }catch (IOException | JSONException ex) {
                                    ex.printStackTrace();


                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Network failures and timeouts show only a short generic toast.
                            Toast.makeText(DisplayHTMLContent.this.getApplicationContext(), resources.getString(R.string.MainActivity_An_Error_Occurred), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                else
                {
                    JSONObject second_object = new JSONObject();

                    second_object.put("ContentId", Content_Id);
                    second_object.put("ContentName", Name);

                    second_object.put("ProductId", Product_Id);
                    second_object.put("ProductName", ProductName);
                    second_object.put("UserId", User_Id);

                    String Str_Gvn_Advc=ContentRating.getText().toString();
                    if(!Str_Gvn_Advc.isEmpty())
                        second_object.put("Query", Str_Gvn_Advc);
                    else
                        second_object.put("Query", JSONObject.NULL);
                    second_object.put("UserName", MyUserNamess);
                    second_object.put("TenantId", tenant_Id);
                    second_object.put("QueryTimeStamp", JSONObject.NULL);


                    product_object.put("Entity", second_object);

                    Call<String> call = demoServices.GiveTheQuery(product_object.toString(), "Bearer " + WEB_JSON_TOKEN);

                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {

                            if (response.isSuccessful()) {

                                String data = response.body();
                                response_code_rating=response.code();
                                Retrieve_Rating_Data(data);

                            } else {
                                response_code_rating=response.code();
                                String errorBody = null;
                                try {
                                    errorBody = response.errorBody().string();
                                    JSONObject jsonObj_error = new JSONObject(errorBody);
                                    JSONObject jsonObjError_Details = jsonObj_error.getJSONObject("Error");

                                    String str_Message= jsonObjError_Details.optString("Message");

                                    if (!str_Message.isEmpty()) {

                                        Display_Message1(str_Message);

                                    } else {
                                        Display_Message1(resources.getString(R.string.MainActivity_Error_In_Service));
                                    }

                                }catch (IOException | JSONException ex) {
                                    ex.printStackTrace();


                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Toast.makeText(DisplayHTMLContent.this.getApplicationContext(), resources.getString(R.string.MainActivity_An_Error_Occurred), Toast.LENGTH_SHORT).show();
                        }
                    });

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Parses the reply only for status 200 with a non-empty body. Other successful codes such as
     * 201 show the not-found message. A missing EntityId gives an empty string, and then nothing
     * is shown.
     */
    public void Retrieve_Rating_Data(String data)
    {

        try
        {

            String Entityid=null;
            if(response_code_rating==200)
            {
                if (data != null&&!data.isEmpty())
                {
                    JSONObject Jsonobject = new JSONObject(data);
                    Entityid = Jsonobject.optString("EntityId");
                    if(!Entityid.isEmpty())
                    {
                        // optString returns the text "null" for a JSON null. In that case the
                        // previously saved entity id is kept; otherwise the id returned by the
                        // server is stored.
                        if(Entityid.matches("null"))
                        {
                            long User_Id=prefs.getLong("UserId",0);
                            long Content_Id=prefs.getLong("PublishContentId", 0);
                            String Name=prefs.getString("Name",null);
                            String MyUserNamess=prefs.getString("Username",null);
                            long tenant_Id=prefs.getLong("ProductTenantId",0);
                            long Product_Id=prefs.getLong("ProductId",0);
                            String ProductName=prefs.getString("ProductName",null);

                            ContentQueryDao contentQueryDao=new ContentQueryDao();
                            contentQueryDao.setQuery(ContentRating.getText().toString());
                            contentQueryDao.setContentName(Name);
                            contentQueryDao.setEntityId(entityid_query);
                            contentQueryDao.setPublishContentId(Content_Id);
                            contentQueryDao.setProductId(Product_Id);
                            contentQueryDao.setTenantId(tenant_Id);
                            contentQueryDao.setUserName(MyUserNamess);
                            contentQueryDao.setUserId(User_Id);

                            contentQueryDao.setProductName(ProductName);
                            contentQueryDao.setQueryTimeStamp("");

                            DBHelper dbHelper=new DBHelper(DisplayHTMLContent.this);

                            // The existence check uses the saved entity id in both branches. When
                            // it finds no row, a new query row is inserted and "submitted" is
                            // shown; otherwise the row is updated and "updated" is shown.
                            int id=dbHelper.Queryexistrecord(entityid_query,User_Id,Content_Id,Product_Id);
                            if(id==0)
                            {
                                dbHelper.insertContentQuery(contentQueryDao);
                                Display_Message1(resources.getString(R.string.DisplayHTMLContent_Query_Submitted));

                            }
                            else
                            {
                                dbHelper.updateContentQuery(contentQueryDao);
                                Display_Message1(resources.getString(R.string.DisplayHTMLContent_Query_Updated));

                            }


                        }
                        else
                        {
                            long User_Id=prefs.getLong("UserId",0);
                            long Content_Id=prefs.getLong("PublishContentId", 0);
                            String Name=prefs.getString("Name",null);
                            String MyUserNamess=prefs.getString("Username",null);
                            long tenant_Id=prefs.getLong("ProductTenantId",0);
                            long Product_Id=prefs.getLong("ProductId",0);
                            String ProductName=prefs.getString("ProductName",null);

                            ContentQueryDao contentQueryDao=new ContentQueryDao();
                            contentQueryDao.setQuery(ContentRating.getText().toString());
                            contentQueryDao.setContentName(Name);
                            contentQueryDao.setEntityId(Entityid);
                            contentQueryDao.setPublishContentId(Content_Id);
                            contentQueryDao.setProductId(Product_Id);
                            contentQueryDao.setTenantId(tenant_Id);
                            contentQueryDao.setUserName(MyUserNamess);
                            contentQueryDao.setUserId(User_Id);

                            contentQueryDao.setProductName(ProductName);
                            contentQueryDao.setQueryTimeStamp("");

                            DBHelper dbHelper=new DBHelper(DisplayHTMLContent.this);

                            int id=dbHelper.Queryexistrecord(entityid_query,User_Id,Content_Id,Product_Id);
                            if(id==0)
                            {
                                dbHelper.insertContentQuery(contentQueryDao);
                                Display_Message1(resources.getString(R.string.DisplayHTMLContent_Query_Submitted));

                            }
                            else
                            {
                                dbHelper.updateContentQuery(contentQueryDao);
                                Display_Message1(resources.getString(R.string.DisplayHTMLContent_Query_Updated));

                            }
                        }
                    }

                } else
                {
                    Display_Message1(resources.getString(R.string.MainActivity_Record_not_found));
                }
            } else {
                Display_Message1(resources.getString(R.string.MainActivity_Record_not_found));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain informational dialog whose single button only dismisses it; used for query results and
     * service errors.
     */
    public void Display_Message1(String key)
    {
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(DisplayHTMLContent.this);
            builder.setTitle(resources.getString(R.string.MainActivity_Message)).setMessage(key)
                    .setCancelable(false).setNegativeButton(resources.getString(R.string.MainActivity_Cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            android.app.AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves the language and updates the base context's resource configuration in place, so
     * setContentView in onCreate inflates layouts with that locale.
     */
    public void Display_Language1(String language) {
        try {
            Resources res = getResources();
            locale = new Locale(language);
            editor.putString("SELECTED_LANGUAGE", language);
            editor.apply();
            Configuration config = res.getConfiguration();
            config.setLocale(locale);
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the language again and returns a context localized by the API-level-appropriate
     * method: a new configuration context on API 24 and above, otherwise the same context updated
     * in place.
     */
    public Context setLocale(Context context, String language) {
        editor.putString("SELECTED_LANGUAGE", language);
        editor.apply();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }

        return updateResourcesLegacy(context, language);
    }

    /**
     * Also changes the JVM default Locale, which affects locale-sensitive formatting that uses the
     * default. The returned context must be used to read strings in this language.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        return context.createConfigurationContext(configuration);
    }

    /**
     * Used below API 24: updates the given context's resources in place and returns that same
     * context, setting the layout direction only on API 17 and above.
     */
    @SuppressWarnings("deprecation")
    public Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());


        return context;
    }

}
