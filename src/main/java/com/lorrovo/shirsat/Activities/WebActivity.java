/*
 * Plays one live stream and an optional chat stream in two WebViews, with a moving watermark and
 * periodic checks for extra displays. onCreate reads the saved session values, picks the watermark
 * text, configures the views and reads the second-screen flag from the activation log, then starts
 * a chain of steps. Each network step runs on a new background thread that signs a JWT with a
 * decrypted secret and calls ServiceHandler, then switches to the UI thread and decides by
 * ServiceHandler.forgetrescode. The stream goes status check, then play token, then player URL,
 * then PlayStream, which starts both timers; chat follows the same status, token and load chain
 * once. The fields jws and the raw response strings are shared between the worker threads and the
 * UI callbacks, and the 30-second timer is cancelled on every exit path.
 */
package com.lorrovo.shirsat.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.lorrovo.shirsat.BouncyCastlePackages.BCCrypt;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Activity that holds the stream WebView (webView1), the chat WebView (webViewHelp), the watermark
 * TextView (first) and the buttons whose visibility depends on orientation and chat state.
 */
public class WebActivity extends AppCompatActivity {

    WebView webView1, webViewHelp;
    ProgressBar progressBar;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    public static final String MY_PREFS_NAME = "MyStudent";
    /**
     * Serial_Key is the watermark text and stays null unless the watermark is required with a text
     * mode of 1 to 6. Each background request overwrites jws, so after a call it holds the last
     * token signed. The Stream_* strings are raw response bodies that a worker thread writes and
     * its UI callback reads.
     */
    String Stream_status_reschat, SerialKey, Serial_Key, Stream_status_res, jws = null, Stream_token_res, Stream_token_reschat, uniqueID_Conf;
    /**
     * IsChatCalled becomes true in LoadChat, so a later play-token response does not start the
     * chat chain a second time. ischatbroadcast records that chat is live, and
     * onConfigurationChanged uses it to decide whether to show the chat view in portrait.
     */
    public boolean IsChatCalled = false, ischatbroadcast = false;
    /**
     * 0 means no second screen is allowed, and only then does the 30-second task inspect the
     * device's displays. It keeps its default of 0 when the activation log returns no rows.
     */
    int SerialKeyAllowedSecondScreen;
    /**
     * timer runs the session log and display check every 30 seconds; timer_serial_key moves the
     * watermark every 2 minutes.
     */
    Timer timer, timer_serial_key;
    Dialog insert_add_passanger_dialog2;
    DBHelper dbHelper;
    ProductActivationDao[] productActivationsDaos1;
    long UserId, ProductId;
    RelativeLayout frameLayout;
    Button ReconnectChat, Chat_open, fullscreen_btn;
    TextView first;

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window flags are set before super.onCreate and setContentView. FLAG_SECURE keeps
        // the window out of screenshots and off non-secure displays, and FLAG_KEEP_SCREEN_ON stops
        // the screen dimming during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.web_activity);
            first = findViewById(R.id.my_text);
            dbHelper = new DBHelper(WebActivity.this);
            prefs = WebActivity.this.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            editor = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
            // Created once per activity instance and sent as the Id of every session log post, so
            // all logs from one viewing carry the same id.
            uniqueID_Conf = UUID.randomUUID().toString().toUpperCase();
            SerialKey = prefs.getString("SerialKey", null);
            UserId = prefs.getLong("UserId", 0);
            ProductId = prefs.getLong("ProductId", 0);
            String UserDisplayName = prefs.getString("UserDisplayName", null);
            String UserMobilePhoneNumber = prefs.getString("UserMobilePhoneNumber", null);
            int SerialKeyWaterMarkText = prefs.getInt("SerialKeyWaterMarkText", 0);
            int WaterMarkRequired = prefs.getInt("SerialKeyWaterMarkRequired", 0);
            // The text mode chooses which saved values make up the watermark. For example, mode 4
            // with serial K1 and phone 555 gives "K1 555". Mode 6 joins serial, name and phone
            // with single spaces, and a value missing from prefs shows up as the text "null".
            if (WaterMarkRequired == 1) {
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
                // Without a required watermark a serial key is mandatory. The return skips every
                // view setup and the stream chain, so the blocking dialog's button is the only way
                // out.
                if (SerialKey == null || SerialKey.isEmpty()) {
                    DisplayMessageaa("You can't play content...");
                    return;
                }
            }
            progressBar = findViewById(R.id.progressbar);
            webViewHelp = findViewById(R.id.webViewHelp);
            // setUpWebViewDefaults1 configures the webViewHelp field directly as well as its
            // argument, so the field has to be assigned on the line above first. The same holds
            // for webView1 before setUpWebViewDefaults.
            setUpWebViewDefaults1(webViewHelp);
            webView1 = findViewById(R.id.webhelp);
            setUpWebViewDefaults(webView1);
            // onConfigurationChanged resizes this container to switch between full-screen video
            // and the portrait split with chat.
            frameLayout = (RelativeLayout) findViewById(R.id.activity_main_frame);
            ReconnectChat = findViewById(R.id.reconnect_button_chat);
            // The reconnect button only re-runs the chat status check when a network is up;
            // otherwise isOnline shows its toast and nothing else happens.
            ReconnectChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        boolean CheckNetwork = WebActivity.this.isOnline();
                        if (CheckNetwork) {
                            Check_Stream_Status_chat();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            Chat_open = findViewById(R.id.chat_button1);
            // The chat button only returns to portrait, which is the orientation where
            // onConfigurationChanged can show the chat view again.
            Chat_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (WebActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            WebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            fullscreen_btn = findViewById(R.id.full_screen_button);
            // Toggles between the two orientations; when the orientation is neither of them, the
            // click does nothing.
            fullscreen_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (WebActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            WebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        } else if (WebActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            WebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // The loop leaves the flag of the last returned row. With an empty array the flag
            // stays at 0, so the display checks stay on.
            productActivationsDaos1 = dbHelper.retrieve_ProductId_FromActivationLog(ProductId, SerialKey, UserId);
            for (int i = 0; i < productActivationsDaos1.length; i++) {
                SerialKeyAllowedSecondScreen = productActivationsDaos1[i].getAllowSecondScreen();
            }
            // Started last, so every view and listener already exists before its UI callbacks run.
            Check_Stream_Status_hls_New();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counts as online only when an active network exists and is both connected and available.
     * Otherwise it shows a long toast and returns false, and it does this on every failed check,
     * including the 30-second timer's.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }

        Toast.makeText(getApplicationContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Dialog used when playback cannot start. It is not cancelable, and its only button stops the
     * 30-second timer and returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP before finishing
     * this activity. DisplayMessage, by contrast, only dismisses.
     */
    public void DisplayMessageaa(String msg) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(WebActivity.this);
            alertDialog.setTitle("Message").setMessage(msg).setCancelable(false)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                dialog.dismiss();
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                    timer = null;
                                }
                                Intent productintent = new Intent(getApplicationContext(), MainActivity.class);
                                productintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(productintent);
                                WebActivity.this.finish();
                            } catch (Exception ex) {
                                ex.printStackTrace();

                            }
                        }
                    });
            AlertDialog alertd = alertDialog.create();
            alertd.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        webView1.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
        webView1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Use WideViewport and Zoom out if there is no viewport defined
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Enable pinch to zoom without the zoom buttons
        settings.setBuiltInZoomControls(true);

        // Allow use of Local Storage
        settings.setDomStorageEnabled(true);
        // The built-in zoom buttons are hidden above API 11, so only pinch gestures zoom.
        if (Build.VERSION.SDK_INT > 11) {
            // Hide the zoom controls for HONEYCOMB+
            settings.setDisplayZoomControls(false);
        }

        // Enable remote debugging via chrome://inspect in debuggable builds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            // On KitKat and later the default user agent is replaced with this fixed desktop
            // string, so pages see a desktop browser rather than a mobile WebView.
            String Mac5OSXChromeUserAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12) " +
                    "AppleWebKit/602.1.50 (KHTML, like Gecko) Version/10.0 Safari/602.1.50";
            webView.getSettings().setUserAgentString(Mac5OSXChromeUserAgent);
            webView1.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null);
        } else {
            // Below KitKat the argument view gets a software layer instead.
            webView.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
        }
        // A plain WebViewClient keeps link navigation inside the view instead of handing URLs to
        // an external app.
        webView.setWebViewClient(new WebViewClient());
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void setUpWebViewDefaults1(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        webViewHelp.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
        webViewHelp.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewHelp.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Use WideViewport and Zoom out if there is no viewport defined
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Enable pinch to zoom without the zoom buttons
        settings.setBuiltInZoomControls(true);
        // Allow use of Local Storage
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > 11) {
            // Hide the zoom controls for HONEYCOMB+
            settings.setDisplayZoomControls(false);
        }

        // Enable remote debugging via chrome://inspect in debuggable builds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            String Mac5OSXChromeUserAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12) " +
                    "AppleWebKit/602.1.50 (KHTML, like Gecko) Version/10.0 Safari/602.1.50";
            webView.getSettings().setUserAgentString(Mac5OSXChromeUserAgent);
            webViewHelp.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Loads the player URL into webView1 and starts both timers, so the watermark and the display
     * checks only begin once a play URL exists. The chrome client shows the progress bar while
     * loading and hides it at 100 percent.
     */
    public void PlayStream(String Url) {
        try {
            webView1.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(110);
                    setTitle("Please wait...");
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The bar starts hidden; the first progress callback below 100 makes it visible.
            progressBar.setVisibility(View.GONE);
            webView1.loadUrl(Url);
            callAsynchronousTask_For_Serial_Key();
            callAsynchronousTask();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the stream chain: a GET on the broadcast's status. If decryption or signing
     * throws, for example because a pref is null, the request is skipped and Stream_status_res
     * keeps its earlier value. The UI step still runs and decides only on the last value of
     * ServiceHandler.forgetrescode.
     */
    public void Check_Stream_Status_hls_New() {
        try {
            Thread thread = new Thread(() -> {
                try {
                    BCCrypt bcCrypt = new BCCrypt();
                    Calendar cal = Calendar.getInstance();
                    // The JWT expires 12 months from now.
                    cal.add(Calendar.MONTH, 12);
                    Date expireDate = cal.getTime();
                    String StreamId = prefs.getString("StreamId", null);
                    String ApiSecret = prefs.getString("ConfSettingsApiSecretKey", null);
                    String url1 = prefs.getString("ConfSettingsRestUrl", null);
                    // Both the API secret and the REST URL are stored encrypted in prefs and are
                    // decrypted with the live_settings_key string resource before use.
                    String apiSecretKey1 = bcCrypt.AESDecryption(ApiSecret, getString(R.string.live_settings_key), false);
                    String url2 = bcCrypt.AESDecryption(url1, getString(R.string.live_settings_key), false);
                    String jwtKey = apiSecretKey1.trim();
                    String apiUrl_MP4 = url2.trim();
                    // Keys.hmacShaKeyFor rejects a key shorter than 256 bits and picks HS256,
                    // HS384 or HS512 by key length. For example, a 32-byte secret signs with
                    // HS256.
                    SecretKey key = Keys.hmacShaKeyFor(jwtKey.getBytes());
                    jws = Jwts.builder().setSubject("token").setExpiration(expireDate).signWith(key).compact();
                    Stream_status_res = ServiceHandler.makeServiceCall_ForGet(apiUrl_MP4 + "/broadcasts/" + StreamId, jws);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Response handling moves to the UI thread because it shows dialogs and starts
                // WebView loads.
                runOnUiThread(() -> {
                    try {
                        int crescode = ServiceHandler.forgetrescode;
                        if (crescode == 200) {
                            StreamStatusMsghls_New(Stream_status_res);
                            // The token is saved only after a 200, under the same key the chat
                            // status step also writes, so the last successful step wins.
                            editor.putString("JWTTokenRioconf", jws);
                            editor.apply();
                        } else {
                            DisplayMessage("Error from server..");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step: checks that the broadcast is live and then requests a play token.
     * String.matches tests the whole string as a regex, so only exactly "broadcasting" passes. A
     * missing status gives "" from optString and leads to the not-broadcasting message.
     */
    public void StreamStatusMsghls_New(String resstream) {
        try {
            if (resstream != null && !resstream.isEmpty()) {
                JSONObject serialstatus = new JSONObject(resstream);
                String Broadcaststatus = serialstatus.optString("status");
                if (Broadcaststatus.matches("broadcasting")) {
                    Thread thread = new Thread(() -> {
                        try {
                            BCCrypt bcCrypt = new BCCrypt();
                            String StreamId = prefs.getString("StreamId", null);
                            Calendar cal1 = Calendar.getInstance();
                            // The play token's expiry is 24 hours ahead, in Unix seconds. The
                            // division truncates, so 86,400,500 ms becomes 86,400.
                            cal1.add(Calendar.HOUR, 24);
                            Date end_date = cal1.getTime();
                            long unixTime = end_date.getTime() / 1000;
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.MONTH, 12);
                            Date expireDate = cal.getTime();
                            String ApiSecret = prefs.getString("ConfSettingsApiSecretKey", null);
                            String url1 = prefs.getString("ConfSettingsRestUrl", null);
                            String apiSecretKey1 = bcCrypt.AESDecryption(ApiSecret, getString(R.string.live_settings_key), false);
                            String url2 = bcCrypt.AESDecryption(url1, getString(R.string.live_settings_key), false);
                            String jwtKey = apiSecretKey1.trim();
                            String apiUrl_MP4 = url2.trim();
                            SecretKey key = Keys.hmacShaKeyFor(jwtKey.getBytes());
                            jws = Jwts.builder().setSubject("token").setExpiration(expireDate).signWith(key).compact();
                            // The token request names the stream both in the path and as streamId,
                            // and asks for a play-type token.
                            Stream_token_res = ServiceHandler.makeServiceCall_ForGet(apiUrl_MP4 + "/broadcasts/" + StreamId + "/token?streamId=" + StreamId + "&expireDate=" + unixTime + "&type=play", jws);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(() -> {
                            try {
                                int crescode = ServiceHandler.forgetrescode;
                                if (crescode == 200) {
                                    PlayTokenRioconf_ResNewHLS(Stream_token_res);
                                } else {
                                    DisplayMessage("Error from server..");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    });
                    thread.start();
                } else {
                    DisplayMessage("Your Stream Is not Broadcasting...");
                }
            } else {
                DisplayMessage("Server Not Responding..");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Third step: builds the player page URL from the decrypted server address, stream id, tokenId
     * and the serial key. For example, id S1, token T and serial K give
     * ".../riodashplay.html?id=S1&token=T&playOrder=dash&serial=K&subscriberId=K". A missing
     * tokenId becomes an empty token value.
     */
    public void PlayTokenRioconf_ResNewHLS(String token_res) {
        try {
            if (token_res != null && !token_res.isEmpty()) {
                BCCrypt bcCrypt = new BCCrypt();
                JSONObject PlayTokenRes = new JSONObject(token_res);
                String Playtoken = PlayTokenRes.optString("tokenId");
                prefs.getString("Appnameshls", null);
                String StreamId = prefs.getString("StreamId", null);
                String apiUrl_MP4 = prefs.getString("ConfSettingsServerAddress", null);
                apiUrl_MP4 = bcCrypt.AESDecryption(apiUrl_MP4, getString(R.string.live_settings_key), false);
                String hlsURl = apiUrl_MP4.trim() + "/riodashplay.html?id=" + StreamId + "&token=" + Playtoken + "&playOrder=dash&serial="+SerialKey+"&subscriberId="+SerialKey;
                PlayStream(hlsURl);
                // Chat starts only once. A publisher goes straight to the chat token, while
                // everyone else first checks whether the chat stream is broadcasting.
                if (IsChatCalled == false) {
                    if ((prefs.getLong("SerialKeyIsPublisher", 0) == 1)) {
                        Forchat();
                    } else {
                        Check_Stream_Status_chat();
                    }
                }
            } else {
                DisplayMessage("Server Not Responding..");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-fatal message: the button only dismisses the dialog and the activity stays open.
     */
    public void DisplayMessage(String msg) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(WebActivity.this);
            alertDialog.setTitle("Message").setMessage(msg).setCancelable(false)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alertd = alertDialog.create();
            alertd.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            Intent productintent = new Intent(getApplicationContext(), MainActivity.class);
            productintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(productintent);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chat status step. It mirrors the stream status step but uses the chat settings from prefs
     * and the stream id with "_chat" appended, so "abc" becomes "abc_chat" and a missing StreamId
     * becomes "null_chat".
     */
    public void Check_Stream_Status_chat() {
        try {
            Thread thread = new Thread(() -> {
                try {
                    BCCrypt bcCrypt = new BCCrypt();
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, 12);
                    Date expireDate = cal.getTime();
                    String StreamId = prefs.getString("StreamId", null) + "_chat";
                    String ApiSecret = prefs.getString("ChatSettingsApiSecretKey", null);
                    String url1 = prefs.getString("ChatSettingsRestUrl", null);
                    String apiSecretKey1 = bcCrypt.AESDecryption(ApiSecret, getString(R.string.live_settings_key), false);
                    String url2 = bcCrypt.AESDecryption(url1, getString(R.string.live_settings_key), false);
                    String jwtKey = apiSecretKey1.trim();
                    String apiUrl_MP4 = url2.trim();
                    SecretKey key = Keys.hmacShaKeyFor(jwtKey.getBytes());
                    jws = Jwts.builder().setSubject("token").setExpiration(expireDate).signWith(key).compact();
                    Stream_status_reschat = ServiceHandler.makeServiceCall_ForGet(apiUrl_MP4 + "/broadcasts/" + StreamId, jws);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    try {
                        int crescode = ServiceHandler.forgetrescode;
                        if (crescode == 200) {
                            StreamStatuschatres(Stream_status_reschat);
                            // This overwrites the token the stream status step saved under the
                            // same key.
                            editor.putString("JWTTokenRioconf", jws);
                            editor.apply();
                        } else {
                            DisplayMessage("Error from server..");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A live chat moves on to the chat token. Otherwise the chat is marked not live, and the user
     * sees either a hidden reconnect button in landscape or a toast in portrait. A null or empty
     * response does nothing here, unlike the stream path, which shows a dialog.
     */
    public void StreamStatuschatres(String resstream) {
        try {
            if (resstream != null && !resstream.isEmpty()) {
                JSONObject serialstatus = new JSONObject(resstream);
                String Broadcaststatus = serialstatus.optString("status");
                if (Broadcaststatus.matches("broadcasting")) {
                    Forchat();
                } else {
                    ischatbroadcast = false;
                    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ReconnectChat.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(getApplicationContext(), "Chat is not live...", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chat token step. It uses the same 24-hour Unix-second expiry and 12-month JWT as the stream
     * token, and its result goes to PlayTokenforchat on the UI thread.
     */
    public void Forchat() {
        try {
            Thread thread = new Thread(() -> {
                try {
                    BCCrypt bcCrypt = new BCCrypt();
                    String chatstreamID = prefs.getString("StreamId", null) + "_chat";
                    Calendar cal1 = Calendar.getInstance();
                    cal1.add(Calendar.HOUR, 24);
                    Date end_date1 = cal1.getTime();
                    long unixTime_end_date1 = end_date1.getTime() / 1000;
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, 12);
                    Date expireDate = cal.getTime();
                    String ApiSecret = prefs.getString("ChatSettingsApiSecretKey", null);
                    String url1 = prefs.getString("ChatSettingsRestUrl", null);
                    String apiSecretKey1 = bcCrypt.AESDecryption(ApiSecret, getString(R.string.live_settings_key), false);
                    String url2 = bcCrypt.AESDecryption(url1, getString(R.string.live_settings_key), false);
                    String jwtKey = apiSecretKey1.trim();
                    String apiUrl_MP4 = url2.trim();
                    SecretKey key = Keys.hmacShaKeyFor(jwtKey.getBytes());
                    jws = Jwts.builder().setSubject("token").setExpiration(expireDate).signWith(key).compact();
                    Stream_token_reschat = ServiceHandler.makeServiceCall_ForGet(apiUrl_MP4 + "/broadcasts/" + chatstreamID + "/token?streamId=" + chatstreamID + "&expireDate=" + unixTime_end_date1 + "&type=play", jws);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    try {
                        int crescode = ServiceHandler.forgetrescode;
                        if (crescode == 200) {
                            PlayTokenforchat(Stream_token_reschat);
                        } else {
                            DisplayMessage("Error from server..");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the token to the saved ChatURl, which must already carry a query string because the
     * text added starts with "&". Publishers also get pub=true. For example, base U with token T
     * and serial K gives "U&token=T&pub=true&serial=K".
     */
    public void PlayTokenforchat(String token_resChat) {
        try {
            if (token_resChat != null && !token_resChat.isEmpty()) {
                JSONObject PlayTokenRes = new JSONObject(token_resChat);
                String Playtoken = PlayTokenRes.optString("tokenId");
                String ChatURl = prefs.getString("ChatURl", null);
                if ((prefs.getLong("SerialKeyIsPublisher", 0) == 1)) {
                    ChatURl = ChatURl + "&token=" + Playtoken + "&pub=true&serial=" + SerialKey;
                } else {
                    ChatURl = ChatURl + "&token=" + Playtoken + "&serial=" + SerialKey;
                }
                if (WebActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ReconnectChat.setVisibility(View.GONE);
                }
                // Set before loading, so a rotation to portrait during the load already shows the
                // chat view.
                ischatbroadcast = true;
                LoadChat(ChatURl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows and loads the chat view. Running setUpWebViewDefaults on it again applies the desktop
     * user agent and in-view client to the chat page. IsChatCalled is set only if nothing above
     * throws.
     */
    public void LoadChat(String Url) {
        try {
            webViewHelp.setVisibility(View.VISIBLE);
            setUpWebViewDefaults(webViewHelp);
            webViewHelp.setWebChromeClient(new WebChromeClient() {
            });
            webViewHelp.loadUrl(Url);
            IsChatCalled = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a fixed-rate timer that first fires after 1 second and then every 120 seconds. Every
     * run resets the text and moves it on the UI thread, since views cannot be changed from the
     * timer thread.
     */
    public void callAsynchronousTask_For_Serial_Key() {
        try {
            timer_serial_key = new Timer();
            // Moves the watermark text to a random position on screen
            TimerTask doAsynchronousTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            first.setTextColor(Color.parseColor("#ff6666"));
                            first.setText(Serial_Key);
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            // Positions are drawn within the top-left quarter of the screen. On a
                            // 1080 by 2340 display, X falls in 0 to 539 and Y in 0 to 1169,
                            // because nextInt excludes its bound.
                            int screenWidth = displayMetrics.widthPixels / 2;
                            int screenHeight = displayMetrics.heightPixels / 2;
                            Random rand = new Random();
                            int MyrandomX = rand.nextInt(screenWidth);
                            int MyrandomY = rand.nextInt(screenHeight);
                            first.setX(MyrandomX);
                            first.setY(MyrandomY);
                        }
                    });
                }
            };
            timer_serial_key.scheduleAtFixedRate(doAsynchronousTask, 1000, 120000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            frameLayout.requestLayout();
            Chat_open.setVisibility(View.VISIBLE);
            ReconnectChat.setVisibility(View.GONE);
            webViewHelp.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Portrait resets the container height from MATCH_PARENT to 0.
            params.height = 0;
            frameLayout.requestLayout();
            Chat_open.setVisibility(View.GONE);
            // A ChatStyle of 0 leaves the chat controls as they are in portrait. Otherwise the
            // chat view appears only when chat is live, and the reconnect button shows for
            // non-publishers whether or not chat is live.
            int chatStatus = prefs.getInt("ChatStyle", 0);
            if (chatStatus != 0) {
                if (ischatbroadcast == true) {
                    webViewHelp.setVisibility(View.VISIBLE);
                    if ((prefs.getLong("SerialKeyIsPublisher", 0) == 1)) {
                        ReconnectChat.setVisibility(View.GONE);
                    } else {
                        ReconnectChat.setVisibility(View.VISIBLE);
                    }
                } else {
                    if ((prefs.getLong("SerialKeyIsPublisher", 0) == 1)) {
                        ReconnectChat.setVisibility(View.GONE);
                    } else {
                        ReconnectChat.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier 30-second timer, so repeated calls never leave two running. The task
     * runs on the timer's own thread, starts immediately and repeats every 30 seconds: it posts a
     * session log when online and, when second screens are disallowed, blocks playback through
     * ShowDialog_.
     */
    public void callAsynchronousTask() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            timer = new Timer();
            // Logs the session and blocks playback on secondary or unsecured displays
            TimerTask doAsynctimer = new TimerTask() {
                public void run() {
                    try {
                        boolean CheckInternet = WebActivity.this.isOnline();
                        if (CheckInternet) {
                            WebActivity.this.ConfUserLogNewOne();
                        }

                        // More than one display triggers the block. So does a single display whose
                        // id is not 0, the default display's id. So does a single display whose
                        // toString text lacks "FLAG_SECURE". A count of 0 skips every check.
                        if (SerialKeyAllowedSecondScreen == 0) {
                            DisplayManager dm = (DisplayManager) getApplicationContext().getSystemService(DISPLAY_SERVICE);
                            Display[] displays = dm.getDisplays();
                            int deviceDisplaysCount = displays.length;
                            if (deviceDisplaysCount != 0) {
                                if (deviceDisplaysCount > 1) {
                                    // Dialogs must be created on the UI thread, so each block is
                                    // posted there.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShowDialog_();
                                        }
                                    });
                                }
                                if (deviceDisplaysCount == 1) {
                                    Display display = displays[0];
                                    int displayid = display.getDisplayId();
                                    if (displayid != 0) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShowDialog_();
                                            }
                                        });
                                    }
                                    if (display.toString().contains("FLAG_SECURE") != true) {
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
            timer.schedule(doAsynctimer, 0, 30000);//30sec
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Blocks playback. It cancels the 30-second timer first, so no further checks or logs run,
     * then shows a non-cancelable dialog whose only button returns to MainActivity and finishes
     * this activity. Each call creates a new dialog in the same field.
     */
    public void ShowDialog_() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            insert_add_passanger_dialog2 = new Dialog(WebActivity.this, com.hbb20.R.style.Theme_AppCompat_Dialog);
            insert_add_passanger_dialog2.setCancelable(false);
            insert_add_passanger_dialog2.setContentView(R.layout.screen_cast_dialog);
            Button cancel_ = insert_add_passanger_dialog2.findViewById(R.id.cancel_);
            cancel_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i = new Intent(WebActivity.this, MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            });
            insert_add_passanger_dialog2.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts a session log built as {"Entity": {...}} holding the session id, serial key, user,
     * product and tenant values, with key names sent exactly as written. A new OkHttpClient and
     * Retrofit instance is built on every 30-second call. enqueue runs the request asynchronously,
     * so the timer thread is not blocked.
     */
    public void ConfUserLogNewOne() {
        try {
            try {
                // This local shadows the UserId field and rereads it from prefs on every call.
                long UserId = prefs.getLong("UserId", 0);
                long ProductTenantId = prefs.getLong("ProductTenantId", 0);
                String UserDisplayName = prefs.getString("UserDisplayName", null);
                String UserMobilePhoneNumber = prefs.getString("UserMobilePhoneNumber", null);
                String Email = prefs.getString("Email", null);
                String ProductName = prefs.getString("ProductName", null);
                JSONObject jsonBodyObj = new JSONObject();
                jsonBodyObj.put("Id", uniqueID_Conf);
                jsonBodyObj.put("SerialiKey", SerialKey);
                jsonBodyObj.put("PlayMode", 4);
                jsonBodyObj.put("DisplayName", UserDisplayName);
                jsonBodyObj.put("ProductName", ProductName);
                jsonBodyObj.put("MobileNumber", UserMobilePhoneNumber);
                jsonBodyObj.put("Email", Email);
                jsonBodyObj.put("InsertUserId", UserId);
                jsonBodyObj.put("UpdateUserId", UserId);
                jsonBodyObj.put("TenantId", ProductTenantId);
                jsonBodyObj.put("IsActive", 1);
                JSONObject jsonobjfinal = new JSONObject();
                jsonobjfinal.put("Entity", jsonBodyObj);
                OkHttpClient.Builder httpclientBuilder = new OkHttpClient.Builder();
                // Five-minute connect and read timeouts let a slow request outlast several
                // 30-second ticks.
                httpclientBuilder.connectTimeout(5, TimeUnit.MINUTES);
                httpclientBuilder.readTimeout(5, TimeUnit.MINUTES);
                OkHttpClient httpClient = httpclientBuilder.build();
                // The scalars converter is added first, so the String request body and String
                // response are handled as plain text rather than through Gson.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient)
                        .build();
                Api api = retrofit.create(Api.class);
                final Call<String> call = api.NewConfUserLog(jsonobjfinal.toString(), ProductTenantId, "APP_ID_PLACEHOLDER");
                // The outcome never changes the activity's state: success only parses the body as
                // JSON, an error status only reads the error body, and a network failure is
                // ignored.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NotNull Call<String> call, @NotNull Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                String logoRes = response.body();
                                new JSONObject(logoRes);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                response.errorBody().string();
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<String> call, @NotNull Throwable t) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                try {
                    e1.printStackTrace();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
