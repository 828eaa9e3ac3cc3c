/*
 * Shows one image held inside an encrypted vault file in a window that blocks screenshots and
 * keeps the screen on. It first checks that the device does not look like an emulator and that the
 * product allows this kind of device. onCreate reads the user, product and content identifiers
 * from shared preferences and records a view in local activity and analytics tables through
 * DBHelper. It saves the new analytics row id back into preferences, then opens the vault and
 * decodes the image. After the first resume, one-second timers count viewing seconds while 20 s
 * and 30 s timers write them to the database, and pausing or going back stops the timers and
 * writes once more. A watermark label jumps to a random spot every two minutes, and a dialog sends
 * the user's query about the content to a web service and stores the returned entity id locally.
 */
package com.lorrovo.shirsat.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import obribex.ObriBexException;
import obribex.ObriBexStream;
import obribex.Cbvault;

import com.lorrovo.shirsat.BouncyCastlePackages.BCCrypt;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.AnalticsNewDao;
import com.lorrovo.shirsat.Models.AnalyticsDao;
import com.lorrovo.shirsat.Models.ContentQueryDao;
import com.lorrovo.shirsat.Models.ItemActivitesDao;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.shashank.sony.fancytoastlib.FancyToast;

import fr.maxcom.libmedia.Licensing;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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

public class DisplayImage extends AppCompatActivity {
    /**
     * Name of the private preferences file every value here is read from. Most keys read in this
     * class, such as the user, product and content ids and the web token, are not written by it. A
     * missing long reads as 0 and a missing string as null.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    private static final String TAG = "DisplayImage";
    /**
     * Vault handle that openStorageNew2020 configures and opens; the image file and Product.json
     * are both opened through it with the password recovered from its root data.
     */
    Cbvault CbfssolFSStorage;
    /**
     * Stream of the image file whose name comes from the vault's "filename" tag; it is read whole
     * and decoded into the displayed bitmap.
     */
    public ObriBexStream CbfssolFSStream;
    /**
     * Stream over the vault's root data, read whole to get the encrypted vault password.
     */
    ObriBexStream CbfssolFSStream1;
    public boolean check;
    /**
     * Raw image bytes as last read from the vault, kept on the field after decoding.
     */
    public byte[] bytespdf;
    public InputStream sendOut;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * Identifiers loaded from preferences in onCreate, 0 when a key is missing; they key every
     * DBHelper read and write below, so later methods use the values captured when the screen was
     * created.
     */
    long UserId, ProductId, ActivationId, ProductCode;
    /**
     * My_Mobile_Current_Date is the time of this open, set in onCreate; Current_Mobile_Date is
     * refreshed on each onResume.
     */
    Date Current_Mobile_Date, My_Mobile_Current_Date;
    String ContentKey = null;
    PhotoView pdfView;
    /**
     * Watermark label that callAsynchronousTask_For_Serial_Key fills with Serial_Key and moves
     * around the screen.
     */
    @SuppressLint("StaticFieldLeak")
    TextView first;
    /**
     * One-second tick timers created on the first resume: T drives counter and T1 drives counter1.
     * onPause and onBackPressed cancel them and null the fields.
     */
    Timer T, T1, T3;
    /**
     * Watch durations read back from the activity and analytics tables. The analytics value is
     * added to counter and reset to 0 after each write.
     */
    double product_watch_time_seconds_item_activites1, product_watch_time_seconds_item_Analytics;
    DBHelper dbHelper;
    /**
     * Seconds counted by T since the last analytics write. It is added to the stored duration and
     * reset to 0 in Update_Entery_Watch_Duration_Analytics, whoever calls it.
     */
    long counter;
    /**
     * Seconds counted by T1, reset to 0 at the end of each Update_Entery_Watch_Duration.
     */
    long counter1;
    String res_activites_Async_For_To_Web, res_Analytics_Async_For_To_Web;
    /**
     * SerialKey is the serial from preferences that keys the database rows. Serial_Key is the
     * watermark text built from it and the user's name or mobile number, as SerialKeyWaterMarkText
     * selects.
     */
    String Serial_Key, SerialKey;
    long PublishContentId;
    long ProductTenantId;
    /**
     * path is the vault file location from preferences. entityid_query is the server id of this
     * user's stored query on the content; when it is non-empty, a query is sent as an update,
     * otherwise as a new query.
     */
    String path, entityid_query;
    /**
     * Name of the image file inside the vault, read from the vault's "filename" tag.
     */
    String fileName;
    /**
     * timer writes both watch durations every 20 s, timer1 writes the analytics duration every 30
     * s, and timer_serial_key moves the watermark every 120 s.
     */
    Timer timer, timer1, timer_serial_key;
    private Context context;
    /**
     * Resources of the context returned by setLocale, so strings follow the selected language.
     * Dialog titles, messages and toasts in this class come from it, so it must be set before any
     * of them are shown.
     */
    Resources resources;
    public String msg;
    FirebaseCrashlytics crashlytics;
    public Locale locale;
    String current_lang;
    Dialog Rating_dialog;
    /**
     * HTTP status of the last query request. The Retrofit callback sets it just before
     * Retrieve_Rating_Data reads it, and only 200 counts as success there.
     */
    int response_code_rating = 0;
    /**
     * Text box of the query dialog. Its text is read when the request is built and again when the
     * response is saved.
     */
    EditText ContentRating;
    String encPassword;
    String PlainPassword;
    /**
     * isstart is set on the first onResume; it stops the timers from being started twice and lets
     * onPause run its cancel-and-flush. isemulator holds the result of the emulator check made in
     * onCreate.
     */
    boolean isstart = false, isemulator;
    public long finalTime = 0;
    /**
     * Results of DBHelper lookups made by the duration updates and the query dialog; where a loop
     * walks a result array, only the last element's value is kept.
     */
    AnalyticsDao[] analyticsDao8Analytics;
    AnalyticsDao[] analyticsDaos1;
    ItemActivitesDao[] itemActivitesDaos8Activites;
    ItemActivitesDao[] itemActivitesDaos3;
    ContentQueryDao[] contentQueryDaos;
    String DeviceType;
    String My_Device_Current_Date, Mobile_Date;
    /**
     * Comma-separated device types allowed for this product, serial and user, from
     * GetAllowedDevices; set to null when none of them matches this app's own list.
     */
    String Allowed_mobile_devices;


    /**
     * Sets up the view and, unless the device looks like an emulator or the product disallows this
     * device type, records one view in the activity and analytics tables and then shows the image.
     * Any exception is caught at the end and only printed. A failure part-way, such as a
     * non-numeric ContentKey making Long.parseLong throw, leaves the remaining steps undone and
     * the screen without an image.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate, so the window already keeps the screen awake
        // and blocks screenshots and recording when the layout first appears. FLAG_SECURE is set
        // again below and in onPause and onResume.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.display_image);
            editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
            current_lang = prefs.getString("SELECTED_LANGUAGE", null);
            // A first run has no saved language, so English (US) is applied and saved here.
            // Display_Language1 then runs a second time with the same value just after.
            if (current_lang == null) {
                current_lang = "en_US";
                Display_Language1("en_US");
            }
            Display_Language1(current_lang);
            // setLocale returns the context whose resources carry the chosen locale, and resources
            // is taken from it so that the dialogs and toasts below use that language.
            context = setLocale(this, current_lang);
            resources = context.getResources();
            // Open time is formatted with a fixed English locale so digits and layout do not
            // follow the selected language; it later becomes the EndAt of the new analytics row.
            Date mydate = new Date();
            String openedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(mydate);
            String value = prefs.getString("DisplayName", null);
            String value2 = prefs.getString("Email", null);
            UserId = prefs.getLong("UserId", 0);
            // Crash reports are tagged with the user id, name, email, this screen and the open
            // time before anything else here can fail.
            crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setUserId(String.valueOf(UserId));
            crashlytics.setCustomKey("DisplayName", value);
            crashlytics.setCustomKey("Email", value2);
            crashlytics.setCustomKey("DisplayImage", (true));
            crashlytics.setCustomKey("timestamp", openedAt);
            Toolbar myToolBar = findViewById(R.id.toolbar1);
            myToolBar.setTitle("");
            setSupportActionBar(myToolBar);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            // The emulator check comes before any content is read. On an emulator only the error
            // dialog appears, and its button returns to MainActivity.
            isemulator = isRunningOnEmulator();
            if (isemulator) {
                DisplayError_Message1(resources.getString(R.string.DisplayHTMLContent_Emulators));
            } else {
                String person_Name = prefs.getString("UserDisplayName", null);
                String person_Mobile = prefs.getString("UserMobilePhoneNumber", null);
                // Watermark settings: SerialKeyWaterMarkRequired must be 1 for any text, and
                // SerialKeyWaterMarkText, from 1 to 6, picks which details go into it. Missing
                // keys read as 0.
                int SerialKeyWaterMarkText = prefs.getInt("SerialKeyWaterMarkText", 0);
                int SerialKeyWaterMarkRequired = prefs.getInt("SerialKeyWaterMarkRequired", 0);
                SerialKey = prefs.getString("SerialKey", null);
                // Device time of this open, formatted once and reused as played-at, insert, sync
                // and update date on every row this session writes, including the periodic
                // duration updates.
                My_Mobile_Current_Date = new Date();
                My_Device_Current_Date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(My_Mobile_Current_Date);
                UserId = prefs.getLong("UserId", 0);
                ProductId = prefs.getLong("ProductId", 0);
                String pdf_filename = prefs.getString("pdf_filename", null);
                String product_ProductName = prefs.getString("ProductName", null);
                ActivationId = prefs.getLong("ActivationId", 0);
                ProductCode = prefs.getLong("ProductCode", 0);
                ContentKey = prefs.getString("ContentKey", null);
                PublishContentId = prefs.getLong("PublishContentId", 0);
                ProductTenantId = prefs.getLong("ProductTenantId", 0);
                first = (TextView) findViewById(R.id.my_text);
                pdfView = findViewById(R.id.image_display);
                dbHelper = new DBHelper(this);
                Licensing.allow(getApplicationContext());


                // Returns to MainActivity, clearing the activities above it, and finishes this
                // one. The timers are then cancelled and the watch time written by onPause as the
                // screen goes away.
                Button home_btn = findViewById(R.id.home_btn1);
                home_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });


                // Finishes directly; the cancel-and-flush then happens in onPause, not in
                // onBackPressed.
                Button back_btn = findViewById(R.id.back_btn1);
                back_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

                // Opens the query dialog only when online; when offline, isOnline itself has
                // already shown the no-connection toast.
                Button ask_query_btn = findViewById(R.id.ask_query_btn);
                ask_query_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isOnline()) {
                            AskQueryDialog();
                        }
                    }
                });



                // Device types allowed for this product code, serial and user as a comma-separated
                // string. An empty string skips everything below and shows the device message
                // instead.
                Allowed_mobile_devices = dbHelper.GetAllowedDevices(ProductCode, SerialKey, UserId);

                // Allowed when any entry of the AllowedDevices_for array equals one listed type
                // exactly. For example "Mobile,Tablet" splits into Mobile and Tablet, but split
                // does not trim, so "Mobile, Tablet" yields " Tablet", which does not equal
                // "Tablet".
                if (Allowed_mobile_devices.length() != 0) {
                    final String[] spinners = getResources().getStringArray(R.array.AllowedDevices_for);
                    final String[] spinners1 = Allowed_mobile_devices.split(",");
                    ArrayList list = new ArrayList(Arrays.asList(spinners));
                    ArrayList list1 = new ArrayList(Arrays.asList(spinners1));
                    boolean set = false;

                    for (Object temp : list) {
                        if (list1.contains(temp)) {
                            set = true;
                            break;
                        }
                    }

                    // No match: nothing is recorded, no image is opened, and only the not-allowed
                    // toast is shown.
                    if (!set) {
                        Allowed_mobile_devices = null;
                        FancyToast.makeText(getApplicationContext(), resources.getString(R.string.DisplayHTMLContent_Product_Not_Allowed), Toast.LENGTH_LONG, FancyToast.INFO, true).show();
                    } else {
                        // Each value builds Serial_Key from the serial, display name and mobile
                        // number joined by single spaces. For 6 with serial AB12, name X and
                        // mobile 999 the text is "AB12 X 999". Values outside 1 to 6 leave
                        // Serial_Key unset (null), and a missing part shows as "null" inside a
                        // joined text.
                        if (SerialKeyWaterMarkRequired == 1) {
                            if (SerialKeyWaterMarkText == 1) {
                                Serial_Key = SerialKey;
                            }
                            if (SerialKeyWaterMarkText == 2) {
                                Serial_Key = person_Name;
                            }
                            if (SerialKeyWaterMarkText == 3) {
                                Serial_Key = person_Mobile;
                            }
                            if (SerialKeyWaterMarkText == 4) {
                                Serial_Key = SerialKey + " " + person_Mobile;
                            }
                            if (SerialKeyWaterMarkText == 5) {
                                Serial_Key = SerialKey + " " + person_Name;
                            }
                            if (SerialKeyWaterMarkText == 6) {
                                Serial_Key = SerialKey + " " + person_Name + " " + person_Mobile;
                            }
                        } else {
                            // No watermark required, so the label shows empty text.
                            Serial_Key = "";
                        }
                        // One activity row per user and content. The first open inserts it with
                        // Views 1 and zero watch time; a later open reads the stored view count
                        // and writes it back plus one, so 3 becomes 4. Either way the content is
                        // then marked as seen with this open's time.
                        int exits_record = dbHelper.contnetexistrecord_Activites(PublishContentId, ActivationId, UserId, ProductId);

                        if (exits_record == 0) {
                            ItemActivitesDao activitesDao = new ItemActivitesDao();
                            activitesDao.setName(pdf_filename);
                            activitesDao.setProductName(product_ProductName);
                            activitesDao.setMIMEType("Png");
                            activitesDao.setLength(0);
                            activitesDao.setSize(0);
                            activitesDao.setExtension(".Png");
                            activitesDao.setLastAnalyticsId(null);
                            activitesDao.setActivationId(ActivationId);
                            activitesDao.setProductId(ProductId);
                            activitesDao.setUserId(UserId);
                            activitesDao.setSerialKey(SerialKey);
                            if (ContentKey != null && !ContentKey.isEmpty()) {
                                // ContentKey is stored as a string but the row needs a number. An
                                // empty or missing key becomes 0, while non-numeric text throws
                                // and ends onCreate through the outer catch.
                                activitesDao.setContentKey(Long.parseLong(ContentKey));
                            } else {
                                activitesDao.setContentKey(0);
                            }
                            activitesDao.setViews(1);
                            activitesDao.setWatchDurationInSeconds(0.0);
                            activitesDao.setTenantId(ProductTenantId);
                            activitesDao.setSync(0);
                            activitesDao.setSyncDate(My_Device_Current_Date);
                            activitesDao.setInsertDate(My_Device_Current_Date);
                            activitesDao.setInsertUserId(UserId);
                            activitesDao.setIsActive(1);
                            activitesDao.setProductCode(ProductCode);
                            activitesDao.setPlayedAt(My_Device_Current_Date);
                            activitesDao.setContentId(PublishContentId);
                            activitesDao.setStartDateTimeDetails(My_Device_Current_Date);
                            //inserting in activites
                            dbHelper.insert_Item_Activites(activitesDao);
                            // The content id for the seen flag is read from preferences again
                            // under the same key that filled PublishContentId.
                            long itemid = prefs.getLong("PublishContentId", 0);
                            NewContentDao newContentDao1 = new NewContentDao();
                            newContentDao1.setContentId(itemid);
                            newContentDao1.setIsSeen(1);
                            newContentDao1.setLastViewedDate(My_Device_Current_Date);
                            dbHelper.updateContnets_Isseen(newContentDao1);
                        } else {
                            int views = dbHelper.GetViewCountFromActivites11(PublishContentId, ActivationId, UserId, SerialKey);
                            views++;
                            ItemActivitesDao activitesDao = new ItemActivitesDao();
                            activitesDao.setProductId(ProductId);
                            activitesDao.setViews(views);
                            activitesDao.setUpdateDate(My_Device_Current_Date);
                            activitesDao.setUpdateUserId(UserId);
                            if (ContentKey != null && !ContentKey.isEmpty()) {
                                activitesDao.setContentKey(Long.parseLong(ContentKey));
                            } else {
                                activitesDao.setContentKey(0);
                            }
                            activitesDao.setActivationId(ActivationId);
                            activitesDao.setProductCode(ProductCode);
                            activitesDao.setPlayedAt(My_Device_Current_Date);
                            activitesDao.setSerialKey(SerialKey);
                            activitesDao.setContentId(PublishContentId);

                            //updating views in activites
                            dbHelper.update_Item_Activites_Views(activitesDao);
                            long itemid = prefs.getLong("PublishContentId", 0);
                            NewContentDao newContentDao1 = new NewContentDao();
                            newContentDao1.setContentId(itemid);
                            newContentDao1.setIsSeen(1);
                            newContentDao1.setLastViewedDate(My_Device_Current_Date);
                            dbHelper.updateContnets_Isseen(newContentDao1);
                        }

                        // A second per-content counter in the newer analytics table. The first
                        // open inserts ConsumedOpens 1 with no watch time, and later opens write
                        // the stored open count plus one.
                        int exits_record1 = dbHelper.contnetexistrecord_ActivitesNewAna(PublishContentId, ActivationId, UserId, ProductId);

                        if (exits_record1 == 0) {
                            AnalticsNewDao ItemActivitesDao12 = new AnalticsNewDao();
                            ItemActivitesDao12.setActivationId(ActivationId);
                            ItemActivitesDao12.setProductId(ProductId);
                            ItemActivitesDao12.setTenantId(ProductTenantId);
                            ItemActivitesDao12.setUserId(UserId);
                            ItemActivitesDao12.setContentId(PublishContentId);
                            ItemActivitesDao12.setConsumedOpens(1);
                            ItemActivitesDao12.setConsumedWatchTime(0);
                            ItemActivitesDao12.setPlayedAt(My_Device_Current_Date);
                            //inserting views in Analytics.
                            dbHelper.insert_Item_ActivitesAnaltyicsNew(ItemActivitesDao12);
                        } else {
                            int views1 = dbHelper.GetViewCountFromActivites11aa(ActivationId, UserId, PublishContentId, ProductId);
                            views1++;

                            AnalticsNewDao ItemActivitesDao9 = new AnalticsNewDao();
                            ItemActivitesDao9.setActivationId(ActivationId);
                            ItemActivitesDao9.setProductId(ProductId);
                            ItemActivitesDao9.setTenantId(ProductTenantId);
                            ItemActivitesDao9.setUserId(UserId);
                            ItemActivitesDao9.setContentId(PublishContentId);
                            ItemActivitesDao9.setConsumedOpens(views1);
                            ItemActivitesDao9.setPlayedAt(My_Device_Current_Date);
                            //updating views in Analytics.
                            dbHelper.update_Item_Activites_ViewsAna(ItemActivitesDao9);
                        }

                        // A new analytics row is inserted on every open and linked to the
                        // activation log id from preferences. It starts with StartAt at this
                        // open's time and zero watch duration, which the periodic updates then
                        // grow.
                        long SyncId = prefs.getLong("Activation_Log_Id", 0);
                        AnalyticsDao analyticsDao = new AnalyticsDao();
                        analyticsDao.setAnalyticsId(0);
                        analyticsDao.setActivationLogId(SyncId);
                        analyticsDao.setActivationId(ActivationId);
                        analyticsDao.setProductId(ProductId);
                        if (ContentKey != null && !ContentKey.isEmpty()) {
                            analyticsDao.setContentKey(Long.parseLong(ContentKey));
                        } else {
                            analyticsDao.setContentKey(0);
                        }
                        analyticsDao.setStartAt(My_Device_Current_Date);
                        // EndAt starts as the open time captured at the top of onCreate and moves
                        // forward with each Update_Entery_Watch_Duration_Analytics.
                        analyticsDao.setEndAt(openedAt);
                        analyticsDao.setWatchDurationInSeconds(0.0);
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

                        // The returned row id is saved so the periodic analytics update targets
                        // this row. apply() updates the in-memory preferences at once, so the
                        // later getLong sees the id even before the disk write finishes.
                        long inserted_Id = dbHelper.insert_Analytics_For_Item(analyticsDao);


                        editor.putLong("analytics_inserted_id", inserted_Id);
                        editor.apply();

                        // Opening the vault and showing the image come last, after the view is
                        // recorded; a failure inside it does not undo those records.
                        openStorageNew2020();

                    }
                } else {
                    // Empty allowed-device list: only an informational toast appears and nothing
                    // is recorded.
                    FancyToast.makeText(getApplicationContext(), resources.getString(R.string.DisplayHTMLContent_Device), Toast.LENGTH_LONG, FancyToast.INFO, true).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a non-cancellable message whose only button leaves this screen for MainActivity,
     * clearing the activities above it. It is used for the emulator block so the screen cannot
     * stay open. It reads resources, so a call made before that field is set only prints the
     * exception.
     */
    public void DisplayError_Message1(String Message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(resources.getString(R.string.MainActivity_Message)).setMessage(Message).setCancelable(false).setNegativeButton(resources.getString(R.string.MainActivity_Cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog
                    dialog.dismiss();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

            });
            //Creating dialog box
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Checks build properties in stages and returns true at the first stage that matches. The
     * stages are, in order: known emulator fingerprints, generic or unknown fingerprints and known
     * emulator models or makers, a lowercase join of eight build fields searched for markers,
     * brand/device, product and hardware names, and finally a shared-folder path on external
     * storage. Any exception is printed, and the result found so far is returned.
     */
    public boolean isRunningOnEmulator() {
        boolean result = false;
        try {
            result = Build.FINGERPRINT.contains("generic/sdk/generic")

                    || Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86")

                    || Build.FINGERPRINT.contains("generic/google_sdk/generic")

                    || Build.FINGERPRINT.contains("generic/vbox86p/vbox86p");
            if (result) return true;
            result |= Build.FINGERPRINT.startsWith("generic")

                    || Build.FINGERPRINT.startsWith("unknown")

                    || Build.MODEL.contains("google_sdk")

                    || Build.MODEL.contains("Emulator")

                    || Build.MODEL.contains("Android SDK built for x86")

                    || Build.MANUFACTURER.contains("Genymotion");

            if (result) return true;
            // A substring hit anywhere in the joined text counts, even across field boundaries.
            // For example a CPU_ABI of x86_64, or a FINGERPRINT ending in test-keys, makes the
            // method return true here.
            final String build = (Build.FINGERPRINT + Build.DEVICE + Build.MODEL + Build.BRAND
                    + Build.PRODUCT + Build.MANUFACTURER + Build.HARDWARE
                    + Build.CPU_ABI).toLowerCase();

            if (build.contains("generic") || build.contains("unknown")
                    || build.contains("emulator")
                    || build.contains("sdk")
                    || build.contains("genymotion")
                    || build.contains("x86")
                    || build.contains("goldfish")
                    || build.contains("test-keys"))
                return true;

            result |= (Build.BRAND.startsWith("generic")
                    && Build.DEVICE.startsWith("generic"));
            if (result) return true;

            result |= Build.PRODUCT.equals("sdk") || Build.PRODUCT.contains("_sdk")
                    || Build.PRODUCT.contains("sdk_");
            if (result) return true;
            result |= "goldfish".equals(Build.HARDWARE);
            if (result) return true;
            result |= "google_sdk".equals(Build.PRODUCT);
            if (result) return true;
            // Last stage: a folder under external storage. File.exists returns false when the path
            // is missing or cannot be checked, and the method then returns false.
            File sfFile = new File(Environment.getExternalStorageDirectory() + File.separator + "windows" + File.separator + "BstSharedFolder");
            if (sfFile.exists()) return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Opens the vault named by MYHTMLFILEPATH, recovers its password from the root data, opens the
     * image file named by the vault tag and shows it, then starts the watermark timer. When the
     * password check fails, nothing is shown. Library errors while opening the files show a
     * message dialog, and any other exception is only printed.
     */
    public void openStorageNew2020() {
        try {
            path = prefs.getString("MYHTMLFILEPATH", null);
            CbfssolFSStorage = new Cbvault();
            // The runtime licence is passed to the vault library before any other call on it.
            String myrunlic = "4353474656444E58524632303232303333305245455345544553540000000000000000000000000030303030303030300000384B4E3352465343434B44340000";
            CbfssolFSStorage.setRuntimeLicense(myrunlic);
            CbfssolFSStorage.setVaultFile(path);
            // Paths inside the vault use '/' between folders.
            CbfssolFSStorage.setPathSeparator((char) (int) '/');
            CbfssolFSStorage.setUseJournaling(false);
            CbfssolFSStorage.setUseAccessTime(false);
            CbfssolFSStorage.setVaultEncryption(2);
            CbfssolFSStorage.openVault(2);
            CbfssolFSStream1 = CbfssolFSStorage.openRootData();
            // Root data length is cast to int and read in a single call, so the data has to fit in
            // memory and stay below 2 GB.
            int rootSize = (int) CbfssolFSStream1.getLength();
            byte[] rootbuffer = CbfssolFSStream1.read(rootSize);

            // the vault's root data holds its encrypted password
            String key = new String(rootbuffer, "UTF-8");

            BCCrypt bcCrypt1 = new BCCrypt();
            // The root data is decrypted with the app's vault_key string resource. The result is
            // used only if the vault accepts it as its password; otherwise everything below is
            // skipped and no image appears.
            String plainPassword = bcCrypt1.AESDecryption(key, getString(R.string.vault_key), false);
            if (CbfssolFSStorage.checkVaultPassword(plainPassword)) {
                CbfssolFSStorage.setVaultPassword(plainPassword);
                // The file name comes from the vault's "filename" tag, looked up with a backslash
                // separator. If the vault is not active, fileName keeps its earlier value, which
                // is null on a first open.
                if (CbfssolFSStorage.isActive()) {
                    String separator = "\\";
                    String tag = "filename";
                    fileName = CbfssolFSStorage.getFileTagAsString(separator, tag);
                }
                try {
                    CbfssolFSStream = CbfssolFSStorage.openFile(fileName,
                            2,
                            true,
                            false,
                            plainPassword);

                    // Product.json is opened from the same vault with the same password and read
                    // whole into memory.
                    ObriBexStream CbfssolFSStream4 = CbfssolFSStorage.openFileEx("Product.json",
                            2,
                            true,
                            false,
                            true,
                            true,
                            0,
                            plainPassword,
                            0, 0,
                            0);

                    int custmFileSize = (int) CbfssolFSStream4.getLength();
                    byte[] custombuffer = CbfssolFSStream4.read(custmFileSize);

                    ByteArrayInputStream input = new ByteArrayInputStream(custombuffer);
                    int buf1 = input.available();
                    byte[] sendOut1 = new byte[buf1];
                    input.read(sendOut1, 0, buf1);

                    String encryptedText = new String(sendOut1, Charset.forName("UTF-8"));


                    // The image stream is read whole, with its length cast to int, and copied into
                    // bytespdf through a ByteArrayInputStream. available() on a byte-array stream
                    // is its count of unread bytes, so buf equals the image length.
                    sendOut = new ByteArrayInputStream((CbfssolFSStream.read((int) CbfssolFSStream.getLength())));
                    int buf = sendOut.available();
                    bytespdf = new byte[buf];
                    sendOut.read(bytespdf, 0, buf);
                    // BitmapFactory returns null for bytes it cannot decode, and
                    // setImageBitmap(null) just leaves the view empty.
                    Bitmap bmp = BitmapFactory.decodeByteArray(bytespdf, 0, bytespdf.length);
                    pdfView.setImageBitmap(bmp);
                    // The watermark timer starts only after the image is set, so a failed open
                    // leaves no moving label.
                    callAsynchronousTask_For_Serial_Key();
                } catch (ObriBexException e) {
                    // Vault library errors while opening either file show the library's message
                    // followed by the download-error text.
                    Display_Message1(e.getMessage() + resources.getString(R.string.DisplayImage_Download_Error));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception x) {
                try {
                    x.printStackTrace();
                } catch (Exception xx) {
                    xx.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends one DBHelper update carrying the activity row and the newer analytics row, both with
     * watch time 0, the content, activation and serial keys, and the current time as end and
     * played-at time; then restarts counter1. It runs on timer's background thread every 20 s and
     * on the main thread from onPause and onBackPressed.
     */
    public void Update_Entery_Watch_Duration() {
        try {
            Date mydate = new Date();
            @SuppressLint("SimpleDateFormat") String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(mydate);

            // The loop keeps the watch duration of the last returned row; an empty result leaves
            // the field at its previous value.
            itemActivitesDaos3 = dbHelper.retrieve_Product_WatchDuration_From_Activites(ProductId, SerialKey, ActivationId, PublishContentId, UserId);
            for (int i = 0; i < itemActivitesDaos3.length; i++) {
                product_watch_time_seconds_item_activites1 = itemActivitesDaos3[i].getWatchDurationInSeconds();
            }
            ItemActivitesDao activitesDao = new ItemActivitesDao();
            activitesDao.setProductId(ProductId);
            activitesDao.setWatchDurationInSeconds(0);
            // UpdateDate is this session's open time, not now; the current time goes into
            // EndDateTimeDetails and PlayedAt.
            activitesDao.setUpdateDate(My_Device_Current_Date);
            activitesDao.setUpdateUserId(UserId);
            if (ContentKey != null && !ContentKey.isEmpty()) {
                activitesDao.setContentKey(Long.parseLong(ContentKey));
            } else {
                activitesDao.setContentKey(0);
            }
            activitesDao.setActivationId(ActivationId);
            activitesDao.setUserId(UserId);
            activitesDao.setProductCode(ProductCode);
            activitesDao.setSerialKey(SerialKey);
            activitesDao.setEndDateTimeDetails(currentDateTime);
            activitesDao.setContentId(PublishContentId);

            long itemid = prefs.getLong("PublishContentId", 0);
            dbHelper.Getconsumedlastwatchtime(ActivationId, UserId, ProductId, itemid);

            AnalticsNewDao activitesDao12 = new AnalticsNewDao();
            activitesDao12.setActivationId(ActivationId);
            activitesDao12.setProductId(ProductId);
            activitesDao12.setUserId(UserId);
            activitesDao12.setContentId(itemid);
            activitesDao12.setConsumedWatchTime(0);
            activitesDao12.setPlayedAt(currentDateTime);

            // Both objects go to one DBHelper call, the activity row first and the newer analytics
            // row second.
            dbHelper.update_Item_Activites_Watch_Duration_Seconds(activitesDao, activitesDao12);

            // counter1 restarts so the next period counts from zero.
            counter1 = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the seconds counted since the last write to the watch duration stored for the analytics
     * row created in onCreate, moves its EndAt to now, then zeroes counter and the cached
     * duration. With 40.0 s stored and counter at 20, it writes 60.0. Every caller (the 20 s
     * timer, the 30 s timer, onPause and onBackPressed) ends with counter at 0, so the next write
     * adds only the seconds counted after this one.
     */
    public void Update_Entery_Watch_Duration_Analytics() {
        try {
            Date mydate = new Date();
            @SuppressLint("SimpleDateFormat") String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(mydate);

            //update in Analytics
            AnalyticsDao Analytics_Dao = new AnalyticsDao();

            // Row id saved by onCreate, 0 when no id is stored. It is cast to int for setId, so an
            // id above Integer.MAX_VALUE would wrap.
            long inserted_ID = prefs.getLong("analytics_inserted_id", 0);

            int value1 = (int) inserted_ID;

            analyticsDaos1 = dbHelper.retrieve_Product_watchduration_From_Analytics(ProductCode,inserted_ID,UserId,ActivationId,PublishContentId,SerialKey);
            // With several rows the last one's duration wins. With none, the cached field is still
            // 0 from the previous reset, so the value written is just counter.
            for (int i = 0; i < analyticsDaos1.length; i++) {
                product_watch_time_seconds_item_Analytics = analyticsDaos1[i].getWatchDurationInSeconds();
            }


            double newdataa = product_watch_time_seconds_item_Analytics + counter;

            Analytics_Dao.setWatchDurationInSeconds(newdataa);
            Analytics_Dao.setEndAt(currentDateTime);
            Analytics_Dao.setUpdateDate(My_Device_Current_Date);
            Analytics_Dao.setUpdateUserId(UserId);
            Analytics_Dao.setId(value1);
            Analytics_Dao.setActivationId(ActivationId);
            Analytics_Dao.setInsertUserId(UserId);
            Analytics_Dao.setProductId(ProductId);
            if (ContentKey != null && !ContentKey.isEmpty()) {
                Analytics_Dao.setContentKey(Long.parseLong(ContentKey));
            } else {
                Analytics_Dao.setContentKey(0);
            }
            Analytics_Dao.setProductCode(ProductCode);
            Analytics_Dao.setSerialKey(SerialKey);
            Analytics_Dao.setContentId(PublishContentId);



            dbHelper.update_Item_Analytics_Watch_Duration_Seconds(Analytics_Dao);
            counter = 0;
            product_watch_time_seconds_item_Analytics = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts seconds on screen: the first tick is immediate, then one every 1000 ms. Each tick
     * posts the increment to the main thread, so counter is only incremented there.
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
                            counter++;
                        }
                    });

                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same one-second counter for counter1, which each Update_Entery_Watch_Duration resets.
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
                            counter1++;
                        }
                    });

                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes both durations on the Timer's own background thread, once at start and then every 20
     * s measured from the end of each run (schedule, not scheduleAtFixedRate). Exceptions are
     * caught inside the task because a TimerTask that throws stops its Timer thread.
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
            timer.schedule(doAsynchronousTask, 0, 20000); //execute in every 20000 ms
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Extra analytics-only write, first at start and then every 30 s. Together with the 20 s
     * timer, analytics is written at about 0, 0, 20, 30, 40 and 60 s, each write taking the
     * seconds counted since the previous one.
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
            timer1.schedule(doAsynchronousTask, 0, 30000); //execute in every 30000 ms
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the watermark's color and text and moves it, 1 s after the image shows and then every
     * 120 s. Each run is posted to the main thread because it touches views.
     */
    public void callAsynchronousTask_For_Serial_Key() {
        try {
            timer_serial_key = new Timer();
            timer_serial_key.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            first.setTextColor(ContextCompat.getColor(DisplayImage.this, R.color.For_Serial_Key));
                            first.setText(Serial_Key);
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


                            // X and Y are random within the top-left quarter of the display: on a
                            // 1080 by 2400 screen, x is 0 to 539 and y is 0 to 1199.
                            // Random.nextInt needs a positive bound, so each half-size must be at
                            // least 1 pixel.
                            int randomPIN = (int) (displayMetrics.widthPixels / 2);
                            int randomPIN1 = (int) (displayMetrics.heightPixels / 2);

                            int randomWithSwitch = new Random().nextInt(randomPIN);
                            first.setX(randomWithSwitch);
                            int randomWithSwitch1 = new Random().nextInt(randomPIN1);
                            first.setY(randomWithSwitch1);
                        }
                    });
                }
            }, 1000, 120000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * After the first resume, each pause cancels the counting and writing timers, then writes both
     * durations on the main thread. Cancelling first means no new tick is scheduled to increase
     * counter before this last flush.
     */
    @Override
    protected void onPause() {
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            super.onPause();
            if (isstart == true) {
                if (T != null) {
                    T.cancel();
                    T = null;
                }
                if (T1 != null) {
                    T1.cancel();
                    T1 = null;
                }

                if (T3 != null) {
                    T3.cancel();
                    T3 = null;
                }

                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                if (timer1 != null) {
                    timer1.cancel();
                    timer1 = null;
                }

                Update_Entery_Watch_Duration();
                Update_Entery_Watch_Duration_Analytics();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Timers start only on the first resume, guarded by isstart, so counting begins once the
     * screen is visible and after onCreate has inserted the analytics row.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            Current_Mobile_Date = new Date();
            if (isstart == false) {
                isstart = true;
                startTimer();
                startTimer1();
                callAsynchronousTask();
                callAsynchronousTask11();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super.onBackPressed finishes the activity, and then the timers are cancelled and both
     * durations written. onPause still follows as the activity goes away and, with isstart true,
     * writes again; counter was just reset, so that analytics write adds about 0 s.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            if (T != null) {
                T.cancel();
                T = null;
            }
            if (T1 != null) {
                T1.cancel();
                T1 = null;
            }

            if (T3 != null) {
                T3.cancel();
                T3 = null;
            }

            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            Update_Entery_Watch_Duration();
            Update_Entery_Watch_Duration_Analytics();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True only for an active network that is both connected and available. Otherwise it shows the
     * no-connection toast and returns false, so callers only have to skip their work.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        FancyToast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_No_Internet_connection), Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
        return false;
    }

    /**
     * Device label of model, brand, release and API level, prefixed by the manufacturer unless the
     * model already starts with it. With manufacturer "maker", model "X1", brand "brand", release
     * 12 and API 31 the result is "Maker X1 brand (12) API-31".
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
     * Upper-cases only the first character. Null or empty gives "", and a string already starting
     * with an upper-case letter is returned unchanged.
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
     * Builds a non-cancellable dialog for a free-text query about this content, pre-filled with
     * the query stored locally for this user, content, tenant and product. It also stores that
     * row's EntityId in entityid_query, which later picks between updating and creating the query
     * on the server.
     */
    public void AskQueryDialog() {
        try {
            Rating_dialog = new Dialog(this);

            Rating_dialog.setCancelable(false);
            Rating_dialog.setContentView(R.layout.ask_query);
            ContentRating = Rating_dialog.findViewById(R.id.tech_comment_enter);
            Button ratingcomment_cancel = Rating_dialog.findViewById(R.id.ratingcancel);
            Button ratingcomment_confirm = Rating_dialog.findViewById(R.id.ratingconfirm);

            // Keys differ from the variable names: productcontentid1 holds ProductTenantId and
            // publishProductTenantId holds ProductId. The same pairing is used in
            // GiveTheRatingContent and Retrieve_Rating_Data.
            long userids = prefs.getLong("UserId", 0);
            long contntid = prefs.getLong("PublishContentId", 0);
            long productcontentid1 = prefs.getLong("ProductTenantId", 0);
            long publishProductTenantId = prefs.getLong("ProductId", 0);

            String myquery = null;
            contentQueryDaos = dbHelper.retrieve_contentquery(userids, contntid, productcontentid1, publishProductTenantId);
            // Only the first stored query row is used. With none, the box starts empty and
            // entityid_query keeps whatever it held before.
            if (contentQueryDaos.length != 0) {
                myquery = contentQueryDaos[0].getQuery();
                entityid_query = contentQueryDaos[0].getEntityId();
            }


            if (myquery != null) {
                ContentRating.setText(myquery);
            } else {
                ContentRating.setText("");
            }

            ratingcomment_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Rating_dialog.dismiss();

                }
            });
            // Sends the query only when online but closes the dialog either way. The text box
            // stays readable after dismiss, and the response handler reads it later.
            ratingcomment_confirm.setOnClickListener(new View.OnClickListener() {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the query text with content, product, tenant and user details as {"Entity": {...}},
     * with a bearer token from preferences. If an entity id is known, the body also carries Id and
     * EntityId and goes to the update call; otherwise it goes to the create call. Responses arrive
     * through Retrofit's callback, which Retrofit runs on the main thread on Android.
     */
    public void GiveTheRatingContent() {
        try {
            if (isOnline()) {
                String MyToken = prefs.getString("MyTokenWeb", null);
                final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Connect and read timeouts are each 5 minutes.
                builder.connectTimeout(5, TimeUnit.MINUTES);
                builder.readTimeout(5, TimeUnit.MINUTES);
                OkHttpClient client = builder.build();
                // The scalars converter is added before Gson so String bodies are sent and read as
                // plain text; Retrofit asks converters in the order they were added.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://content-service.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build();

                Api api = retrofit.create(Api.class);

                long userids = prefs.getLong("UserId", 0);
                long contntid = prefs.getLong("PublishContentId", 0);
                String name = prefs.getString("Name", null);
                String username = prefs.getString("Username", null);
                long productcontentid1 = prefs.getLong("ProductTenantId", 0);
                long publishProductTenantId = prefs.getLong("ProductId", 0);
                String ProductName = prefs.getString("ProductName", null);
                JSONObject jsonObject_query = new JSONObject();
                // A fresh DBHelper is created and the lookup repeated, so the update-or-create
                // choice uses the entity id stored at the moment of sending.
                DBHelper dbHelper = new DBHelper(this);
                contentQueryDaos = dbHelper.retrieve_contentquery(userids, contntid, productcontentid1, publishProductTenantId);

                if (contentQueryDaos.length != 0) {
                    entityid_query = contentQueryDaos[0].getEntityId();
                }

                if (entityid_query != null && !entityid_query.isEmpty()) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("ContentId", contntid);
                    jsonObject1.put("ContentName", name);
                    jsonObject1.put("ProductId", publishProductTenantId);
                    jsonObject1.put("ProductName", ProductName);
                    jsonObject1.put("UserId", userids);

                    // An empty box sends JSON null for Query; any other text, even only spaces, is
                    // sent as typed.
                    String rating_code11 = ContentRating.getText().toString();
                    if (!rating_code11.isEmpty()) {
                        jsonObject1.put("Query", rating_code11);
                    } else {
                        jsonObject1.put("Query", JSONObject.NULL);
                    }
                    jsonObject1.put("UserName", username);
                    jsonObject1.put("TenantId", productcontentid1);
                    jsonObject1.put("QueryTimeStamp", JSONObject.NULL);
                    jsonObject1.put("Id", entityid_query);


                    jsonObject_query.put("Entity", jsonObject1);

                    jsonObject_query.put("EntityId", entityid_query);

                    // The token is joined after "Bearer ", so a missing token is sent as "Bearer
                    // null".
                    Call<String> call = api.GiveTheQueryUpdate(jsonObject_query.toString(), "Bearer " + MyToken);
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // On success the status code is stored before Retrieve_Rating_Data
                            // checks it.
                            if (response.isSuccessful()) {
                                String d = response.body();
                                response_code_rating = response.code();
                                Retrieve_Rating_Data(d);

                            } else {
                                ResponseBody errorBody = response.errorBody();
                                try {

                                    response_code_rating = response.code();
                                    // Error bodies are read as {"Error": {"Message": ...}}. A
                                    // missing or empty Message shows the generic service error,
                                    // while a body without an Error object throws JSONException
                                    // and shows nothing.
                                    String myRespons = errorBody.string();
                                    try {
                                        JSONObject jsonObjectInsideErrorBody = new JSONObject(myRespons);
                                        JSONObject jsonObject13 = jsonObjectInsideErrorBody.getJSONObject("Error");
                                        String msg = jsonObject13.optString("Message");
                                        if (!msg.isEmpty()) {
                                            Display_Message1(msg);
                                        } else {
                                            Display_Message1(resources.getString(R.string.MainActivity_Error_In_Service));
                                        }
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Transport failures, such as a timeout or a lost connection, show a
                            // short generic toast.
                            Toast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_An_Error_Occurred), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // No entity id yet: the same body without Id or EntityId goes to the create
                    // call.
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("ContentId", contntid);
                    jsonObject1.put("ContentName", name);
                    jsonObject1.put("ProductId", publishProductTenantId);
                    jsonObject1.put("ProductName", ProductName);
                    jsonObject1.put("UserId", userids);


                    String rating_code11 = ContentRating.getText().toString();
                    if (!rating_code11.isEmpty()) {
                        jsonObject1.put("Query", rating_code11);
                    } else {
                        jsonObject1.put("Query", JSONObject.NULL);
                    }
                    jsonObject1.put("UserName", username);
                    jsonObject1.put("TenantId", productcontentid1);
                    jsonObject1.put("QueryTimeStamp", JSONObject.NULL);

                    jsonObject_query.put("Entity", jsonObject1);

                    Call<String> call = api.GiveTheQuery(jsonObject_query.toString(), "Bearer " + MyToken);
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                String d = response.body();
                                response_code_rating = response.code();
                                Retrieve_Rating_Data(d);

                            } else {
                                ResponseBody errorBody = response.errorBody();
                                try {

                                    response_code_rating = response.code();

                                    String myRespons = errorBody.string();
                                    try {
                                        JSONObject jsonObjectInsideErrorBody = new JSONObject(myRespons);
                                        JSONObject jsonObject13 = jsonObjectInsideErrorBody.getJSONObject("Error");
                                        String msg = jsonObject13.optString("Message");
                                        if (!msg.isEmpty()) {
                                            Display_Message1(msg);
                                        } else {
                                            Display_Message1(resources.getString(R.string.MainActivity_Error_In_Service));
                                        }
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Toast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_An_Error_Occurred), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the query locally once the server has accepted it. Only status 200 counts, and an
     * empty body or any other code shows record-not-found. If the body's EntityId is the text
     * "null", the row keeps the previously known entityid_query; any other non-empty value is
     * stored as the row's id. A missing EntityId saves nothing and shows nothing.
     */
    public void Retrieve_Rating_Data(String Data) {
        try {
            if ((response_code_rating == 200)) {
                if (Data == null || Data.isEmpty()) {
                    Display_Message1(resources.getString(R.string.MainActivity_Record_not_found));
                } else {
                    JSONObject jsonObject = new JSONObject(Data);

                    // optString returns "" for a missing key and the text "null" for a JSON null
                    // value, which is the case matches("null") picks up.
                    String entityid_query1 = jsonObject.optString("EntityId");

                    if (!entityid_query1.isEmpty()) {
                        if (entityid_query1.matches("null")) {
                            long userids = prefs.getLong("UserId", 0);
                            long contntid = prefs.getLong("PublishContentId", 0);
                            String name = prefs.getString("Name", null);
                            String username = prefs.getString("Username", null);
                            long productcontentid1 = prefs.getLong("ProductTenantId", 0);
                            long publishProductTenantId = prefs.getLong("ProductId", 0);
                            String ProductName = prefs.getString("ProductName", null);


                            ContentQueryDao contentQueryDao = new ContentQueryDao();
                            // The text is read from the dialog box now, after the request
                            // returned, so it is whatever the box holds at this moment.
                            contentQueryDao.setQuery(ContentRating.getText().toString());
                            contentQueryDao.setContentName(name);
                            contentQueryDao.setEntityId(entityid_query);
                            contentQueryDao.setPublishContentId(contntid);
                            contentQueryDao.setProductId(publishProductTenantId);
                            contentQueryDao.setTenantId(productcontentid1);
                            contentQueryDao.setUserName(username);
                            contentQueryDao.setUserId(userids);
                            contentQueryDao.setProductName(ProductName);
                            // The local timestamp is stored as an empty string.
                            contentQueryDao.setQueryTimeStamp("");

                            DBHelper dbHelper = new DBHelper(DisplayImage.this);

                            // The existence check uses entityid_query, the id known before this
                            // response, with the user, content and product. No match inserts and
                            // shows submitted, while a match updates and shows updated.
                            int exits_record = dbHelper.Queryexistrecord(entityid_query, userids, contntid, publishProductTenantId);

                            if (exits_record == 0) {

                                dbHelper.insertContentQuery(contentQueryDao);
                                Display_Message1(resources.getString(R.string.DisplayHTMLContent_Query_Submitted));
                            } else {

                                dbHelper.updateContentQuery(contentQueryDao);
                                Display_Message1(resources.getString(R.string.DisplayHTMLContent_Query_Updated));
                            }
                        } else {

                            long userids = prefs.getLong("UserId", 0);
                            long contntid = prefs.getLong("PublishContentId", 0);
                            String name = prefs.getString("Name", null);
                            String username = prefs.getString("Username", null);
                            long productcontentid1 = prefs.getLong("ProductTenantId", 0);
                            long publishProductTenantId = prefs.getLong("ProductId", 0);
                            String ProductName = prefs.getString("ProductName", null);

                            ContentQueryDao contentQueryDao = new ContentQueryDao();
                            contentQueryDao.setQuery(ContentRating.getText().toString());
                            contentQueryDao.setContentName(name);
                            // Here the row takes the server's id, while the existence check below
                            // still uses the earlier entityid_query.
                            contentQueryDao.setEntityId(entityid_query1);
                            contentQueryDao.setPublishContentId(contntid);
                            contentQueryDao.setProductId(publishProductTenantId);
                            contentQueryDao.setTenantId(productcontentid1);
                            contentQueryDao.setUserName(username);
                            contentQueryDao.setUserId(userids);
                            contentQueryDao.setProductName(ProductName);
                            contentQueryDao.setQueryTimeStamp("");

                            DBHelper dbHelper = new DBHelper(DisplayImage.this);
                            int exits_record = dbHelper.Queryexistrecord(entityid_query, userids, contntid, publishProductTenantId);


                            if (exits_record == 0) {

                                dbHelper.insertContentQuery(contentQueryDao);
                                Display_Message1(resources.getString(R.string.DisplayHTMLContent_Query_Submitted));
                            } else {

                                dbHelper.updateContentQuery(contentQueryDao);
                                Display_Message1(resources.getString(R.string.DisplayHTMLContent_Query_Updated));
                            }
                        }
                    }
                }
            } else {
                Display_Message1(resources.getString(R.string.MainActivity_Record_not_found));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancellable message with one button that only closes it, so the user stays on
     * this screen. It reads resources, so a call made before that field is set only prints the
     * exception.
     */
    public void Display_Message1(String Message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(resources.getString(R.string.MainActivity_Message)).setMessage(Message).setCancelable(false).setNegativeButton(resources.getString(R.string.MainActivity_Cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog
                    dialog.dismiss();
                }
            });
            //Creating dialog box
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves the language and pushes a locale built from it into the base context's resource
     * configuration, so later lookups through getResources() and layout inflation use it. Errors
     * are printed and the current language stays in effect.
     */
    public void Display_Language1(String language) {
        try {
            Resources activityRes = getResources();
            locale = new Locale(language);
            editor.putString("SELECTED_LANGUAGE", language);
            editor.apply();
            Configuration conf = activityRes.getConfiguration();
            conf.setLocale(locale);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics()); //second argument here is the metrics,you can use the metrics of base context
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the language, then on API 24 and up returns a new context built from a configuration
     * with that locale. Below that it changes the given context's resources in place and returns
     * the same context. Both paths also call Locale.setDefault, which changes the default locale
     * for the whole process.
     */
    public Context setLocale(Context context, String language) {
        editor.putString("SELECTED_LANGUAGE", language);
        editor.apply();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }
        return updateResourcesLegacy(context, language);
    }

    /**
     * Sets the older locale field and, from API 17, the matching layout direction, so
     * right-to-left languages mirror the layout.
     */
    public Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources activityRes = context.getResources();
        Configuration conf = activityRes.getConfiguration();
        conf.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLayoutDirection(locale);
        }
        activityRes.updateConfiguration(conf, activityRes.getDisplayMetrics());
        return context;
    }

    /**
     * The configuration read from the context gets the new locale and layout direction and is
     * passed to createConfigurationContext. The returned context has its own resources carrying
     * that locale, which is why onCreate takes resources from the returned context.
     */
    public Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration conf = context.getResources().getConfiguration();
        conf.setLocale(locale);
        conf.setLayoutDirection(locale);
        return context.createConfigurationContext(conf);
    }
}
