/*
 * Plays a live HLS stream under viewing restrictions and shows a chat page next to it in portrait.
 * onCreate chooses the watermark text, stops on a detected emulator and runs
 * Serial_Key_Activation. When that task finishes it starts the watermark timer, a 30-second timer
 * that uploads a viewing log and checks the displays, and the quality spinner. Choosing a quality
 * starts a chain of background threads: first the broadcast status, then a play token, each
 * request signed with a JWT built from decrypted settings. Each result is handed back to the UI
 * thread, until PlayTokenRioconf_ResNewHLS builds the .m3u8 link and calls initializePlayer. The
 * player, timers, dialogs, quality, jws and the SharedPreferences editor are activity fields
 * shared by all these steps.
 */
package com.lorrovo.shirsat.RocketChat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrovo.shirsat.Activities.MainActivity;
import com.lorrovo.shirsat.Activities.ServiceHandler;
import com.lorrovo.shirsat.BouncyCastlePackages.BCCrypt;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.ConfLogDao;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fr.maxcom.libmedia.Licensing;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.jboss.aerogear.security.otp.Totp;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;


/**
 * Implements View.OnClickListener only so the retry button can restart activation. The root view
 * is registered too, but onClick ignores every view except retryButton.
 */
public class HLSVideoPlayer_Rocket_Activity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "HLSVideoPlayer_Rocket_Activity";
    public static final String PREFER_EXTENSION_DECODERS = "prefer_extension_decoders";
    FirebaseCrashlytics crashlytics;
    SharedPreferences prefs;
    private SurfaceView simpleExoPlayerView;
    HlsMediaSource videoTrackSelectionFactory;
    /**
     * Null whenever no player exists. releasePlayer sets it to null, and initializePlayer takes
     * null as the signal to build a new player and a new media source.
     */
    private ExoPlayer player;
    DataSource.Factory dataSourceFactory;
    long length;
    public SeekBar seekbar;
    /**
     * Read from preferences in onCreate. It is combined with SerialKey and the user id to find
     * activation rows in the local database.
     */
    long ProductId;
    long UserId_from_db;
    DBHelper dbHelper;
    /**
     * Drives the moving watermark. The separate field timer drives the log upload and display
     * check, and the teardown paths cancel both.
     */
    Timer timer_serial_key;
    private boolean needRetrySource;
    boolean isemulator;
    public static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 101;

    Button Reconnect,ReconnectChat,fullscreen_btn,Chat_open;
    boolean ismediaplaying=true;
    boolean isPlayinged=true;

    SharedPreferences.Editor editor;
    public static final String MY_PREFS_NAME = "MyStudent";
    public String msg;
    /**
     * Every request thread writes its freshly signed token here, for stream and chat alike. The
     * UI-thread step that saves it under "JWTTokenRioconf" therefore stores the token from the
     * most recent request.
     */
    String jws=null,current_lang,Stream_token_res,Stream_status_res;
    /**
     * quality stays null until the spinner reports a selection, and PlayTokenRioconf_ResNewHLS
     * starts nothing while it is null. URL holds the last playback link, either the one passed to
     * initializePlayer or the one read back from "VodDetails".
     */
    String URL, Serial_Key,quality=null;
    /**
     * Set to 1 after the first STATE_READY, so the seek bar's maximum comes from the first
     * duration reported and later ready states do not change it.
     */
    public int oneTimeOnly = 0;
    public long startTime = 0;
    public long finalTime = 0;
    ProductActivationDao[] productActivationsDaos1;
    /**
     * A value of 0 makes the 30-second timer end playback on extra or non-secure displays. 0 is
     * also what remains when no activation row is found. Any other value skips the display check.
     */
    int SerialKeyAllowedSecondScreen;
    public  int SerialKeyStatus;

    /**
     * Holds the WebView permission request while the runtime RECORD_AUDIO answer is pending.
     * askForPermission or onRequestPermissionsResult grants it later with all of its resources.
     */
    public PermissionRequest myRequest;
    RelativeLayout frameLayout;
    /**
     * Created while the activity is being constructed on the main thread, so runnables posted to
     * it, such as UpdateSongTime, run on the UI thread.
     */
    public Handler myHandler = new Handler();
    public int forwardTime = 10000;
    public int backwardTime = 10000;
    public Locale locale;

    ProgressDialog pDialog11;
    Timer timer;
    TextView first;
    Spinner speedOptions;
    String SerialKey,My_Device_Current_Date;

    String Stream_token_reschat, Stream_status_reschat;
    /**
     * Sent as "Id" in every log upload. onCreate sets it once and the Reconnect button replaces it
     * with a new upper-case random UUID, so each 30-second tick repeats the same Id until then.
     */
    String DeviceType,uniqueID;
    boolean isstart=true;
    private  Button retryButton;
    private View videoStartControlLayout;

    public TelephonyManager mTelephonyManager;
    ProgressDialog pDialog;
    public boolean check;
    public static final int PERMISSION_REQUEST_CODE = 200;



    WebView webViewHelp;


    Button go_live_btn1;

    Dialog Report_dialog1,insert_add_passanger_dialog2;
    /**
     * Taken from the context returned by setLocale. Strings read through this field follow the
     * saved language even where the activity's own resources were not updated.
     */
    Resources resources;
    public boolean ischatbroadcast=false,IsChatCalled=false;
    public float playbackSpeed;
    public ArrayList<String> speeds1;

    /**
     * The saved playback point. C.INDEX_UNSET in resumeWindow means there is none, and
     * initializePlayer seeks only when a window is set.
     */
    private int resumeWindow;
    private long resumePosition;

    private Context context;

    public Totp totp;
    public TextView StartTime_Text_view;
    public TextView FinalTime_Text_view;



    /**
     * Polls the player every 100 ms, writing the position text and moving the seek bar. Releasing
     * the player stops the loop: with player null the first statement throws, the catch swallows
     * the exception and the repost is never reached.
     */
    public Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {
            try {
                startTime = player.getCurrentPosition();
                StartTime_Text_view.setText(getStartTimeString(startTime));
                Log.e("Seek Bar:", "" + startTime);
                seekbar.setProgress((int) startTime);
                myHandler.postDelayed(this, 100);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };



    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            super.onCreate(savedInstanceState);

            // Clears the resume point, so the first initializePlayer call starts at the stream's
            // default position instead of a stale one.
            clearResumePosition();
            setContentView(R.layout.activity_hls_video_player);

            View rootView = findViewById(R.id.root);
            rootView.setOnClickListener(this);
            retryButton = findViewById(R.id.retry_button);
            first=findViewById(R.id.my_text);
            retryButton.setOnClickListener(this);
            final Button settingsButton = findViewById(R.id.settings_button);
            settingsButton.setVisibility(View.GONE);

            uniqueID = UUID.randomUUID().toString().toUpperCase();


            editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();

            prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
            // Falls back to en_US when no language is saved. Display_Language1 writes the value
            // back to preferences, so later launches find a saved language.
            current_lang = prefs.getString("SELECTED_LANGUAGE", null);
            if(current_lang==null){
                current_lang = "en_US";
                Display_Language1(current_lang);
            }
            Display_Language1(current_lang);
            // Every message string below is read through resources. This assignment must therefore
            // come before the first resources.getString, including the early error dialogs.
            context = setLocale(HLSVideoPlayer_Rocket_Activity.this, current_lang);
            resources = context.getResources();

            // Playback starts in landscape. The full-screen and chat buttons later switch
            // orientation, and onConfigurationChanged reshapes the layout.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Date nowdate = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String timestamp = sdf.format(nowdate);


            String DisplayName = prefs.getString("DisplayName", null);
            String Email = prefs.getString("Email", null);
            String UserId_ga = String.valueOf(prefs.getLong("UserId", 0));
            // Attaches the user id, name, email and a timestamp to crash reports, so crashes from
            // this screen can be traced to a session.
            crashlytics = FirebaseCrashlytics.getInstance();

            crashlytics.setUserId(UserId_ga);
            crashlytics.setCustomKey("DisplayName", DisplayName);
            crashlytics.setCustomKey("Email", Email);
            crashlytics.setCustomKey("HLSVideoPlayer_Rocket_Activity", true);
            crashlytics.setCustomKey("timestamp",timestamp);

            dbHelper = new DBHelper(this);
            String UserDisplayName = prefs.getString("UserDisplayName", null);
            String UserMobilePhoneNumber = prefs.getString("UserMobilePhoneNumber", null);
            int SerialKeyWaterMarkText = prefs.getInt("SerialKeyWaterMarkText", 0);
            int SerialKeyWaterMarkRequired = prefs.getInt("SerialKeyWaterMarkRequired", 0);


            SerialKey = prefs.getString("SerialKey", null);

            long UserId_from_db = prefs.getLong("UserId", 0);
            ProductId = prefs.getLong("ProductId", 0);

            // SerialKeyWaterMarkText selects the watermark: 1 key, 2 name, 3 phone, 4 key and
            // phone, 5 key and name, 6 all three, joined by single spaces. For example, code 5
            // with key K1 and name NAME gives "K1 NAME". Any other code leaves Serial_Key null,
            // and the watermark then shows empty text.
            if (SerialKeyWaterMarkRequired == 1) {
                if (SerialKeyWaterMarkText == 1) {
                    Serial_Key = SerialKey;
                }
                if (SerialKeyWaterMarkText == 2) {
                    Serial_Key = UserDisplayName;
                }
                if (SerialKeyWaterMarkText == 3) {
                    Serial_Key = UserMobilePhoneNumber;
                }
                if (SerialKeyWaterMarkText == 4) {
                    Serial_Key = SerialKey + " " + UserMobilePhoneNumber;
                }
                if (SerialKeyWaterMarkText == 5) {
                    Serial_Key = SerialKey + " " + UserDisplayName;
                }
                if (SerialKeyWaterMarkText == 6) {
                    Serial_Key = SerialKey + " " + UserDisplayName + " " + UserMobilePhoneNumber;
                }
            } else {
                // Without a watermark requirement the serial key is mandatory. A null or empty key
                // shows a dialog whose button goes back to MainActivity, and the return skips all
                // player setup. When a watermark is required, a missing key does not stop startup.
                if (SerialKey == null || SerialKey.isEmpty()) {
                    DisplayMessage( resources.getString(R.string.HLS_Rocket_Activity_Play_Content));
                    return;
                }

            }

            // This field, not the local variable of the same name read above, is what
            // ConfUserLogNewOne sends as InsertUserId and UpdateUserId.
            this.UserId_from_db = prefs.getLong("UserId", 0);


            videoStartControlLayout = findViewById(R.id.video_start_control_layout);
            simpleExoPlayerView = (SurfaceView) findViewById(R.id.player_view);
            // A secure SurfaceView is kept out of screenshots and off non-secure displays. onPause
            // and onResume set the flag again.
            simpleExoPlayerView.setSecure(true);

            simpleExoPlayerView.requestFocus();


            speedOptions = (Spinner)findViewById(R.id.speedOptions);
            frameLayout = findViewById(R.id.activity_main_frame);


            StartTime_Text_view = (TextView) findViewById(R.id.start_time_textView);
            FinalTime_Text_view = (TextView) findViewById(R.id.final_time_textView);

            go_live_btn1=findViewById(R.id.go_live_btn);

            webViewHelp= findViewById(R.id.webViewHelp);

            DeviceType = getDeviceName();


            Licensing.allow(getApplicationContext());
            seekbar= (SeekBar) findViewById(R.id.seekBar22);
            seekbar.getThumb().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            seekbar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            // Every touch event, including down, move and up, seeks the player to the bar's
            // current progress. Returning false lets the SeekBar still handle the touch and move
            // its thumb.
            seekbar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    seekChange(v);
                    return false;
                }
            });

            Reconnect=findViewById(R.id.reconnect_button);
            ReconnectChat=findViewById(R.id.reconnect_button_chat);
            fullscreen_btn=findViewById(R.id.full_screen_button);
            Chat_open=findViewById(R.id.chat_button1);

            // On a detected emulator only the message is shown. None of the button listeners, the
            // activation lookup or Serial_Key_Activation are set up, and the dialog's button
            // leaves the screen.
            isemulator=isRunningOnEmulator();
            if(isemulator){
                DisplayMessage( resources.getString(R.string.AntVP_Activity_Play_On_Em));
            }
            else{
                try {

                    go_live_btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (isOnline()) {

                                    // seekTo(C.TIME_UNSET) moves to the current item's default
                                    // position, which for a live HLS stream is the live edge. A
                                    // reported duration of zero skips the jump.
                                    if(player.getDuration()!=0) {
                                        player.seekTo(C.TIME_UNSET);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });



                    Reconnect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (isOnline()) {
                                    // A new UUID starts a new log Id. Check_Stream_Status_hls_New
                                    // then releases the player and rebuilds it after fresh status
                                    // and token requests.
                                    uniqueID= UUID.randomUUID().toString().toUpperCase();
                                    Check_Stream_Status_hls_New();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });



                    ReconnectChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (isOnline()) {
                                        // Loads the embedded group chat page built from the stored
                                        // chat base URL, not the page loaded during playback.
                                        LoadChatRocket();

                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });




                    fullscreen_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Toggles orientation. The portrait branch compares against
                                // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, whose value 1 equals
                                // Configuration.ORIENTATION_PORTRAIT, so it does match a portrait
                                // configuration.
                                if (getResources().getConfiguration().orientation==ORIENTATION_LANDSCAPE){

                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }
                                else if(getResources().getConfiguration().orientation==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){

                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });



                    Chat_open.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Only switches to portrait. Showing the chat WebView is left to
                                // onConfigurationChanged.
                                if (getResources().getConfiguration().orientation==ORIENTATION_LANDSCAPE){

                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });

                    // Takes AllowSecondScreen from the last matching activation row. With no rows
                    // the field keeps its default of 0, which enables the display check. If the
                    // lookup throws, the surrounding catch also skips Serial_Key_Activation, so
                    // nothing starts.
                    productActivationsDaos1 = dbHelper.retrieve_ProductId_FromActivationLog(ProductId, SerialKey, UserId_from_db);
                    for (int i = 0; i < productActivationsDaos1.length; i++) {
                        SerialKeyAllowedSecondScreen = productActivationsDaos1[i].getAllowSecondScreen();

                    }

                    // Runs on the thread pool, but the task's real work is in onPostExecute on the
                    // UI thread, after the progress dialog has been shown.
                    new Serial_Key_Activation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Joins model, brand, OS release and API level, and prefixes the capitalized manufacturer
     * unless the string already starts with it. For example, manufacturer maker, model M1, brand
     * maker, release 13 and API 33 give "Maker M1 maker (13) API-33".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String deviceName = model + " " + brand + " (" + Build.VERSION.RELEASE + ") API-" + Build.VERSION.SDK_INT;
        if (deviceName.startsWith(manufacturer)) {
            return capitalize(deviceName);
        } else {
            return capitalize(manufacturer) + " " + deviceName;
        }

    }


    /**
     * Upper-cases only the first character and returns null or empty input as "". For example,
     * "maker" becomes "Maker", and "Maker" is returned unchanged.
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

    private static boolean isSameOrigin(Uri origin, String pageUrl) {
        if (origin == null || pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        String scheme = origin.getScheme();
        String host = origin.getHost();
        return scheme != null && scheme.equalsIgnoreCase(page.getScheme())
                && host != null && host.equalsIgnoreCase(page.getHost())
                && portOf(origin) == portOf(page);
    }

    /**
     * Returns the explicit port. Otherwise it returns 80 for http and 443 for every other scheme,
     * including one that is absent.
     */
    private static int portOf(Uri uri) {
        if (uri.getPort() != -1) {
            return uri.getPort();
        }
        return "http".equalsIgnoreCase(uri.getScheme()) ? 80 : 443;
    }



    /**
     * Builds the page as base + "group/Product" + id + "/?layout=embedded", so the stored
     * RChatSettingrUrl must end with "/". For example, base .../ and product 42 give
     * .../group/Product42/?layout=embedded. A missing base gives the literal text "null" at the
     * front.
     */
    public void LoadChatRocket(){
        try {
            long getUserId=prefs.getLong("UserId",0);
            long getproductid=prefs.getLong("ProductId",0);
            String getchatrul=prefs.getString("RChatSettingrUrl",null);
            String finalurn=getchatrul+"group/Product"+getproductid+"/?layout=embedded";

            webViewHelp.setVisibility(View.VISIBLE);
            setUpWebViewDefaults(webViewHelp);
            //for javascript based websites
            webViewHelp.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    // Permission requests from any origin other than the loaded chat page are
                    // denied outright.
                    if (!isSameOrigin(request.getOrigin(), finalurn)) {
                        request.deny();
                        return;
                    }
                    // Only AUDIO_CAPTURE leads to a runtime permission request. Any other resource
                    // type in the request is left unanswered here. The origin is passed on only so
                    // askForPermission can log it.
                    myRequest=request;
                    for (String permission: request.getResources()) {
                        switch (permission){
                            case "android.webkit.resource.AUDIO_CAPTURE":
                                askForPermission(request.getOrigin().toString(),Manifest.permission.RECORD_AUDIO,MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                                break;
                        }
                    }
                }
            });
            webViewHelp.loadUrl(finalurn);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Does the same as LoadChatRocket, but the page carries the user id and product id as query
     * parameters. This is the page that playback starts and that the audio-permission grant
     * reloads.
     */
    public void LoadChatRocket1(){
        try {
            long getUserId=prefs.getLong("UserId",0);
           long getproductid=prefs.getLong("ProductId",0);

            String getchatrul="https://chat-host.example/chat?userId=" + getUserId + "&productId=Product"+getproductid;


            webViewHelp.setVisibility(View.VISIBLE);
            setUpWebViewDefaults(webViewHelp);
            //for javascript based websites
            webViewHelp.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    if (!isSameOrigin(request.getOrigin(), getchatrul)) {
                        request.deny();
                        return;
                    }
                    myRequest=request;
                    for (String permission: request.getResources()) {
                        switch (permission){
                            case "android.webkit.resource.AUDIO_CAPTURE":
                                askForPermission(request.getOrigin().toString(),Manifest.permission.RECORD_AUDIO,MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                                break;
                        }
                    }
                }
            });
            webViewHelp.loadUrl(getchatrul);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Uses a plain WebChromeClient. Its default onPermissionRequest denies, so pages opened here
     * cannot get microphone access. Sets IsChatCalled once loading has been requested.
     */
    public void LoadChat(String url){
        try {
            webViewHelp.setVisibility(View.VISIBLE);
            setUpWebViewDefaults(webViewHelp);
            //for javascript based websites
            webViewHelp.setWebChromeClient(new WebChromeClient(){
            });

            webViewHelp.loadUrl(url);
            IsChatCalled=true;
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * The layer, render-priority and cache lines act on webViewHelp directly rather than on the
     * parameter. Every caller passes webViewHelp, so both name the same view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();

        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        webViewHelp.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        webViewHelp.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE fetches each chat page from the network, so a reload after a permission
        // grant or reconnect does not show stale content.
        webViewHelp.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Use WideViewport and Zoom out if there is no viewport defined
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Enable pinch to zoom without the zoom buttons
        settings.setBuiltInZoomControls(true);

        // Allow use of Local Storage
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        // Remote WebView debugging is switched on only when the application is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Replaces the WebView's default user agent with a fixed desktop-browser string for every
        // page loaded in this view.
        String newUA= "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12) AppleWebKit/602.1.50 (KHTML, like Gecko) Version/10.0 Safari/602.1.50";
        webView.getSettings().setUserAgentString(newUA);

        // This hardware layer replaces the software layer set above, so hardware is the type in
        // effect after setup.
        webViewHelp.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // A plain WebViewClient keeps link navigation inside the view instead of handing it to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
    }


    /**
     * Android calls this only for configuration changes the activity declares it handles;
     * otherwise the activity is recreated and onCreate runs again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams params2 = frameLayout.getLayoutParams();
        // In landscape the player frame fills the screen and the chat WebView and its reconnect
        // button are hidden.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            frameLayout.requestLayout();
            ReconnectChat.setVisibility(View.GONE);
            webViewHelp.setVisibility(View.GONE);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the frame's height is set to 0 while the chat WebView and its reconnect
            // button are shown, and the chat-open button is hidden.
            params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params2.height = 0;
            frameLayout.requestLayout();
            Chat_open.setVisibility(View.GONE);
            ReconnectChat.setVisibility(View.VISIBLE);
            webViewHelp.setVisibility(View.VISIBLE);

        }

    }

    //Audio permission handling from webview



    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When the user grants RECORD_AUDIO, the pending WebView request is granted and the chat
        // page is reloaded with LoadChatRocket1's URL, whichever loader created the request. On
        // denial, or an empty result, myRequest stays unanswered.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {//this is for audio permission
            case MY_PERMISSIONS_REQUEST_RECORD_AUDIO:
                Log.d("WebView", "PERMISSION FOR AUDIO");
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //user granted the permission
                    myRequest.grant(myRequest.getResources());

                    long getUserId=prefs.getLong("UserId",0);
                    long getproductid=prefs.getLong("ProductId",0);
                    String getchatrul="https://chat-host.example/chat?userId=" + getUserId + "&productId=Product"+getproductid;
                    webViewHelp.loadUrl(getchatrul);

                }
                break;
        }

    }

    /**
     * If the microphone permission is already held, the pending WebView request is granted at
     * once. Otherwise Android's permission prompt is shown, and the answer arrives in
     * onRequestPermissionsResult with this request code.
     */
    public void askForPermission(String origin, String permission, int requestCode) {
        Log.d("WebView", "inside askForPermission for"+origin+"with"+permission);

        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(HLSVideoPlayer_Rocket_Activity.this,
                    permission)) {

            } else {

                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(HLSVideoPlayer_Rocket_Activity.this,
                        new String[]{permission},
                        requestCode);
            }
        } else {
            myRequest.grant(myRequest.getResources());
        }


    }






    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        // The retry button goes through play, which checks connectivity and reruns
        // Serial_Key_Activation.
        if (view == retryButton) {
            play(null);
        }
    }



    /**
     * Builds a player only when none exists, then attaches an HLS source for the URL over plain
     * HTTP, prepares it and starts playback as soon as it is ready. Because
     * Check_Stream_Status_hls_New releases the player and clears the resume point first, every
     * quality change begins on a new player at the live default position.
     */
    private void initializePlayer(String videoURL) {
        try {
            URL = videoURL;
            boolean needNewSource = player == null;
            if (player == null) {
                player = new ExoPlayer.Builder(this).build();
                player.addListener(new PlayerEventListener());
            }

        if (needNewSource) {
            dataSourceFactory= new DefaultHttpDataSource.Factory();
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(URL));
            videoTrackSelectionFactory = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            player.setVideoSurfaceView(simpleExoPlayerView);
            player.setMediaSource(videoTrackSelectionFactory);
            isPlayinged =false;
            isstart=false;
        }
            // Both a new player and a retry reach this block. It rebuilds the source, seeks to any
            // saved window and position, prepares, and clears needRetrySource so a later call on
            // the same player does nothing.
            boolean haveResumePosition = resumeWindow != C.INDEX_UNSET;
            if (needNewSource || needRetrySource) {
                dataSourceFactory= new DefaultHttpDataSource.Factory();
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(URL));
                videoTrackSelectionFactory = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                player.setVideoSurfaceView(simpleExoPlayerView);
                player.setMediaSource(videoTrackSelectionFactory);
                if (haveResumePosition) {
                    player.seekTo(resumeWindow, resumePosition);
                }
                player.prepare();
                needRetrySource = false;

                player.setPlayWhenReady(true);
                isPlayinged =false;
                isstart=false;
            }

            hide_media_controls();

        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Saves the position before releasing, so a later initializePlayer can resume. Callers that
     * want a fresh start call clearResumePosition straight afterwards.
     */
    private void releasePlayer() {
            if (player != null) {
            updateResumePosition();
            player.release();
            player = null;
        }
    }

    /**
     * Requires a live player. An unseekable item stores C.TIME_UNSET, and a negative position is
     * raised to 0.
     */
    private void updateResumePosition() {
        resumeWindow = player.getCurrentMediaItemIndex();
        resumePosition = player.isCurrentMediaItemSeekable() ? Math.max(0, player.getCurrentPosition())
                : C.TIME_UNSET;
    }



    private void clearResumePosition() {
        resumeWindow = C.INDEX_UNSET;
        resumePosition = C.TIME_UNSET;

    }

    /**
     * The active network must be non-null, connected and available. When it is not, a long toast
     * is shown and false is returned. The 30-second timer also calls this from its own thread.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        //should check null because in airplane mode it will be null

        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }

        Toast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_No_Internet_connection), Toast.LENGTH_LONG).show();
        return false;
    }


    private void showToast(int messageId) {
        showToast(getString(messageId));
    }

    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Only source errors qualify. The whole cause chain is walked, so a BehindLiveWindowException
     * wrapped at any depth is found.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {

            if (e.type != ExoPlaybackException.TYPE_SOURCE) {
                return false;
            }
            Throwable cause = e.getSourceException();
            while (cause != null) {
                if (cause instanceof BehindLiveWindowException) {
                    return true;
                }
                cause = cause.getCause();
            }
            return false;

    }

    /**
     * Sets the secure flag on the video surface again on each pause and resume.
     */
    @Override
    protected void onPause() {
        try {
            super.onPause();
            simpleExoPlayerView.setSecure(true);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume(){
        try {
            super.onResume();
            simpleExoPlayerView.setSecure(true);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * super.onBackPressed runs first and finishes the activity. The player release, timer cancels
     * and the return to MainActivity through ConfUserLogUpdate follow.
     */
    @Override
    public void onBackPressed() {
        try {

            super.onBackPressed();
            getIntent().removeExtra("PREFER_EXTENSION_DECODERS");

            releasePlayer();
            clearResumePosition();

            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            if (timer_serial_key != null) {
                timer_serial_key.cancel();
                timer_serial_key=null;
            }



            ConfUserLogUpdate();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Cancels only the log and display timer; the watermark timer is left to the other teardown
     * paths.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Reruns activation only when online. isOnline itself shows the no-connection toast.
     */
    public void play(View view) {
        try {
            if(isOnline()) {
                new Serial_Key_Activation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Seeks to the bar's progress whether the player is playing or paused. In the paused case the
     * resulting position is also kept in length.
     */
    public void seekChange(View v){
        try {

            if(player!=null) {
                ismediaplaying = player.getPlayWhenReady();
                    if (ismediaplaying) {
                        try {
                            SeekBar OurPlayerSeekBar= (SeekBar) v;
                            player.seekTo(OurPlayerSeekBar.getProgress());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (!ismediaplaying) {
                        try {
                            SeekBar OurPlayerSeekBar= (SeekBar) v;
                            player.seekTo(OurPlayerSeekBar.getProgress());
                            length = player.getCurrentPosition();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Splits milliseconds into two-digit hours, minutes and seconds. For example, 3,725,000 gives
     * 1 h, a remainder of 125,000 that gives 2 min, and 5,000 that gives 5 s, so the result is
     * "01:02:05". String.format uses the default locale, which setLocale changes, so digit shapes
     * follow the chosen language.
     */
    public String getStartTimeString(long millis) {
        StringBuffer buf = new StringBuffer();

        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        return buf
                .append(String.format("%02d", hours))
                .append(":")
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds)).toString();
    }
    /**
     * Same arithmetic as getStartTimeString, used for the duration label. For example, 7,200,000
     * ms gives "02:00:00".
     */
    public String getFinalTimeString(long millis) {
        StringBuffer buf = new StringBuffer();

        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        return buf
                .append(String.format("%02d", hours))
                .append(":")
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds)).toString();
    }


    public void hide_media_controls(){
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 5*1000);

    }



    /**
     * Runs tiers of build-property checks and returns as soon as one tier matches. The tiers are:
     * exact fingerprint fragments, then prefixes and model or manufacturer text, then substrings
     * of all properties joined together, then brand, device, product and hardware rules. The last
     * tier is the storage-folder test. An exception returns whatever result has been set so far.
     */
    public boolean isRunningOnEmulator() {
        boolean result = false;
        try {
            result =
                    Build.FINGERPRINT.contains("generic/sdk/generic")
                            || Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86")
                            || Build.FINGERPRINT.contains("generic/google_sdk/generic")
                            || Build.FINGERPRINT.contains("generic/vbox86p/vbox86p");
            if (result)
                return true;
            result |= Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion");
            if (result)
                return true;
            // Concatenates the fields and lower-cases them, so a single case-insensitive substring
            // in any field, such as "x86" in the ABI or "test-keys" in the fingerprint, makes the
            // method return true.
            String buildInfo = (Build.FINGERPRINT + Build.DEVICE + Build.MODEL + Build.BRAND + Build.PRODUCT
                    + Build.MANUFACTURER + Build.HARDWARE + Build.CPU_ABI).toLowerCase();
            if (buildInfo.contains("generic") || buildInfo.contains("unknown") || buildInfo.contains("emulator")
                    || buildInfo.contains("sdk") || buildInfo.contains("genymotion") || buildInfo.contains("x86")
                    || buildInfo.contains("goldfish") || buildInfo.contains("test-keys"))
                return true;
            result |= (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
            result |= Build.PRODUCT.equals("sdk") || Build.PRODUCT.contains("_sdk") || Build.PRODUCT.contains("sdk_");
            result |= "goldfish".equals(Build.HARDWARE);
            if (result)
                return true;
            result |= "google_sdk".equals(Build.PRODUCT);

            // BlueStacks shared folder
            if (new File(Environment.getExternalStorageDirectory().toString() + File.separatorChar + "windows" + File.separator + "BstSharedFolder").exists())
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }




    /**
     * Non-cancelable dialog whose only button stops the log timer, clears the saved "VodDetails"
     * link and returns to MainActivity, finishing this screen. It is used for conditions that end
     * viewing.
     */
    public void DisplayMessage( String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(resources.getString(R.string.MainActivity_Message)).setMessage(message).setCancelable(false).setNegativeButton(resources.getString(R.string.MainActivity_Cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            if (timer != null) {
                                timer.cancel();
                                timer.purge();
                                timer = null;
                            }
                            editor.remove("VodDetails");
                            editor.apply();
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();


                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Informational dialog whose button only dismisses it. Playback and timers are left as they
     * are.
     */
    public void DisplayMessageNew( String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(resources.getString(R.string.MainActivity_Message)).setMessage(message).setCancelable(false).setNegativeButton(resources.getString(R.string.MainActivity_Cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dismisses and cancels the log and display timer but stays on this screen. It is used for
     * failed status or token requests.
     */
    public void DisplayMessage1( String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(resources.getString(R.string.MainActivity_Message)).setMessage(message).setCancelable(false).setNegativeButton(resources.getString(R.string.MainActivity_Cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            if (timer != null) {
                                timer.cancel();
                                timer.purge();
                                timer = null;
                            }

                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * After 1 s, and then every 120 s, the watermark text is moved to a random spot in the
     * top-left quarter of the display. For example, on 1920x1080 the x value falls in 0 to 959 and
     * the y value in 0 to 539. The view changes run inside runOnUiThread because TimerTask runs on
     * the timer's own thread.
     */
    public void callAsynchronousTask_For_Serial_Key() {
        try {
            timer_serial_key = new Timer();
            TimerTask doAsynchronousTask_for_SerialKey = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            first.setTextColor(ContextCompat.getColor(HLSVideoPlayer_Rocket_Activity.this, R.color.For_Serial_Key));
                            first.setText(Serial_Key);
                            DisplayMetrics metrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            int width = (metrics.widthPixels / 2);
                            int height = (metrics.heightPixels / 2);

                            Random rand_x = new Random();
                            int random_x = rand_x.nextInt(width);

                            Random rand_y = new Random();
                            int random_y = rand_y.nextInt(height);

                            first.setX(random_x);
                            first.setY(random_y);
                        }
                    });


                }
            };
            timer_serial_key.scheduleAtFixedRate(doAsynchronousTask_for_SerialKey, 1000, 120 * 1000);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inserts a local log row built from preference values and the start date field, then stores
     * the returned row id under "ConfLogIdInserted".
     */
    public void ConfUserLogCreate() {
        try {
            long UserId = prefs.getLong("UserId", 0);
            long ProductId = prefs.getLong("ProductId", 0);
            String ProductName = prefs.getString("ProductName", null);
            String UserDisplayName = prefs.getString("UserDisplayName", null);
            long ProductTenantId = prefs.getLong("ProductTenantId", 0);
            ConfLogDao logDao = new ConfLogDao();
            logDao.setProductId(ProductId);
            logDao.setProductName(ProductName);
            logDao.setStartedAt(My_Device_Current_Date);
            logDao.setUserId(UserId);
            logDao.setUserName(UserDisplayName);
            logDao.setTenantId(ProductTenantId);
            logDao.setIsActive(1);
            logDao.setInsertDate(My_Device_Current_Date);
            logDao.setInsertUserId(UserId);
            long conflogs = dbHelper.insert_Conflog(logDao);
            editor.putLong("ConfLogIdInserted", conflogs);
            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Stops the log timer, clears "VodDetails" and returns to MainActivity with CLEAR_TOP before
     * finishing. Callers release the player and the watermark timer themselves before calling it.
     */
    public void ConfUserLogUpdate() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            editor.remove("VodDetails");
            editor.apply();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Non-cancelable retry dialog. Retry reruns the stream status check when online, and otherwise
     * shows a dismiss-only message. Both buttons null the field after dismissing.
     */
    public void Displayplaydialog(){
        try {
            Report_dialog1 = new Dialog(this);
            Report_dialog1.setCancelable(false);
            Report_dialog1.setContentView(R.layout.retry_dialog);

            Button retry_btn = Report_dialog1.findViewById(R.id.retry_btn1);
            retry_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isOnline()) {
                        Check_Stream_Status_hls_New();
                        Report_dialog1.dismiss();
                        Report_dialog1 = null;
                    } else {
                        DisplayMessageNew( resources.getString(R.string.Turn_On_Internet));
                    }
                }
            });
            Button cancel_btn = Report_dialog1.findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Report_dialog1.dismiss();
                    Report_dialog1 = null;
                }
            });
            Report_dialog1.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Releases the player and clears the resume point on the UI thread first, then signs a JWT and
     * fetches the broadcast status on a new thread. The outcome is handed back with runOnUiThread
     * because the next steps touch views and the player.
     */
    public void Check_Stream_Status_hls_New() {
        try {
            getIntent().removeExtra("PREFER_EXTENSION_DECODERS");

            releasePlayer();
            clearResumePosition();

            Thread para = new Thread(() -> {

                try {
                    BCCrypt BCcrypt = new BCCrypt();
                    final Calendar cal = Calendar.getInstance();
                    // The JWT gets subject "token" and an expiry 12 months ahead, signed with HMAC
                    // using the decrypted API secret.
                    cal.add(Calendar.MONTH, 12);
                    Date tokend = cal.getTime();
                    String StreamId = prefs.getString("StreamId", null);
                    String ConfSettingsApiSecretKey = prefs.getString("ConfSettingsApiSecretKey", null);
                    String ConfSettingsRestUrl = prefs.getString("ConfSettingsRestUrl", null);
                    String AESC_DES_key = getString(R.string.live_settings_key);
                    String DES_ConfSettingsApiSecretKey = BCcrypt.AESDecryption(ConfSettingsApiSecretKey, AESC_DES_key, false);
                    String DES_ConfSettingsRestUrl = BCcrypt.AESDecryption(ConfSettingsRestUrl, AESC_DES_key, false);
                    String DESApiSecret = DES_ConfSettingsApiSecretKey.trim();
                    String ConfSettingsRest = DES_ConfSettingsRestUrl.trim();

                    // The key bytes come from the trimmed decrypted secret. Keys.hmacShaKeyFor
                    // rejects keys shorter than 256 bits; that exception is caught here, and the
                    // UI step still runs.
                    SecretKey key = Keys.hmacShaKeyFor(DESApiSecret.getBytes());

                    jws = Jwts.builder()
                            .setSubject("token")
                            .setExpiration(tokend)
                            .signWith(key)
                            .compact();

                    Stream_status_res = ServiceHandler.makeServiceCall_ForGet(ConfSettingsRest + "/broadcasts/" + StreamId, jws);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                runOnUiThread(() -> {
                    try {

                        // The decision reads the static ServiceHandler.forgetrescode left by the
                        // GET call, not a value returned from it. Only 200 continues to status
                        // parsing and stores the token.
                        if (ServiceHandler.forgetrescode == 200) {

                            StreamStatusMsghls_New(Stream_status_res);
                            editor.putString("JWTTokenRioconf", jws);
                            editor.apply();
                        } else {
                            DisplayMessage1( resources.getString(R.string.Server_Error_Status) + ServiceHandler.forgetrescode);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                });
            });
            para.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Continues only when the JSON "status" equals "broadcasting". Any other status, or an empty
     * or null body, shows the dialog that leaves the screen. A body that is not JSON throws and is
     * only logged.
     */
    public void StreamStatusMsghls_New(String res_Stream_Status) {
        try {
            if (res_Stream_Status != null && !res_Stream_Status.isEmpty()) {
                JSONObject jsonObject = new JSONObject(res_Stream_Status);
                String streamstatus = jsonObject.optString("status");
                // String.matches applies a regular expression to the whole string, so
                // "broadcasting" must be the entire value. optString returns "" when the key is
                // absent, which fails the test.
                if (streamstatus.matches("broadcasting")) {
                    Thread para = new Thread(() -> {
                        try {
                            BCCrypt BCcrypt = new BCCrypt();

                            String StreamId = prefs.getString("StreamId", null);
                            Calendar cal1 = Calendar.getInstance();
                            // The play token's expireDate is in epoch seconds, 24 hours ahead: the
                            // current time in seconds plus 86,400. The signing JWT itself gets a
                            // 12-month expiry as before.
                            cal1.add(Calendar.HOUR, 24);
                            Date expireAt = cal1.getTime();
                            long expire_at_seconds = expireAt.getTime() / 1000;


                            final Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.MONTH, 12);
                            Date tokend = cal.getTime();

                            String ConfSettingsApiSecretKey = prefs.getString("ConfSettingsApiSecretKey", null);
                            String ConfSettingsRestUrl = prefs.getString("ConfSettingsRestUrl", null);


                            String AESC_DES_key = getString(R.string.live_settings_key);

                            String DES_ConfSettingsApiSecretKey = BCcrypt.AESDecryption(ConfSettingsApiSecretKey, AESC_DES_key, false);
                            String DES_ConfSettingsRestUrl = BCcrypt.AESDecryption(ConfSettingsRestUrl, AESC_DES_key, false);

                            String DESApiSecret = DES_ConfSettingsApiSecretKey.trim();
                            String ConfSettingsRest = DES_ConfSettingsRestUrl.trim();


                            SecretKey key = Keys.hmacShaKeyFor(DESApiSecret.getBytes());

                            jws = Jwts.builder()
                                    .setSubject("token")
                                    .setExpiration(tokend)
                                    .signWith(key)
                                    .compact();
                            // Requests a play-type token for the same stream id. The response is
                            // passed to PlayTokenRioconf_ResNewHLS only when the shared status
                            // code is 200.
                            Stream_token_res = ServiceHandler.makeServiceCall_ForGet(ConfSettingsRest + "/broadcasts/" + StreamId + "/token?streamId=" + StreamId + "&expireDate=" + expire_at_seconds + "&type=play", jws);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        runOnUiThread(() -> {
                            try {
                                if (ServiceHandler.forgetrescode == 200) {
                                    PlayTokenRioconf_ResNewHLS(Stream_token_res);
                                } else {
                                    DisplayMessage1( resources.getString(R.string.Error_Status) + ServiceHandler.forgetrescode);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        });
                    });
                    para.start();
                } else {
                    DisplayMessage( resources.getString(R.string.Stream_Broadcasting));
                    return;
                }

            } else {
              DisplayMessage( resources.getString(R.string.Server_Not_Responding));
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds server + "/streams/" + id + ".m3u8?token=" + tokenId + "&subscriberId=" + SerialKey.
     * Before starting the player and LoadChatRocket1 it saves the link as "VodDetails", so
     * Serial_Key_Activation can read it back on a retry.
     */
    public void PlayTokenRioconf_ResNewHLS(String res_Assets_Play) {
        try {
            if (res_Assets_Play != null && !res_Assets_Play.isEmpty()) {

                    BCCrypt BCcrypt = new BCCrypt();
                    JSONObject assets_resjson = new JSONObject(res_Assets_Play);
                    String token = assets_resjson.optString("tokenId");
                    String appName = prefs.getString("Appnameshls", null);
                    String StreamId = prefs.getString("StreamId", null);
                    String ConfSettingsServerAddress = prefs.getString("ConfSettingsServerAddress", null);
                    String AESC_DES_key = getString(R.string.live_settings_key);
                    String DES_ConfSettingsServerAddress = BCcrypt.AESDecryption(ConfSettingsServerAddress, AESC_DES_key, false).trim();
                    String ra_stm = "";
                    String sub_id = SerialKey;
                    String my_link = "";
                String getPlayMode = sub_id;


              if (quality != null) {
                // "Original" plays the base stream id without any suffix.
                if (quality.matches("Original")) {
                    my_link = DES_ConfSettingsServerAddress + "/streams/" + StreamId + ".m3u8?token=" + token + "&subscriberId=" + getPlayMode;
                    editor.putString("VodDetails", my_link);
                    editor.apply();
                    initializePlayer(my_link);
                    LoadChatRocket1();



                } else if (quality.matches("Adaptive")) {
                    // "Adaptive" plays the stream id with "_adaptive" appended, for example abc
                    // becomes abc_adaptive.
                    ra_stm = "_adaptive";
                    String streamId = StreamId+ra_stm;
                    my_link = DES_ConfSettingsServerAddress + "/streams/" + streamId + ".m3u8?token=" + token + "&subscriberId=" + getPlayMode;
                    editor.putString("VodDetails", my_link);
                    editor.apply();
                    initializePlayer(my_link);
                    LoadChatRocket1();

                } else{


                    // Heights starting with 1 are snapped. Values from 1 to 238 become 144, and
                    // anything else, such as 1080 or 1440, becomes 1080. Text that does not parse
                    // keeps its value.
                    if(quality.startsWith("1")){
                        int getnumber=0;
                        try {
                            getnumber = Integer.parseInt(quality);
                            if(getnumber>0 && getnumber<239){
                                quality="144";
                            }
                            else {
                                quality="1080";
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Heights starting with 2 are snapped. Values from 1 to 240 become 240, and
                    // anything else, such as 2160, becomes 2160.
                    if (quality.startsWith("2")){
                        int getnumber=0;
                        try {
                            getnumber = Integer.parseInt(quality);
                            if(getnumber>0 && getnumber<241){
                                quality="240";
                            }
                            else {
                                quality="2160";
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Any value starting with 3 or 4 is rewritten to 360 or 480 before the suffix
                    // is built.
                    if (quality.startsWith("3")){
                        quality="360";
                    }

                    if (quality.startsWith("4")){
                        quality="480";
                    }

                    // A leading 5, 6, 8 or 9 plays the base stream like "Original" and returns
                    // before any rendition suffix is added.
                    if (quality.startsWith("5")){
                        my_link = DES_ConfSettingsServerAddress + "/streams/" + StreamId + ".m3u8?token=" + token + "&subscriberId=" + getPlayMode;
                        editor.putString("VodDetails", my_link);
                        editor.apply();
                        initializePlayer(my_link);
                        LoadChatRocket1();
                        return;
                    }

                    if (quality.startsWith("6")){
                        my_link = DES_ConfSettingsServerAddress + "/streams/" + StreamId + ".m3u8?token=" + token + "&subscriberId=" + getPlayMode;
                        editor.putString("VodDetails", my_link);
                        editor.apply();
                        initializePlayer(my_link);
                        LoadChatRocket1();
                        return;
                    }

                    // Any value starting with 7 becomes 720.
                    if (quality.startsWith("7")){
                        quality="720";
                    }

                    if (quality.startsWith("8")){
                        my_link = DES_ConfSettingsServerAddress + "/streams/" + StreamId + ".m3u8?token=" + token + "&subscriberId=" + getPlayMode;
                        editor.putString("VodDetails", my_link);
                        editor.apply();
                        initializePlayer(my_link);
                        LoadChatRocket1();
                        return;
                    }

                    if (quality.startsWith("9")){
                        my_link = DES_ConfSettingsServerAddress + "/streams/" + StreamId + ".m3u8?token=" + token + "&subscriberId=" + getPlayMode;
                        editor.putString("VodDetails", my_link);
                        editor.apply();
                        initializePlayer(my_link);
                        LoadChatRocket1();
                        return;
                    }




                     // Picks the rendition stream as id + "_" + quality + "p". For example, stream
                     // abc with quality 720 gives abc_720p.m3u8.
                     ra_stm = "_"+quality + "p";
                    String streamId =StreamId+ra_stm;
                    my_link = DES_ConfSettingsServerAddress + "/streams/" + streamId + ".m3u8?token=" + token + "&subscriberId=" + getPlayMode;
                    editor.putString("VodDetails", my_link);
                    editor.apply();
                    initializePlayer(my_link);

                    LoadChatRocket1();

                }
              }

            } else {
                DisplayMessage( resources.getString(R.string.Server_Not_Responding));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two-step pattern as the video check, but it uses the chat REST settings and the stream
     * id with "_chat" appended. A status other than 200 shows a dialog with the code and stays on
     * this screen.
     */
    public void Check_Stream_Status_chat() {
        try {
            Thread para = new Thread(() -> {
                try {
                    BCCrypt BCcrypt = new BCCrypt();
                    final Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, 12);
                    Date tokend = cal.getTime();
                    String StreamId = prefs.getString("StreamId", null);
                    String StreamId_chat = StreamId + "_chat";
                    String ChatSettingsApiSecretKey = prefs.getString("ChatSettingsApiSecretKey", null);
                    String ChatSettingsRestUrl = prefs.getString("ChatSettingsRestUrl", null);
                    String AESC_DES_key = getString(R.string.live_settings_key);
                    String DES_ConfSettingsApiSecretKey = BCcrypt.AESDecryption(ChatSettingsApiSecretKey, AESC_DES_key, false);
                    String DES_ConfSettingsRestUrl = BCcrypt.AESDecryption(ChatSettingsRestUrl, AESC_DES_key, false);
                    String DESApiSecret = DES_ConfSettingsApiSecretKey.trim();
                    String ConfSettingsRest = DES_ConfSettingsRestUrl.trim();
                    SecretKey key = Keys.hmacShaKeyFor(DESApiSecret.getBytes());
                    jws = Jwts.builder()
                            .setSubject("token")
                            .setExpiration(tokend)
                            .signWith(key)
                            .compact();

                    Stream_status_reschat = ServiceHandler.makeServiceCall_ForGet(ConfSettingsRest + "/broadcasts/" + StreamId_chat, jws);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                runOnUiThread(() -> {
                    try {

                        if (ServiceHandler.forgetrescode == 200) {

                            StreamStatuschatres(Stream_status_reschat);
                            editor.putString("JWTTokenRioconf", jws);
                            editor.apply();
                        } else {
                            DisplayMessage1( resources.getString(R.string.Chat_Status) + ServiceHandler.forgetrescode);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            });
            para.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A broadcasting chat stream continues to Forchat. Otherwise ischatbroadcast is cleared, and
     * the result depends on orientation: in landscape the chat reconnect button is hidden, in
     * portrait a "not live" toast is shown. A null or empty body does nothing.
     */
    public void StreamStatuschatres(String streamStatusres) {
        try {
            if (streamStatusres != null && !streamStatusres.isEmpty()) {
                JSONObject jsonObject = new JSONObject(streamStatusres);
                String chatstreamstatus = jsonObject.optString("status");
                if (chatstreamstatus.matches("broadcasting")) {
                    Forchat();

                } else {
                    ischatbroadcast=false;
                    if (getResources().getConfiguration().orientation== ORIENTATION_LANDSCAPE){

                        ReconnectChat.setVisibility(View.GONE);
                    }
                    else {
                        Toast.makeText(getApplicationContext(), resources.getString(R.string.Chat_Not_Live), Toast.LENGTH_LONG).show();
                    }

                }

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests a play token for the "_chat" stream with a 24-hour expireDate and a 12-month JWT,
     * then hands the response to PlayTokenforchat on the UI thread when the shared status code is
     * 200.
     */
    public void Forchat() {
        try {
            Thread para = new Thread(() -> {
                try {
                    BCCrypt BCcrypt = new BCCrypt();
                    String StreamId = prefs.getString("StreamId", null);
                    String StreamId_chat = StreamId + "_chat";
                    Calendar cal1 = Calendar.getInstance();
                    cal1.add(Calendar.HOUR, 24);
                    Date expireAt = cal1.getTime();
                    long expire_at_seconds = expireAt.getTime() / 1000;
                    final Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, 12);
                    Date tokend = cal.getTime();
                    String ChatSettingsApiSecretKey = prefs.getString("ChatSettingsApiSecretKey", null);
                    String ChatSettingsRestUrl = prefs.getString("ChatSettingsRestUrl", null);
                    String AESC_DES_key = getString(R.string.live_settings_key);
                    String DES_ConfSettingsApiSecretKey = BCcrypt.AESDecryption(ChatSettingsApiSecretKey, AESC_DES_key, false);
                    String DES_ConfSettingsRestUrl = BCcrypt.AESDecryption(ChatSettingsRestUrl, AESC_DES_key, false);
                    String DESApiSecret = DES_ConfSettingsApiSecretKey.trim();
                    String ConfSettingsRest = DES_ConfSettingsRestUrl.trim();
                    SecretKey key = Keys.hmacShaKeyFor(DESApiSecret.getBytes());
                    jws = Jwts.builder()
                            .setSubject("token")
                            .setExpiration(tokend)
                            .signWith(key)
                            .compact();
                    Stream_token_reschat = ServiceHandler.makeServiceCall_ForGet(ConfSettingsRest + "/broadcasts/" + StreamId_chat + "/token?streamId=" + StreamId_chat + "&expireDate=" + expire_at_seconds + "&type=play", jws);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                runOnUiThread(() -> {
                    try {
                        if (ServiceHandler.forgetrescode == 200) {
                            PlayTokenforchat(Stream_token_reschat);
                        } else {
                            DisplayMessage1( resources.getString(R.string.Server_C_T) + ServiceHandler.forgetrescode);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                });
            });
            para.start();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Parameters are appended with "&", so the stored ChatURl is expected to already contain a
     * query string. A SerialKeyIsPublisher value of 1 adds "&pub=true" before the serial. The
     * result is loaded with LoadChat, and ischatbroadcast is set.
     */
    public void PlayTokenforchat(String assets_chat_token) {
        try {
              if (assets_chat_token != null && !assets_chat_token.isEmpty()) {
                JSONObject assets_resjson = new JSONObject(assets_chat_token);
                String chat_token = assets_resjson.optString("tokenId");
                String ChatURl = prefs.getString("ChatURl", null);
                long SerialKeyIsPublisher = prefs.getLong("SerialKeyIsPublisher", 0);
                String ra_stm = "";
                if (SerialKeyIsPublisher == 1) {
                    ra_stm = ChatURl + "&token=" + chat_token + "&pub=true" + "&serial=" + SerialKey;
                } else {
                    ra_stm = ChatURl + "&token=" + chat_token + "&serial=" + SerialKey;
                }
                ischatbroadcast=true;
                LoadChat(ra_stm);

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fallback spinner entries, used when no quality list is saved.
     */
    private  String[] getSpeedStrings(){
        return new String[] {"Original","Adaptive"};
    }

    /**
     * Lists "Original" and "Adaptive", then the videoHeight of each H264 entry in the saved
     * QualityArray. For example, [{"videoCodec":"H264","videoHeight":720}] adds "720". After the
     * adapter is set, Android reports the initial selection to the listener, which is how the
     * first status check and playback start.
     */
    private void setSpeedOptions() {
        try {
            String QualityArray=prefs.getString("QualityArray",null);
            if(QualityArray!=null) {
                speeds1 = new ArrayList<>();

                speeds1.add("Original");
                speeds1.add("Adaptive");

                JSONArray jsonArray = new JSONArray(QualityArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.optString("videoCodec").matches("H264")) {
                        String ra_stm = jsonObject.optString("videoHeight");
                        speeds1.add(ra_stm);

                    }
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, speeds1);
                speedOptions.setAdapter(adapter);
                speedOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // Each selection stores the chosen label in quality and reruns the
                            // whole status, token and player chain.
                            quality = speedOptions.getItemAtPosition(position).toString();
                            //Performed Stream Status Check.
                            Check_Stream_Status_hls_New();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


            }
            else {
                String[] stringArray = getSpeedStrings();
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, stringArray);
                speedOptions.setAdapter(adapter);
                speedOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            quality = speedOptions.getItemAtPosition(position).toString();
                            //Performed Stream Status Check.
                            Check_Stream_Status_hls_New();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Shows pDialog11, then restarts the player on the stored URL without any new status or token
     * request. The STATE_READY handler dismisses the dialog.
     */
    private class Serial_Key_Activation11 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog11 = new ProgressDialog(HLSVideoPlayer_Rocket_Activity.this);
            // Showing progress dialog
            pDialog11.setMessage(resources.getString(R.string.please_wait));
            pDialog11.setCancelable(false);
            pDialog11.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                super.onPostExecute(result);


                initializePlayer(URL);

            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    /**
     * doInBackground does nothing. The task serves to show pDialog and then, on the UI thread,
     * read the saved link, hide the start controls and start the two timers and the spinner.
     * pDialog is dismissed on STATE_READY or on a player error.
     */
    private class Serial_Key_Activation extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(HLSVideoPlayer_Rocket_Activity.this);
            // Showing progress dialog
            pDialog.setMessage(resources.getString(R.string.please_wait));
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                super.onPostExecute(result);

                // Null on a first start, because "VodDetails" is written only once a play link has
                // been built and is cleared by the teardown paths.
                URL = prefs.getString("VodDetails", null);
                videoStartControlLayout.setVisibility(View.GONE);
                callAsynchronousTask_For_Serial_Key();
                callAsynchronousTask();
                setSpeedOptions();

            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }


    /**
     * Reacts to player state changes. When the stream ends it tears everything down and leaves the
     * screen. When the player is ready it fills in the duration and starts the position loop. On
     * an error it keeps or drops the resume point depending on whether playback fell behind the
     * live window.
     */
    private class PlayerEventListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(@Player.State int playbackState) {

            // The end of the stream releases the player, cancels both timers and returns to
            // MainActivity.
            if (playbackState == Player.STATE_ENDED) {
                try {
                    getIntent().removeExtra("PREFER_EXTENSION_DECODERS");

                    releasePlayer();
                    clearResumePosition();
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }
                    if (timer_serial_key != null) {
                        timer_serial_key.cancel();
                        timer_serial_key=null;
                    }
                    ConfUserLogUpdate();
                }catch (Exception e){
                    try {
                        e.printStackTrace();
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }
                }

            }
            // When the player becomes ready it reads the duration, sets the seek bar's maximum the
            // first time only, starts the 100 ms position loop and dismisses the progress dialogs.
            // If pDialog11 was never created, its isShowing call throws and the catch ends the
            // step after pDialog has already been dismissed.
            if (playbackState == Player.STATE_READY) {
                try {
                    finalTime = player.getDuration();
                    if (oneTimeOnly == 0) {
                        seekbar.setMax((int) finalTime);
                        oneTimeOnly = 1;
                    }
                    FinalTime_Text_view.setText(getFinalTimeString(finalTime));
                    myHandler.postDelayed(UpdateSongTime, 100);

                    if (pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    if(pDialog11.isShowing()){
                        pDialog11.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

        }

        @Override
        public void onTracksChanged(Tracks tracks) {

        }

        /**
         * While a retry is pending, each position jump refreshes the saved resume point.
         */
        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            if (needRetrySource) {
               updateResumePosition();
            }

        }


        /**
         * Dismisses both progress dialogs, then shows the error message. If playback fell behind
         * the live window, the resume point is cleared so a later prepare joins at the live edge;
         * otherwise the current position is saved.
         */
        @Override
        public void onPlayerError(PlaybackException e) {
            try {
                 if (pDialog != null && pDialog.isShowing()) {
                     pDialog.dismiss();
                 }
                 if( pDialog11!= null &&pDialog11.isShowing()){
                     pDialog11.dismiss();
                 }

                    ExoPlaybackException error = player.getPlayerError();
                    if (error != null) {
                        DisplayMessageNew(error.getMessage());
                        if (isBehindLiveWindow(error)) {
                            clearResumePosition();
                        } else {
                            updateResumePosition();

                        }
                    }

            }catch (Exception e1){
                e1.printStackTrace();
            }
        }

    }

    /**
     * Cancels any earlier log timer before creating a new one, so repeated activation leaves only
     * one running. The task runs at once and then every 30 s on the timer thread. When online it
     * uploads the log; when second screens are not allowed it checks the displays and ends viewing
     * through ShowDialog_ on the UI thread.
     */
    public void callAsynchronousTask() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            timer = new Timer();

            TimerTask doSerialKeyTaskcheckscreen = new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (isOnline()) {
                            ConfUserLogNewOne();
                        }
                        // More than one display ends viewing. With exactly one display, viewing
                        // also ends if its id is not 0 or if its text description lacks
                        // "FLAG_SECURE". An empty display list triggers nothing.
                        if (SerialKeyAllowedSecondScreen == 0) {
                            DisplayManager dm = (DisplayManager) getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);

                            Display[] displays = dm.getDisplays();
                            int displayCount = displays.length;


                            if (displayCount != 0) {
                                if (displayCount > 1) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                ShowDialog_();
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                if (displayCount == 1) {
                                    Display primaryDisplay = displays[0];
                                    int displayId = primaryDisplay.getDisplayId();
                                    if (displayId != 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    ShowDialog_();
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                    if (!primaryDisplay.toString().contains("FLAG_SECURE")){
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    ShowDialog_();


                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }

                            }

                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }

            };
            // First run immediately, then every 30 seconds, timed from each run's start.
            timer.schedule(doSerialKeyTaskcheckscreen, 0, 30*1000);
        }catch (Exception e){
            e.printStackTrace();
        }

    }




    /**
     * Releases the player and cancels both timers first, so no further checks or watermark moves
     * happen while the non-cancelable dialog is shown. Its button clears "VodDetails" and returns
     * to MainActivity.
     */
    public void ShowDialog_(){
        try {
            getIntent().removeExtra("PREFER_EXTENSION_DECODERS");

            releasePlayer();
            clearResumePosition();
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            if (timer_serial_key != null) {
                timer_serial_key.cancel();
                timer_serial_key=null;
            }

            insert_add_passanger_dialog2 = new Dialog(this);
            insert_add_passanger_dialog2.setCancelable(false);
            insert_add_passanger_dialog2.setContentView(R.layout.screen_cast_dialog);

            Button Cancel_Button1 = (Button) insert_add_passanger_dialog2.findViewById(R.id.cancel_);
            Cancel_Button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        getIntent().removeExtra("PREFER_EXTENSION_DECODERS");

                        releasePlayer();
                        clearResumePosition();
                        editor.remove("VodDetails");
                        editor.apply();
                        Intent intentt = new Intent(getApplicationContext(), MainActivity.class);
                        intentt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentt);
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });

            insert_add_passanger_dialog2.show();
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Wraps the session fields in {"Entity": {...}} and posts them asynchronously through Retrofit
     * with the tenant id and an app key. A success body is parsed and discarded, an error body is
     * read and discarded, and a network failure is ignored, so upload results never affect
     * playback.
     */
    public void ConfUserLogNewOne() {
            try {
                try {
                    long ProductTenantId = prefs.getLong("ProductTenantId", 0);
                    String UserDisplayName = prefs.getString("UserDisplayName", null);
                    String UserMobilePhoneNumber = prefs.getString("UserMobilePhoneNumber", null);
                    String Email = prefs.getString("Email", null);
                    String ProductName = prefs.getString("ProductName", null);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Id", uniqueID);
                    jsonObject.put("SerialiKey", SerialKey);
                    jsonObject.put("PlayMode", 2);
                    jsonObject.put("DisplayName", UserDisplayName);
                    jsonObject.put("ProductName", ProductName);
                    jsonObject.put("MobileNumber", UserMobilePhoneNumber);
                    jsonObject.put("Email", Email);
                    jsonObject.put("InsertUserId", UserId_from_db);
                    jsonObject.put("UpdateUserId", UserId_from_db);
                    jsonObject.put("TenantId", ProductTenantId);
                    jsonObject.put("IsActive", 1);

                    JSONObject jsonObject12 = new JSONObject();
                    jsonObject12.put("Entity", jsonObject);

                    // A new client and Retrofit instance are built on every 30-second tick, each
                    // with 5-minute connect and read timeouts.
                    final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                    httpClient.connectTimeout(5, TimeUnit.MINUTES);
                    httpClient.readTimeout(5, TimeUnit.MINUTES);
                    OkHttpClient client = httpClient.build();
                    // The scalars converter is added before Gson, so the String JSON body is sent
                    // as plain text and the String response is read as is.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://play-api.example/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(client)
                            .build();
                    Api volley_service = retrofit.create(Api.class);

                    Call<String> responseCall = volley_service.NewConfUserLog(jsonObject12.toString(), ProductTenantId, "YOUR_APP_KEY");
                    responseCall.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                try {
                                    String JSONData = response.body();
                                    JSONObject JSONBody = new JSONObject(JSONData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {

                                ResponseBody errorBody = response.errorBody();
                                try {
                                    String str = errorBody.string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {

                        }
                    });

                } catch (JSONException err) {
                    err.printStackTrace();
                }
            } catch (Exception enc) {
                try {
                    enc.printStackTrace();
                } catch (Exception enc1) {
                    try {
                        enc1.printStackTrace();
                    } catch (Exception enc2) {
                        enc2.printStackTrace();
                    }
                }

            }

    }

    /**
     * Saves the language and updates the base context's resources in place, which affects strings
     * read through getResources or getString rather than the resources field.
     */
    public void Display_Language1(String lang_code) {
        try {
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            locale = new Locale(lang_code);
            editor.putString("SELECTED_LANGUAGE", lang_code);
            editor.apply();
            configuration.setLocale(locale);


            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Persists the language, then returns a context localized to it. On API 24 and above that
     * context is a new configuration context; below 24 it is the same context after its
     * configuration has been changed in place.
     */
    public Context setLocale(Context c, String language) {
        editor.putString("SELECTED_LANGUAGE", language);
        editor.apply();
        if (Build.VERSION.SDK_INT>=24) {
            return updateResources(c, language);
        }
        return updateResourcesLegacy(c,language);
    }
    /**
     * Sets the process-wide default locale, writes the locale and, from API 17, the layout
     * direction into the existing configuration, and returns the same context.
     */
    public Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLayoutDirection(locale);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
    /**
     * Also changes the process-wide default locale, but returns a new context whose configuration
     * carries the locale and layout direction. The activity's own resources keep their
     * configuration.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }



}
