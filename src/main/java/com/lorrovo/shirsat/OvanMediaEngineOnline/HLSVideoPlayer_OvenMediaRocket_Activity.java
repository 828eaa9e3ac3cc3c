/*
 * Plays a protected live HLS stream with ExoPlayer in landscape, next to a chat WebView, a moving
 * watermark label and periodic display checks. onCreate reads the session from the "MyStudent"
 * preferences, picks the watermark text, turns emulators away and wires the buttons, then starts
 * Serial_Key_Activation. Its onPostExecute starts the watermark and session timers, then either
 * replays the playlist URL saved under "VodDetails" or calls Check_Stream_Status_hls_OvanMedia.
 * That method queries the REST service on a worker thread, and LoadOvenMediaStream signs a
 * playlist URL and hands it to initializePlayer. The player, both timers, the prefs editor and the
 * static status code in ServiceHandler are shared across these paths. The exits
 * (ConfUserLogUpdate, ShowDialog_, DisplayMessage) stop the timers and clear "VodDetails" before
 * returning to MainActivity with CLEAR_TOP.
 */
package com.lorrovo.shirsat.OvanMediaEngineOnline;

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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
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

import androidx.annotation.Nullable;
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
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fr.maxcom.libmedia.Licensing;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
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

public class HLSVideoPlayer_OvenMediaRocket_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Name of the private SharedPreferences file that holds the session: user and product ids,
     * encrypted server settings, the watermark mode, the language and the "VodDetails" playlist
     * URL.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    public static final String PREFER_EXTENSION_DECODERS = "prefer_extension_decoders";
    private static final String TAG = "HLSVideoPlayer_OvenMediaRocket_Activity";
    public SeekBar seekbar;
    public TextView StartTime_Text_view, FinalTime_Text_view;
    Button go_live_btn1, ReconnectChat, Reconnect, fullscreen_btn, Chat_open;
    String DeviceType;
    RelativeLayout frameLayout, frameLayoutAspectRatio;
    WebView webViewHelp;
    public static final int PERMISSION_REQUEST_CODE = 200;
    public static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 101;
    public PermissionRequest myRequest;
    public Locale locale;
    public TelephonyManager mTelephonyManager;
    public Totp totp;
    public String msg;
    public boolean check;
    Timer timer, timer_serial_key;
    /**
     * Not read or written by the methods shown in this class.
     */
    public int SerialKeyStatus;
    /**
     * Set to true by PlayTokenforchat once a chat token URL is loaded, and reset to false by
     * StreamStatuschatres when the chat stream reports any status other than broadcasting.
     */
    public boolean ischatbroadcast = false;
    /**
     * Set by LoadChat after it starts loading a URL into the chat WebView.
     */
    public boolean IsChatCalled = false;
    /**
     * Guard that lets onPlaybackStateChanged set the seek bar maximum at the first STATE_READY
     * only; later ready events leave the range alone.
     */
    public int oneTimeOnly = 0;
    public long startTime = 0;
    public long finalTime = 0;
    /**
     * Handler created with the activity on the main thread, so the UpdateSongTime callbacks it
     * runs can touch views directly.
     */
    public Handler myHandler = new Handler();
    public int forwardTime = 10000;
    public int backwardTime = 10000;
    public float playbackSpeed;
    public ArrayList<String> speeds1;
    /**
     * Last play-when-ready value read by seekChange; both of its branches seek, and the paused
     * branch also stores the landed position in length.
     */
    boolean ismediaplaying = true;
    boolean isPlayinged = true;
    boolean isstart = true;
    boolean isShowingTrackSelectionDialog;
    DBHelper dbHelper;
    FirebaseCrashlytics crashlytics;
    String SerialKey;
    long ProductId;
    /**
     * Copied from the activation log rows in onCreate. A value of 0, which is also the default
     * when no rows come back, turns on the extra-display checks in callAsynchronousTask.
     */
    int SerialKeyAllowedSecondScreen;
    ProductActivationDao[] productActivationsDaos1;

    String My_Device_Current_Date;
    TextView first;
    Spinner speedOptions;
    /**
     * pDialog is created by Serial_Key_Activation, pDialog2 by Check_Stream_Status_hls_OvanMedia
     * and pDialog11 by Serial_Key_Activation11. The first and last are dismissed by
     * PlayerEventListener on STATE_READY or on error, and pDialog2 is dismissed once the status
     * call returns.
     */
    ProgressDialog pDialog, pDialog2, pDialog11;
    private SurfaceView simpleExoPlayerView;
    private ExoPlayer player;
    DefaultTrackSelector trackSelector;
    /**
     * When true, initializePlayer rebuilds and prepares the media source on the existing player,
     * and position discontinuities refresh the resume point. It is cleared after each prepare.
     */
    private boolean needRetrySource;
    private View videoStartControlLayout;
    boolean isemulator;
    String current_lang;
    Resources resources;
    long UserId_from_db, UserId, length;
    /**
     * URL holds the playlist last handed to initializePlayer or read back from "VodDetails". The
     * *_res fields carry HTTP response bodies from worker threads to the runOnUiThread blocks that
     * parse them.
     */
    String URL, Stream_status_res, Stream_token_res, Serial_Key, Stream_status_reschat, Stream_token_reschat;
    /**
     * Session id sent as "Id" with each viewer log post. The Reconnect button replaces it, so the
     * server sees the reconnected viewing as a new session.
     */
    String uniqueID = null;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Dialog Report_dialog1;
    Dialog insert_add_passanger_dialog2;
    private Button retryButton;
    Button settings_button1;
    /**
     * Last JWT signed by whichever worker thread ran most recently. The status callbacks store it
     * under "JWTTokenRioconf" after a 200 response.
     */
    String jws = null;
    private Context context;
    /**
     * Quality label chosen in the spinner, such as "Original", "Adaptive" or a video height. It
     * stays null until a selection is made, and PlayTokenRioconf_ResNewHLS builds no URL while it
     * is null.
     */
    String quality = null;
    DataSource.Factory dataSourceFactory;
    HlsMediaSource videoTrackSelectionFactory;
    /**
     * resumeWindow and resumePosition are C.INDEX_UNSET and C.TIME_UNSET when there is nothing to
     * resume. initializePlayer seeks to them before prepare only when resumeWindow is set.
     */
    private int resumeWindow;
    private long resumePosition;
    protected String userAgent;

    //updates the elapsed time label and the seek bar every 100 ms
    public Runnable UpdateSongTime = new Runnable() {
        // The chain ends by itself after releasePlayer: once player is null, getCurrentPosition
        // throws before postDelayed runs, and the catch swallows it. Every entry into STATE_READY
        // starts the chain again.
        public void run() {
            try {
                startTime = player.getCurrentPosition();
                StartTime_Text_view.setText(getStartTimeString(startTime));
                Log.e("Seek Bar:", "" + startTime);
                // Progress is the position in milliseconds cast to int, matching the seek bar
                // maximum set to the duration in milliseconds.
                seekbar.setProgress((int) startTime);
                myHandler.postDelayed(this, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sets up the window, locale, crash keys, watermark text and views, then starts playback
     * through Serial_Key_Activation. It returns early, leaving no player, when no watermark is
     * required and no serial key is stored. It skips all button wiring and playback when the
     * device looks like an emulator; in both cases it shows a dialog whose Cancel button returns
     * to MainActivity.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            //keep the screen on while playing
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            super.onCreate(savedInstanceState);
            // Starts with no resume point, so the first player begins at the stream's default
            // position.
            clearResumePosition();
            setContentView(R.layout.activity_hls_video_player);
            View rootView = findViewById(R.id.root);
            rootView.setOnClickListener(this);
            retryButton = findViewById(R.id.retry_button);
            first = findViewById(R.id.my_text);
            retryButton.setOnClickListener(this);
            // Fresh random session id for the viewer log, upper-cased.
            uniqueID = UUID.randomUUID().toString().toUpperCase();
            editor = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
            prefs = this.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            // With no stored language the code falls back to "en_US"; Display_Language1 and
            // setLocale both write the chosen value back to the preferences.
            current_lang = prefs.getString("SELECTED_LANGUAGE", null);
            if (current_lang == null) {
                current_lang = "en_US";
                Display_Language1("en_US");
            }
            Display_Language1(current_lang);
            // The resources field is taken from this localized context, and every dialog and toast
            // string in the class reads it, so this must run before any of those helpers.
            context = setLocale(this, current_lang);
            resources = context.getResources();
            //this is the line which will display in landscape view
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Date date = new Date();
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String formattedDate = dateFormat.format(date);
            //crashlytics
            String DisplayName = prefs.getString("DisplayName", null);
            String Email = prefs.getString("Email", null);
            String ConfSettings_UserId = String.valueOf(prefs.getLong("UserId", 0));
            // Crash reports carry the stored user id, display name, email, a marker key for this
            // screen and the open time.
            crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setUserId(ConfSettings_UserId);
            crashlytics.setCustomKey("DisplayName", DisplayName);
            crashlytics.setCustomKey("Email", Email);
            crashlytics.setCustomKey("HLSVideoPlayer_OvenMediaRocket_Activity", true);
            crashlytics.setCustomKey("timestamp", formattedDate);
            //for database initialixed
            dbHelper = new DBHelper(this);
            String SerialKey_UserName = prefs.getString("UserDisplayName", null);
            String SerialKey_UserMobileNumber = prefs.getString("UserMobilePhoneNumber", null);
            int SerialKey_WaterMarkText = prefs.getInt("SerialKeyWaterMarkText", 0);
            int SerialKey_WaterMarkRequired = prefs.getInt("SerialKeyWaterMarkRequired", 0);
            SerialKey = prefs.getString("SerialKey", null);
            // Reads the "UserId" preference and passes it as the third argument of the activation
            // log lookup below.
            long ProductId_From_DB = prefs.getLong("UserId", 0);
            ProductId = prefs.getLong("ProductId", 0);
            // With SerialKeyWaterMarkRequired equal to 1, the mode 1 to 6 picks the watermark
            // text. For example, mode 4 with serial key "K" and mobile "M" gives "K M". Any other
            // mode leaves Serial_Key null, so the label shows no text.
            if (SerialKey_WaterMarkRequired == 1) {
                if (SerialKey_WaterMarkText == 1) {
                    Serial_Key = SerialKey;
                }
                if (SerialKey_WaterMarkText == 2) {
                    Serial_Key = SerialKey_UserName;
                }
                if (SerialKey_WaterMarkText == 3) {
                    Serial_Key = SerialKey_UserMobileNumber;
                }
                if (SerialKey_WaterMarkText == 4) {
                    Serial_Key = SerialKey + " " + SerialKey_UserMobileNumber;
                }
                if (SerialKey_WaterMarkText == 5) {
                    Serial_Key = SerialKey + " " + SerialKey_UserName;
                }
                if (SerialKey_WaterMarkText == 6) {
                    Serial_Key = SerialKey + " " + SerialKey_UserName + " " + SerialKey_UserMobileNumber;
                }
            } else {
                // The serial-key check runs only when no watermark is required; with a watermark
                // required, onCreate continues even without a key.
                if (SerialKey == null || SerialKey.isEmpty()) {
                    DisplayMessage(resources.getString(R.string.DisplayPdf_Content));
                    return;
                }
            }
            UserId_from_db = prefs.getLong("UserId", 0);
            videoStartControlLayout = findViewById(R.id.video_start_control_layout);
            simpleExoPlayerView = findViewById(R.id.player_view);
            // Marks the video surface secure, so Android keeps its content out of screenshots and
            // off non-secure displays.
            simpleExoPlayerView.setSecure(true);
            simpleExoPlayerView.requestFocus();
            speedOptions = findViewById(R.id.speedOptions);
            frameLayout = findViewById(R.id.activity_main_frame);
            StartTime_Text_view = findViewById(R.id.start_time_textView);
            FinalTime_Text_view = findViewById(R.id.final_time_textView);
            go_live_btn1 = findViewById(R.id.go_live_btn);
            webViewHelp = findViewById(R.id.webViewHelp);
            DeviceType = getDeviceName();
            Licensing.allow(getApplicationContext());
            //initialixed seek-bar
            seekbar = findViewById(R.id.seekBar22);
            // Tints both the thumb and the progress bar white with SRC_ATOP, keeping the drawable
            // shapes.
            seekbar.getThumb().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            seekbar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            //this code is for drag the seek bar progress
            seekbar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent e) {
                    seekChange(view);
                    return false;
                }
            });
            Reconnect = findViewById(R.id.reconnect_button);
            ReconnectChat = findViewById(R.id.reconnect_button_chat);
            fullscreen_btn = findViewById(R.id.full_screen_button);
            Chat_open = findViewById(R.id.chat_button1);
            // A detected emulator gets a blocking dialog instead of a player, and none of the
            // listeners in the else branch are attached.
            isemulator = isRunningOnEmulator();
            if (isemulator) {
                DisplayMessage(resources.getString(R.string.AntVP_Activity_Play_On_Em));
            } else {
                try {
                    go_live_btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (isOnline()) {
                                    // getDuration returns C.TIME_UNSET rather than 0 when the
                                    // duration is unknown, so the guard passes for live streams.
                                    // Seeking to C.TIME_UNSET moves the player to the item's
                                    // default position, which for a live stream is the live edge.
                                    if (player.getDuration() != 0) {
                                        player.seekTo(C.TIME_UNSET);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    Reconnect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (isOnline()) {
                                    // A new session id comes first, so log posts after the
                                    // reconnect are kept apart from the old session.
                                    uniqueID = UUID.randomUUID().toString().toUpperCase();
                                    Check_Stream_Status_hls_OvanMedia();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    ReconnectChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (isOnline()) {
                                    LoadChatRocket();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    fullscreen_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Flips the requested orientation; the layout work for the new
                                // orientation happens in onConfigurationChanged.
                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    Chat_open.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Only forces portrait, because onConfigurationChanged shows the
                                // chat WebView in portrait and hides it in landscape.
                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    settings_button1 = findViewById(R.id.settings_button);
                    settings_button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (v == settings_button1) {
                                    // Shows at most one track dialog at a time and skips players
                                    // with no selectable tracks; the dismiss listener clears the
                                    // flag.
                                    if (isShowingTrackSelectionDialog
                                            || !TrackSelectionDialog.willHaveContent(player)) {
                                        return;
                                    }
                                    isShowingTrackSelectionDialog = true;
                                    final TrackSelectionDialog trackSelectionDialog =
                                            TrackSelectionDialog.createForPlayer(
                                                    player, /* onDismissListener= */
                                                    dismissedDialog -> isShowingTrackSelectionDialog = false);
                                    trackSelectionDialog.show(
                                            getSupportFragmentManager(), /* tag= */ null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // The loop keeps the value from the last row returned. An empty result leaves
                    // SerialKeyAllowedSecondScreen at 0, which turns on the display checks.
                    productActivationsDaos1 = dbHelper.retrieve_ProductId_FromActivationLog(ProductId, SerialKey, ProductId_From_DB);
                    for (int j = 0; j < productActivationsDaos1.length; j++) {
                        SerialKeyAllowedSecondScreen = productActivationsDaos1[j].getAllowSecondScreen();
                    }

                    // The task does no background work: it shows pDialog, then continues in
                    // onPostExecute on the main thread.
                    new Serial_Key_Activation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a label such as "Maker X1 maker (R) API-30" for manufacturer "maker", model "X1",
     * brand "maker", release "R" and SDK 30. The manufacturer is prefixed only when the model
     * string does not already start with it.
     */
    public String getDeviceName() {
        String result;
        String manufacturer = android.os.Build.MANUFACTURER;
        String DeviceModel_Version = android.os.Build.MODEL + " " + android.os.Build.BRAND + " (" + Build.VERSION.RELEASE + ") API-" + Build.VERSION.SDK_INT;
        if (DeviceModel_Version.startsWith(manufacturer)) {
            result = capitalize(DeviceModel_Version);
        } else {
            result = capitalize(manufacturer) + " " + DeviceModel_Version;
        }
        return result;
    }

    /**
     * Upper-cases only the first character, so "maker" becomes "Maker" and "MAKER" is returned
     * unchanged. Null or empty input gives an empty string.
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
     * Loads the group chat page for the current product: the stored base URL plus "group/Product",
     * the product id and "/?layout=embedded". Product 42 gives base +
     * "group/Product42/?layout=embedded". Audio capture requests from the page go through
     * askForPermission.
     */
    public void LoadChatRocket() {
        try {
            long UserId_frm_db = prefs.getLong("UserId", 0);
            long ProductId_from_db = prefs.getLong("ProductId", 0);
            String RChatSettingrUrl = prefs.getString("RChatSettingrUrl", null);
            String RiochatData = RChatSettingrUrl + "group/Product" + ProductId_from_db + "/?layout=embedded";
            webViewHelp.setVisibility(View.VISIBLE);
            setUpWebViewDefaults(webViewHelp);
            webViewHelp.setWebChromeClient(new WebChromeClient() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void onPermissionRequest(final PermissionRequest request) {
                    // The pending request is kept in a field so onRequestPermissionsResult can
                    // grant it once the user answers the system prompt. Only audio capture is
                    // handled; other requested resources get no answer here.
                    myRequest = request;
                    for (String USE_PERMISSION : request.getResources()) {
                        switch (USE_PERMISSION) {
                            case "android.webkit.resource.AUDIO_CAPTURE": {
                                askForPermission(request.getOrigin().toString(), Manifest.permission.RECORD_AUDIO, MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                                break;
                            }
                        }
                    }
                }
            });
            webViewHelp.loadUrl(RiochatData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the chat room page with userId and productId query parameters taken from the
     * preferences. It is called after every play URL is chosen, so the chat reloads with each
     * stream switch. Audio permission is handled the same way as in LoadChatRocket.
     */
    public void LoadChatRocket1() {
        try {
            long UserId_frm_db = prefs.getLong("UserId", 0);
            long ProductId_from_db = prefs.getLong("ProductId", 0);
            String RiochatData = "https://chat-service.example/chatroom?userId=" + UserId_frm_db + "&productId=Product" + ProductId_from_db;
            webViewHelp.setVisibility(View.VISIBLE);
            setUpWebViewDefaults(webViewHelp);
            webViewHelp.setWebChromeClient(new WebChromeClient() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void onPermissionRequest(final PermissionRequest request) {
                    myRequest = request;
                    for (String USE_PERMISSION : request.getResources()) {
                        switch (USE_PERMISSION) {
                            case "android.webkit.resource.AUDIO_CAPTURE": {
                                askForPermission(request.getOrigin().toString(), Manifest.permission.RECORD_AUDIO, MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                                break;
                            }
                        }
                    }
                }
            });
            webViewHelp.loadUrl(RiochatData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a caller-built chat URL, used by PlayTokenforchat. Its WebChromeClient overrides
     * nothing, so page permission requests are not routed to askForPermission.
     */
    public void LoadChat(String url) {
        try {
            webViewHelp.setVisibility(View.VISIBLE);
            setUpWebViewDefaults(webViewHelp);
            webViewHelp.setWebChromeClient(new WebChromeClient() {
            });
            webViewHelp.loadUrl(url);
            IsChatCalled = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the WebView used for chat: JavaScript and DOM storage on, wide viewport, pinch
     * zoom without on-screen buttons, no cache, and a fixed desktop Safari user agent. Some lines
     * touch webViewHelp directly rather than the parameter; every caller passes webViewHelp.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        webViewHelp.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        webViewHelp.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewHelp.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        // Remote debugging of web contents follows the app's debuggable flag, so release builds
        // keep it off.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12) AppleWebKit/602.1.50 (KHTML, like Gecko) Version/10.0 Safari/602.1.50");
        // The later hardware layer call replaces the software layer set a few lines above, so the
        // view ends up hardware-layered.
        webViewHelp.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Force links and redirects to open in the WebView instead of in a browser
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Landscape fills the screen with the player frame and hides the chat; portrait gives the
     * frame zero height under WRAP_CONTENT width and shows the chat WebView. Both branches then
     * resize the video surface through applyAspectRatio1.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Check orientation changes
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            frameLayout.requestLayout();
            Chat_open.setVisibility(View.VISIBLE);
            ReconnectChat.setVisibility(View.GONE);
            webViewHelp.setVisibility(View.GONE);
            applyAspectRatio1();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = 0;
            frameLayout.requestLayout();
            Chat_open.setVisibility(View.GONE);
            ReconnectChat.setVisibility(View.VISIBLE);
            webViewHelp.setVisibility(View.VISIBLE);
            applyAspectRatio1();
        }
    }

    /**
     * Only the audio permission request code is handled, and only the first grant result is read
     * because one permission was requested. On grant, the stored WebView request is granted and
     * the chat room page is reloaded.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_RECORD_AUDIO: {
                Log.d("WebView", "PERMISSION FOR AUDIO");
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    myRequest.grant(myRequest.getResources());
                    String RiochatData = "https://chat-service.example/chatroom?userId=" + prefs.getLong("UserId", 0) + "&productId=Product" + prefs.getLong("ProductId", 0);
                    webViewHelp.loadUrl(RiochatData);
                }
                break;
            }
        }
    }

    /**
     * If the permission is already held, the pending WebView request is granted at once. If not,
     * the system prompt is shown only when no rationale is needed; otherwise no request is made
     * here.
     */
    public void askForPermission(String origin, String permission, int requestCode) {
        Log.d("WebView", "inside askForPermission for" + origin + "with" + permission);
        //This is the authorization permission
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else {
            myRequest.grant(myRequest.getResources());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The root view and the retry button both use this listener, but only the retry button starts
     * playback again.
     */
    @Override
    public void onClick(View v) {
        if (v == retryButton) {
            play(null);
        }
    }

    /**
     * With no player, builds one with a fresh track selector and listener; the second block then
     * creates the HLS source, restores any resume point, prepares and starts playback. With an
     * existing player and no retry pending, only URL is recorded. Callers that need a new stream
     * call releasePlayer first so a new player is built.
     */
    private void initializePlayer(String URL_Final) {
        try {
            URL = URL_Final;
            boolean needNewPlayer = player == null;
            if (needNewPlayer) {
                trackSelector = new DefaultTrackSelector(this);
                player = new ExoPlayer.Builder(this)
                        .setTrackSelector(trackSelector)
                        .build();
                player.addListener(new PlayerEventListener());
                dataSourceFactory = new DefaultHttpDataSource.Factory();

                // Create a MediaItem from the provided URL.
                MediaItem mediaItem = MediaItem.fromUri(URL);

                // Create an HLS media source for the playlist uri.
                videoTrackSelectionFactory = new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(mediaItem);
                player.setVideoSurfaceView(simpleExoPlayerView);
                // Prepare the player with the source.
                player.setMediaSource(videoTrackSelectionFactory);
                isPlayinged = false;
                isstart = false;
            }
            if (needNewPlayer || needRetrySource) {
                dataSourceFactory = new DefaultHttpDataSource.Factory();
                // Create a MediaItem from the provided URL.
                MediaItem mediaItem = MediaItem.fromUri(URL);
                // Create an HLS media source for the playlist uri.
                videoTrackSelectionFactory = new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(mediaItem);
                player.setVideoSurfaceView(simpleExoPlayerView);
                player.setMediaSource(videoTrackSelectionFactory);
                // resumePosition can be C.TIME_UNSET for an unseekable item, and seeking there
                // lands on the default position. The seek comes before prepare so loading starts
                // at the resume point.
                boolean haveResumePosition = resumeWindow != C.INDEX_UNSET;
                if (haveResumePosition) {
                    player.seekTo(resumeWindow, resumePosition);
                }
                player.prepare();
                needRetrySource = false;
                // Playback starts as soon as the player has buffered enough; nothing else needs to
                // call play.
                player.setPlayWhenReady(true);
                isPlayinged = false;
                isstart = false;
            }
            hide_media_controls();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the resume point before release, since the player cannot be queried afterwards.
     * Callers that want a fresh start call clearResumePosition right after, discarding that point.
     */
    private void releasePlayer() {
        if (player != null) {
            updateResumePosition();
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    /**
     * Needs a non-null player. Negative positions are clamped to 0, and an unseekable item stores
     * C.TIME_UNSET so a later resume uses the default position.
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
     * Returns true only when an active network is both connected and available. Otherwise it shows
     * a long "no internet" toast and returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        } else {
            Toast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_No_Internet_connection), Toast.LENGTH_LONG).show();
        }
        return false;
    }

    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * getSourceException is valid only for TYPE_SOURCE errors, hence the type check first. The
     * loop walks the cause chain: a source error wrapping an IOException that wraps a
     * BehindLiveWindowException returns true on the second step.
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
     * Marks the video surface secure again whenever the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        try {
            super.onPause();
            simpleExoPlayerView.setSecure(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //this is for prompto display message
    public void DisplayMessage_instructions_developer(String msg_show) {
        // Non-cancelable alert whose one button opens the system developer options screen.
        // onResume shows it when developer settings are on.
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(resources.getString(R.string.MainActivity_Message))
                    .setMessage(msg_show)
                    .setCancelable(false)
                    .setPositiveButton(resources.getString(R.string.DisplayHTMLContent_Turn_Off), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Open developer options settings
                            try {
                                Intent intent = new Intent();
                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                                startActivity(intent);
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            if (Settings.Secure.getInt(getApplicationContext().getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {
                DisplayMessage_instructions_developer(resources.getString(R.string.MainActivity_Developer_Option));
                return;
            }
            simpleExoPlayerView.setSecure(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
                timer_serial_key = null;
            }
            ConfUserLogUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //this is for button click purpose play button
    public void play(View view) {
        // Retry path from the retry button: when online, Serial_Key_Activation runs again,
        // restarting the timers and choosing between the saved URL and a fresh stream check.
        try {
            //to check internet connected or not
            if (isOnline()) {
                new Serial_Key_Activation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //this is for change in seek-bar play
    public void seekChange(View v) {
        // Seeks to the bar's progress, in milliseconds because the maximum is the duration in
        // milliseconds. When paused, the landed position is also stored in length.
        try {
            if (player != null) {
                ismediaplaying = player.getPlayWhenReady();
                if (ismediaplaying) {
                    try {
                        SeekBar sb = (SeekBar) v;
                        player.seekTo(sb.getProgress());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!ismediaplaying) {
                    try {
                        SeekBar sb = (SeekBar) v;
                        player.seekTo(sb.getProgress());
                        length = player.getCurrentPosition();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //this is for starttime
    public String getStartTimeString(long millis) {
        // Splits milliseconds into zero-padded hours, minutes and seconds. For example, 3,725,000
        // ms gives 1 h, 125,000 ms left gives 2 min, and 5,000 ms left gives 5 s, so "01:02:05".
        // Hours above 99 print with more digits.
        StringBuffer buf = new StringBuffer();
        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        buf
                .append(String.format("%02d", hours))
                .append(":")
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));
        return buf.toString();
    }

    //this is for finaltime
    public String getFinalTimeString(long millis) {
        // Same arithmetic as getStartTimeString, applied to the stream duration shown in the
        // final-time label.
        StringBuffer buf = new StringBuffer();
        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        buf
                .append(String.format("%02d", hours))
                .append(":")
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));
        return buf.toString();
    }

    public void hide_media_controls() {
        // Posts a runnable five seconds later on the calling thread's looper. Its body is empty,
        // so the call leaves the screen as it is.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any code that should be executed after 5 seconds goes here
            }
        }, 5000);
    }

    /**
     * Method to check if emulator or not
     *
     * @return true if the device looks like an emulator
     */
    public boolean isRunningOnEmulator() {
        // Checks build properties in stages and returns true at the first match. The lowercased
        // combined string matches any device whose fields contain "x86", "sdk", "unknown" or
        // "test-keys", so x86 hardware and test-keys builds also count. The last check looks for a
        // shared-folder path under external storage; an exception leaves the result false.
        boolean result = false;
        try {
            result = Build.FINGERPRINT.contains("generic/sdk/generic")
                    || Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86")
                    || Build.FINGERPRINT.contains("generic/google_sdk/generic")
                    || Build.FINGERPRINT.contains("generic/vbox86p/vbox86p");
            if (result) return true;
            result |= Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion");
            if (result) return true;
            result |= Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic");
            if (result) return true;
            result |= "google_sdk".equals(Build.PRODUCT);
            if (result) return true;
            result |= Build.PRODUCT.equals("sdk") || Build.PRODUCT.contains("_sdk") || Build.PRODUCT.contains("sdk_");
            if (result) return true;
            result |= "goldfish".equals(Build.HARDWARE);
            if (result) return true;
            String allInfo = (Build.FINGERPRINT + Build.DEVICE + Build.MODEL + Build.BRAND + Build.PRODUCT + Build.MANUFACTURER + Build.HARDWARE + Build.CPU_ABI).toLowerCase();
            if (allInfo.contains("generic") || allInfo.contains("unknown") || allInfo.contains("emulator") || allInfo.contains("sdk") || allInfo.contains("genymotion") || allInfo.contains("x86") || allInfo.contains("goldfish") || allInfo.contains("test-keys")) {
                result = true;
            }
            if (result) return true;
            result |= new File(Environment.getExternalStorageDirectory().toString() + File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder").exists();
            if (result) return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //reusable method to show dialog with message
    public void DisplayMessage(String msg) {
        // Blocking alert whose Cancel button ends the screen: it stops the session timer, removes
        // "VodDetails" so the next open checks the stream again, and returns to MainActivity with
        // CLEAR_TOP.
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(resources.getString(R.string.MainActivity_Message))
                    .setMessage(msg)
                    .setCancelable(false)
                    .setNegativeButton(resources.getString(R.string.MainActivity_Cancel), new DialogInterface.OnClickListener() {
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
                            // clear the activities above MainActivity
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //reusable method to show dialog with message
    public void DisplayMessageNew(String msg) {
        // Blocking alert whose Cancel button only dismisses it, leaving the player and timers as
        // they are; player errors and the offline retry case use it.
        try {
            try {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle(resources.getString(R.string.MainActivity_Message))
                        .setMessage(msg)
                        .setCancelable(false)
                        .setNegativeButton(resources.getString(R.string.MainActivity_Cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking alert for server status errors. Cancel dismisses it and stops the session timer but
     * keeps the activity open.
     */
    public void DisplayMessage1(String msg) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(resources.getString(R.string.MainActivity_Message))
                    .setMessage(msg)
                    .setCancelable(false)
                    .setNegativeButton(resources.getString(R.string.MainActivity_Cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            if (timer != null) {
                                timer.cancel();
                                timer.purge();
                                timer = null;
                            }
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the start of playback in a progress dialog. doInBackground does nothing, so
     * onPostExecute runs right after onPreExecute on the main thread.
     */
    private class Serial_Key_Activation extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(HLSVideoPlayer_OvenMediaRocket_Activity.this);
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
                // "VodDetails" holds the playlist URL once the quality or reconnect path wrote it;
                // on a first open the stream check signs and plays it.
                URL = prefs.getString("VodDetails", null);
                videoStartControlLayout.setVisibility(View.GONE);
                // Both timers start on each run. The session timer replaces any earlier one, while
                // the watermark timer field is overwritten with a new Timer.
                callAsynchronousTask_For_Serial_Key();
                callAsynchronousTask();
                if (URL == null) {
                    // pDialog is dismissed here because the stream check shows its own dialog. On
                    // the replay path pDialog stays up until PlayerEventListener sees STATE_READY
                    // or an error.
                    pDialog.dismiss();
                    Check_Stream_Status_hls_OvanMedia();
                } else {
                    initializePlayer(URL);
                }
                // The chat room loads on both paths, before the stream is known to be playing.
                LoadChatRocket1();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //moves the watermark text to a random x,y position every two minutes
    public void callAsynchronousTask_For_Serial_Key() {
        // The first move comes one second after start, then every 120 s at fixed rate. The label
        // lands at a random point in the top-left quarter: a 1920×1080 display gives x in 0..959
        // and y in 0..539. The work is posted to the UI thread because Timer tasks run on their
        // own thread.
        try {
            timer_serial_key = new Timer();
            TimerTask doAsynchronousTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @SuppressLint({"SetTextI18n", "NewApi"})
                        public void run() {
                            first.setTextColor(ContextCompat.getColor(HLSVideoPlayer_OvenMediaRocket_Activity.this, R.color.For_Serial_Key));
                            first.setText(Serial_Key);
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            int width = displayMetrics.widthPixels / 2;
                            int height = displayMetrics.heightPixels / 2;
                            int x = new Random().nextInt(width);
                            int y = new Random().nextInt(height);
                            first.setX(x);
                            first.setY(y);
                        }
                    });
                }
            };
            timer_serial_key.scheduleAtFixedRate(doAsynchronousTask, 1000, 120000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a local conference log row for the current user and product, then stores the new row
     * id under "ConfLogIdInserted". The start and insert dates come from My_Device_Current_Date.
     */
    public void ConfUserLogCreate() {
        try {
            long ConfSettings_UserId = prefs.getLong("UserId", 0);
            long ConfSettings_ProductId = prefs.getLong("ProductId", 0);
            String ConfSettings_SubProductName = prefs.getString("ProductName", null);
            String ConfSettings_DisplayName = prefs.getString("UserDisplayName", null);
            long ConfSettings_TenantId = prefs.getLong("ProductTenantId", 0);
            ConfLogDao confLogDao = new ConfLogDao();
            confLogDao.setProductId(ConfSettings_ProductId);
            confLogDao.setProductName(ConfSettings_SubProductName);
            confLogDao.setStartedAt(My_Device_Current_Date);
            confLogDao.setUserId(ConfSettings_UserId);
            confLogDao.setUserName(ConfSettings_DisplayName);
            confLogDao.setTenantId(ConfSettings_TenantId);
            confLogDao.setIsActive(1);
            confLogDao.setInsertDate(My_Device_Current_Date);
            confLogDao.setInsertUserId(ConfSettings_UserId);
            long id = dbHelper.insert_Conflog(confLogDao);
            editor.putLong("ConfLogIdInserted", id);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the screen: it stops the session timer and removes "VodDetails" so the next open goes
     * through the stream check. It then returns to MainActivity with CLEAR_TOP and finishes.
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
            // clear the activities above MainActivity
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable retry dialog. Retry reruns Check_Stream_Status_hls_New only when online;
     * otherwise it shows a turn-on-internet alert and stays open. Cancel closes it and clears the
     * field.
     */
    public void Displayplaydialog() {
        try {
            Report_dialog1 = new Dialog(this);
            Report_dialog1.setCancelable(false);
            Report_dialog1.setContentView(R.layout.retry_dialog);
            Button DialogEditText = Report_dialog1.findViewById(R.id.retry_btn1);
            DialogEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isOnline()) {
                        Check_Stream_Status_hls_New();
                        Report_dialog1.dismiss();
                        Report_dialog1 = null;
                    } else {
                        DisplayMessageNew(resources.getString(R.string.Turn_On_Internet));
                    }
                }
            });

            Button DialogCancel = Report_dialog1.findViewById(R.id.cancel_btn);
            DialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Report_dialog1.dismiss();
                    Report_dialog1 = null;
                }
            });
            //now that the dialog is set up, it's time to show it
            Report_dialog1.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the player, then on a worker thread decrypts the API secret and REST URL with the
     * app's key resource and signs a JWT with subject "token" that expires in 12 months. It then
     * fetches "/broadcasts/<streamId>". The result is read on the UI thread from the status code
     * ServiceHandler leaves in its static field.
     */
    public void Check_Stream_Status_hls_New() {
        try {
            getIntent().removeExtra("PREFER_EXTENSION_DECODERS");
            releasePlayer();
            clearResumePosition();
            new Thread(() -> {
                try {
                    BCCrypt bcCrypt = new BCCrypt();
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, 12);
                    Date dd = cal.getTime();
                    //this is for the check is strem is live or not
                    String streamId = prefs.getString("StreamId", null);
                    String ConfSettingsApiSecretKey = prefs.getString("ConfSettingsApiSecretKey", null);
                    String ConfSettingsRestUrl = prefs.getString("ConfSettingsRestUrl", null);
                    String ApiSecretKeyDecrypted = bcCrypt.AESDecryption(ConfSettingsApiSecretKey, getString(R.string.live_settings_key), false);
                    String RestUrl_Decrypted = bcCrypt.AESDecryption(ConfSettingsRestUrl, getString(R.string.live_settings_key), false);
                    // Decrypted values are trimmed because the HMAC key and URL are built from the
                    // exact strings.
                    String secretKey = ApiSecretKeyDecrypted.trim();
                    String restUrl = RestUrl_Decrypted.trim();
                    // Keys.hmacShaKeyFor rejects secrets shorter than 32 bytes, and signWith picks
                    // the strongest HMAC the key length allows: 40 bytes gives HS256 and 64 bytes
                    // gives HS512. A rejected key throws into the catch, so no request is made.
                    SecretKey key = Keys.hmacShaKeyFor(secretKey.getBytes());
                    jws = Jwts.builder()
                            .setSubject("token")
                            .setExpiration(dd)
                            .signWith(key)
                            .compact();
                    Stream_status_res = ServiceHandler.
                            makeServiceCall_ForGet(restUrl + "/broadcasts/" + streamId, jws);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    try {
                        // Only a 200 status goes on to parse the body. Any other code, including
                        // one left over when the request threw, shows a dialog with the code
                        // appended.
                        if (ServiceHandler.forgetrescode == 200) {
                            //method calling for the stream is live
                            StreamStatusMsghls_New(Stream_status_res);
                            editor.putString("JWTTokenRioconf", jws);
                            editor.apply();
                        } else {
                            DisplayMessage1(resources.getString(R.string.Server_Error_Status) + ServiceHandler.forgetrescode);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null body shows the server-not-responding dialog. A "status" that does not match
     * "broadcasting" exactly, including a missing field read as "", shows the not-broadcasting
     * dialog. Both dialogs exit to MainActivity on Cancel.
     */
    public void StreamStatusMsghls_New(String Stream_Status_Res) {
        try {
            if (Stream_Status_Res == null || Stream_Status_Res.isEmpty()) {
                DisplayMessage(resources.getString(R.string.Server_Not_Responding));
            } else {
                //this method helpful to retrive stream status
                JSONObject reader = new JSONObject(Stream_Status_Res);
                String streamstatus = reader.optString("status");
                if (streamstatus.matches("broadcasting")) {
                    new Thread(() -> {
                        try {
                            BCCrypt bcCrypt = new BCCrypt();
                            String streamId = prefs.getString("StreamId", null);
                            Calendar calendar = Calendar.getInstance();
                            // The play token's expireDate is 24 hours ahead in Unix seconds, so a
                            // current time of T seconds sends T + 86400. The JWT itself expires in
                            // 12 months.
                            calendar.add(Calendar.HOUR, 24);//add 24 hour in current time
                            Date dateTime = calendar.getTime();
                            long a = dateTime.getTime();
                            long expire_Date = a / 1000L;
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.MONTH, 12);
                            Date dd = cal.getTime();
                            String ConfSettingsApiSecretKey = prefs.getString("ConfSettingsApiSecretKey", null);
                            String ConfSettingsRestUrl = prefs.getString("ConfSettingsRestUrl", null);
                            String ApiSecretKeyDecrypted = bcCrypt.AESDecryption(ConfSettingsApiSecretKey, getString(R.string.live_settings_key), false);
                            String RestUrl_Decrypted = bcCrypt.AESDecryption(ConfSettingsRestUrl, getString(R.string.live_settings_key), false);
                            String secretKey = ApiSecretKeyDecrypted.trim();
                            String restUrl = RestUrl_Decrypted.trim();
                            SecretKey key = Keys.hmacShaKeyFor(secretKey.getBytes());
                            jws = Jwts.builder()
                                    .setSubject("token")
                                    .setExpiration(dd)
                                    .signWith(key)
                                    .compact();
                            Stream_token_res = ServiceHandler.
                                    makeServiceCall_ForGet(restUrl + "/broadcasts/" + streamId + "/token?streamId=" + streamId + "&expireDate=" + expire_Date + "&type=play", jws);

                        } catch (
                                Exception e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(() -> {
                            try {
                                if (ServiceHandler.forgetrescode == 200) {
                                    // The token body is handed on only after a 200 status; the URL
                                    // built from it depends on the quality field.
                                    PlayTokenRioconf_ResNewHLS(Stream_token_res);
                                } else {
                                    DisplayMessage1(resources.getString(R.string.Error_Status) + ServiceHandler.forgetrescode);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }).start();
                } else {
                    DisplayMessage(resources.getString(R.string.Stream_Broadcasting));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds "<server>/streams/<name>.m3u8?token=<tokenId>&subscriberId=<serialKey>" from the
     * token response and plays it. The URL is also saved under "VodDetails" and the chat reloads.
     * The name is the stream id for "Original", "<id>_adaptive" for "Adaptive", or
     * "<id>_<height>p" for a height. A null quality builds nothing.
     */
    public void PlayTokenRioconf_ResNewHLS(String Stream_token_res) {
        try {
            if (Stream_token_res == null || Stream_token_res.isEmpty()) {
                DisplayMessage(resources.getString(R.string.Server_Not_Responding));
            } else {
                BCCrypt bcCrypt = new BCCrypt();
                JSONObject reader = new JSONObject(Stream_token_res);
                String Conf_trackId = reader.optString("tokenId");
                String AppName = prefs.getString("Appnameshls", null);
                String streamId = prefs.getString("StreamId", null);
                String ServerIP = prefs.getString("ConfSettingsServerAddress", null);
                String ServerIP_Decrypted = bcCrypt.AESDecryption(ServerIP, getString(R.string.live_settings_key), false);
                // The server address is trimmed and used as given, so it must not end with a
                // slash, because "/streams/" supplies one.
                ServerIP_Decrypted = ServerIP_Decrypted.trim();
                if (quality == null) {

                } else if (quality.matches("Original")) {
                    //this is for oven media endpoint
                    String Redord = "/streams/";
                    String token = "?token=";
                    String subscriberID = "&subscriberId=";
                    String ServerFinalPlay = ServerIP_Decrypted + Redord + streamId + ".m3u8" + token + Conf_trackId + subscriberID + SerialKey;
                    editor.putString("VodDetails", ServerFinalPlay);
                    editor.apply();
                    initializePlayer(ServerFinalPlay);
                    LoadChatRocket1();


                } else if (quality.matches("Adaptive")) {
                    //this is for oven media endpoint
                    String Redord = "/streams/";
                    String fileName = "_adaptive";
                    String FileNew = streamId + fileName;
                    String token = "?token=";
                    String subscriberID = "&subscriberId=";
                    String ServerFinalPlay = ServerIP_Decrypted + Redord + FileNew + ".m3u8" + token + Conf_trackId + subscriberID + SerialKey;
                    editor.putString("VodDetails", ServerFinalPlay);
                    editor.apply();
                    initializePlayer(ServerFinalPlay);
                    LoadChatRocket1();
                } else {
                    // Heights are normalised by first digit and written back into quality: "1…"
                    // becomes "144" below 239 and "1080" otherwise; "2…" becomes "240" up to 240
                    // and "2160" above it. "3…", "4…" and "7…" become "360", "480" and "720". A
                    // value that does not parse as a number stays as it is.
                    if (quality.startsWith("1")) {
                        try {
                            int get_height = Integer.parseInt(quality);
                            if (get_height > 0 && get_height < 239) {
                                quality = "144";
                            } else {
                                quality = "1080";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (quality.startsWith("2")) {
                        try {
                            int get_height = Integer.parseInt(quality);
                            if (get_height > 0 && get_height < 241) {
                                quality = "240";
                            } else {
                                quality = "2160";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (quality.startsWith("3")) {
                        quality = "360";
                    }
                    if (quality.startsWith("4")) {
                        quality = "480";
                    }
                    // Heights starting with 5, 6, 8 or 9 play the plain stream id, the same as
                    // "Original", and return before the height-suffixed build.
                    if (quality.startsWith("5")) {
                        //this is for oven media endpoint
                        String Redord = "/streams/";
                        String token = "?token=";
                        String subscriberID = "&subscriberId=";
                        String ServerFinalPlay = ServerIP_Decrypted + Redord + streamId + ".m3u8" + token + Conf_trackId + subscriberID + SerialKey;
                        editor.putString("VodDetails", ServerFinalPlay);
                        editor.apply();
                        initializePlayer(ServerFinalPlay);
                        LoadChatRocket1();
                        return;
                    }
                    if (quality.startsWith("6")) {
                        //this is for oven media endpoint
                        String Redord = "/streams/";
                        String token = "?token=";
                        String subscriberID = "&subscriberId=";
                        String ServerFinalPlay = ServerIP_Decrypted + Redord + streamId + ".m3u8" + token + Conf_trackId + subscriberID + SerialKey;
                        editor.putString("VodDetails", ServerFinalPlay);
                        editor.apply();
                        initializePlayer(ServerFinalPlay);
                        LoadChatRocket1();
                        return;
                    }
                    if (quality.startsWith("7")) {
                        quality = "720";
                    }
                    if (quality.startsWith("8")) {
                        //this is for oven media endpoint
                        String Redord = "/streams/";
                        String token = "?token=";
                        String subscriberID = "&subscriberId=";
                        String ServerFinalPlay = ServerIP_Decrypted + Redord + streamId + ".m3u8" + token + Conf_trackId + subscriberID + SerialKey;
                        editor.putString("VodDetails", ServerFinalPlay);
                        editor.apply();
                        initializePlayer(ServerFinalPlay);
                        LoadChatRocket1();
                        return;
                    }
                    if (quality.startsWith("9")) {
                        //this is for oven media endpoint
                        String Redord = "/streams/";
                        String token = "?token=";
                        String subscriberID = "&subscriberId=";
                        String ServerFinalPlay = ServerIP_Decrypted + Redord + streamId + ".m3u8" + token + Conf_trackId + subscriberID + SerialKey;
                        editor.putString("VodDetails", ServerFinalPlay);
                        editor.apply();
                        initializePlayer(ServerFinalPlay);
                        LoadChatRocket1();
                        return;
                    }
                    //this is for oven media endpoint
                    String Redord = "/streams/";
                    // For example, quality "720" with stream id S gives "S_720p.m3u8". A label
                    // that passed none of the prefix checks, such as an empty string, still
                    // reaches this build and gives "S_p".
                    String fileName = "_" + quality + "p";
                    String FileNew = streamId + fileName;
                    String token = "?token=";
                    String subscriberID = "&subscriberId=";
                    String ServerFinalPlay = ServerIP_Decrypted + Redord + FileNew + ".m3u8" + token + Conf_trackId + subscriberID + SerialKey;
                    editor.putString("VodDetails", ServerFinalPlay);
                    editor.apply();
                    initializePlayer(ServerFinalPlay);
                    LoadChatRocket1();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same status check as Check_Stream_Status_hls_New, but with the chat service's secret and
     * REST URL and the stream id plus "_chat". A 200 status hands the body to StreamStatuschatres.
     */
    public void Check_Stream_Status_chat() {
        try {
            new Thread(() -> {
                try {
                    BCCrypt bcCrypt = new BCCrypt();
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, 12);
                    Date dd = cal.getTime();

                    String streamId = prefs.getString("StreamId", null);
                    String RioconfStreamId = streamId + "_chat";

                    String ConfSettingsApiSecretKey = prefs.getString("ChatSettingsApiSecretKey", null);
                    String ConfSettingsRestUrl = prefs.getString("ChatSettingsRestUrl", null);

                    String ApiSecretKeyDecrypted = bcCrypt.AESDecryption(ConfSettingsApiSecretKey, getString(R.string.live_settings_key), false);
                    String RestUrl_Decrypted = bcCrypt.AESDecryption(ConfSettingsRestUrl, getString(R.string.live_settings_key), false);

                    String secretKey = ApiSecretKeyDecrypted.trim();
                    String restUrl = RestUrl_Decrypted.trim();

                    SecretKey key = Keys.hmacShaKeyFor(secretKey.getBytes());
                    jws = Jwts.builder()
                            .setSubject("token")
                            .setExpiration(dd)
                            .signWith(key)
                            .compact();
                    Stream_status_reschat = ServiceHandler.
                            makeServiceCall_ForGet(restUrl + "/broadcasts/" + RioconfStreamId, jws);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    try {
                        if (ServiceHandler.forgetrescode == 200) {
                            //this is for the check stream is live or not
                            StreamStatuschatres(Stream_status_reschat);
                            editor.putString("JWTTokenRioconf", jws);
                            editor.apply();
                        } else {
                            DisplayMessage1(resources.getString(R.string.Chat_Status) + ServiceHandler.forgetrescode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty body does nothing. A broadcasting chat stream goes on to Forchat. Any other
     * status marks chat as not broadcasting; in landscape the reconnect button is hidden, and in
     * portrait a toast is shown.
     */
    public void StreamStatuschatres(String Stream_Status_Res) {
        try {
            if (Stream_Status_Res != null && !Stream_Status_Res.isEmpty()) {
                //this method helpful to retrive stream status
                JSONObject reader = new JSONObject(Stream_Status_Res);
                String streamstatus = reader.optString("status");
                if (streamstatus.matches("broadcasting")) {
                    Forchat();
                } else {
                    ischatbroadcast = false;
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ReconnectChat.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(getApplicationContext(), resources.getString(R.string.Chat_Not_Live), Toast.LENGTH_LONG).show();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a play token for the "<streamId>_chat" stream from the chat service, with a 24-hour
     * expireDate in Unix seconds and a 12-month JWT, then passes the body to PlayTokenforchat
     * after a 200 status.
     */
    public void Forchat() {
        try {
            new Thread(() -> {
                try {
                    BCCrypt bcCrypt = new BCCrypt();
                    String streamId = prefs.getString("StreamId", null);
                    String RioconfStreamId = streamId + "_chat";

                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.HOUR, 24);//add 24 hour in current time
                    Date dateTime = calendar.getTime();
                    long a = dateTime.getTime();
                    long expire_Date = a / 1000L;

                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, 12);
                    Date dd = cal.getTime();

                    String ConfSettingsApiSecretKey = prefs.getString("ChatSettingsApiSecretKey", null);
                    String ConfSettingsRestUrl = prefs.getString("ChatSettingsRestUrl", null);

                    String ApiSecretKeyDecrypted = bcCrypt.AESDecryption(ConfSettingsApiSecretKey, getString(R.string.live_settings_key), false);
                    String RestUrlDecrypted = bcCrypt.AESDecryption(ConfSettingsRestUrl, getString(R.string.live_settings_key), false);

                    String secretKey = ApiSecretKeyDecrypted.trim();
                    String restUrl = RestUrlDecrypted.trim();
                    SecretKey key = Keys.hmacShaKeyFor(secretKey.getBytes());
                    jws = Jwts.builder()
                            .setSubject("token")
                            .setExpiration(dd)
                            .signWith(key)
                            .compact();
                    Stream_token_reschat = ServiceHandler.makeServiceCall_ForGet(restUrl + "/broadcasts/" + RioconfStreamId + "/token?streamId=" + RioconfStreamId + "&expireDate=" + expire_Date + "&type=play", jws);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    try {
                        if (ServiceHandler.forgetrescode == 200) {
                            PlayTokenforchat(Stream_token_reschat);
                        } else {
                            DisplayMessage1(resources.getString(R.string.Server_C_T) + ServiceHandler.forgetrescode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the token and serial key to the stored chat URL as "&token=T&serial=K", inserting
     * "&pub=true" between them when the long preference "SerialKeyIsPublisher" is 1. The base URL
     * must already contain a query string, since every part begins with "&".
     */
    public void PlayTokenforchat(String Stream_token_res) {
        try {
            if (Stream_token_res != null && !Stream_token_res.isEmpty()) {
                JSONObject reader = new JSONObject(Stream_token_res);
                String Conf_trackId = reader.optString("tokenId");
                String serialKey = "&serial=";
                String token = "&token=";
                String pub = "&pub=true";
                String ServerIP = prefs.getString("ChatURl", null);
                String ServerFinalPlay;
                if (prefs.getLong("SerialKeyIsPublisher", 0) == 1) {
                    ServerFinalPlay = ServerIP + token + Conf_trackId + pub + serialKey + SerialKey;
                } else {
                    ServerFinalPlay = ServerIP + token + Conf_trackId + serialKey + SerialKey;
                }
                ischatbroadcast = true;
                LoadChat(ServerFinalPlay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* speedOptions code*/
    private String[] getSpeedStrings() {
        // Fallback spinner choices used when no quality list is stored.
        return new String[]{
                "Original",
                "Adaptive"
        };
    }

    /**
     * Fills the quality spinner with "Original", "Adaptive" and the videoHeight of each H264 entry
     * in the stored JSON array, keeping duplicates and JSON order. Without that preference, only
     * the two fixed choices are offered. Any selection, including the one the Spinner reports for
     * its first item after the adapter is set, restarts playback through
     * Check_Stream_Status_hls_New.
     */
    private void setSpeedOptions() {
        try {
            //speed spinner code
            String QualityArray1 = prefs.getString("QualityArray", null);
            if (QualityArray1 != null) {
                speeds1 = new ArrayList<>();
                speeds1.add("Original");
                speeds1.add("Adaptive");
                JSONArray jsonArray1 = new JSONArray(QualityArray1);
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject reader = jsonArray1.getJSONObject(i);
                    String status = reader.optString("videoCodec");
                    // matches treats "H264" as a whole-string pattern, so other codecs and
                    // variants such as lower-case names are left out.
                    if (status.matches("H264")) {
                        String videoHeight = reader.optString("videoHeight");
                        speeds1.add(videoHeight);
                    }
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(HLSVideoPlayer_OvenMediaRocket_Activity.this, R.layout.spinner_item, speeds1);
                speedOptions.setAdapter(adapter);
                speedOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        try {
                            quality = (speedOptions.getItemAtPosition(pos).toString());
                            Check_Stream_Status_hls_New();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
            } else {
                String[] speeds = getSpeedStrings();
                ArrayAdapter<String> adapter = new ArrayAdapter<>(HLSVideoPlayer_OvenMediaRocket_Activity.this, R.layout.spinner_item, speeds);
                speedOptions.setAdapter(adapter);
                speedOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        try {
                            quality = (speedOptions.getItemAtPosition(pos).toString());
                            Check_Stream_Status_hls_New();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * every 30 seconds logs the viewer session and, when a second screen is not allowed,
     * closes playback if an extra or insecure display is found
     */
    public void callAsynchronousTask() {
        try {
            // Cancels an earlier timer first, so repeated calls leave one session timer running.
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            timer = new Timer();
            TimerTask doAsynchronousTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // The viewer log is posted only when online; the display checks below run
                        // either way.
                        if (isOnline()) {
                            ConfUserLogNewOne();
                        }
                        // With a second screen not allowed, more than one display closes playback.
                        // So does a single display whose id is not 0 or whose string form lacks
                        // "FLAG_SECURE". The dialog work is posted to the UI thread because this
                        // task runs on the Timer thread.
                        if (SerialKeyAllowedSecondScreen == 0) {
                            DisplayManager dm = (DisplayManager) getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
                            Display[] displays = dm.getDisplays();
                            if (displays.length > 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShowDialog_();
                                    }
                                });
                            }
                            //to check recording happen or not
                            else if (displays.length == 1) {
                                Display display = displays[0];
                                int displayId = display.getDisplayId();
                                if (displayId != 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShowDialog_();
                                        }
                                    });
                                }
                                //to check screen shots captured
                                if (!display.toString().contains("FLAG_SECURE")) {
                                    runOnUiThread(new Runnable() {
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
            // First run immediately, then every 30 s with fixed delay.
            timer.schedule(doAsynchronousTask, 0, 30000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops playback and both timers, then shows a non-cancelable screen-cast dialog. Its one
     * button clears "VodDetails" and returns to MainActivity, so the user cannot go back to
     * playing.
     */
    public void ShowDialog_() {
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
                timer_serial_key = null;
            }
            insert_add_passanger_dialog2 = new Dialog(HLSVideoPlayer_OvenMediaRocket_Activity.this);
            insert_add_passanger_dialog2.setCancelable(false);
            insert_add_passanger_dialog2.setContentView(R.layout.screen_cast_dialog);
            Button DialogEditText = insert_add_passanger_dialog2.findViewById(R.id.cancel_);
            DialogEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        getIntent().removeExtra("PREFER_EXTENSION_DECODERS");
                        releasePlayer();
                        clearResumePosition();
                        editor.remove("VodDetails");
                        editor.apply();
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        // clear the activities above MainActivity
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            insert_add_passanger_dialog2.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts a viewer log entry wrapped as {"Entity": {...}} with the session id, serial key,
     * PlayMode 2, the user's contact details, product name, user ids, tenant id and IsActive 1.
     * The call is queued asynchronously so the Timer thread is not blocked; the response body is
     * parsed but not kept, and failures are ignored.
     */
    public void ConfUserLogNewOne() {
        try {
            long TenantId_From_db = prefs.getLong("ProductTenantId", 0);
            String Conf_userDisplayName = prefs.getString("UserDisplayName", null);
            String Conf_userMobile_Number = prefs.getString("UserMobilePhoneNumber", null);
            String Conf_Email = prefs.getString("Email", null);
            String Conf_ProductName = prefs.getString("ProductName", null);

            JSONObject entity = new JSONObject();

            entity.put("Id", uniqueID);
            entity.put("SerialiKey", SerialKey);
            entity.put("PlayMode", 2);
            entity.put("DisplayName", Conf_userDisplayName);
            entity.put("ProductName", Conf_ProductName);
            entity.put("MobileNumber", Conf_userMobile_Number);
            entity.put("Email", Conf_Email);
            entity.put("InsertUserId", UserId_from_db);
            entity.put("UpdateUserId", UserId_from_db);
            entity.put("TenantId", TenantId_From_db);
            entity.put("IsActive", 1);

            JSONObject entity1 = new JSONObject();
            entity1.put("Entity", entity);

            // A new client with 5-minute connect and read timeouts is built on each call.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(5, TimeUnit.MINUTES);
            builder.readTimeout(5, TimeUnit.MINUTES);
            OkHttpClient okHttpClient = builder.build();


            // The scalars converter is listed first, so the String body and response are handled
            // as plain text, with Gson left for other types.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://play-service.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            Api api = retrofit.create(Api.class);

            String Authrization = "YOUR_AUTHORIZATION_KEY";

            Call<String> call = api.NewConfUserLog(entity1.toString(), TenantId_From_db, Authrization);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            String responseData = response.body();
                            // Process the response as needed
                            JSONObject jsonResponse = new JSONObject(responseData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        try {
                            String errorMessage = errorBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        }

    }

    /**
     * Releases the player, shows pDialog2, then on a worker thread decrypts the stored settings.
     * It calls the stream service at "<restUrl>/<productId>" with the decrypted API secret;
     * product 42 gives "<restUrl>/42". A 200 status goes on to LoadOvenMediaStream, and any other
     * code closes the wait dialog and shows the not-broadcasting dialog.
     */
    public void Check_Stream_Status_hls_OvanMedia() {
        try {
            getIntent().removeExtra("PREFER_EXTENSION_DECODERS");
            releasePlayer();
            clearResumePosition();

            pDialog2 = new ProgressDialog(this);
            pDialog2.setMessage(resources.getString(R.string.please_wait));
            pDialog2.setCancelable(false);
            pDialog2.show();

            new Thread(() -> {
                try {
                    BCCrypt bcCrypt = new BCCrypt();
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.HOUR, 24);//add 24 hour in current time
                    Date dateTime = calendar.getTime();
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, 12);
                    Date dd = cal.getTime();
                    String streamId = prefs.getString("StreamId", null);
                    String ConfSettingsApiSecretKey = prefs.getString("ConfSettingsApiSecretKey", null);
                    String ConfSettingsServerAddress = prefs.getString("ConfSettingsServerAddress", null);
                    String ConfSettingsHashSecretKey = prefs.getString("ConfSettingsHashSecretKey", null);
                    String ConfSettingsRestUrl = prefs.getString("ConfSettingsRestUrl", null);

                    String ApiSecretKeyDecrypted = bcCrypt.AESDecryption(ConfSettingsApiSecretKey, getString(R.string.live_settings_key), false);
                    String ServerIP_Decrypted = bcCrypt.AESDecryption(ConfSettingsServerAddress, getString(R.string.live_settings_key), false);
                    String ConfSettingsHashSecretKey_Decrypted = bcCrypt.AESDecryption(ConfSettingsHashSecretKey, getString(R.string.live_settings_key), false);
                    String RestUrl_Decrypted = bcCrypt.AESDecryption(ConfSettingsRestUrl, getString(R.string.live_settings_key), false);

                    String secretKey = ApiSecretKeyDecrypted.trim();
                    String serverIP = ServerIP_Decrypted.trim();
                    String HashSecretKey = ConfSettingsHashSecretKey_Decrypted.trim();
                    String RestUrl = RestUrl_Decrypted.trim();
                    String Appname = "/";
                    String UrlStream = Appname + prefs.getLong("ProductId", 0);
                    RestUrl = RestUrl + UrlStream;
                    Stream_status_res = ServiceHandler.
                            makeServiceCall_ForGetOvenMedia(RestUrl, secretKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (ServiceHandler.forgetrescode == 200) {
                                LoadOvenMediaStream();
                            } else {
                                if (pDialog2.isShowing()) {
                                    pDialog2.dismiss();
                                }
                                DisplayMessage(resources.getString(R.string.Stream_Broadcasting));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "<server><productId>/abr.m3u8" with no separator added, so the server address must
     * end with a slash: "S/" and 42 give "S/42/abr.m3u8". It passes that URL, the decrypted hash
     * secret and an expiry 30 s ahead to Signed_Policy_Url_Generator. The signed URL is saved
     * under "VodDetails" and played.
     */
    public void LoadOvenMediaStream() {
        try {
            if (pDialog2.isShowing()) {
                pDialog2.dismiss();
            }
            BCCrypt bcCrypt = new BCCrypt();
            String streamId = prefs.getString("StreamId", null);
            long ProductId_frm_db = prefs.getLong("ProductId", 0);
            String ConfSettingsServerAddress = prefs.getString("ConfSettingsServerAddress", null);
            String ConfSettingsHashSecretKey = prefs.getString("ConfSettingsHashSecretKey", null);
            String ServerIP_Decrypted = bcCrypt.AESDecryption(ConfSettingsServerAddress, getString(R.string.live_settings_key), false);
            String ConfSettingsHashSecretKey_Decrypted = bcCrypt.AESDecryption(ConfSettingsHashSecretKey, getString(R.string.live_settings_key), false);
            String serverIP = ServerIP_Decrypted.trim();
            String HashSecretKey = ConfSettingsHashSecretKey_Decrypted.trim();
            String ServerFinalPlay = serverIP + ProductId_frm_db + "/abr.m3u8";
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.SECOND, 30);//add 30 seconds to the current time
            Date dateTime = calendar.getTime();
            long a = dateTime.getTime();
            //expiry rounded down to whole seconds, in milliseconds
            String s1 = Long.toString(a / (1000));
            long b1 = Long.parseLong(s1);
            long b = b1 * 1000L;
            String APliciy = "";
            Signed_Policy_Url_Generator signedPolicyUrlGenerator = new Signed_Policy_Url_Generator(ServerFinalPlay, HashSecretKey);
            try {
                // Besides the expiry, the call passes two 0L values and an empty policy string; a
                // signing error skips playback and leaves "VodDetails" as it was.
                String generatedUrl = signedPolicyUrlGenerator.generate(b, 0L, 0L, APliciy);
                editor.putString("VodDetails", generatedUrl);
                editor.apply();
                initializePlayer(generatedUrl);
            } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
                // Handle any exceptions that may occur during URL generation or signing
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the video inside the surface view's current size. A 1000×500 view with 1920×1080 video
     * compares 0.52 with 0.46, so the width becomes 500×1.78, about 888, and the height stays 500.
     */
    private void applyAspectRatio() {
        try {
            if (player != null) {
                int videoWidth1 = simpleExoPlayerView.getWidth();
                int videoHeight1 = simpleExoPlayerView.getHeight();
                float videoWidth = player.getVideoFormat().width;
                float videoHeight = player.getVideoFormat().height;
                float playerWidth = videoWidth1;
                float playerHeight = videoHeight1;
                float videoAspectRatio = (float) videoWidth / videoHeight;

                // Adjust the player view dimensions to match the media aspect ratio
                ViewGroup.LayoutParams layoutParams = simpleExoPlayerView.getLayoutParams();
                if (playerWidth / videoWidth > playerHeight / videoHeight) {
                    layoutParams.width = (int) (playerHeight * videoAspectRatio);
                    layoutParams.height = videoHeight1;
                } else {
                    layoutParams.width = videoWidth1;
                    layoutParams.height = (int) ((float) playerWidth / videoAspectRatio);
                }
                simpleExoPlayerView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In landscape, first makes the player frame fill its parent. It then fits the video to the
     * full display size: a 2400×1080 display with 16:9 video (ratio 1.78 below 2.22) gives
     * 1920×1080, and a 1080×2400 portrait display gives 1080×607. With no video format yet,
     * requireNonNull throws and the catch leaves the layout unchanged.
     */
    private void applyAspectRatio1() {
        try {
            if (player != null) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    frameLayout.requestLayout();
                }
                Format videoFormat = player.getVideoFormat();
                Objects.requireNonNull(videoFormat);
                final Format format = videoFormat;
                float aspectRatio = (float) videoFormat.width / player.getVideoFormat().height;
                int videoWidth1 = getWindowManager().getDefaultDisplay().getWidth();
                int videoHeight1 = getWindowManager().getDefaultDisplay().getHeight();
                float playerWidth = videoWidth1;
                float playerHeight = videoHeight1;
                ViewGroup.LayoutParams layoutParams = simpleExoPlayerView.getLayoutParams();
                if (aspectRatio > playerWidth / playerHeight) {
                    layoutParams.width = videoWidth1;
                    layoutParams.height = (int) (playerWidth / aspectRatio);
                } else {
                    layoutParams.width = (int) (aspectRatio * playerHeight);
                    layoutParams.height = videoHeight1;
                }
                simpleExoPlayerView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the language and applies it to the base context's resources in place. The local
     * resources variable shadows the field, so the field is not touched here.
     */
    public void Display_Language1(String Selected_Language) {
        try {
            Resources resources = getResources();
            locale = new Locale(Selected_Language);
            editor.putString("SELECTED_LANGUAGE", Selected_Language);
            editor.apply();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the language, then returns a context carrying it: a new configuration context on
     * Android N and later, or the same context updated in place on older versions.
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
     * Sets the default locale and updates the given context's configuration in place, including
     * layout direction from API 17. It returns the same context.
     */
    @SuppressWarnings("deprecation")
    public Context updateResourcesLegacy(Context context, String language) {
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
     * Sets the default locale and returns a new context from createConfigurationContext. Only that
     * returned context's resources carry the language, which is why onCreate reads its resources
     * field from it.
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
     * Reacts to player events: resume-point upkeep after seeks in the error state, teardown when
     * playback ends, UI setup when the player becomes ready, and error reporting.
     */
    private class PlayerEventListener implements Player.Listener {

        @Override
        public void onTracksChanged(Tracks tracks) {
        }

        @Override
        public void onPositionDiscontinuity(
                Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            if (needRetrySource) {
                // This will only occur if the user has performed a seek whilst in the error state. Update
                // the resume position so that if the user then retries, playback will resume from the
                // position to which they seeked.
                updateResumePosition();
            }
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
        }

        /**
         * STATE_ENDED tears everything down and leaves through ConfUserLogUpdate. Every state
         * other than STATE_READY then returns. Each ready event resizes the surface, shows the
         * duration and restarts the position ticker; the seek bar range is set on the first one
         * only.
         */
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // 监听视频播放完毕
            if (playbackState == ExoPlayer.STATE_ENDED) {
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
                        timer_serial_key = null;
                    }
                    ConfUserLogUpdate();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            if (playbackState != ExoPlayer.STATE_READY) {
                return;
            }
            try {
                //aspect ratio code
                applyAspectRatio1();
                finalTime = player.getDuration();
                //this code will work only once
                if (oneTimeOnly == 0) {
                    seekbar.setMax((int) finalTime);
                    oneTimeOnly = 1;
                }
                FinalTime_Text_view.setText(getFinalTimeString(finalTime));
                myHandler.postDelayed(UpdateSongTime, 100);
                try {
                    // pDialog is checked before pDialog11 because pDialog11 exists only after
                    // Serial_Key_Activation11 has run. When it is null, that call throws into the
                    // inner catch after pDialog has already been dismissed.
                    if (pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    if (pDialog11.isShowing()) {
                        pDialog11.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Closes any waiting dialog and shows the player's error message. Falling behind the live
         * window drops the resume point so a retry starts at the live edge; other errors keep the
         * current position for the retry.
         */
        @Override
        public void onPlayerError(PlaybackException e) {
            try {
                if (pDialog != null) {
                    if (pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                }
                if (pDialog11 != null) {
                    if (pDialog11.isShowing()) {
                        pDialog11.dismiss();
                    }
                }
                ExoPlaybackException error = player.getPlayerError();
                if (error != null) {
                    String errorString = error.getMessage();
                    DisplayMessageNew(errorString);
                    if (isBehindLiveWindow(error)) {
                        // The player is behind the live window, so the resume position is dropped
                        clearResumePosition();
                    } else {
                        // A regular error occurred, so keep the resume position
                        updateResumePosition();
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Shows pDialog11, then replays the last URL through initializePlayer on the main thread.
     * PlayerEventListener dismisses the dialog on STATE_READY or on an error.
     */
    private class Serial_Key_Activation11 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog11 = new ProgressDialog(HLSVideoPlayer_OvenMediaRocket_Activity.this);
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
