/*
 * Shows a product's module tree and its content list, keeping a local copy in the database behind
 * DBHelper in step with three remote JSON files and one authenticated API call. On start, init
 * decides from a stored next-update day and the cached row count whether to render cached rows or
 * refresh. A refresh is a chain: GetContent downloads modules, GetContentsNewOne downloads product
 * content, DeviceDetails_Api asks the API for a device-details file path, and Display_Data
 * downloads that file and renders. Each download runs on its own thread and hands over to the next
 * stage on the UI thread. Module taps and Back walk the tree through the shared ParentId field.
 */
package com.lorrovo.shirsat.ModuleDownload;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovo.shirsat.Activities.MainActivity;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.ModuleDao;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;
import com.github.ybq.android.spinkit.style.Circle;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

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

        /**
         * Implements ModuleClick so each ModuleAdapter it builds can report row taps back here.
         * The activity itself is passed as the listener, including from inside lambdas, where this
         * still means the activity. Most work is wrapped in try/catch blocks that only log, so a
         * failing step usually leaves the screen as it was rather than crashing it.
         */
        public class ContentListActivity1 extends AppCompatActivity implements ModuleClick {
            private static final String TAG = "ContentListActivity";
            /**
             * Preferences file shared with other screens. Product, user, serial key, web token,
             * file paths and the next-update day are read from it. Each render writes the shown
             * module and content lists back to it as JSON.
             */
            public static final String MY_PREFS_NAME = "MyStudent";
            /**
             * Holds -1 until a module is opened and 0 once Back returns to the top level.
             * onBackPressed leaves for MainActivity at either value and otherwise climbs one
             * level, so any other value must be a real module id.
             */
            private int ParentId = -1;
            private NewContentAdapter contentAdapter;
            private ModuleAdapter moduleAdapter;
            /**
             * Both arrays are assigned on background threads. contents keeps the array from an
             * earlier refresh if a later download throws before reassigning it, and the UI step
             * after the content download tests exactly this field.
             */
            JSONArray modules_, contents = null;
            RecyclerView recyclerView, recyclerView1;
            String current_lang;
            SharedPreferences prefs;
            SharedPreferences.Editor editor;
            /**
             * Loaded from preferences in init. GetContentsNewOne rewrites it to https in place on
             * its thread. ProductS3Version is the version recorded for this user and product once
             * a non-empty content file has been saved.
             */
            String ProductS3FilePath = null;
            int ProductS3Version = 0;
            private Context context;
            Resources resources;
            public Locale locale;
            /**
             * Request code that onRequestPermissionsResult matches to recognise the storage
             * permission request made by requestPermission.
             */
            private static final int PERMISSION_REQUEST_CODE = 200;
            /**
             * Read from preferences once in init and used by the render methods for the access
             * lookups. The download threads re-read the user and product ids from preferences
             * instead, and the module query always reads ProductId from preferences.
             */
            long UserId, ProductId1, ActivationId;
            FirebaseCrashlytics crashlytics;
            DBHelper dbHelper;
            public ProgressBar progressBar;
            Button BtnRefresh;
            JSONArray DeviceDetails_for_user;
            /**
             * ModuleS3FilePath is re-read from preferences at each refresh. DeviceDetailsFilePath
             * comes from the API response and is rewritten to https on the download thread.
             * SerialKey1 feeds the access-status lookup together with ProductId1 and UserId.
             */
            String ModuleS3FilePath, DeviceDetailsFilePath,SerialKey1;
            TextView textView;
            int DeviceDetailsVersionNumberDB;
            /**
             * Last value returned by GetSerialKeyAccessStatus. A value of 2 selects the content
             * query restricted to the activation's content keys. Any other value selects the
             * unrestricted query.
             */
            int AccessStatus;

            /**
             * Keeps the screen on and restores the saved language before inflating the layout, so
             * every string read through the resources field follows that language. editor must be
             * created before Display_Language1 and setLocale run, because both write
             * SELECTED_LANGUAGE through it. Any exception here is only logged.
             */
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                try {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    super.onCreate(savedInstanceState);
                    editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                    prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                    // With no saved language, en_US is applied and saved first. The call after
                    // this block applies the current language in every case, whether it was saved
                    // or just defaulted.
                    current_lang = prefs.getString("SELECTED_LANGUAGE", null);
                    if (current_lang == null) {
                        current_lang = "en_US";
                        Display_Language1(current_lang);
                    }
                    Display_Language1(current_lang);
                    // On Android N and later this returns a separate configuration context instead
                    // of changing the activity. The resources field is taken from that returned
                    // context, and the dialogs and toasts below read their text from it.
                    context = setLocale(ContentListActivity1.this, current_lang);
                    resources = context.getResources();
                    // Inflated only after the locale work above, so layout strings resolve against
                    // the updated base configuration.
                    setContentView(R.layout.module_download_list);
                    init();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            /**
             * Binds views and tags crash reports with the user. It then loads the product, serial
             * key and activation values from preferences, wires the refresh button, and decides
             * how to fill the screen. With no stored next-update day it fetches. When that day has
             * been reached or passed it fetches. Otherwise it shows cached rows if the product has
             * any and fetches if it has none. Every fetch needs a network; offline, init only
             * shows the connect-first dialog.
             */
            public void init() {
                try {
                    recyclerView = findViewById(R.id.recyclerView);
                    recyclerView1 = findViewById(R.id.recyclerView1);
                    textView = findViewById(R.id.filterResultTitle);
                    textView.setText(prefs.getString("ProductName", null));
                    Date dateobj = new Date();
                    // Locale.ENGLISH keeps the timestamp in ASCII digits whatever language the
                    // user picked, because Locale.setDefault may have been changed by setLocale.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    String ProductName = prefs.getString("ProductName", null);
                    String DisplayName = prefs.getString("DisplayName", null);
                    String email = prefs.getString("Email", null);
                    String timestamp = df.format(dateobj);

                    UserId = prefs.getLong("UserId", 0);
                    String UserId_String = String.valueOf(UserId);
                    // Crash reports carry the user id (the text 0 when none is stored), display
                    // name, email, a flag keyed by this screen's TAG, and the time the screen
                    // opened.
                    crashlytics = FirebaseCrashlytics.getInstance();
                    crashlytics.setUserId(UserId_String);
                    crashlytics.setCustomKey("DisplayName", DisplayName);
                    crashlytics.setCustomKey("Email", email);
                    crashlytics.setCustomKey(TAG, true);
                    crashlytics.setCustomKey("timestamp", timestamp);
                    dbHelper = new DBHelper(ContentListActivity1.this);
                    // The spinkit Circle animation replaces the progress bar's default
                    // indeterminate drawable. The bar is shown at the start of each refresh stage
                    // and hidden at its end.
                    BtnRefresh = (Button) findViewById(R.id.refreshView);
                    progressBar = (ProgressBar) findViewById(R.id.progressBar);
                    Circle doubleBounce = new Circle();
                    progressBar.setIndeterminateDrawable(doubleBounce);
                    // These values are expected to be written before this screen opens. A missing
                    // id reads as 0 and a missing string as null, and both are passed on unchecked
                    // to the DBHelper lookups.
                    ProductId1 = prefs.getLong("ProductId", 0);
                    SerialKey1 = prefs.getString("SerialKey", null);
                    ActivationId = prefs.getLong("ActivationId", 0);
                    ProductS3Version = prefs.getInt("ProductS3Version", 0);
                    ProductS3FilePath = prefs.getString("ProductS3FilePath", null);
                    // The device-details version stored for this user, read once when the screen
                    // opens.
                    DeviceDetailsVersionNumberDB = dbHelper.GetDeviceVersionActivationsListS3(UserId);

                    // Manual refresh uses isOnline, which shows a toast when offline, and starts
                    // the same chain as the automatic paths. A tap while a refresh is running
                    // starts a second chain alongside the first.
                    BtnRefresh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isOnline()) {
                                progressBar.setVisibility(View.VISIBLE);
                                GetContent();
                            }
                        }
                    });
                    // no update date stored yet: fetch everything
                    String DeviceDetailsUpdateDate = prefs.getString("DeviceDetailsUpdateDate", null);
                    if (DeviceDetailsUpdateDate == null) {
                        if (isOnline1()) {
                            progressBar.setVisibility(View.VISIBLE);
                            GetContent();
                        } else {
                            DisplayError_Message1(resources.getString(R.string.MainActivity_connect_internet_first));

                        }
                    } else {
                        // Both sides are cut to yyyy-MM-dd, so the comparison is by calendar day
                        // and ignores the time of day. The stored day is always written as
                        // tomorrow. A launch later on the same day therefore finds today before it
                        // and stays on the cache, while a launch on the next day finds them equal
                        // and refreshes.
                        int UpdateFrequencyInDays1 = prefs.getInt("UpdateFrequencyInDays1", 7);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        Date currentDate = Calendar.getInstance().getTime();
                        String currentDate1 = sdf1.format(currentDate);
                        // A stored string that is not in yyyy-MM-dd form makes parse throw, and
                        // the outer catch only logs it, so neither a refresh nor cached rows
                        // follow.
                        Date Date1 = sdf1.parse(currentDate1);
                        Date Date2 = sdf1.parse(DeviceDetailsUpdateDate);
                        int a = Date1.compareTo(Date2);
                        // refresh once the stored update date has been reached
                        if (Date1.compareTo(Date2) >= 0) {
                            Log.i("app", "Date1 is after Date2");
                            if (isOnline1()) {
                                progressBar.setVisibility(View.VISIBLE);
                                GetContent();
                            } else {
                                DisplayError_Message1(resources.getString(R.string.MainActivity_connect_internet_first));
                            }
                        } else {
                            // before the update date: use cached content if there is any
                            long CountOfRecords = prefs.getLong("ProductId", 0);
                            // The local named CountOfRecords holds the ProductId preference, which
                            // is the product whose cached content is counted. A non-zero count
                            // means rows exist, so the screen renders from the database with no
                            // network call.
                            long DeviceDetailsCount = dbHelper.getContentCount1(CountOfRecords);
                            if (DeviceDetailsCount != 0) {
                                DisplayData_WhenException();
                            } else {
                                if (isOnline1()) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    GetContent();
                                } else {
                                    DisplayError_Message1(resources.getString(R.string.MainActivity_connect_internet_first));
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            /**
             * First stage of the refresh chain. When a module file path is stored, a background
             * thread downloads the JSON array of modules and inserts or updates each by module id
             * and user id. On success or failure alike, that thread then starts GetContentsNewOne
             * on the UI thread. With no path stored, it goes straight to that stage.
             */
            public void GetContent() {
                try {
                    // Re-read from preferences on every refresh rather than kept from init, and
                    // stored in the field the thread reads.
                    ModuleS3FilePath = prefs.getString("ModuleS3FilePath", null);
                    if (ModuleS3FilePath != null) {
                        new Thread(() -> {
                            // Declared outside the try so the finally block can disconnect it even
                            // when reading or parsing throws.
                            HttpURLConnection connection = null;
                            try {
                                URL url = new URL(ModuleS3FilePath);
                                connection = (HttpURLConnection) url.openConnection();
                                connection.connect();
                                // readLine strips line terminators, so each line is re-appended
                                // with a newline. InputStreamReader uses the platform default
                                // charset.
                                BufferedReader buf = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                                String line;
                                StringBuilder responseBody = new StringBuilder();
                                while ((line = buf.readLine()) != null) {
                                    responseBody.append(line).append("\n");
                                }
                                buf.close();
                                String data = responseBody.toString();
                                // An empty body or text that is not a JSON array throws here. The
                                // catch logs it, and the chain still goes on to the content stage.
                                modules_ = new JSONArray(data);
                                // An empty array writes nothing. Each present field is read with
                                // opt getters, so an absent key becomes 0, 0L or an empty string
                                // instead of throwing.
                                if (modules_.length() != 0) {
                                    for (int k = 0; k < modules_.length(); k++) {
                                        JSONObject a = modules_.getJSONObject(k);
                                        int Id = a.optInt("Id");
                                        String Name = a.optString("Name");
                                        String Title = a.optString("Title");
                                        String ShortDescription = a.optString("ShortDescription");
                                        String LongDescription = a.optString("LongDescription");
                                        int SortOrder = a.optInt("SortOrder");
                                        String AuthorHandle = a.optString("AuthorHandle");
                                        long DurationInSeconds = a.optLong("DurationInSeconds");
                                        String ImageUrl = a.optString("ImageUrl");
                                        // This local ParentId shadows the field of the same name.
                                        // The module download never changes the navigation state.
                                        int ParentId = a.optInt("ParentId");
                                        long ProductId = a.optLong("ProductId");
                                        int IsActive = a.optInt("IsActive");
                                        long TenantId = a.optLong("TenantId");
                                        String ParentName = a.optString("ParentName");
                                        String ParentTitle = a.optString("ParentTitle");
                                        String ParentShortDescription = a.optString("ParentShortDescription");
                                        String ParentLongDescription = a.optString("ParentLongDescription");
                                        int ParentSortOrder = a.optInt("ParentSortOrder");
                                        String ParentAuthorHandle = a.optString("ParentAuthorHandle");
                                        long ParentDurationInSeconds = a.optLong("ParentDurationInSeconds");
                                        String ParentImageUrl = a.optString("ParentImageUrl");
                                        int ParentParentId = a.optInt("ParentParentId");
                                        long ParentProductId = a.optLong("ParentProductId");
                                        int ParentIsActive = a.optInt("ParentIsActive");
                                        long ParentTenantId = a.optLong("ParentTenantId");

                                        ModuleDao daoclass = new ModuleDao();
                                        daoclass.setModuleId(Id);
                                        daoclass.setName(Name);
                                        daoclass.setTitle(Title);
                                        daoclass.setShortDescription(ShortDescription);
                                        daoclass.setLongDescription(LongDescription);
                                        daoclass.setSortOrder(SortOrder);
                                        daoclass.setAuthorHandle(AuthorHandle);
                                        daoclass.setDurationInSeconds(DurationInSeconds);
                                        daoclass.setImageUrl(ImageUrl);
                                        daoclass.setParentId(ParentId);
                                        daoclass.setProductId(ProductId);
                                        daoclass.setIsActive(IsActive);
                                        daoclass.setTenantId(TenantId);
                                        daoclass.setParentName(ParentName);
                                        daoclass.setParentTitle(ParentTitle);
                                        daoclass.setParentShortDescription(ParentShortDescription);
                                        daoclass.setParentLongDescription(ParentLongDescription);
                                        daoclass.setParentSortOrder(ParentSortOrder);
                                        daoclass.setParentAuthorHandle(ParentAuthorHandle);
                                        daoclass.setParentDurationInSeconds(ParentDurationInSeconds);
                                        daoclass.setParentImageUrl(ParentImageUrl);
                                        daoclass.setParentParentId(ParentParentId);
                                        daoclass.setParentProductId(ParentProductId);
                                        daoclass.setParentIsActive(ParentIsActive);
                                        daoclass.setParentTenantId(ParentTenantId);
                                        // UserId is read from preferences for each module. When no
                                        // row exists for this module id and user, the module is
                                        // inserted. Otherwise it takes the update path, so a
                                        // module seen again is rewritten in place.
                                        long UserId = prefs.getLong("UserId", 0);
                                        daoclass.setUserId(UserId);
                                        if (dbHelper.Module_existrecord(Id, UserId) == 0) {
                                            dbHelper.insert_Modules(daoclass);
                                        } else {
                                            dbHelper.Module_updates(daoclass);
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            } finally {
                                try {
                                    if (connection != null) {
                                        connection.disconnect();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Runs after the finally on success and failure alike. Inside the
                            // lambda, this still refers to the activity, so this is the activity's
                            // own GetContentsNewOne.
                            runOnUiThread(this::GetContentsNewOne);
                        }).start();
                    } else {
                        GetContentsNewOne();
                    }
                } catch (Exception ex) {
                    try {
                        ex.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * Second stage. On a background thread it downloads the product content array and
             * passes the product's existing content rows to the deactivation call. It then inserts
             * or updates each item and records the product file version. Back on the UI thread it
             * decides whether to continue to DeviceDetails_Api. The user, product and tenant ids
             * come from preferences at the start of the thread, not from the fields set in init.
             */
            public void GetContentsNewOne() {
                try {
                    Thread thread = new Thread(() -> {
                        long UserId = prefs.getLong("UserId", 0);
                        long ProductIdPref = prefs.getLong("ProductId", 0);
                        long tenantId = prefs.getLong("ProductTenantId", 0);
                        HttpURLConnection connection = null;
                        try {
                            // Forces https: String.replace changes every occurrence, so a path
                            // starting http: becomes one starting https:. A null path throws here.
                            // The catch logs it, and the UI step still runs with contents
                            // unchanged.
                            ProductS3FilePath = ProductS3FilePath.replace("http:", "https:");
                            URL url = new URL(ProductS3FilePath);
                            connection = (HttpURLConnection) url.openConnection();
                            connection.connect();
                            BufferedReader buf = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                            String line;
                            StringBuilder responseBody = new StringBuilder();
                            while ((line = buf.readLine()) != null) {
                                responseBody.append(line).append("\n");
                            }
                            buf.close();
                            String data = responseBody.toString();
                            // Kept in the field so the UI step after this thread can tell an empty
                            // download from a failed one.
                            contents = new JSONArray(data);
                            // Only a non-empty download changes existing rows. A DAO holding
                            // IsActive 0 and the user, product and tenant ids goes to
                            // updateContentIsActive before the loop. Items found again in the feed
                            // are then written with IsActive 1 in the update branch below. An
                            // empty array leaves the database as it was.
                            if (contents.length() != 0) {
                                NewContentDao daoclass1 = new NewContentDao();
                                daoclass1.setTenantId(tenantId);
                                daoclass1.setIsActive(0);
                                daoclass1.setUserId(UserId);
                                daoclass1.setProductId(ProductIdPref);
                                dbHelper.updateContentIsActive(daoclass1);
                            }
                            for (int i = 0; i < contents.length(); i++) {
                                JSONObject jsonObject = contents.getJSONObject(i);
                                int Id = jsonObject.optInt("Id");
                                String name = jsonObject.optString("Name");
                                // Regex alternation of characters removed from the name. They are
                                // hyphen, square brackets, caret, slash, comma, apostrophe,
                                // asterisk, colon, dot, exclamation mark, angle brackets, tilde,
                                // at sign, hash, dollar, percent, plus, pipe, backslash and
                                // parentheses. The =\\? branch matches an equals sign only when a
                                // question mark follows it, so a lone = or ? stays. Example:
                                // Unit-1: Intro (A) becomes Unit1 Intro A.
                                String pattern = "-|\\[|\\]|\\^|\\/|,|'|\\*|\\:|\\.|!|>|<|\\~|@|#|\\$|%|\\+|=\\?|\\||\\\\|\\\\\\\\|\\)|\\(";
                                name = name.replaceAll(pattern, "");
                                String Title = jsonObject.optString("Title");
                                long ExamId = jsonObject.optLong("ExamId");
                                String ShortDescription = jsonObject.optString("ShortDescription");
                                String LongDescription = jsonObject.optString("LongDescription");
                                Boolean SupportsStandard = jsonObject.optBoolean("SupportsStandard");
                                Boolean SupportsWidescreen = jsonObject.optBoolean("SupportsWidescreen");
                                // Booleans are stored as 0 or 1 ints. Released, IsComplementary
                                // and ExamDisableEdit below use the same conversion.
                                int SupportsWidescreen1 = 0;
                                if (SupportsWidescreen) {
                                    SupportsWidescreen1 = 1;
                                }
                                long ProductId = jsonObject.optLong("ProductId");
                                String Extension = jsonObject.optString("Extension");
                                String ContentKey = jsonObject.optString("ContentKey");
                                int EContentType = jsonObject.optInt("EContentType");
                                String ImageUrl = jsonObject.optString("ImageUrl");
                                int DraftDurationInSeconds = jsonObject.optInt("DraftDurationInSeconds");
                                String DraftMimeType = jsonObject.optString("DraftMimeType");
                                long DraftLength = jsonObject.optLong("DraftLength");
                                long DraftSize = jsonObject.optLong("DraftSize");
                                long DraftFileSize = jsonObject.optLong("DraftFileSize");
                                String DraftFileCheckSum = jsonObject.optString("DraftFileCheckSum");
                                String DraftContentUrl = jsonObject.optString("DraftContentUrl");
                                String DraftFallbackUrl1 = jsonObject.optString("DraftFallbackUrl1");
                                String DraftFallbackUrl2 = jsonObject.optString("DraftFallbackUrl2");
                                String DraftFallbackUrl3 = jsonObject.optString("DraftFallbackUrl3");
                                String DraftStreamingUrl = jsonObject.optString("DraftStreamingUrl");

                                int DurationInSeconds = jsonObject.optInt("DurationInSeconds");
                                String MimeType = jsonObject.optString("MimeType");
                                long Length = jsonObject.optLong("Length");
                                long Size = jsonObject.optLong("Size");
                                long FileSize = jsonObject.optLong("FileSize");
                                String FileCheckSum = jsonObject.optString("FileCheckSum");
                                String ContentUrl = jsonObject.optString("ContentUrl");
                                String FallbackUrl1 = jsonObject.optString("FallbackUrl1");
                                String FallbackUrl2 = jsonObject.optString("FallbackUrl2");
                                String FallbackUrl3 = jsonObject.optString("FallbackUrl3");
                                String StreamingUrl2 = jsonObject.optString("StreamingUrl2");
                                boolean Released = jsonObject.optBoolean("Released");
                                int NewReleased = 0;
                                if (Released) {
                                    NewReleased = 1;
                                }
                                String ReleasedDate = jsonObject.optString("ReleasedDate");
                                int Revision = jsonObject.optInt("Revision");
                                int ParentId = jsonObject.optInt("ParentId");
                                int IsActive = jsonObject.optInt("IsActive");
                                long TenantId = jsonObject.optLong("TenantId");
                                long ProductOpens = jsonObject.optLong("ProductOpens");
                                int ExamEExamType = jsonObject.optInt("ExamEExamType");
                                String ProductWatchTime = jsonObject.optString("ProductWatchTime");
                                String ExamCode = jsonObject.optString("ExamCode");
                                String ExamName = jsonObject.optString("ExamName");
                                String ExamSearchTags = jsonObject.optString("ExamSearchTags");
                                String ExamInstruction = jsonObject.optString("ExamInstruction");
                                String ExamNegativeMarks = jsonObject.optString("ExamNegativeMarks");
                                String ExamMaxMarks = jsonObject.optString("ExamMaxMarks");
                                String ExamPublicKey = jsonObject.optString("ExamPublicKey");
                                String ExamQuestionPaperFile = jsonObject.optString("ExamQuestionPaperFile");
                                String ExamModelAnswerFile = jsonObject.optString("ExamModelAnswerFile");
                                int ExamENavigation = jsonObject.optInt("ExamENavigation");
                                int ExamDurationInSeconds = jsonObject.optInt("ExamDurationInSeconds");
                                boolean ExamDisableEdit = jsonObject.optBoolean("ExamDisableEdit");
                                int ExamIsActive = jsonObject.optInt("ExamIsActive");
                                int ExamTenantId = jsonObject.optInt("ExamTenantId");
                                int ExamAttemptCount = jsonObject.optInt("ExamAttemptCount");
                                int IsNegativeMarkingApplicable = jsonObject.optInt("IsNegativeMarkingApplicable");
                                int ExamQuestionNavigation = jsonObject.optInt("ExamQuestionNavigation");
                                int ExamResultType = jsonObject.optInt("ExamResultType");

                                String UploadStartDate = jsonObject.optString("UploadStartDate");
                                String UploadEndDate = jsonObject.optString("UploadEndDate");
                                String StartDate = jsonObject.optString("StartDate");
                                String EndDate = jsonObject.optString("EndDate");
                                String ExamS3FilePath = jsonObject.optString("ExamS3FilePath");
                                int ExamS3Version = jsonObject.optInt("ExamS3Version");

                                int ModuleId = jsonObject.optInt("ModuleId");
                                String ModuleName = jsonObject.optString("ModuleName");
                                // Module names are stripped with the same pattern as content names
                                // before they are stored.
                                String ModuleName_ = ModuleName.replaceAll(pattern, "");
                                String ModuleTitle = jsonObject.optString("ModuleTitle");
                                String ModuleAuthorHandle = jsonObject.optString("ModuleAuthorHandle");
                                long ModuleDurationInSeconds = jsonObject.optLong("ModuleDurationInSeconds");
                                long ModuleProductId = jsonObject.optLong("ModuleProductId");
                                long ModuleTenantId = jsonObject.optLong("ModuleTenantId");
                                int ModuleParentId = jsonObject.optInt("ModuleParentId");
                                int ModuleIsActive = jsonObject.optInt("ModuleIsActive");
                                int SortOrder = jsonObject.optInt("SortOrder");
                                String SignedStreamingUrl = jsonObject.optString("SignedStreamingUrl");
                                String SignedDraftStreamingUrl = jsonObject.optString("SignedDraftStreamingUrl");
                                String FileKeyUrl = jsonObject.optString("FileKeyUrl");
                                String EncIV = jsonObject.optString("EncIV");
                                boolean IsComplementary_ = jsonObject.optBoolean("IsComplementary");
                                int IsComplementary = 0;
                                if (IsComplementary_) {
                                    IsComplementary = 1;
                                }
                                // A date equal to the text null is stored as an empty string. For
                                // the two upload dates, an empty value also stays empty, so only
                                // the null text is changed. StartDate and EndDate below follow the
                                // same null-to-empty rule.
                                if (!UploadStartDate.matches("null")) {
                                    if (UploadStartDate.isEmpty()) {
                                        UploadStartDate = "";
                                    }
                                } else {
                                    UploadStartDate = "";
                                }
                                if (!UploadEndDate.matches("null")) {
                                    if (UploadEndDate.isEmpty()) {
                                        UploadEndDate = "";
                                    }
                                } else {
                                    UploadEndDate = "";
                                }
                                if (StartDate.matches("null")) {
                                    StartDate = "";
                                }
                                if (EndDate.matches("null")) {
                                    EndDate = "";
                                }
                                // matches tests the whole string, so only an image URL exactly
                                // equal to the text ImageUrl becomes null. Any other value,
                                // including an empty one, is kept.
                                if (ImageUrl.matches("ImageUrl")) {
                                    ImageUrl = null;
                                }
                                // Insert-or-update keyed by content id, user id and tenant id.
                                // Both branches fill the DAO the same way except for IsActive. The
                                // update branch forces 1, restoring rows that the pre-loop call
                                // passed with 0. The insert branch keeps the server's IsActive.
                                // Activation ids are 0 and the validity dates are empty in both
                                // branches.
                                if (dbHelper.NewPublishcontnetexistrecord(Id, UserId, TenantId) != 0) {
                                    NewContentDao daoclass = new NewContentDao();
                                    daoclass.setIsComplementary(IsComplementary);
                                    daoclass.setSignedDraftStreamingUrl(SignedDraftStreamingUrl);
                                    daoclass.setFileKeyUrl(FileKeyUrl);
                                    daoclass.setEncIV(EncIV);
                                    daoclass.setSignedStreamingUrl(SignedStreamingUrl);
                                    daoclass.setActivationDetailId(0);
                                    daoclass.setContentId(Id);
                                    daoclass.setName(name);
                                    daoclass.setTitle_Web(Title);
                                    daoclass.setExamId(ExamId);
                                    daoclass.setShortDescription(ShortDescription);
                                    daoclass.setLongDescription(LongDescription);
                                    daoclass.setSupportsWidescreen(SupportsWidescreen1);
                                    daoclass.setModuleId(ModuleId);
                                    daoclass.setModuleName(ModuleName_);
                                    daoclass.setModuleTitle(ModuleTitle);
                                    daoclass.setModuleAuthorHandle(ModuleAuthorHandle);
                                    daoclass.setModuleDurationInSeconds(ModuleDurationInSeconds);
                                    daoclass.setModuleProductId(ModuleProductId);
                                    daoclass.setModuleTenantId(ModuleTenantId);
                                    daoclass.setModuleParentId(ModuleParentId);
                                    daoclass.setModuleIsActive(ModuleIsActive);
                                    daoclass.setProductId(ProductId);
                                    daoclass.setExtension(Extension);
                                    daoclass.setContentKey(ContentKey);
                                    daoclass.setEContentType(EContentType);
                                    daoclass.setImageUrl(ImageUrl);
                                    daoclass.setDraftDurationInSeconds(DraftDurationInSeconds);
                                    daoclass.setDraftMimeType(DraftMimeType);
                                    daoclass.setDraftLength(DraftLength);
                                    daoclass.setDraftSize(DraftSize);
                                    daoclass.setDraftFileSize(DraftFileSize);
                                    daoclass.setDraftFileCheckSum(DraftFileCheckSum);
                                    daoclass.setDraftContentUrl(DraftContentUrl);
                                    daoclass.setDraftFallbackUrl1(DraftFallbackUrl1);
                                    daoclass.setDraftFallbackUrl2(DraftFallbackUrl2);
                                    daoclass.setDraftFallbackUrl3(DraftFallbackUrl3);
                                    daoclass.setDraftStreamingUrl(DraftStreamingUrl);
                                    daoclass.setDurationInSeconds(DurationInSeconds);
                                    daoclass.setMimeType(MimeType);
                                    daoclass.setLength(Length);
                                    daoclass.setSize(Size);
                                    daoclass.setFileSizeWeb(FileSize);
                                    daoclass.setFileCheckSum(FileCheckSum);
                                    daoclass.setContentUrl(ContentUrl);
                                    daoclass.setFallbackUrl1(FallbackUrl1);
                                    daoclass.setFallbackUrl2(FallbackUrl2);
                                    daoclass.setFallbackUrl3(FallbackUrl3);
                                    daoclass.setStreamingUrl(StreamingUrl2);
                                    daoclass.setReleased(NewReleased);
                                    daoclass.setReleasedDate(ReleasedDate);
                                    daoclass.setRevision(Revision);
                                    daoclass.setParentId(ParentId);
                                    daoclass.setExamAttemptCount(ExamAttemptCount);
                                    // Forced to 1 so an item still present in the feed is active
                                    // again after the pre-loop deactivation call.
                                    daoclass.setIsActive(1);
                                    daoclass.setTenantId(TenantId);
                                    daoclass.setActivationId(0);
                                    daoclass.setUserId(UserId);
                                    daoclass.setOpens(ProductOpens);
                                    daoclass.setExamEExamType(ExamEExamType);
                                    daoclass.setValidFrom("");
                                    daoclass.setValidTo("");
                                    daoclass.setExamCode(ExamCode);
                                    daoclass.setWatchTime(ProductWatchTime);
                                    daoclass.setExamName(ExamName);
                                    daoclass.setExamSearchTags(ExamSearchTags);
                                    daoclass.setExamInstruction(ExamInstruction);
                                    daoclass.setExamNegativeMarks(ExamNegativeMarks);
                                    daoclass.setExamMaxMarks(ExamMaxMarks);
                                    daoclass.setExamPublicKey(ExamPublicKey);
                                    daoclass.setExamQuestionPaperFile(ExamQuestionPaperFile);
                                    daoclass.setExamModelAnswerFile(ExamModelAnswerFile);
                                    daoclass.setExamENavigation(ExamENavigation);
                                    daoclass.setExamDurationInSeconds(ExamDurationInSeconds);
                                    daoclass.setExamDisableEdit((ExamDisableEdit) ? 1 : 0);
                                    daoclass.setExamIsActive(ExamIsActive);
                                    daoclass.setExamTenantId(ExamTenantId);
                                    daoclass.setIsNegativeMarkingApplicable(IsNegativeMarkingApplicable);
                                    daoclass.setExamQuestionNavigation(ExamQuestionNavigation);
                                    daoclass.setExamResultType(ExamResultType);
                                    daoclass.setUploadStartDate(UploadStartDate);
                                    daoclass.setUploadEndDate(UploadEndDate);
                                    daoclass.setStartDate(StartDate);
                                    daoclass.setEndDate(EndDate);
                                    daoclass.setExamS3FilePath(ExamS3FilePath);
                                    daoclass.setExamS3Version(ExamS3Version);
                                    daoclass.setSupportsStandard(SortOrder);
                                    dbHelper.NewContentUpdate(daoclass);
                                } else {
                                    NewContentDao daoclass = new NewContentDao();
                                    daoclass.setIsComplementary(IsComplementary);
                                    daoclass.setSignedDraftStreamingUrl(SignedDraftStreamingUrl);
                                    daoclass.setFileKeyUrl(FileKeyUrl);
                                    daoclass.setEncIV(EncIV);
                                    daoclass.setSignedStreamingUrl(SignedStreamingUrl);
                                    daoclass.setActivationDetailId(0);
                                    daoclass.setContentId(Id);
                                    daoclass.setName(name);
                                    daoclass.setTitle_Web(Title);
                                    daoclass.setExamId(ExamId);
                                    daoclass.setShortDescription(ShortDescription);
                                    daoclass.setLongDescription(LongDescription);
                                    daoclass.setSupportsWidescreen(SupportsWidescreen1);
                                    daoclass.setModuleId(ModuleId);
                                    daoclass.setModuleName(ModuleName_);
                                    daoclass.setModuleTitle(ModuleTitle);
                                    daoclass.setModuleAuthorHandle(ModuleAuthorHandle);
                                    daoclass.setModuleDurationInSeconds(ModuleDurationInSeconds);
                                    daoclass.setModuleProductId(ModuleProductId);
                                    daoclass.setModuleTenantId(ModuleTenantId);
                                    daoclass.setModuleParentId(ModuleParentId);
                                    daoclass.setModuleIsActive(ModuleIsActive);
                                    daoclass.setProductId(ProductId);
                                    daoclass.setExtension(Extension);
                                    daoclass.setContentKey(ContentKey);
                                    daoclass.setEContentType(EContentType);
                                    daoclass.setImageUrl(ImageUrl);
                                    daoclass.setDraftDurationInSeconds(DraftDurationInSeconds);
                                    daoclass.setDraftMimeType(DraftMimeType);
                                    daoclass.setDraftLength(DraftLength);
                                    daoclass.setDraftSize(DraftSize);
                                    daoclass.setDraftFileSize(DraftFileSize);
                                    daoclass.setDraftFileCheckSum(DraftFileCheckSum);
                                    daoclass.setDraftContentUrl(DraftContentUrl);
                                    daoclass.setDraftFallbackUrl1(DraftFallbackUrl1);
                                    daoclass.setDraftFallbackUrl2(DraftFallbackUrl2);
                                    daoclass.setDraftFallbackUrl3(DraftFallbackUrl3);
                                    daoclass.setDraftStreamingUrl(DraftStreamingUrl);
                                    daoclass.setDurationInSeconds(DurationInSeconds);
                                    daoclass.setMimeType(MimeType);
                                    daoclass.setLength(Length);
                                    daoclass.setSize(Size);
                                    daoclass.setFileSizeWeb(FileSize);
                                    daoclass.setFileCheckSum(FileCheckSum);
                                    daoclass.setContentUrl(ContentUrl);
                                    daoclass.setFallbackUrl1(FallbackUrl1);
                                    daoclass.setFallbackUrl2(FallbackUrl2);
                                    daoclass.setFallbackUrl3(FallbackUrl3);
                                    daoclass.setStreamingUrl(StreamingUrl2);
                                    daoclass.setReleased(NewReleased);
                                    daoclass.setReleasedDate(ReleasedDate);
                                    daoclass.setRevision(Revision);
                                    daoclass.setParentId(ParentId);
                                    daoclass.setExamAttemptCount(ExamAttemptCount);
                                    // New rows take the server's IsActive as sent.
                                    daoclass.setIsActive(IsActive);
                                    daoclass.setTenantId(TenantId);
                                    daoclass.setActivationId(0);
                                    daoclass.setUserId(UserId);
                                    daoclass.setOpens(ProductOpens);
                                    daoclass.setExamEExamType(ExamEExamType);
                                    daoclass.setValidFrom("");
                                    daoclass.setValidTo("");
                                    daoclass.setExamCode(ExamCode);
                                    daoclass.setWatchTime(ProductWatchTime);
                                    daoclass.setExamName(ExamName);
                                    daoclass.setExamSearchTags(ExamSearchTags);
                                    daoclass.setExamInstruction(ExamInstruction);
                                    daoclass.setExamNegativeMarks(ExamNegativeMarks);
                                    daoclass.setExamMaxMarks(ExamMaxMarks);
                                    daoclass.setExamPublicKey(ExamPublicKey);
                                    daoclass.setExamQuestionPaperFile(ExamQuestionPaperFile);
                                    daoclass.setExamModelAnswerFile(ExamModelAnswerFile);
                                    daoclass.setExamENavigation(ExamENavigation);
                                    daoclass.setExamDurationInSeconds(ExamDurationInSeconds);
                                    daoclass.setExamDisableEdit((ExamDisableEdit) ? 1 : 0);
                                    daoclass.setExamIsActive(ExamIsActive);
                                    daoclass.setExamTenantId(ExamTenantId);
                                    daoclass.setIsNegativeMarkingApplicable(IsNegativeMarkingApplicable);
                                    daoclass.setExamQuestionNavigation(ExamQuestionNavigation);
                                    daoclass.setExamResultType(ExamResultType);
                                    daoclass.setUploadStartDate(UploadStartDate);
                                    daoclass.setUploadEndDate(UploadEndDate);
                                    daoclass.setStartDate(StartDate);
                                    daoclass.setEndDate(EndDate);
                                    daoclass.setExamS3FilePath(ExamS3FilePath);
                                    daoclass.setExamS3Version(ExamS3Version);
                                    daoclass.setSupportsStandard(SortOrder);
                                    dbHelper.NewContentInsert(daoclass);
                                }
                            }
                            // The product file version read in init is recorded for this user and
                            // product only when the download produced rows. An empty array leaves
                            // the stored version alone, and so does an exception thrown before
                            // this point.
                            if (contents.length() != 0) {
                                ProductActivationDao daoclass = new ProductActivationDao();
                                daoclass.setUserId(UserId);
                                daoclass.setProductS3VersionExisting(ProductS3Version);
                                daoclass.setProductId(ProductIdPref);
                                dbHelper.update_VersionProductJson(daoclass);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            try {
                                if (connection != null) {
                                    connection.disconnect();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Back on the UI thread, the spinner is hidden first. A null contents (no
                        // array ever parsed) still goes on to DeviceDetails_Api, and so does a
                        // non-empty array. Only an empty array stops the chain; it shows the
                        // connect-first dialog and leaves the next-update day unchanged.
                        runOnUiThread(() -> {
                            try {
                                progressBar.setVisibility(View.INVISIBLE);
                                if (contents != null) {
                                    if (contents.length() != 0) {
                                        DeviceDetails_Api();
                                    } else {
                                        DisplayError_Message1(resources.getString(R.string.MainActivity_connect_internet_first));
                                    }
                                } else {
                                    DeviceDetails_Api();
                                }
                            } catch (Exception ex) {
                                // If the UI step throws, the next-update day is set to tomorrow in
                                // yyyy-MM-dd form, cached rows are rendered, and the connect-first
                                // dialog appears.
                                int UpdateFrequencyInDays1 = prefs.getInt("UpdateFrequencyInDays1", 7);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                Calendar cal1 = Calendar.getInstance();
                                cal1.add(Calendar.DAY_OF_MONTH, 1);
                                String futuredate1 = sdf1.format(cal1.getTime());
                                editor.putString("DeviceDetailsUpdateDate", futuredate1);
                                editor.apply();
                                DisplayData_WhenException();
                                DisplayError_Message1(resources.getString(R.string.MainActivity_connect_internet_first));
                                ex.printStackTrace();
                            }
                        });

                    });
                    thread.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            /**
             * Third stage. It builds a Retrofit client and posts to the product-list endpoint with
             * the stored web token as a bearer header. Retrofit on Android delivers callbacks on
             * the main thread, so the callbacks below touch views directly. Success passes the raw
             * body to Display_Data. An HTTP error shows the server's message or a generic one. A
             * transport failure sets the next-update day to tomorrow and shows cached rows.
             */
            public void DeviceDetails_Api() {
                try {
                    progressBar.setVisibility(View.VISIBLE);
                    // The web token is read from preferences each time this stage runs, so a token
                    // saved there by another screen is used on the next refresh.
                    String auth_token = prefs.getString("MyTokenWeb", null);
                    OkHttpClient.Builder AuthorizeAccess_okkHttp = new OkHttpClient.Builder();
                    // Five-minute connect and read limits. A slow server therefore keeps the
                    // spinner visible for up to that long before onFailure fires.
                    AuthorizeAccess_okkHttp.connectTimeout(5, TimeUnit.MINUTES);
                    AuthorizeAccess_okkHttp.readTimeout(5, TimeUnit.MINUTES);
                    OkHttpClient AuthorizeAccess_build = AuthorizeAccess_okkHttp.build();

                    // Scalars is registered before Gson. Retrofit picks the first converter that
                    // accepts the String return type, so the body arrives as raw text and is
                    // parsed by hand in Display_Data.
                    Retrofit AuthorizeAccess_retrofit1 = new Retrofit.Builder()
                            .baseUrl("https://content-api.example/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(AuthorizeAccess_build)
                            .build();

                    Api api = AuthorizeAccess_retrofit1.create(Api.class);
                    JSONObject auth_post = new JSONObject();
                    // The request body is the text {} of an empty JSONObject. Only the token
                    // identifies the caller.
                    String auth_string = auth_post.toString();
                    // Built as Bearer followed by a space and the token, and passed to the API
                    // method alongside the body.
                    String Bearer_auth_token = "Bearer " + auth_token;
                    Call<String> GetProductList = api.GetProductList(auth_string, Bearer_auth_token);
                    GetProductList.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> GetProductList, Response<String> response) {
                            // A successful status alone is enough here. An empty or null body is
                            // handled by Display_Data's own check.
                            if (response.isSuccessful()) {
                                String Response = response.body();
                                Display_Data(Response);
                            } else {
                                // Error bodies are expected in the form {"Error":{"Message":...}}.
                                // An empty message falls back to the generic service-error text.
                                // Text that is not JSON, or has no Error object, throws inside the
                                // try, so only a log entry follows and no dialog appears.
                                ResponseBody errorBody = response.errorBody();
                                try {
                                    String string_data = errorBody.string();
                                    JSONObject error = new JSONObject(string_data);
                                    JSONObject dataobj = error.getJSONObject("Error");
                                    String Message = dataobj.optString("Message");
                                    if (!Message.isEmpty()) {
                                        DisplayMessage(Message);
                                    } else {
                                        DisplayMessage(resources.getString(R.string.MainActivity_Error_In_Service));
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                                // The spinner is hidden for every HTTP error, whether or not a
                                // message was shown.
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // A transport failure such as a timeout or no route shows no dialog.
                            // The user sees cached data, and because the next-update day becomes
                            // tomorrow, later launches on the same day stay on the cache.
                            progressBar.setVisibility(View.INVISIBLE);
                            int UpdateFrequencyInDays1 = prefs.getInt("UpdateFrequencyInDays1", 7);
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            Calendar cal1 = Calendar.getInstance();
                            cal1.add(Calendar.DAY_OF_MONTH, 1);
                            String futuredate1 = sdf1.format(cal1.getTime());
                            editor.putString("DeviceDetailsUpdateDate", futuredate1);
                            editor.apply();
                            DisplayData_WhenException();
                        }
                    });
                } catch (Exception ex) {
                    try {
                        ex.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * Called by ModuleAdapter when a module row is tapped. It re-renders both lists for
             * that module, then saves the title under ModuleCurrentTitle. getNewData catches its
             * own exceptions, so the title is saved even when loading fails.
             */
            @Override
            public void onModuleClick(int moduleId, String moduleTitle) {
                try {
                    Log.e(TAG, "onModuleClick: " + moduleId);
                    getNewData(moduleId, moduleTitle);
                    editor.putString("ModuleCurrentTitle", moduleTitle);
                    editor.apply();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            /**
             * Fourth stage. It reads the device-details file path from the API response and
             * downloads that JSON array on a background thread. Each entry's serial-key and device
             * fields are written through DBHelper. On the UI thread it then sets the next-update
             * day to tomorrow and renders the top-level modules and content. A null or empty
             * response skips the download, sets the day and shows cached rows.
             */
            public void Display_Data(String Response) {
                try {
                    if (Response != null && !Response.isEmpty()) {
                        progressBar.setVisibility(View.VISIBLE);
                        JSONObject jsonObject = new JSONObject(Response);
                        // getJSONObject throws when Entity is missing, and the outer catch only
                        // logs it. optString gives an empty path when the field is absent. new URL
                        // then throws on the thread, and the UI step still runs with no rows
                        // updated.
                        JSONObject dataobject = jsonObject.getJSONObject("Entity");
                        DeviceDetailsFilePath = dataobject.optString("DeviceDetailsFilePath");
                        new Thread(() -> {
                            HttpURLConnection connection = null;
                            // Same https rewrite as the content stage. It runs on the worker
                            // thread before the try, on the field assigned just above.
                            DeviceDetailsFilePath = DeviceDetailsFilePath.replace("http:", "https:");
                            try {
                                URL url = new URL(DeviceDetailsFilePath);
                                connection = (HttpURLConnection) url.openConnection();
                                connection.connect();
                                BufferedReader buf = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                                String line;
                                StringBuilder responseBody = new StringBuilder();
                                while ((line = buf.readLine()) != null) {
                                    responseBody.append(line).append("\n");
                                }
                                buf.close();
                                String data = responseBody.toString();

                                // Each entry updates one activation record. An empty array updates
                                // nothing, and rendering still follows.
                                DeviceDetails_for_user = new JSONArray(data);
                                for (int i = 0; i < DeviceDetails_for_user.length(); i++) {
                                    JSONObject jsonObject1 = DeviceDetails_for_user.getJSONObject(i);
                                    long SerialKeyId = jsonObject1.optLong("SerialKeyId");
                                    long ProductId = jsonObject1.optLong("ProductId");
                                    // Unlike the earlier stages, the user id here comes from each
                                    // entry rather than from preferences. The local shadows the
                                    // UserId field.
                                    long UserId = jsonObject1.optLong("UserId");
                                    String DeviceKey = jsonObject1.optString("DeviceKey");
                                    String SerialKeySerial = jsonObject1.optString("SerialKeySerial");
                                    String SerialKeyDeviceType = jsonObject1.optString("SerialKeyDeviceType");
                                    String SerialKeySysInfo = jsonObject1.optString("SerialKeySysInfo");
                                    int SerialKeySwitchCount = jsonObject1.optInt("SerialKeySwitchCount");
                                    int SerialKeyEDeviceLockingType = jsonObject1.optInt("SerialKeyEDeviceLockingType");
                                    int SerialKeySwitichingDevice = jsonObject1.optInt("SerialKeySwitichingDevice");

                                    ProductActivationDao daoClass1 = new ProductActivationDao();
                                    daoClass1.setSerialKeySerial(SerialKeySerial);
                                    daoClass1.setSerialKeyId(SerialKeyId);
                                    daoClass1.setProductId(ProductId);
                                    daoClass1.setUserId(UserId);
                                    daoClass1.setDeviceKey(DeviceKey);
                                    daoClass1.setSerialKeyDeviceType(SerialKeyDeviceType);
                                    daoClass1.setSerialKeySysInfo(SerialKeySysInfo);
                                    // The device type and system info are passed twice, once
                                    // through the serial-key setters and once through the plain
                                    // ones.
                                    daoClass1.setDeviceType(SerialKeyDeviceType);
                                    daoClass1.setSystemInfo(SerialKeySysInfo);
                                    daoClass1.setSerialKeySwitchCount(SerialKeySwitchCount);
                                    daoClass1.setSerialKeyEDeviceLockingType(SerialKeyEDeviceLockingType);
                                    daoClass1.setSerialKeySwitichingDevice(SerialKeySwitichingDevice);
                                    dbHelper.update_Product_Activation_Info_Device_Details(daoClass1);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            } finally {
                                try {
                                    if (connection != null) {
                                        connection.disconnect();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            runOnUiThread(() -> {
                                try {
                                    // The day is set to tomorrow before rendering, so it is kept
                                    // even if rendering throws. The catch below sets it again and
                                    // falls back to DisplayData_WhenException.
                                    int UpdateFrequencyInDays1 = prefs.getInt("UpdateFrequencyInDays1", 7);
                                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                    Calendar cal1 = Calendar.getInstance();
                                    cal1.add(Calendar.DAY_OF_MONTH, 1);
                                    String futuredate1 = sdf1.format(cal1.getTime());
                                    editor.putString("DeviceDetailsUpdateDate", futuredate1);
                                    editor.apply();
                                    progressBar.setVisibility(View.INVISIBLE);
                                    // load the top-level modules (parent 0)
                                    dbHelper.getModuleListSachin(0, prefs.getLong("ProductId", 0));
                                    // The query above takes parent id 0, which selects the top
                                    // level. The adapter is then built from the CurrentData module
                                    // list, read after that call rather than from a return value,
                                    // so the query must run first.
                                    Log.e(TAG, "GetModule: productId" + prefs.getLong("ProductId", 0));
                                    Log.e(TAG, "GetModule: list size" + CurrentData.getCurrentData().getModuleDataList().size());
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    // Inside this lambda, this refers to the activity, which is
                                    // passed as the ModuleClick listener.
                                    moduleAdapter = new ModuleAdapter(ContentListActivity1.this, CurrentData.getCurrentData().getModuleDataList(), this);
                                    recyclerView.setAdapter(moduleAdapter);
                                    moduleAdapter.notifyDataSetChanged();
                                    // The rendered module list is saved as JSON under
                                    // ModuleCurrentData each time it is shown. The content list is
                                    // saved under ContentCurrentData the same way below.
                                    String moduleListJson = new Gson().toJson(CurrentData.getCurrentData().getModuleDataList());
                                    editor.putString("ModuleCurrentData", moduleListJson);
                                    editor.apply();
                                    // Serial-key access status for this product, key and user. A
                                    // value of 2 limits the content query to the activation's
                                    // content keys.
                                    AccessStatus = dbHelper.GetSerialKeyAccessStatus(ProductId1, SerialKey1, UserId);
                                    if (AccessStatus == 2) {
                                        List<String> keys = dbHelper.getContentKeys(UserId, ProductId1, ActivationId);
                                        // The content keys are joined into a parenthesised,
                                        // comma-separated list. Example: keys A and B give (A,B);
                                        // an empty key list gives ().
                                        String getSerialKeyNumber = TextUtils.join(",", keys);
                                        getSerialKeyNumber = "(" + getSerialKeyNumber;
                                        getSerialKeyNumber = getSerialKeyNumber + ")";
                                        // The last argument 0 asks for top-level content.
                                        // getNewData passes the module id here instead.
                                        dbHelper.retrieveContentAccess2(UserId, ProductId1, getSerialKeyNumber, 0);
                                        Log.e(TAG, "GetContent: list size" + CurrentData.getCurrentData().getContentList().size());
                                        recyclerView1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                        contentAdapter = new NewContentAdapter(ContentListActivity1.this, CurrentData.getCurrentData().getContentList(), recyclerView1);
                                        recyclerView1.setAdapter(contentAdapter);
                                        contentAdapter.notifyDataSetChanged();
                                        String savedList = new Gson().toJson(CurrentData.getCurrentData().getContentList());
                                        editor.putString("ContentCurrentData", savedList);
                                        editor.apply();
                                    } else {
                                        // Any status other than 2 uses the query without a key
                                        // list, at the top level.
                                        dbHelper.retrieveContentAccess1(UserId, ProductId1, 0);
                                        Log.e(TAG, "GetContent: list size" + CurrentData.getCurrentData().getContentList().size());
                                        recyclerView1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                        contentAdapter = new NewContentAdapter(ContentListActivity1.this, CurrentData.getCurrentData().getContentList(), recyclerView1);
                                        recyclerView1.setAdapter(contentAdapter);
                                        contentAdapter.notifyDataSetChanged();
                                        String savedList = new Gson().toJson(CurrentData.getCurrentData().getContentList());
                                        editor.putString("ContentCurrentData", savedList);
                                        editor.apply();
                                    }
                                } catch (Exception ex) {
                                    int UpdateFrequencyInDays1 = prefs.getInt("UpdateFrequencyInDays1", 7);
                                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                    Calendar cal1 = Calendar.getInstance();
                                    cal1.add(Calendar.DAY_OF_MONTH, 1);
                                    String futuredate1 = sdf1.format(cal1.getTime());
                                    editor.putString("DeviceDetailsUpdateDate", futuredate1);
                                    editor.apply();
                                    DisplayData_WhenException();
                                    ex.printStackTrace();
                                }
                            });
                        }).start();
                    } else {
                        // A null or empty response sets the next-update day to tomorrow and falls
                        // back to cached rows without a dialog.
                        int UpdateFrequencyInDays1 = prefs.getInt("UpdateFrequencyInDays1", 7);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        Calendar cal1 = Calendar.getInstance();
                        cal1.add(Calendar.DAY_OF_MONTH, 1);
                        String futuredate1 = sdf1.format(cal1.getTime());
                        editor.putString("DeviceDetailsUpdateDate", futuredate1);
                        editor.apply();
                        DisplayData_WhenException();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            /**
             * Renders the top-level modules and content from the database with no network, using
             * the same steps as the success path of Display_Data, and saves both lists to
             * preferences. It is the fallback for failed stages, and the normal path when the
             * next-update day is still ahead and cached rows exist.
             */
            public void DisplayData_WhenException() {
                try {
                    // The spinner is hidden before the module query below, which takes parent id 0
                    // and the ProductId preference. The adapter reads the CurrentData list only
                    // after that query runs.
                    progressBar.setVisibility(View.INVISIBLE);
                    // load the top-level modules (parent 0)
                    dbHelper.getModuleListSachin(0, prefs.getLong("ProductId", 0));
                    Log.e(TAG, "GetModule: productId" + prefs.getLong("ProductId", 0));
                    Log.e(TAG, "GetModule: list size" + CurrentData.getCurrentData().getModuleDataList().size());
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    moduleAdapter = new ModuleAdapter(ContentListActivity1.this, CurrentData.getCurrentData().getModuleDataList(), this);
                    recyclerView.setAdapter(moduleAdapter);
                    moduleAdapter.notifyDataSetChanged();
                    String moduleListJson = new Gson().toJson(CurrentData.getCurrentData().getModuleDataList());
                    editor.putString("ModuleCurrentData", moduleListJson);
                    editor.apply();
                    // Same access rule as the online render: 2 limits the content to the
                    // activation's keys.
                    AccessStatus = dbHelper.GetSerialKeyAccessStatus(ProductId1, SerialKey1, UserId);
                    if (AccessStatus == 2) {
                        List<String> keys = dbHelper.getContentKeys(UserId, ProductId1, ActivationId);
                        String getSerialKeyNumber = TextUtils.join(",", keys);
                        getSerialKeyNumber = "(" + getSerialKeyNumber;
                        getSerialKeyNumber = getSerialKeyNumber + ")";
                        // Module id 0 again, so this fallback always shows the top level of
                        // content.
                        dbHelper.retrieveContentAccess2(UserId, ProductId1, getSerialKeyNumber, 0);
                        Log.e(TAG, "GetContent: list size" + CurrentData.getCurrentData().getContentList().size());
                        recyclerView1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        contentAdapter = new NewContentAdapter(ContentListActivity1.this, CurrentData.getCurrentData().getContentList(), recyclerView1);
                        recyclerView1.setAdapter(contentAdapter);
                        contentAdapter.notifyDataSetChanged();
                        String savedList = new Gson().toJson(CurrentData.getCurrentData().getContentList());
                        editor.putString("ContentCurrentData", savedList);
                        editor.apply();
                    } else {
                        dbHelper.retrieveContentAccess1(UserId, ProductId1, 0);
                        Log.e(TAG, "GetContent: list size" + CurrentData.getCurrentData().getContentList().size());
                        recyclerView1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        contentAdapter = new NewContentAdapter(ContentListActivity1.this, CurrentData.getCurrentData().getContentList(), recyclerView1);
                        recyclerView1.setAdapter(contentAdapter);
                        contentAdapter.notifyDataSetChanged();
                        String savedList = new Gson().toJson(CurrentData.getCurrentData().getContentList());
                        editor.putString("ContentCurrentData", savedList);
                        editor.apply();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            /**
             * Shows one module level. It sets the title bar and records the module as ParentId,
             * both in the field and as ParentIdModule in preferences, so Back knows the current
             * position. It then loads the module's child modules and content and saves both lists
             * as JSON. recyclerView keeps the layout manager from the earlier top-level render,
             * while recyclerView1 gets a new one each time.
             */
            private void getNewData(int moduleId, String title) {
                try {
                    textView.setText(title);
                    // Set before any query, so Back climbs from this module even when a later
                    // query throws.
                    ParentId = moduleId;
                    dbHelper.getModuleListSachin(moduleId, prefs.getLong("ProductId", 0));
                    Log.e(TAG, "GetModule: list size" + CurrentData.getCurrentData().getModuleDataList().size());
                    moduleAdapter = new ModuleAdapter(ContentListActivity1.this, CurrentData.getCurrentData().getModuleDataList(), this);
                    recyclerView.setAdapter(moduleAdapter);
                    moduleAdapter.notifyDataSetChanged();
                    String moduleListJson = new Gson().toJson(CurrentData.getCurrentData().getModuleDataList());
                    editor.putString("ModuleCurrentData", moduleListJson);
                    // Saved with the module list in the same apply, so both preference values
                    // change together.
                    editor.putInt("ParentIdModule", moduleId);
                    editor.apply();

                    AccessStatus = dbHelper.GetSerialKeyAccessStatus(ProductId1, SerialKey1, UserId);
                    if (AccessStatus == 2) {
                        List<String> keys = dbHelper.getContentKeys(UserId, ProductId1, ActivationId);
                        String getSerialKeyNumber = TextUtils.join(",", keys);
                        getSerialKeyNumber = "(" + getSerialKeyNumber;
                        getSerialKeyNumber = getSerialKeyNumber + ")";
                        // The module id replaces the 0 used at the top level, restricting content
                        // to this module.
                        dbHelper.retrieveContentAccess2(UserId, ProductId1, getSerialKeyNumber, moduleId);
                        Log.e(TAG, "GetContent: list size" + CurrentData.getCurrentData().getContentList().size());
                        recyclerView1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        contentAdapter = new NewContentAdapter(ContentListActivity1.this, CurrentData.getCurrentData().getContentList(), recyclerView1);
                        recyclerView1.setAdapter(contentAdapter);
                        contentAdapter.notifyDataSetChanged();
                        String savedList = new Gson().toJson(CurrentData.getCurrentData().getContentList());
                        editor.putString("ContentCurrentData", savedList);
                        editor.apply();
                    } else {
                        //for module
                        dbHelper.retrieveContentAccess1(UserId, ProductId1, moduleId);
                        Log.e(TAG, "GetContent: list size" + CurrentData.getCurrentData().getContentList().size());
                        recyclerView1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        contentAdapter = new NewContentAdapter(ContentListActivity1.this, CurrentData.getCurrentData().getContentList(), recyclerView1);
                        recyclerView1.setAdapter(contentAdapter);
                        contentAdapter.notifyDataSetChanged();
                        String savedList = new Gson().toJson(CurrentData.getCurrentData().getContentList());
                        editor.putString("ContentCurrentData", savedList);
                        editor.apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Returns the whole days from endDate to startDate (start minus end) and prints the
             * split into days, hours, minutes and seconds to standard output. Example: a
             * difference of 90,061,000 ms splits into 1 day, 1 hour, 1 minute and 1 second, and
             * returns 1. Division truncates toward zero, so minus that amount returns -1. A null
             * date throws before different is set, and 0 is returned.
             */
            public long printDifference(Date startDate, Date endDate) {
                //milliseconds
                long different = 0;
                try {
                    different = startDate.getTime() - endDate.getTime();
                    System.out.println("startDate : " + startDate);
                    System.out.println("endDate : " + endDate);
                    System.out.println("different : " + different);
                    long secondsInMilli = 1000;
                    long minutesInMilli = secondsInMilli * 60;
                    long hoursInMilli = minutesInMilli * 60;
                    long daysInMilli = hoursInMilli * 24;
                    long elapsedDays = different / daysInMilli;
                    different = different % daysInMilli;
                    long elapsedHours = different / hoursInMilli;
                    different = different % hoursInMilli;
                    long elapsedMinutes = different / minutesInMilli;
                    different = different % minutesInMilli;
                    long elapsedSeconds = different / secondsInMilli;
                    System.out.printf("%d days, %d hours, %d minutes, %d seconds%n", elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);
                    return elapsedDays;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return different;
            }

            /**
             * Climbs the module tree one level per press and never calls the superclass, so
             * leaving always goes through MainActivity. The local AccessStatus holds the parent id
             * of the current module; 0 means the parent is the top level, which is titled with
             * ProductName. Example: inside module 12 whose parent is 5, Back shows module 5 under
             * its title. If 5's parent is 0, the next Back shows the top level and sets ParentId
             * to 0, and the Back after that leaves.
             */
            @Override
            public void onBackPressed() {
                if (ParentId != -1 && ParentId != 0) {
                    // dbHelper's parent-id lookup for the current module within this product. The
                    // result then selects either the product name or dbHelper's parent-title
                    // lookup.
                    int AccessStatus = dbHelper.getParentIdSachin(ParentId, prefs.getLong("ProductId", 0));
                    String ParentName;
                    if (AccessStatus == 0) {
                        ParentName = prefs.getString("ProductName", null);
                    } else {
                        ParentName = dbHelper.getParentTitleSachin(AccessStatus, prefs.getLong("ProductId", 0));
                    }
                    getNewData(AccessStatus, ParentName);
                } else {
                    // ParentIdModule, which getNewData writes, is removed with ContentPlayedIs
                    // when leaving the tree.
                    editor.remove("ContentPlayedIs");
                    editor.remove("ParentIdModule");
                    editor.apply();
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                }
            }

            /**
             * Reports whether there is an active network that is both connected and available.
             * When there is not, it shows a long warning toast. It is used by the refresh button,
             * where the user needs feedback on a tap.
             */
            public boolean isOnline() {
                ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                // No active network, or one that is not connected or not available, counts as
                // offline.
                if (networkInfo == null || !networkInfo.isConnected() || !networkInfo.isAvailable()) {
                    FancyToast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_No_Internet_connection), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    return false;
                }
                return true;
            }

            /**
             * Same check without the toast, for the automatic paths in init, which show the
             * connect-first dialog instead.
             */
            public boolean isOnline1() {
                ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected() || !networkInfo.isAvailable()) {
                    return false;
                }
                return true;
            }

            @Override
            protected void onResume() {
                super.onResume();
            }

            @Override
            protected void onPause() {
                super.onPause();
            }

            @Override
            protected void onDestroy() {
                super.onDestroy();
            }

            /**
             * Returns true only when WRITE_EXTERNAL_STORAGE is granted to the application. An
             * exception from the check is logged.
             */
            private boolean checkPermission() {
                int result = 0;
                boolean result1 = false;
                try {
                    result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result == PackageManager.PERMISSION_GRANTED) {
                    result1 = true;
                } else {
                    result1 = false;
                }
                return result1;
            }

            /**
             * The answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
             * Exceptions from the request are only logged.
             */
            private void requestPermission() {
                try {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * A grant needs no further action. A denial on M or later, when the system will no
             * longer show the rationale (the user chose not to be asked again), opens the settings
             * dialog. Any other denial sends the user to the home screen and finishes this
             * activity.
             */
            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                try {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    if (requestCode == PERMISSION_REQUEST_CODE) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0])) {
                                showMessageOKCancel();
                            } else {
                                // ACTION_MAIN with CATEGORY_HOME opens the launcher. finish then
                                // closes this screen when storage access is refused.
                                Intent startMain = new Intent(Intent.ACTION_MAIN);
                                startMain.addCategory(Intent.CATEGORY_HOME);
                                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(startMain);
                                finish();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Non-cancelable dialog, so Back or an outside tap cannot dismiss it. OK opens this
             * app's details page in system settings. Cancel goes to the home screen and finishes
             * this activity.
             */
            private void showMessageOKCancel() {
                try {
                    new AlertDialog.Builder(this)
                            .setTitle(resources.getString(R.string.MainActivity_Message))
                            .setMessage(resources.getString(R.string.Upload_TheoryPaper_must_allow))
                            .setCancelable(false)
                            .setPositiveButton(resources.getString(R.string.MainActivity_Ok), (dialog, which) -> {
                                try {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    // context may be a configuration context rather than the
                                    // activity on N and later, so FLAG_ACTIVITY_NEW_TASK is added
                                    // to start from it. NO_HISTORY and EXCLUDE_FROM_RECENTS keep
                                    // the settings page out of the history stack and the recents
                                    // list.
                                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    context.startActivity(intent);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            })
                            .setNegativeButton(resources.getString(R.string.MainActivity_Cancel), (dialog, which) -> {
                                try {
                                    dialog.dismiss();
                                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                                    startMain.addCategory(Intent.CATEGORY_HOME);
                                    startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(startMain);
                                    finish();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            })
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Non-cancelable dialog. On API 30 and later, OK opens the all-files-access setting
             * for this package; below 30, OK only dismisses. Cancel always just dismisses.
             */
            public void DisplayMessageNew(String message) {
                try {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setTitle(resources.getString(R.string.MainActivity_Message));
                    builder1.setMessage(message);
                    builder1.setCancelable(false);

                    builder1.setPositiveButton(resources.getString(R.string.MainActivity_Ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // 30 is the API level of Android R, where the
                                        // all-files-access settings screens exist.
                                        if (Build.VERSION.SDK_INT >= 30) {
                                            try {
                                                Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
                                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                // If the per-app screen cannot be started, the
                                                // general all-files-access list opens instead.
                                                Intent intent = new Intent();
                                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                                startActivity(intent);
                                            }
                                        }
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    builder1.setNegativeButton(resources.getString(R.string.MainActivity_Cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert1 = builder1.create();
                    alert1.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Non-cancelable message dialog whose only button is Cancel. The connect-first
             * messages from init and the content stage go through it.
             */
            public void DisplayError_Message1(String Message) {
                try {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setTitle(resources.getString(R.string.MainActivity_Message));
                    builder1.setMessage(Message);
                    builder1.setCancelable(false);

                    builder1.setNegativeButton(resources.getString(R.string.MainActivity_Cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert1 = builder1.create();
                    alert1.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Same single-button dialog. It shows server error messages, or the generic
             * service-error text, from DeviceDetails_Api.
             */
            public void DisplayMessage(String Message) {
                try {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setTitle(resources.getString(R.string.MainActivity_Message));
                    builder1.setMessage(Message);
                    builder1.setCancelable(false);
                    builder1.setNegativeButton(resources.getString(R.string.MainActivity_Cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert1 = builder1.create();
                    alert1.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Saves the language, then applies it in place to the base context's resources with
             * updateConfiguration, so getResources on this activity also follows it. The lang
             * string is passed to the Locale constructor whole, as the language, without being
             * split into parts.
             */
            public void Display_Language1(String lang) {
                try {
                    Resources resources = getResources();
                    locale = new Locale(lang);
                    editor.putString("SELECTED_LANGUAGE", lang);
                    editor.apply();
                    Configuration config = resources.getConfiguration();
                    config.setLocale(locale);
                    // The configuration comes from getResources but is pushed into the base
                    // context's resources. The local resources variable shadows the field of the
                    // same name.
                    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Saves the language, then applies it by API level. N and later get a new
             * configuration context. Earlier versions have the existing resources changed in place
             * and get the same context back. Callers must use the returned context to get
             * localized strings.
             */
            public Context setLocale(Context context, String lang) {
                editor.putString("SELECTED_LANGUAGE", lang);
                editor.apply();
                // N is the level from which Configuration.setLocale and createConfigurationContext
                // are the path used here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return updateResources(context, lang);
                }
                return updateResourcesLegacy(context, lang);
            }

            public Context updateResources(Context context, String language) {
                Locale locale = new Locale(language);
                // Locale.setDefault changes the default for the whole process, which also affects
                // any formatting that passes no explicit locale. The date formats in this class
                // pass Locale.ENGLISH, so they are unaffected.
                Locale.setDefault(locale);
                Configuration configuration = context.getResources().getConfiguration();
                configuration.setLocale(locale);
                configuration.setLayoutDirection(locale);
                return context.createConfigurationContext(configuration);
            }

            /**
             * Sets the locale field, and from API 17 the layout direction. It then pushes the
             * configuration into the same Resources, so the context returned is the one passed in.
             */
            public Context updateResourcesLegacy(Context context, String language) {
                Locale locale = new Locale(language);
                Locale.setDefault(locale);
                Resources resources = context.getResources();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = locale;
                // Layout direction follows the locale, so a right-to-left language mirrors the
                // layouts from API 17 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    configuration.setLayoutDirection(locale);
                }
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                return context;
            }
        }
