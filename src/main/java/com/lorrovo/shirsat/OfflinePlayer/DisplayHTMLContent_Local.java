/*
 * Plays a locally served HTML item in a WebView while applying the product's viewing rules and
 * recording usage. onCreate sets the locale and Crashlytics keys and refuses emulators. It then
 * checks the stored device classes and writes or bumps the per-content activity and analytics rows
 * through DBHelper before loading the page URL saved under MyIpHTML. Timers share state through
 * fields: one-second counters feed the duration flushes, a 20-second monitor blocks extra or
 * non-secure displays, and a two-minute task moves the watermark. onResume starts the counters
 * once, onPause and onBackPressed cancel timers and then flush durations, and a dialog sends the
 * user's question about the content to a web API and mirrors the reply in a local table.
 */
package com.lorrovo.shirsat.OfflinePlayer;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorrovo.shirsat.Activities.AndroidWebServer;
import com.lorrovo.shirsat.Activities.MainActivity;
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
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Screen for one content session: onCreate builds every identifier from the MyStudent preferences,
 * onResume and onPause drive the timers, and each button and blocking dialog leaves through
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
public class DisplayHTMLContent_Local extends AppCompatActivity {
    /**
     * WebView showing the local page; setUpWebViewDefaults configures it through both its
     * parameter and this field, which are the same object for the one call made here.
     */
    WebView webViewHelp;
    /**
     * Watermark text view; callAsynchronousTask_For_Serial_Key resets its text to Serial_Key and
     * moves it on each tick.
     */
    TextView first;

    DBHelper dbHelper;
    /**
     * Identifiers read from preferences in onCreate; together they key every DBHelper lookup and
     * update for this session, and each is 0 when its preference is missing.
     */
    long UserId,ProductId, ActivationId,PublishContentId,ProductTenantId,ProductCode;
    /**
     * Allowed_mobile_devices holds the comma-separated device classes from the database and is
     * nulled when none match; Serial_Key is the watermark text; My_Device_Current_Date is the
     * session start stamp reused as insert, update, sync and start dates.
     */
    String Allowed_mobile_devices,DeviceType,Serial_Key,SerialKey,MYlocalserverip,My_Device_Current_Date,Mobile_Date;
    Date Current_Mobile_Date, My_Mobile_Current_Date;
    FirebaseCrashlytics crashlytics;
    /**
     * Preferences file shared with other screens; every preference key read or written in this
     * class lives in it.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    boolean isemulator;
    public boolean check;
    private static final String TAG = "DisplayHTMLContent_Local";
    SharedPreferences prefs;
    /**
     * Activation-log rows for this product, serial key and user; only the last row's second-screen
     * flag is kept.
     */
    ProductActivationDao[] productActivationsDaos1;
    public Locale locale;
    ProgressBar progressBar;
    public AndroidWebServer androidWebServer;
    String current_lang;
    private Context context;
    Resources resources;
    SharedPreferences.Editor editor;
    /**
     * Second-screen permission from the activation log; 0 makes the display monitor check displays
     * and raise its blocking dialog.
     */
    int SerialKeyAllowedSecondScreen;
    public String msg;
    /**
     * Set on the first resume that passes the developer-options check; it gates starting timers in
     * onResume and the cancel-and-flush work in onPause.
     */
    boolean isstart = false;
    /**
     * T and T1 tick counter and counter1 once per second; onPause and onBackPressed cancel all
     * three whenever they are non-null.
     */
    Timer T,T1,T3;
    public long finalTime = 0;
    /**
     * Seconds counted since the last flush: counter is added to the analytics duration and zeroed
     * after each analytics write, counter1 is zeroed after each activity write.
     */
    long counter, counter1;
    /**
     * Durations read back from the database for each table; the analytics value is added to
     * counter and then cleared.
     */
    double product_watch_time_seconds_item_activites1, product_watch_time_seconds_item_Analytics;
    /**
     * timer is assigned by both callAsynchronousTaskNew and callAsynchronousTask, so it refers to
     * whichever was started last; timer_serial_key drives the watermark moves.
     */
    Timer timer,timer_serial_key;
    ItemActivitesDao[] itemActivitesDaos3;
    AnalyticsDao[] analyticsDaos1;
    /**
     * Runs the 30-second analytics flush; canceled by the navigation buttons, the blocking dialogs
     * and onPause.
     */
    Timer timer1;
    String res_Analytics_Async_For_To_Web,res_activites_Async_For_To_Web;

    /**
     * EntityId of the stored question for this content; a non-empty value makes
     * GiveTheRatingContent send an update instead of a new entry.
     */
    String entityid_query;
    Dialog Rating_dialog;
    EditText ContentRating;
    ContentQueryDao[]contentQueryDaos;

    /**
     * Numeric content key kept as text; null or empty is stored as 0 in every DAO built here.
     */
    String ContentKey=null;
    /**
     * HTTP status from the last question request; Retrieve_Rating_Data saves anything only when it
     * is 200.
     */
    int response_code_rating=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on during playback and marks the window secure so screenshots and
        // screen recordings of it are blocked; the secure flag is set again after the layout and
        // on every pause and resume.
        getWindow(). addFlags(WindowManager.LayoutParams. FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams. FLAG_SECURE);

        // Any exception during setup lands in the final catch, which only prints it, so every
        // later step, the button listeners included, is skipped after a failure.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.display_contnet_html);

            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams. FLAG_SECURE);
            // Editor and reader for the same preferences file; the editor must exist before
            // Display_Language1 and setLocale, which both save the language through it.
            editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();

            prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
            // Null means no language was chosen yet; en_US is then used and saved as the
            // selection.
            current_lang = prefs.getString("SELECTED_LANGUAGE", null);

            if (current_lang == null)
            {
                String Str_default_language;
                current_lang = "en_US";
                Str_default_language = current_lang;
                Display_Language1(Str_default_language);
            }
            // Display_Language1 changes the base context's resources, while setLocale returns the
            // context whose resources supply every string this screen shows.
            Display_Language1(current_lang);
            context=setLocale(DisplayHTMLContent_Local.this,current_lang);
            resources=context.getResources();

            // Timestamp captured before the emulator check; it becomes the Crashlytics timestamp
            // key and, later, the analytics row's EndAt.
            Date c = new Date();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String formattedDate = df.format(c);
            String DisplayName_App_Crash = prefs.getString("DisplayName", null);

            String Email_App_Crash = prefs.getString("Email", null);

            UserId = prefs.getLong("UserId", 0);
            String UserId_cc=String.valueOf(UserId);
            // Tags crash reports with the user id, name, email, this screen and the open time so
            // failures here can be told apart.
            crashlytics = FirebaseCrashlytics.getInstance();
            FirebaseCrashlytics.getInstance().setUserId(UserId_cc);
            crashlytics.setCustomKey("DisplayName",DisplayName_App_Crash);
            crashlytics.setCustomKey("Email", Email_App_Crash);
            crashlytics.setCustomKey("DisplayHTMLContent_Local", true);
            crashlytics.setCustomKey("timestamp", formattedDate);

            try
            {
                // If detection throws, isemulator keeps its default false and setup continues.
                isemulator=   isRunningOnEmulator();
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            if (isemulator) // check emulator
            {
                // Emulators get only this non-cancelable message, whose button returns to
                // MainActivity; none of the setup or button listeners below run for them.
                DisplayError_Message1(
                        resources.getString(R.string.DisplayHTMLContent_Emulators));
            } else
            {
                String UserDisplayName = prefs.getString("UserDisplayName", null);

                String UserMobilePhoneNumber = prefs.getString("UserMobilePhoneNumber", null);

                // SerialKeyWaterMarkText picks the watermark content (1 to 6), and
                // SerialKeyWaterMarkRequired equal to 1 turns the watermark on.
                int SerialKeyWaterMarkText = prefs.getInt("SerialKeyWaterMarkText", 0);

                int SerialKeyWaterMarkRequired = prefs.getInt("SerialKeyWaterMarkRequired", 0);

                SerialKey = prefs.getString("SerialKey", null);

                UserId = prefs.getLong("UserId", 0);

                ProductId = prefs.getLong("ProductId", 0);

                prefs.getLong("TenantId", 0);

                String pdf_filename = prefs.getString("pdf_filename", null);

                String ProductName = prefs.getString("ProductName", null);

                ActivationId = prefs.getLong("ActivationId", 0);

                ProductCode = prefs.getLong("ProductCode", 0);

                ContentKey = prefs.getString("ContentKey", null);

                PublishContentId = prefs.getLong("PublishContentId", 0);

                ProductTenantId = prefs.getLong("ProductTenantId", 0);


                // Views must be looked up after setContentView; the timers and the progress
                // callback use these fields later.
                first = (TextView) findViewById(R.id.my_text);
                progressBar = findViewById(R.id.progressbar);

                dbHelper = new DBHelper(this);
                webViewHelp = (WebView) findViewById(R.id.webViewHelp);

                // Comma-separated device classes for this product, serial key and user; an empty
                // string shows the device message instead of the content, and the result must not
                // be null because length() is called on it.
                Allowed_mobile_devices = dbHelper.GetAllowedDevices(ProductCode, SerialKey, UserId);

                if(Allowed_mobile_devices.length()!=0)
                {
                    // Passes when any class in the AllowedDevices_for resource array appears in
                    // the stored list. Example: stored "Mobile,Tablet" splits into Mobile and
                    // Tablet, so an array holding Tablet passes; split does not trim, so "Mobile,
                    // Tablet" yields " Tablet", which does not equal Tablet.
                    String[] AllowedDevices_for = getResources().getStringArray(R.array.AllowedDevices_for);
                    String Str = Allowed_mobile_devices;
                    // Create List of elements
                    String[] Allowed_mobile_devices_mien = Str.split(",");
                    // Create List from elements []
                    List<String> Allowed_mobile_devices_List_Values = new ArrayList<>(Arrays.asList(AllowedDevices_for));
                    List<String> Allowed_For_mobile_devices_List_Values = new ArrayList<>(Arrays.asList(Allowed_mobile_devices_mien));
                    boolean isDeviceClassAllowed = false;
                    for (String deviceClass : Allowed_mobile_devices_List_Values) {
                        if (Allowed_For_mobile_devices_List_Values.contains(deviceClass)) {
                            isDeviceClassAllowed = true;
                            break;
                        }
                    }

                    // No matching class: warn and skip the watermark, usage records and page load,
                    // although the activation-log read and display monitor after this block still
                    // run.
                    if(isDeviceClassAllowed==false)
                    {
                        Allowed_mobile_devices=null;
                        FancyToast.makeText(getApplicationContext(), resources.getString(R.string.DisplayHTMLContent_Product_Not_Allowed), FancyToast.LENGTH_LONG, FancyToast.INFO, true).show();
                    }
                    else
                    {
                         // Label such as "Samsung SM-G991B samsung (13) API-33"; see
                         // getDeviceName.
                         DeviceType = getDeviceName();
                        // Maps the watermark setting to text: 1 key, 2 display name, 3 phone, 4
                        // key and phone, 5 key and name, 6 all three, joined by single spaces; any
                        // other value leaves Serial_Key as it was, null on a fresh instance.
                        if(SerialKeyWaterMarkRequired==1)
                        {
                            if(SerialKeyWaterMarkText==1)
                            {
                                Serial_Key = SerialKey;
                            }
                            if(SerialKeyWaterMarkText==2)
                            {
                                Serial_Key = UserDisplayName;
                            }
                            if(SerialKeyWaterMarkText==3)
                            {
                                Serial_Key = UserMobilePhoneNumber;
                            }
                            if(SerialKeyWaterMarkText==4)
                            {
                                Serial_Key = SerialKey + " " + UserMobilePhoneNumber;
                            }
                            if(SerialKeyWaterMarkText==5)
                            {
                                Serial_Key = SerialKey + " " + UserDisplayName;
                            }
                            if(SerialKeyWaterMarkText==6)
                            {
                                Serial_Key = SerialKey + " " + UserDisplayName+ " " + UserMobilePhoneNumber;
                            }
                        }
                        else
                        {
                            // Watermark off: empty text, so the moving view shows nothing.
                            Serial_Key = "";
                        }

                        // Full URL of the local server page; it is loaded only after the usage
                        // records below are written.
                        MYlocalserverip = prefs.getString("MyIpHTML", null);

                        // One session start stamp shared by every record written here and by the
                        // later duration updates.
                        My_Mobile_Current_Date = new Date();
                        SimpleDateFormat Mysdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        My_Device_Current_Date = Mysdf1.format(My_Mobile_Current_Date);

                        // 0 means no activity row for this content, activation, user and product:
                        // insert one with Views 1 and zero duration; otherwise read the stored
                        // view count and write it plus one, for example 4 becomes 5.
                        int entery = dbHelper.contnetexistrecord_Activites(PublishContentId, ActivationId, UserId, ProductId);
                        if (entery == 0)
                        {
                            ItemActivitesDao itemActivitesDao = new ItemActivitesDao();
                            itemActivitesDao.setName(pdf_filename);
                            itemActivitesDao.setProductName(ProductName);
                            itemActivitesDao.setMIMEType("Png");
                            itemActivitesDao.setLength(0);
                            itemActivitesDao.setSize(0);
                            itemActivitesDao.setExtension(".Png");
                            itemActivitesDao.setLastAnalyticsId(null);
                            itemActivitesDao.setActivationId(ActivationId);
                            itemActivitesDao.setProductId(ProductId);
                            itemActivitesDao.setUserId(UserId);
                            itemActivitesDao.setSerialKey(SerialKey);
                            // A non-numeric ContentKey makes Long.parseLong throw
                            // NumberFormatException, which the outer catch swallows, leaving the
                            // rest of onCreate undone.
                            if(ContentKey!=null)
                            {
                                if(ContentKey.isEmpty())
                                {
                                    itemActivitesDao.setContentKey(Long.parseLong("0"));
                                }
                                else
                                {
                                    itemActivitesDao.setContentKey(Long.parseLong(ContentKey));
                                }
                            }

                            else
                            {
                                itemActivitesDao.setContentKey(Long.parseLong("0"));
                            }

                            itemActivitesDao.setViews(1);
                            itemActivitesDao.setWatchDurationInSeconds(0);
                            itemActivitesDao.setTenantId(ProductTenantId);
                            // Sync 0 marks the new row as not yet sent; sync, insert, start and
                            // played-at dates all use the session stamp.
                            itemActivitesDao.setSync(0);
                            itemActivitesDao.setSyncDate(My_Device_Current_Date);
                            itemActivitesDao.setInsertDate(My_Device_Current_Date);
                            itemActivitesDao.setInsertUserId(UserId);
                            itemActivitesDao.setIsActive(1);
                            itemActivitesDao.setProductCode(ProductCode);
                            itemActivitesDao.setPlayedAt(My_Device_Current_Date);
                            itemActivitesDao.setContentId(PublishContentId);
                            itemActivitesDao.setStartDateTimeDetails(My_Device_Current_Date);

                            // After writing the row, the content is marked seen with the session
                            // stamp as last viewed, in both branches.
                            dbHelper.insert_Item_Activites(itemActivitesDao);


                            // Reads the same preference that set PublishContentId above, so the
                            // seen flag targets the content just opened.
                            long entery_Contents_is_Seen = prefs.getLong("PublishContentId", 0);
                            NewContentDao New_Contents_is_Seen = new NewContentDao();
                            New_Contents_is_Seen.setContentId(entery_Contents_is_Seen);
                            New_Contents_is_Seen.setIsSeen(1);
                            New_Contents_is_Seen.setLastViewedDate(My_Device_Current_Date);
                            dbHelper.updateContnets_Isseen(New_Contents_is_Seen);
                        } else
                        {
                            // Reads the stored view count for this content, activation, user and
                            // serial key, then writes count plus one with the update stamp and
                            // user.
                            int view_counter = dbHelper.GetViewCountFromActivites11(PublishContentId,ActivationId,UserId,SerialKey);
                            int updateViews = view_counter + 1;
                            ItemActivitesDao itemActivitesDao = new ItemActivitesDao();
                            itemActivitesDao.setProductId(ProductId);
                            itemActivitesDao.setViews(updateViews);
                            itemActivitesDao.setUpdateDate(My_Device_Current_Date);
                            itemActivitesDao.setUpdateUserId(UserId);

                            if(ContentKey!=null)
                            {
                                if(ContentKey.isEmpty())
                                {
                                    itemActivitesDao.setContentKey(Long.parseLong("0"));
                                }
                                else
                                {
                                    itemActivitesDao.setContentKey(Long.parseLong(ContentKey));
                                }
                            }
                            else
                            {
                                itemActivitesDao.setContentKey(Long.parseLong("0"));
                            }

                            itemActivitesDao.setActivationId(ActivationId);
                            itemActivitesDao.setProductCode(ProductCode);
                            itemActivitesDao.setPlayedAt(My_Device_Current_Date);
                            itemActivitesDao.setSerialKey(SerialKey);
                            itemActivitesDao.setContentId(PublishContentId);


                            dbHelper.update_Item_Activites_Views(itemActivitesDao);

                            long entery_Contents_is_Seen = prefs.getLong("PublishContentId", 0);
                            NewContentDao New_Contents_is_Seen = new NewContentDao();
                            New_Contents_is_Seen.setContentId(entery_Contents_is_Seen);
                            New_Contents_is_Seen.setIsSeen(1);
                            New_Contents_is_Seen.setLastViewedDate(My_Device_Current_Date);
                            dbHelper.updateContnets_Isseen(New_Contents_is_Seen);
                        }

                        // Second per-content table counts opens: the first open inserts
                        // ConsumedOpens 1 with zero watch time, later opens store the previous
                        // count plus one, for example 2 becomes 3.
                        int entery_new_Analytics_Activites = dbHelper.contnetexistrecord_ActivitesNewAna(PublishContentId, ActivationId, UserId, ProductId);
                        if (entery_new_Analytics_Activites == 0) {
                            AnalticsNewDao itemActivitesNewAnalyticsDao = new AnalticsNewDao();
                            itemActivitesNewAnalyticsDao.setActivationId(ActivationId);
                            itemActivitesNewAnalyticsDao.setProductId(ProductId);
                            itemActivitesNewAnalyticsDao.setTenantId(ProductTenantId);
                            itemActivitesNewAnalyticsDao.setUserId(UserId);
                            itemActivitesNewAnalyticsDao.setContentId(PublishContentId);
                            itemActivitesNewAnalyticsDao.setConsumedOpens(1);
                            itemActivitesNewAnalyticsDao.setConsumedWatchTime(0);
                            itemActivitesNewAnalyticsDao.setPlayedAt(My_Device_Current_Date);

                            dbHelper.insert_Item_ActivitesAnaltyicsNew(itemActivitesNewAnalyticsDao);
                        } else
                        {
                            int view_NewAna_counter = dbHelper.GetViewCountFromActivites11aa(ActivationId,UserId,PublishContentId,ProductId);
                            int updateViews = view_NewAna_counter + 1;
                            AnalticsNewDao itemActivitesNewAnalyticsDao = new AnalticsNewDao();
                            itemActivitesNewAnalyticsDao.setActivationId(ActivationId);
                            itemActivitesNewAnalyticsDao.setProductId(ProductId);
                            itemActivitesNewAnalyticsDao.setTenantId(ProductTenantId);
                            itemActivitesNewAnalyticsDao.setUserId(UserId);
                            itemActivitesNewAnalyticsDao.setContentId(PublishContentId);
                            itemActivitesNewAnalyticsDao.setConsumedOpens(updateViews);
                            itemActivitesNewAnalyticsDao.setPlayedAt(My_Device_Current_Date);
                            dbHelper.update_Item_Activites_ViewsAna(itemActivitesNewAnalyticsDao);
                        }

                        // One analytics row is inserted per screen open, starting with zero
                        // duration; its row id is saved under analytics_inserted_id so the
                        // periodic analytics update can find and extend that row.
                        long Activation_Log_Id = prefs.getLong("Activation_Log_Id", 0);
                        AnalyticsDao analyticsDao = new AnalyticsDao();
                        analyticsDao.setAnalyticsId(0);
                        analyticsDao.setActivationLogId(Activation_Log_Id);
                        analyticsDao.setActivationId(ActivationId);
                        analyticsDao.setProductId(ProductId);
                        if(ContentKey!=null)
                        {
                            if(ContentKey.isEmpty())
                            {
                                analyticsDao.setContentKey(Long.parseLong("0"));
                            }
                            else
                            {
                                analyticsDao.setContentKey(Long.parseLong(ContentKey));
                            }
                        }
                        else
                        {
                            analyticsDao.setContentKey(Long.parseLong("0"));
                        }

                        // StartAt is the session stamp and EndAt the timestamp from the start of
                        // onCreate, so the row begins with two nearly equal times.
                        analyticsDao.setStartAt(My_Device_Current_Date);
                        analyticsDao.setEndAt(formattedDate);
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
                        // apply writes to disk asynchronously, but the in-memory preferences hold
                        // the new id at once, so the first timer read already sees it.
                        long entery_Analytics = dbHelper.insert_Analytics_For_Item(analyticsDao);
                        editor.putLong("analytics_inserted_id", entery_Analytics);
                        editor.apply();

                        setUpWebViewDefaults(webViewHelp);
                        // Shows the bar while the page loads and hides it when progress reaches
                        // 100; the title and bar value are set again on every callback.
                        webViewHelp.setWebChromeClient(new WebChromeClient() {
                                                           @Override
                                                           public void onProgressChanged(WebView view, int progress) {
                                                               progressBar.setProgress(110);
                                                               setTitle(resources.getString(R.string.please_wait));
                                                               if (progress == 100) {
                                                                   progressBar.setVisibility(View.GONE);
                                                               } else {
                                                                   progressBar.setVisibility(View.VISIBLE);
                                                               }
                                                           }
                                                       });
                        // The bar starts hidden and appears only through the progress callback.
                        progressBar.setVisibility(View.GONE);
                        webViewHelp.loadUrl(MYlocalserverip);
                        // The watermark task starts only in the allowed-device branch and only
                        // after the page load was requested.
                        callAsynchronousTask_For_Serial_Key();

                    }

                    // The loop keeps the last row's AllowSecondScreen; with no rows the field
                    // stays 0, so the monitor treats a second screen as not allowed.
                    productActivationsDaos1=dbHelper.retrieve_ProductId_FromActivationLog(ProductId,SerialKey,UserId);
                    for(int x=0;x<productActivationsDaos1.length;x++)
                    {
                        SerialKeyAllowedSecondScreen=productActivationsDaos1[x].getAllowSecondScreen();
                    }
                    // The display monitor starts for both outcomes of the device-class check, but
                    // not when the stored device list is empty.
                    callAsynchronousTaskNew();
                }
                else
                {
                    // Empty device list: only the message is shown, with no records, page load or
                    // timers from this branch.
                    FancyToast.makeText(getApplicationContext(), resources.getString(R.string.DisplayHTMLContent_Device), FancyToast.LENGTH_LONG, FancyToast.INFO, true).show();
                }

                // Both navigation buttons cancel the analytics timer before leaving; the other
                // timers are handled by onPause, which runs as the activity goes away.
                Button button_ = (Button) findViewById(R.id.home_btn1);
                button_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if(timer1 != null){
                                timer1.cancel();
                                timer1 = null;
                            }

                            // CLEAR_TOP reuses an existing MainActivity in the task and removes
                            // screens above it; finish ends this one.
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                Button back_btn = (Button) findViewById(R.id.back_btn1);
                back_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if(timer1 != null){
                                timer1.cancel();
                                timer1 = null;
                            }

                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                // The question dialog opens only with a network connection; otherwise isOnline has
                // already shown its own warning.
                Button ask_query_btn = (Button) findViewById(R.id.ask_query_btn);
                ask_query_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isOnline()) {
                            AskQueryDialog();
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Periodically checks for external or non-secure displays and blocks playback when one is found
    public void  callAsynchronousTaskNew()
    {
        try {

            // Runs at once and then every 20 seconds on the timer's background thread; each dialog
            // is posted to the UI thread because views may only be touched there.
            timer = new Timer();
            TimerTask doAsynchronousTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // Blocking cases: more than one display, such as a cast or mirror target
                        // added to the built-in one; a single display whose id is not 0, the
                        // default display's id; or a display whose description lacks FLAG_SECURE.
                        if (SerialKeyAllowedSecondScreen == 0) {
                            DisplayManager dm = (DisplayManager) getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
                            Display[] displays = dm.getDisplays();
                            if (displays.length != 0) {
                                if (displays.length > 1) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShowDialog_();

                                        }
                                    });
                                }

                                if (displays.length == 1) {

                                    Display disdd = displays[0];


                                    if(disdd.getDisplayId()!=0)
                                    {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShowDialog_();
                                            }
                                        });
                                    }
                                    // Relies on the text Display.toString() produces, which lists
                                    // the display's flags by name.
                                    if (!disdd.toString().contains("FLAG_SECURE"))
                                    {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShowDialog_();

                                            }
                                        });
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            };
            // Each tick can open a fresh dialog, since ShowDialog_ creates a new one on every
            // call.
            timer.schedule(doAsynchronousTask, 0, 20000); //execute every 20000 ms

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Blocking dialog for external displays; each call to ShowDialog_ replaces this reference.
     */
    Dialog insert_add_passanger_dialog2;
    public void ShowDialog_()
    {
        try {

            // Stops the analytics flush while blocked; the dialog cannot be dismissed, and its
            // only button leaves for MainActivity.
            if(timer1 != null){
                timer1.cancel();
                timer1 = null;
            }
            // Layout screen_cast_dialog must contain a button with id cancel_, or the listener
            // setup below throws and is caught.
            insert_add_passanger_dialog2 = new Dialog(this, R.style.Theme_AppCompat_Dialog);
            insert_add_passanger_dialog2.setCancelable(false);
            insert_add_passanger_dialog2.setContentView(R.layout.screen_cast_dialog);
            Button cancel_ = insert_add_passanger_dialog2.findViewById(R.id.cancel_);

            cancel_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent intent = new Intent(DisplayHTMLContent_Local.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Checks build properties in stages from exact to broad and returns true at the first stage
     * that matches; an exception leaves the result of the last completed stage.
     */
    public  boolean isRunningOnEmulator()
    {
        boolean ret = false;
        try {


            // Stage 1: known emulator fingerprint fragments.
            ret = Build.FINGERPRINT.contains("generic/sdk/generic")
                    || Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86")
                    || Build.FINGERPRINT.contains("generic/google_sdk/generic")
                    || Build.FINGERPRINT.contains("generic/vbox86p/vbox86p");

            if (ret)
            {
                return ret;
            }
            // Stage 2: fingerprint prefixes plus model and manufacturer markers.
            ret = Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion");
            if (ret)
            {
                return ret;
            }
            // Stage 3: joins all identifying build fields, lower-cases them and looks for any
            // marker; this also matches any device whose joined fields contain x86, sdk or a
            // test-keys fingerprint.
            String buildParams = Build.FINGERPRINT + Build.DEVICE + Build.MODEL + Build.BRAND + Build.PRODUCT + Build.MANUFACTURER + Build.HARDWARE + Build.CPU_ABI;
            String buildParams1 = buildParams.toLowerCase();
            if(buildParams1.contains("generic")
                    || buildParams1.contains("unknown")
                    || buildParams1.contains("emulator")
                    || buildParams1.contains("sdk")
                    || buildParams1.contains("genymotion")
                    || buildParams1.contains("x86")
                    || buildParams1.contains("goldfish")
                    || buildParams1.contains("test-keys")
            )
                return true;

            // Stage 4: both brand and device generic, an sdk product name, or goldfish hardware.
            ret = (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
            ret |= Build.PRODUCT.equals("sdk") || Build.PRODUCT.contains("_sdk") || Build.PRODUCT.contains("sdk_");
            // Returns early only when the accumulated result is true.
            if ((ret |= "goldfish".equals(Build.HARDWARE))) return ret;
            // The google_sdk product only sets ret, which is returned after the shared-folder
            // check.
            ret |= "google_sdk".equals(Build.PRODUCT);
            // BlueStacks shared folder
            if (new File(Environment.getExternalStorageDirectory().toString() + File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder").exists()) return true;


        }catch (Exception e)
        {
            e.printStackTrace();
        }


        // Reached when no stage returned early; ret then holds the stage-4 result.
        return ret;
    }

    /**
     * Configures the view for the local page: JavaScript and DOM storage on, no caching so each
     * load goes back to the server, wide viewport zoomed out to fit, and pinch zoom without
     * on-screen buttons.
     */
    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        // The layer type is first software and is switched to hardware on KitKat and later; only
        // older versions keep software rendering.
        webViewHelp.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webViewHelp.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewHelp.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Use WideViewport and Zoom out if there is no viewport defined
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);


        // Enable pinch to zoom without the zoom buttons
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            // Hide the zoom controls for HONEYCOMB+
            settings.setDisplayZoomControls(false);
        }
        // Enable remote debugging via chrome://inspect in debuggable builds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);


            // Every request reports a fixed desktop Safari user agent instead of the WebView
            // default, so the server sees desktop headers.
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12) AppleWebKit/602.1.50 (KHTML, like Gecko) Version/10.0 Safari/602.1.50");
            webViewHelp.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        }
        else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // We set the WebViewClient to ensure links are consumed by the WebView rather
        // than passed to a browser if it can
        webView.setWebViewClient(new WebViewClient());

    }

    // Moves the watermark text to a random position in the upper-left quarter of the screen
    public void  callAsynchronousTask_For_Serial_Key()
    {
        try {

            // First move after 1 second, then every 2 minutes at a fixed rate; the view is touched
            // only inside runOnUiThread.
            timer_serial_key= new Timer();
            timer_serial_key.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Colour and text are reset on every tick, so a changed Serial_Key
                            // shows at the next move.
                            first.setTextColor(ContextCompat.
                                    getColor(DisplayHTMLContent_Local.this, R.color.For_Serial_Key));
                            first.setText(Serial_Key);

                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            // Random position within the top-left quarter: on a 1080 by 2340
                            // screen X falls in 0 to 539 and Y in 0 to 1169 pixels. nextInt needs
                            // a positive bound, so a half size of 0 would throw inside this
                            // runnable.
                            int widthOfscreen = displayMetrics.widthPixels/2;
                            int heightOfScreen = displayMetrics.heightPixels/2;

                            Random r = new Random();
                            int Low = 0;
                            int High =widthOfscreen;
                            int R = r.nextInt(High-Low) + Low;

                            int Low1 = 0;
                            int High1 =heightOfScreen;
                            int R1 = r.nextInt(High1-Low1) + Low1;

                            first.setX(R);
                            first.setY(R1);
                        }
                    });
                }
            },1000, 120000);



        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Writes the end time of this viewing into the activity row and the matching opens table row;
     * both DAOs carry watch time 0 and DBHelper applies them in one call.
     */
    public void  Update_Entery_Watch_Duration()
    {

        try {

            Date date_c = new Date();
            SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String end_time = sdf2.format(date_c);

            // The loop leaves the last returned row's duration in the field; with no rows the
            // previous value stays.
            itemActivitesDaos3=dbHelper.retrieve_Product_WatchDuration_From_Activites(ProductId,SerialKey,ActivationId,PublishContentId,UserId);
            for(int a=0;a<itemActivitesDaos3.length;a++)
            {
                product_watch_time_seconds_item_activites1 = itemActivitesDaos3[a].getWatchDurationInSeconds();

            }



            // Key fields identify the row for DBHelper; the update stamp is the session start,
            // while the end detail is the current time.
            ItemActivitesDao itemActivitesDao = new ItemActivitesDao();
            itemActivitesDao.setProductId(ProductId);
            itemActivitesDao.setWatchDurationInSeconds(0);
            itemActivitesDao.setUpdateDate(My_Device_Current_Date);
            itemActivitesDao.setUpdateUserId(UserId);

            if(ContentKey!=null)
            {
                if(ContentKey.isEmpty())
                {
                    itemActivitesDao.setContentKey(Long.parseLong("0"));
                }
                else
                {
                    itemActivitesDao.setContentKey(Long.parseLong(ContentKey));
                }
            }
            else
            {
                itemActivitesDao.setContentKey(Long.parseLong("0"));
            }

            itemActivitesDao.setActivationId(ActivationId);
            itemActivitesDao.setUserId(UserId);
            itemActivitesDao.setProductCode(ProductCode);
            itemActivitesDao.setSerialKey(SerialKey);
            itemActivitesDao.setEndDateTimeDetails(end_time);
            itemActivitesDao.setContentId(PublishContentId);
            long entery_Contents_is_Seen = prefs.getLong("PublishContentId",0);

            dbHelper.Getconsumedlastwatchtime(ActivationId,UserId,ProductId,entery_Contents_is_Seen);

            // Opens-table row keyed by activation, product, user and the content id from
            // preferences, with played-at set to now.
            AnalticsNewDao itemActivitesNewAnalyticsDao = new AnalticsNewDao();
            itemActivitesNewAnalyticsDao.setActivationId(ActivationId);
            itemActivitesNewAnalyticsDao.setProductId(ProductId);
            itemActivitesNewAnalyticsDao.setUserId(UserId);
            itemActivitesNewAnalyticsDao.setContentId(entery_Contents_is_Seen);
            itemActivitesNewAnalyticsDao.setConsumedWatchTime(0);
            itemActivitesNewAnalyticsDao.setPlayedAt(end_time);

            dbHelper.update_Item_Activites_Watch_Duration_Seconds(itemActivitesDao,itemActivitesNewAnalyticsDao);

            // Activity seconds restart from zero after each write.
            counter1=0;

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Extends this open's analytics row with its stored duration plus the seconds counted since
     * the last flush. Example: the row holds 120 and counter is 30, so 150 is written with EndAt
     * set to now.
     */
    public void  Update_Entery_Watch_Duration_Analytics()
    {

        try {
            Date date_c = new Date();
            SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String end_time = sdf2.format(date_c);



            // Id saved by onCreate; the cast keeps the low 32 bits for setId, so ids above
            // Integer.MAX_VALUE would wrap, while the full long is used for the lookup.
            long Analytics_inserted_key = prefs.getLong("analytics_inserted_id",0);
            int Analytics_inserted_key_=(int)Analytics_inserted_key;
            analyticsDaos1=dbHelper.retrieve_Product_watchduration_From_Analytics(ProductCode,Analytics_inserted_key,UserId,ActivationId,PublishContentId,SerialKey);
            // The last matching row wins; with no rows the field is still 0 from the previous
            // reset, so only counter is written.
            for(int a=0;a<analyticsDaos1.length;a++)
            {

                product_watch_time_seconds_item_Analytics = analyticsDaos1[a].getWatchDurationInSeconds();

            }

            double watch_duration_seconds = product_watch_time_seconds_item_Analytics+counter;
            AnalyticsDao analyticsDao = new AnalyticsDao();
            analyticsDao.setWatchDurationInSeconds(watch_duration_seconds);
            analyticsDao.setEndAt(end_time);
            analyticsDao.setUpdateDate(My_Device_Current_Date);
            analyticsDao.setUpdateUserId(UserId);
            analyticsDao.setId(Analytics_inserted_key_);
            analyticsDao.setActivationId(ActivationId);
            analyticsDao.setInsertUserId(UserId);
            analyticsDao.setProductId(ProductId);

            if(ContentKey!=null)
            {
                if(ContentKey.isEmpty())
                {
                    analyticsDao.setContentKey(Long.parseLong("0"));
                }
                else
                {
                    analyticsDao.setContentKey(Long.parseLong(ContentKey));
                }
            }
            else
            {
                analyticsDao.setContentKey(Long.parseLong("0"));
            }

            analyticsDao.setProductCode(ProductCode);
            analyticsDao.setSerialKey(SerialKey);
            analyticsDao.setContentId(PublishContentId);

            dbHelper.update_Item_Analytics_Watch_Duration_Seconds(analyticsDao);
            // Resetting both makes the next flush add only new seconds; an exception before this
            // point keeps counter, so those seconds carry to the next flush.
            counter=0;
            product_watch_time_seconds_item_Analytics=0;
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Counts seconds into counter: the fixed-rate task fires every 1000 ms from the start and
     * posts the increment to the UI thread.
     */
    public void startTimer() {

        try {
            T = new Timer();
            T.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            counter = counter + 1;

                        }
                    });
                }
            }, 0, 1000);


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    /**
     * Same one-second counting into counter1, which Update_Entery_Watch_Duration zeroes.
     */
    public void startTimer1() {

        try {
            T1 = new Timer();
            T1.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            counter1 = counter1 + 1;
                        }
                    });
                }
            }, 0, 1000);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Flushes both activity and analytics durations at once and then every 20 seconds; it stores
     * its timer in the field the display monitor also uses.
     */
    public void callAsynchronousTask() {

        try {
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
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }



    /**
     * Analytics-only flush, at once and then every 30 seconds, held in timer1; onResume starts it
     * once.
     */
    public void callAsynchronousTask11() {
        try {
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
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    /**
     * Timers are canceled before the flush so no later tick adds to the counters or repeats the
     * write; nothing runs unless onResume has started the timers.
     */
    @Override
    protected void onPause() {
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams. FLAG_SECURE);
            super.onPause();

            if (isstart == true) {
                if(T != null){
                    T.cancel();
                    T = null;
                }
                if(T1 != null){
                    T1.cancel();
                    T1 = null;
                }
                if(T3 != null){
                    T3.cancel();
                    T3 = null;
                }
                if(timer != null){
                    timer.cancel();
                    timer = null;
                }
                if(timer1 != null){
                    timer1.cancel();
                    timer1 = null;
                }
                Update_Entery_Watch_Duration();
                Update_Entery_Watch_Duration_Analytics();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * With developer options on, only the non-cancelable notice is shown and nothing starts;
     * otherwise the two second counters and the 30-second analytics flush start once per activity
     * instance, because isstart is not cleared in this class.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams. FLAG_SECURE);
            // Reads the global development setting; 1 means developer options are enabled, and 0
            // is assumed when the value is unset.
            if (Settings.Secure.getInt(getApplicationContext().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {
                DisplayMessage_instructions_developer(resources.getString(R.string.MainActivity_Developer_Option));
            } else {
                // Marks when this resume happened; the field is kept on the activity.
                Current_Mobile_Date = new Date();
                if (isstart == false) {


                    isstart = true;


                    startTimer();
                    startTimer1();
                    callAsynchronousTask11();


                }
            }


        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Dialog with a single button that opens the system developer settings so the user can turn
     * them off; it cannot be dismissed any other way.
     */
    public void DisplayMessage_instructions_developer(String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(resources.getString(R.string.MainActivity_Message))
                    .setMessage(message).setCancelable(false)

                    .setPositiveButton(resources.getString(R.string.DisplayHTMLContent_Turn_Off),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int id) {
                                    try {
                                        Intent myIntent = new Intent();
                                        myIntent.setAction(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                                        startActivity(myIntent);
                                        dialog.dismiss();
                                    } catch (Exception pe) {
                                        pe.printStackTrace();
                                    }
                                }
                            });
            AlertDialog alert = builder.create();
            alert.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Finishes through the superclass, cancels the counter and general timers, flushes both
     * durations, then opens MainActivity, clearing screens above it.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            if(T != null){
                T.cancel();
                T = null;
            }
            if(T1 != null){
                T1.cancel();
                T1 = null;
            }
            if(T3 != null){
                T3.cancel();
                T3 = null;
            }
            if(timer != null){
                timer.cancel();
                timer = null;
            }

            Update_Entery_Watch_Duration();
            Update_Entery_Watch_Duration_Analytics();

            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * True only with an active network that is connected and available; otherwise it shows the
     * no-connection warning itself, so callers just skip their work.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        FancyToast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_No_Internet_connection), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
        return false;
    }

    /**
     * Builds "model brand (release) API-level" and prefixes the capitalized manufacturer unless
     * the text already starts with it, case-sensitive. Example: samsung, SM-G991B, samsung, 13, 33
     * gives "Samsung SM-G991B samsung (13) API-33".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String Brand_=Build.BRAND;

        String MyVersion = Build.VERSION.RELEASE;
        int SDKVERSION=Build.VERSION.SDK_INT;

        String married = model+" "+Brand_+" ("+MyVersion+") "+"API-"+SDKVERSION;
        if (married.startsWith(manufacturer)) {
            return capitalize(married);
        }
        else {
            return capitalize(manufacturer) + " " + married;
        }
    }
    /**
     * Upper-cases only the first character; null or empty gives an empty string.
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
     * Non-cancelable error dialog whose only button stops the analytics timer and returns to
     * MainActivity; used when an emulator is detected.
     */
    public void DisplayError_Message1(String message)
    {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(DisplayHTMLContent_Local.this);
            builder.setTitle(resources.getString(R.string.MainActivity_Message))
                    .setMessage(message).setCancelable(false)
                    .setNegativeButton(resources.getString(R.string.MainActivity_Cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    try {
                                        if(timer1 != null){
                                            timer1.cancel();
                                            timer1 = null;
                                        }
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
            AlertDialog alert = builder.create();
            alert.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Opens the question dialog prefilled with the saved question for this user, content, tenant
     * and product, and caches that row's EntityId for the submit path.
     */
    public void AskQueryDialog() {
        try {
            Rating_dialog = new Dialog(this);
            Rating_dialog.setCancelable(false);
            Rating_dialog.setContentView(R.layout.ask_query);
            ContentRating = Rating_dialog.findViewById(R.id.tech_comment_enter);
            Button RatingDeclined = Rating_dialog.findViewById(R.id.ratingcancel);
            Button RatingConfirmed = Rating_dialog.findViewById(R.id.ratingconfirm);


            long UserId_query = prefs.getLong("UserId", 0);
            long PublishContentId_query = prefs.getLong("PublishContentId", 0);
            long TenantId_query = prefs.getLong("ProductTenantId", 0);
            long ProductId_query = prefs.getLong("ProductId", 0);

            String My_Comment=null;

            contentQueryDaos=dbHelper.retrieve_contentquery(UserId_query,PublishContentId_query,TenantId_query,ProductId_query);
            // Only the first matching row is used; with none, the field is cleared to an empty
            // string and entityid_query keeps its previous value.
            if(contentQueryDaos.length!=0)
            {
                My_Comment=contentQueryDaos[0].getQuery();
                entityid_query=contentQueryDaos[0].getEntityId();
            }
            if(My_Comment!=null)
            {
                ContentRating.setText(My_Comment);
            }
            else
            {
                ContentRating.setText("");
            }


            RatingDeclined.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Rating_dialog.dismiss();

                }
            });

            // Submits when online and closes the dialog whether or not a send was started;
            // isOnline may show its warning twice, once here and once in GiveTheRatingContent.
            RatingConfirmed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        if (isOnline()) {
                            GiveTheRatingContent();
                        }
                        Rating_dialog.dismiss();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            Rating_dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Sends the question as JSON: an existing EntityId selects the update call with Id and
     * EntityId, otherwise a new entry is created; replies go to Retrieve_Rating_Data or to a
     * message dialog.
     */
    public void  GiveTheRatingContent() {
        try {
            if(isOnline())
            {
                String MyTokenWeb = prefs.getString("MyTokenWeb", null);
                // Connect and read timeouts of 5 minutes each, so a stalled server holds the
                // request that long before onFailure.
                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                httpClient.connectTimeout(5, TimeUnit.MINUTES);
                httpClient.readTimeout(5, TimeUnit.MINUTES);
                OkHttpClient client = httpClient.build();
                // The scalars converter comes first so String request and response bodies pass as
                // raw text; Gson handles other types.
                Retrofit FirstTime = new Retrofit.Builder()
                        .baseUrl("https://content-service.example/") //Setting the Root URL
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build();


                Api api = FirstTime.create(Api.class);

                long UserId_query = prefs.getLong("UserId", 0);
                long PublishContentId_query = prefs.getLong("PublishContentId", 0);
                String ContentName_query= prefs.getString("Name", null);
                String UserName_query= prefs.getString("Username", null);
                long TenantId_query = prefs.getLong("ProductTenantId", 0);
                long ProductId_query = prefs.getLong("ProductId", 0);
                String ProductName_query= prefs.getString("ProductName", null);

                JSONObject DataQuery = new JSONObject();

                // Re-reads the saved row so a question stored since the dialog opened is sent as
                // an update.
                DBHelper dbHelper=new DBHelper(this);
                contentQueryDaos=dbHelper.retrieve_contentquery(UserId_query,PublishContentId_query,TenantId_query,ProductId_query);
                if(contentQueryDaos.length!=0)
                {
                    entityid_query=contentQueryDaos[0].getEntityId();
                }

                if(entityid_query!=null && !entityid_query.isEmpty()) /// update
                {
                    JSONObject Entity_Query = new JSONObject();
                    Entity_Query.put("ContentId",PublishContentId_query);
                    Entity_Query.put("ContentName",ContentName_query);
                    Entity_Query.put("ProductId",ProductId_query);
                    Entity_Query.put("ProductName",ProductName_query);
                    Entity_Query.put("UserId",UserId_query);
                    // Empty text is sent as JSON null rather than an empty string.
                    String Query=ContentRating.getText().toString();
                    if(!Query.isEmpty())
                    {
                        Entity_Query.put("Query",Query);
                    }
                    else
                    {
                        Entity_Query.put("Query", JSONObject.NULL);
                    }


                    Entity_Query.put("UserName",UserName_query);
                    Entity_Query.put("TenantId",TenantId_query);
                    Entity_Query.put("QueryTimeStamp", JSONObject.NULL);
                    Entity_Query.put("Id",entityid_query);

                    DataQuery.put("Entity", Entity_Query);

                    DataQuery.put("EntityId", entityid_query);

                    // The token from preferences goes in as a bearer value; enqueue runs the
                    // request off the main thread and Retrofit on Android delivers callbacks on
                    // the main thread, so dialogs can be shown from them.
                    Call<String> call = api.GiveTheQueryUpdate(DataQuery.toString(), "Bearer " + MyTokenWeb);
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                            if (response.isSuccessful()) {

                                String PDF_Data_rating = response.body();
                                response_code_rating =  response.code();

                                Retrieve_Rating_Data(PDF_Data_rating);


                            } else {

                                // Error bodies are read as {"Error":{"Message":...}}; a blank
                                // message falls back to the generic service error, and a body
                                // without that shape is only printed.
                                ResponseBody errorBody = response.errorBody();

                                try {



                                    response_code_rating =  response.code();

                                    String bodyString = errorBody.string();

                                    JSONObject jsonObject = new JSONObject(bodyString);
                                    JSONObject innerJsonObject = jsonObject.getJSONObject("Error");
                                    String msg=  innerJsonObject.optString("Message");

                                    if(!msg.isEmpty())
                                    {
                                        Display_Message1(msg);
                                    }
                                    else
                                    {
                                        Display_Message1(resources.getString(R.string.MainActivity_Error_In_Service));
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }


                            }

                        }

                        // Network or conversion failure: a short toast only, with no retry.
                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                            Toast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_An_Error_Occurred), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else // new entery
                {
                    // Create path: the same fields without Id and EntityId.
                    JSONObject Entity_Query = new JSONObject();
                    Entity_Query.put("ContentId",PublishContentId_query);
                    Entity_Query.put("ContentName",ContentName_query);
                    Entity_Query.put("ProductId",ProductId_query);
                    Entity_Query.put("ProductName",ProductName_query);
                    Entity_Query.put("UserId",UserId_query);
                    String Query=ContentRating.getText().toString();
                    if(!Query.isEmpty())
                    {
                        Entity_Query.put("Query",Query);
                    }
                    else
                    {
                        Entity_Query.put("Query", JSONObject.NULL);
                    }

                    Entity_Query.put("UserName",UserName_query);
                    Entity_Query.put("TenantId",TenantId_query);
                    Entity_Query.put("QueryTimeStamp", JSONObject.NULL);



                    DataQuery.put("Entity", Entity_Query);

                    Call<String> call = api.GiveTheQuery(DataQuery.toString(), "Bearer " + MyTokenWeb);
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                            if (response.isSuccessful()) {

                                String PDF_Data_rating = response.body();
                                response_code_rating =  response.code();

                                Retrieve_Rating_Data(PDF_Data_rating);


                            } else {

                                ResponseBody errorBody = response.errorBody();

                                try {


                                    response_code_rating =  response.code();

                                    String bodyString = errorBody.string();

                                    JSONObject jsonObject = new JSONObject(bodyString);
                                    JSONObject innerJsonObject = jsonObject.getJSONObject("Error");
                                    String msg=  innerJsonObject.optString("Message");

                                    if(!msg.isEmpty())
                                    {
                                        Display_Message1(msg);
                                    }
                                    else
                                    {
                                        Display_Message1(resources.getString(R.string.MainActivity_Error_In_Service));
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }


                            }

                        }

                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                            Toast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_An_Error_Occurred), Toast.LENGTH_SHORT).show();
                        }
                    });

                }


            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Acts only on status 200 with a non-empty body; other results, including other 2xx codes,
     * show the record-not-found message, and a body with an empty EntityId shows nothing.
     */
    public void Retrieve_Rating_Data(String Ratingdata)
    {
        try {

            if(response_code_rating==200)
            {
                if(Ratingdata!=null && !Ratingdata.isEmpty())
                {

                    JSONObject PDF_Response = new JSONObject(Ratingdata);

                    // optString gives an empty string when EntityId is absent and the text "null"
                    // when the server sends JSON null.
                    String entityid_query_my=PDF_Response.optString("EntityId");

                    if(!entityid_query_my.isEmpty())
                    {
                        // JSON null reply: the row is saved with the EntityId cached from the
                        // local table, which is null for a question never stored before.
                        if(entityid_query_my.matches("null"))
                        {
                            long UserId_query = prefs.getLong("UserId", 0);
                            long PublishContentId_query = prefs.getLong("PublishContentId", 0);
                            String ContentName_query= prefs.getString("Name", null);
                            String UserName_query= prefs.getString("Username", null);
                            long TenantId_query = prefs.getLong("ProductTenantId", 0);
                            long ProductId_query = prefs.getLong("ProductId", 0);
                            String ProductName_query_my= prefs.getString("ProductName", null);



                            ContentQueryDao contentQueryDao = new ContentQueryDao();

                            contentQueryDao.setQuery(ContentRating.getText().toString());
                            contentQueryDao.setContentName(ContentName_query);
                            contentQueryDao.setEntityId(entityid_query);
                            contentQueryDao.setPublishContentId(PublishContentId_query);
                            contentQueryDao.setProductId(ProductId_query);
                            contentQueryDao.setTenantId(TenantId_query);
                            contentQueryDao.setUserName(UserName_query);
                            contentQueryDao.setUserId(UserId_query);
                            contentQueryDao.setProductName(ProductName_query_my);
                            contentQueryDao.setQueryTimeStamp("");


                            DBHelper dbHelper=new DBHelper(this);
                            // Existence is checked with the cached EntityId: 0 inserts and shows
                            // the submitted message, otherwise the row is updated and the updated
                            // message shown.
                            int exist=dbHelper.Queryexistrecord(entityid_query,UserId_query,PublishContentId_query,ProductId_query);
                            if(exist==0)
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



                            // Reply carries an id: it goes into the saved row, while the existence
                            // check below still uses the cached entityid_query.
                            long UserId_query = prefs.getLong("UserId", 0);
                            long PublishContentId_query = prefs.getLong("PublishContentId", 0);
                            String ContentName_query= prefs.getString("Name", null);
                            String UserName_query= prefs.getString("Username", null);
                            long TenantId_query = prefs.getLong("ProductTenantId", 0);
                            long ProductId_query = prefs.getLong("ProductId", 0);
                            String ProductName_query= prefs.getString("ProductName", null);



                            ContentQueryDao contentQueryDao = new ContentQueryDao();

                            contentQueryDao.setQuery(ContentRating.getText().toString());
                            contentQueryDao.setContentName(ContentName_query);
                            contentQueryDao.setEntityId(entityid_query_my);
                            contentQueryDao.setPublishContentId(PublishContentId_query);
                            contentQueryDao.setProductId(ProductId_query);
                            contentQueryDao.setTenantId(TenantId_query);
                            contentQueryDao.setUserName(UserName_query);
                            contentQueryDao.setUserId(UserId_query);
                            contentQueryDao.setProductName(ProductName_query);
                            contentQueryDao.setQueryTimeStamp("");


                            DBHelper dbHelper=new DBHelper(this);

                            int exist=dbHelper.Queryexistrecord(entityid_query,UserId_query,PublishContentId_query,ProductId_query);
                            if(exist==0)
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
                }
                else
                {
                    Display_Message1(resources.getString(R.string.MainActivity_Record_not_found));
                }
            }
            else
            {
                Display_Message1(resources.getString(R.string.MainActivity_Record_not_found));
            }



        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Plain non-cancelable message dialog whose button only dismisses it.
     */
    public void Display_Message1(String message)
    {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(DisplayHTMLContent_Local.this);
            builder.setTitle(resources.getString(R.string.MainActivity_Message)).setMessage(message).setCancelable(false)
                    .setNegativeButton((resources.getString(R.string.MainActivity_Cancel)), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            dialog.dismiss();

                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Saves the language and applies its locale to the base context's resources; new Locale takes
     * the whole string as the language, so "en_US" is not split into language and country.
     */
    public void Display_Language1(String current_lang)
    {
        try {

            Resources resources = getResources();
            locale = new Locale(current_lang);

            editor.putString("SELECTED_LANGUAGE", current_lang);
            editor.apply();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        }catch (Exception e)
        {
            e.printStackTrace();
        }




    }
    /**
     * Saves the language, then takes the API 24 path that returns a new configuration context or
     * the older path that changes the given context's resources in place.
     */
    @NonNull
    public Context setLocale(@NonNull Context context, @NonNull String current_language_n) {
        editor.putString("SELECTED_LANGUAGE", current_language_n);
        editor.apply();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, current_language_n);
        } else {
            return updateResourcesLegacy(context, current_language_n);
        }
    }

    /**
     * Sets the JVM default locale, updates the existing resources' locale and layout direction,
     * and returns the same context.
     */
    @NonNull
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Context updateResourcesLegacy(@NonNull Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    /**
     * Sets the default locale and returns a new context from createConfigurationContext; callers
     * must read strings from the returned context's resources to see the language.
     */
    @NonNull
    @TargetApi(Build.VERSION_CODES.N)
    public Context updateResources(@NonNull Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
