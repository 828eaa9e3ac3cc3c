/*
 * Plays a live stream in one WebView and a chat page in a second WebView, after checking that the
 * stream is live and fetching a play token from a REST server. onCreate reads identity and
 * watermark settings from the "MyStudent" preferences and starts Check_Stream_Status_hls_New. That
 * method's background result is handed on the UI thread to StreamStatusMsghls_New and then to
 * PlayTokenRioconf_ResNewHLS, which loads the player and the chat and starts two timers. One timer
 * moves a watermark label every two minutes; the other posts a usage log and checks for extra
 * displays every 30 seconds, replacing the screen with a blocking dialog when one is found. A
 * parallel chain, Check_Stream_Status_chat through LoadChat, loads a tokenised chat stream into
 * the same second WebView, and the fields jws, the reply strings and both timers are shared across
 * these threads and callbacks.
 */
package com.lorrovo.shirsat.RocketChat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrovo.shirsat.Activities.MainActivity;
import com.lorrovo.shirsat.Activities.ServiceHandler;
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
 * Activity kept screen-on and marked FLAG_SECURE. Nearly every method catches and prints all
 * exceptions, so a failed step leaves the screen as it was instead of closing the activity.
 */
public class Web_Rocket_ChatActivity extends AppCompatActivity{
    TextView first;
    public static final String MY_PREFS_NAME = "MyStudent";
    SharedPreferences.Editor editor;
    /**
     * timer runs the 30-second log and display check and is cancelled by ShowDialog_,
     * onBackPressed, onDestroy and the Cancel button of DisplayMessageaa; timer_serial_key drives
     * the moving watermark label.
     */
    Timer timer,timer_serial_key;
    WebView webView1,webViewHelp;
    DBHelper dbHelper;
    String Stream_status_res,Stream_token_res;
    ProgressBar progressBar;
    /**
     * Last signed token built by any background thread. After a 200 reply,
     * Check_Stream_Status_hls_New and Check_Stream_Status_chat store it in preferences, so it
     * holds whichever thread wrote it last.
     */
    String jws=null;
    ProductActivationDao[] productActivationsDaos1;
    RelativeLayout frameLayout;
    /**
     * Set to true by LoadChat once a tokenised chat URL has been loaded.
     */
    public  boolean IsChatCalled =false;
    Button Chat_open,fullscreen_btn;
    /**
     * Copied from the activation rows in onCreate. A value of 0 makes the 30-second task look for
     * extra or insecure displays; any other value skips that check.
     */
    int SerialKeyAllowedSecondScreen;
    Dialog insert_add_passanger_dialog2;
    SharedPreferences prefs;
    /**
     * Upper-case random UUID made once per onCreate and sent as "Id" in every log post, so all
     * posts from one activity instance share one Id.
     */
    String uniqueID_Conf;
    long UserId;
    long ProductId;
    /**
     * Serial_Key is the watermark text built in onCreate from preference values; the two reschat
     * strings hold the chat server's raw replies.
     */
    String Stream_status_reschat,Stream_token_reschat,SerialKey,Serial_Key;
    Button ReconnectChat;
    /**
     * True after PlayTokenforchat loads the chat stream, false when the chat status check finds it
     * not broadcasting.
     */
    public boolean ischatbroadcast=false;

    //camera and mic permission start
    public PermissionRequest myRequest;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult;
     * myRequest holds the WebView's pending permission request until grantAudioCapture answers it.
     */
    public static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 101;
    //camera and mic permission end
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView so the first frame already
        // has them; FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.web_activity);
            first= (TextView)findViewById(R.id.my_text);
            dbHelper = new DBHelper(this);
            // editor and prefs point to the same "MyStudent" file; editor is used later from
            // UI-thread callbacks to save the token.
            SharedPreferences.Editor editor3 = this.getSharedPreferences("MyStudent", MODE_PRIVATE).edit();
            editor = editor3;

            prefs =getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
            // The Id sent with every usage log; it is created here and not stored, so each new
            // activity instance logs under a fresh Id.
            uniqueID_Conf = UUID.randomUUID().toString().toUpperCase();
            SerialKey  = prefs.getString("SerialKey", null);
            UserId = prefs.getLong("UserId",0);
            ProductId = prefs.getLong("ProductId", 0);
            SerialKey  = prefs.getString("SerialKey", null);
            String UserDisplayNameSerialKey  = prefs.getString("UserDisplayName", null);
            String Serial_Key_display  = prefs.getString("UserMobilePhoneNumber", null);
            // Both watermark settings default to 0 when missing, which selects the else branch
            // below.
            int watermarktextnumber=prefs.getInt("SerialKeyWaterMarkText",0);
            int SerialKeyWaterMarkRequired  = prefs.getInt("SerialKeyWaterMarkRequired", 0);

            // With a watermark required, the number picks the text: 1 serial key, 2 display name,
            // 3 phone number, and 4 to 6 space-joined mixes. For example, 4 with key "AB12" and
            // phone "555" gives "AB12 555". Any other number leaves Serial_Key null, so the label
            // shows no text. The serial key check in the else branch is skipped here.
            if(SerialKeyWaterMarkRequired==1){
                if(watermarktextnumber==1){
                    Serial_Key=SerialKey;}
                if(watermarktextnumber==2){
                    Serial_Key=UserDisplayNameSerialKey;}
                if(watermarktextnumber==3){
                    Serial_Key=Serial_Key_display;}
                if(watermarktextnumber==4){
                    Serial_Key=SerialKey+" "+Serial_Key_display;}
                if(watermarktextnumber==5){
                    Serial_Key=SerialKey+" "+UserDisplayNameSerialKey;}
                if(watermarktextnumber==6){
                    Serial_Key=SerialKey+" "+UserDisplayNameSerialKey+" "+Serial_Key_display;}
            }
            else {
                // Without a watermark, a missing or empty serial key stops setup here. The
                // dialog's Cancel returns to MainActivity, and no WebView, button or stream check
                // is set up.
                if(SerialKey==null|| SerialKey.isEmpty()) {
                    DisplayMessageaa("You can't play content...");
                    return;
                }
            }

            progressBar = (ProgressBar)findViewById(R.id.progressbar);
            webViewHelp = (WebView) findViewById(R.id.webViewHelp);
            // The chat WebView is configured before the player WebView; both keep navigation
            // inside the app and load without cache.
            setUpWebViewDefaults1(webViewHelp);

            webView1 = (WebView)findViewById(R.id.webhelp);
            setUpWebViewDefaults(webView1);

            // Its layout params are resized in onConfigurationChanged to switch between the
            // full-screen player and the split player-and-chat layout.
            frameLayout=(RelativeLayout)findViewById(R.id.activity_main_frame);

            ReconnectChat=findViewById(R.id.reconnect_button_chat);
            ReconnectChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // isOnline shows its own toast when offline, so nothing else is done here
                        // in that case.
                        boolean isOnline = isOnline();
                        if (isOnline) {
                            long ProductId=prefs.getLong("ProductId", 0);
                            String ChatJoin= prefs.getString("RChatSettingrUrl",null);
                            // Joins the stored base with the product id. For example, a base
                            // ending in "/" and ProductId 42 give
                            // "...group/Product42/?layout=embedded"; the base must end with a
                            // slash for the path to join correctly.
                            String RockedUrlFinal=ChatJoin+"group/"+"Product"+ProductId+"/?layout=embedded";
                            LoadChatRocket(RockedUrlFinal);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            Chat_open=findViewById(R.id.chat_button1);
            Chat_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Turning to portrait brings the chat back once the rotation reaches
                        // onConfigurationChanged; in portrait this button does nothing.
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            fullscreen_btn=findViewById(R.id.full_screen_button);
            fullscreen_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Toggles between the two fixed orientations. Once requested, the
                        // orientation stays locked until the next press, so turning the device no
                        // longer rotates the screen.
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        else  if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Reads the activation rows for this product, key and user. The loop keeps the last
            // row's flag, and an empty result leaves the field at 0, so the display check stays
            // on.
            productActivationsDaos1 = dbHelper.retrieve_ProductId_FromActivationLog(ProductId,SerialKey,UserId);
            for (int y = 0; y < productActivationsDaos1.length; y++) {
                SerialKeyAllowedSecondScreen=productActivationsDaos1[y].getAllowSecondScreen();
            }

            // Starts the playback chain; every later step runs asynchronously from here.
            Check_Stream_Status_hls_New();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true only when an active network is both connected and available; otherwise it shows
     * a toast and returns false.
     */
    public boolean isOnline() {

        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        Toast.makeText(getApplicationContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Blocking dialog for when playback must not start. Its only button stops the log timer,
     * brings MainActivity forward with CLEAR_TOP and finishes this activity.
     */
    public void DisplayMessageaa(String DisplayMsg) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(Web_Rocket_ChatActivity.this);
            builder.setTitle("Message")
                    .setMessage(DisplayMsg)
                    .setCancelable(false)
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        dialog.dismiss();

                                        if (timer != null) {
                                            timer.cancel();
                                            timer.purge();
                                            timer = null;
                                        }
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class) ;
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
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Prepares a WebView for the player or the chat. It enables JavaScript and DOM storage, turns
     * off the cache, uses a wide viewport and pinch zoom without buttons, sets a desktop Safari
     * user agent, and installs a plain WebViewClient so links open inside the view.
     */
    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();

        // Enable Javascript
        settings.setJavaScriptEnabled(true);

        // This software layer is replaced below by a hardware layer on KitKat and newer, so it
        // remains only on older devices.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging follows the app's debuggable flag, so it is on only in
            // debuggable builds.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            //Use Safari on Mac
            final String USER_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12) AppleWebKit/602.1.50 (KHTML, like Gecko) Version/10.0 Safari/602.1.50";
            webView.getSettings().setUserAgentString(USER_AGENT);

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Keep navigation inside the WebView instead of an external browser
        webView.setWebViewClient(new WebViewClient());
    }
    /**
     * Applies the same settings as setUpWebViewDefaults, but the layer, render and cache calls go
     * to the webViewHelp field instead of the parameter. It therefore has its full effect only
     * when called with webViewHelp, as onCreate does.
     */
    private void setUpWebViewDefaults1(WebView webView) {
        WebSettings settings = webView.getSettings();

        // Enable Javascript
        settings.setJavaScriptEnabled(true);

        webViewHelp.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webViewHelp.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewHelp.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Use WideViewport and Zoom out if there is no viewport defined
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Enable pinch to zoom without the zoom buttons
        settings.setBuiltInZoomControls(true);

        // Allow use of Local Storage
        settings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            // Hide the zoom controls for HONEYCOMB+
            settings.setDisplayZoomControls(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Chromium, enable hardware acceleration
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            //Use Safari on Mac
            final String USER_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12) AppleWebKit/602.1.50 (KHTML, like Gecko) Version/10.0 Safari/602.1.50";
            webView.getSettings().setUserAgentString(USER_AGENT);

            webViewHelp.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // Older browsers, disable hardware acceleration
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Keep navigation inside the WebView instead of an external browser
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Installs a progress handler, loads the player URL and starts both timers.
     * callAsynchronousTask replaces any running log timer, while the watermark timer is created
     * anew on every call.
     */
    public void PlayStream(String UrlFinal) {
        try {
            WebChromeClient webChromeClient=new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar is hidden once the page reports 100 and shown for any lower value;
                    // the title is reset on every update.
                    progressBar.setProgress(110);
                    setTitle("Please wait...");
                    if(newProgress==100){
                        progressBar.setVisibility(View.GONE);
                    }
                    else{
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }};
            webView1.setWebChromeClient(webChromeClient);
            // Hidden until the first progress callback decides its visibility.
            progressBar.setVisibility(View.GONE);
            webView1.loadUrl(UrlFinal);
            callAsynchronousTask_For_Serial_Key();
            callAsynchronousTask();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * On a background thread, decrypts the stored API key and REST URL, signs a token with the
     * key, and GETs the stream's status; the result is passed back to the UI thread.
     */
    public void Check_Stream_Status_hls_New() {
        try {
            Thread thread = new Thread(() -> {

                try {
                    BCCrypt bcCrypt = new BCCrypt();
                    Calendar Exp = Calendar.getInstance();
                    // The signed token expires twelve months from now.
                    Exp.add(Calendar.MONTH, 12);
                    Date ExpDate34 = Exp.getTime();
                    String StreamId = prefs.getString("StreamId", null);
                    String SettingsApiSecretKey = prefs.getString("ConfSettingsApiSecretKey", null);
                    String SettingsRestUrl = prefs.getString("ConfSettingsRestUrl", null);
                    // Both settings are stored encrypted and are decrypted with the
                    // live_settings_key string resource; a missing preference passes null into the
                    // decryption.
                    String ApiSecretKeyDec = bcCrypt.AESDecryption(SettingsApiSecretKey, getString(R.string.live_settings_key), false);
                    String SettingsRestUrldec = bcCrypt.AESDecryption(SettingsRestUrl, getString(R.string.live_settings_key), false);
                    ApiSecretKeyDec = ApiSecretKeyDec.trim();
                    SettingsRestUrldec = SettingsRestUrldec.trim();
                    // jjwt derives an HMAC key from the decrypted text's bytes and throws if the
                    // key is too short for HMAC-SHA; that failure, like a decryption failure,
                    // lands in the catch below.
                    SecretKey jwtSecretKey = Keys.hmacShaKeyFor(ApiSecretKeyDec.getBytes());
                    jws = Jwts.builder().setSubject("token").setExpiration(ExpDate34).signWith(jwtSecretKey).compact();
                    Stream_status_res = ServiceHandler.makeServiceCall_ForGet(SettingsRestUrldec + "/broadcasts/" + StreamId, jws);

                } catch (Exception e) {

                    // On any failure the reply field keeps its earlier value (null on the first
                    // run), and the UI step below still runs.
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    try {
                        // Success is judged by ServiceHandler.forgetrescode, a static value read
                        // after the call, not by the reply text; a null or empty reply is handled
                        // in StreamStatusMsghls_New.
                        if (ServiceHandler.forgetrescode == 200) {
                            StreamStatusMsghls_New(Stream_status_res);
                            // The token is saved only after a 200 reply.
                            editor.putString("JWTTokenRioconf", jws); // Storing string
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
     * Parses the status reply and continues only on the exact status "broadcasting", because
     * String.matches must match the whole string. It then fetches a play token on another thread
     * and hands a 200 reply to PlayTokenRioconf_ResNewHLS.
     */
    public void StreamStatusMsghls_New(String result) {
        try {
            if (result != null && !result.isEmpty()) {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.optString("status");
                if (status.matches("broadcasting")) {
                    Thread thread = new Thread(() -> {

                        try {

                            BCCrypt bcCrypt = new BCCrypt();
                            String StreamId = prefs.getString("StreamId", null);
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.HOUR, 24);
                            // Expiry sent to the server in epoch seconds, 24 hours ahead. For
                            // example, now plus a day at 1,700,000,000,500 ms gives 1700000000.
                            long expireDate = calendar.getTime().getTime() / 1000;
                            Calendar Exp = Calendar.getInstance();
                            Exp.add(Calendar.MONTH, 12);
                            Date ExpDate34 = Exp.getTime();
                            String SettingsApiSecretKey = prefs.getString("ConfSettingsApiSecretKey", null);
                            String SettingsRestUrl = prefs.getString("ConfSettingsRestUrl", null);
                            String ApiSecretKeyDec = bcCrypt.AESDecryption(SettingsApiSecretKey, getString(R.string.live_settings_key), false);
                            String SettingsRestUrldec = bcCrypt.AESDecryption(SettingsRestUrl, getString(R.string.live_settings_key), false);
                            ApiSecretKeyDec = ApiSecretKeyDec.trim();
                            SettingsRestUrldec = SettingsRestUrldec.trim();
                            SecretKey jwtSecretKey = Keys.hmacShaKeyFor(ApiSecretKeyDec.getBytes());
                            jws = Jwts.builder().setSubject("token").setExpiration(ExpDate34).signWith(jwtSecretKey).compact();
                            // The query repeats the stream id and asks for a play-type token; the
                            // signed jws goes with the request.
                            Stream_token_res = ServiceHandler.makeServiceCall_ForGet(SettingsRestUrldec + "/broadcasts/" + StreamId + "/token?streamId=" + StreamId + "&expireDate=" + expireDate + "&type=play", jws);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(() -> {
                            try {
                                if (ServiceHandler.forgetrescode == 200) {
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
                    // Any other status gets this message, including the empty string that
                    // optString returns for a missing field.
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
     * Reads tokenId (empty if absent), decrypts the server address and builds the player page URL
     * with the stream id, the token, and the serial key as both serial and subscriberId. It then
     * starts playback and loads the chat page.
     */
    public void PlayTokenRioconf_ResNewHLS(String result) {
        try {
            if (result != null && !result.isEmpty()) {
                BCCrypt bcCrypt = new BCCrypt();
                JSONObject jsonObject = new JSONObject(result);
                String tokenId = jsonObject.optString("tokenId");

                String Appnameshls = prefs.getString("Appnameshls", null);
                String StreamId = prefs.getString("StreamId", null);

                String SettingsServerAddress = prefs.getString("ConfSettingsServerAddress", null);

                String SettingsServerAddress234 = bcCrypt.AESDecryption(SettingsServerAddress, getString(R.string.live_settings_key), false);

                // trim drops surrounding whitespace before the address is joined to the page path.
                SettingsServerAddress234=SettingsServerAddress234.trim();

                String UrlFinal = SettingsServerAddress234+"/riodashplay.html?id="+StreamId+"&token="+tokenId+"&playOrder=dash&serial="+SerialKey+"&subscriberId="+SerialKey;

                // Playback starts before the chat loads; both WebViews then load in parallel.
                PlayStream(UrlFinal);

                long UserId =prefs.getLong("UserId",0);
                long ProductId=prefs.getLong("ProductId", 0);

                // The chat URL carries the numeric user id and the product id prefixed with
                // "Product"; for example, ProductId 42 gives productId=Product42.
                String RockedUrlFinal="https://chat.example/chat?userId="+UserId+"&productId=Product"+ProductId;

                LoadChatRocket(RockedUrlFinal);

            } else {
                DisplayMessage("Server Not Responding..");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismiss-only dialog. Unlike DisplayMessageaa, it leaves the activity and timers running, so
     * the user stays on this screen.
     */
    public void DisplayMessage(String DisplayMsg) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(Web_Rocket_ChatActivity.this);
            builder.setTitle("Message")
                    .setMessage(DisplayMsg)
                    .setCancelable(false)
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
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
        try {
            // After the default back handling, the log timer is stopped and MainActivity is
            // brought forward with CLEAR_TOP, so activities above it in the task are removed.
            super.onBackPressed();
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Chat counterpart of Check_Stream_Status_hls_New: same steps, but with the chat settings keys
     * and the stream id plus "_chat" (for example, "abc" becomes "abc_chat").
     */
    public void Check_Stream_Status_chat() {
        try {
            Thread thread = new Thread(() -> {
                try {

                    BCCrypt bcCrypt = new BCCrypt();
                    Calendar Exp = Calendar.getInstance();
                    Exp.add(Calendar.MONTH, 12);
                    Date ExpDate34 = Exp.getTime();

                    String StreamId = prefs.getString("StreamId", null);
                    String StreamId_chat=StreamId+"_chat";

                    String SettingsApiSecretKey = prefs.getString("ChatSettingsApiSecretKey", null);
                    String SettingsRestUrl = prefs.getString("ChatSettingsRestUrl", null);

                    String ApiSecretKeyDec = bcCrypt.AESDecryption(SettingsApiSecretKey, getString(R.string.live_settings_key), false);
                    String SettingsRestUrldec = bcCrypt.AESDecryption(SettingsRestUrl, getString(R.string.live_settings_key), false);

                    ApiSecretKeyDec = ApiSecretKeyDec.trim();
                    SettingsRestUrldec = SettingsRestUrldec.trim();

                    SecretKey jwtSecretKey = Keys.hmacShaKeyFor(ApiSecretKeyDec.getBytes());

                    jws = Jwts.builder().setSubject("token").setExpiration(ExpDate34).signWith(jwtSecretKey).compact();

                    Stream_status_reschat = ServiceHandler.makeServiceCall_ForGet(SettingsRestUrldec + "/broadcasts/" + StreamId_chat, jws);

                } catch (Exception e) {

                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    try {
                        // Same static status check as the main stream; on 200 the reply goes to
                        // StreamStatuschatres and the token is saved.
                        if (ServiceHandler.forgetrescode == 200) {
                            StreamStatuschatres(Stream_status_reschat);
                            editor.putString("JWTTokenRioconf", jws); // Storing string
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
     * "broadcasting" leads to Forchat; any other status clears the chat flag, and a null or empty
     * reply does nothing. In landscape the reconnect button is hidden; in portrait a toast says
     * the chat is not live.
     */
    public void StreamStatuschatres(String result) {
        try {
            if (result != null && !result.isEmpty()) {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.optString("status");
                if (status.matches("broadcasting")) {

                    Forchat();

                } else {
                    ischatbroadcast=false;
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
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
     * Fetches a play token for the chat stream in the same way as the main stream, with a 24-hour
     * expiry, and hands a 200 reply to PlayTokenforchat.
     */
    public void Forchat() {

        try {
            Thread thread = new Thread(() -> {
                try {

                    BCCrypt bcCrypt = new BCCrypt();
                    String StreamId = prefs.getString("StreamId", null);
                    String StreamId_chat=StreamId+"_chat";

                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.HOUR, 24);
                    long expireDate =calendar.getTime().getTime()/1000;

                    Calendar Exp = Calendar.getInstance();
                    Exp.add(Calendar.MONTH, 12);
                    Date ExpDate34 = Exp.getTime();
                    String SettingsApiSecretKey = prefs.getString("ChatSettingsApiSecretKey", null);
                    String SettingsRestUrl = prefs.getString("ChatSettingsRestUrl", null);

                    String ApiSecretKeyDec = bcCrypt.AESDecryption(SettingsApiSecretKey, getString(R.string.live_settings_key), false);
                    String SettingsRestUrldec = bcCrypt.AESDecryption(SettingsRestUrl, getString(R.string.live_settings_key), false);
                    ApiSecretKeyDec = ApiSecretKeyDec.trim();
                    SettingsRestUrldec = SettingsRestUrldec.trim();
                    SecretKey jwtSecretKey = Keys.hmacShaKeyFor(ApiSecretKeyDec.getBytes());
                    jws = Jwts.builder().setSubject("token").setExpiration(ExpDate34).signWith(jwtSecretKey).compact();
                    Stream_token_reschat = ServiceHandler.makeServiceCall_ForGet(SettingsRestUrldec + "/broadcasts/" + StreamId_chat + "/token?streamId=" + StreamId_chat + "&expireDate=" + expireDate + "&type=play", jws);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    try {
                        if (ServiceHandler.forgetrescode == 200) {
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
     * Appends the token and serial key to the stored chat URL. That URL must already contain a
     * query string, because every appended part starts with "&". The result is loaded by LoadChat.
     */
    public void PlayTokenforchat(String result) {
        try {
            if(result!=null&&!result.isEmpty()){
                JSONObject jsonObject = new JSONObject(result);
                String tokenId = jsonObject.optString("tokenId");

                String ChatURl=prefs.getString("ChatURl", null);
                String UrlFinal;
                long SerialKeyIsPublisher=prefs.getLong("SerialKeyIsPublisher", 0);
                // Stored as a long; only exactly 1 adds pub=true, while 0 or a missing value gives
                // the plain URL.
                if(SerialKeyIsPublisher==1){
                    UrlFinal =ChatURl+"&token="+tokenId+"&pub=true&serial="+SerialKey;;

                }
                else {
                    UrlFinal =ChatURl+"&token="+tokenId+"&serial="+SerialKey;;
                }
                // In landscape the player fills the screen, so the reconnect button stays hidden
                // even though the chat has loaded.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ReconnectChat.setVisibility(View.GONE);
                }
                ischatbroadcast=true;
                LoadChat(UrlFinal);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Shows webViewHelp, reapplies the player settings to it and loads the URL. The plain
     * WebChromeClient leaves page permission requests to the default handler, which denies them.
     */
    public void LoadChat(String UrlFinalChat) {

        try {

            webViewHelp.setVisibility(View.VISIBLE);
            setUpWebViewDefaults(webViewHelp);

            webViewHelp.setWebChromeClient(new WebChromeClient() {
            });
            webViewHelp.loadUrl(UrlFinalChat);
            IsChatCalled=true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Like LoadChat, but the chrome client forwards the page's audio-capture requests to
     * askForPermission; other resource types fall through the switch and get no answer.
     */
    public void LoadChatRocket(String UrlFinalLiveStreamUrlfirebase) {

        try {

            webViewHelp.setVisibility(View.VISIBLE);
            setUpWebViewDefaults(webViewHelp);

            webViewHelp.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    // Stored so that grantAudioCapture, possibly after the system permission
                    // dialog, can answer this same request.
                    myRequest = request;
                    for (String permission : request.getResources()) {

                        switch (permission) {
                            case PermissionRequest.RESOURCE_AUDIO_CAPTURE:
                                askForPermission(request.getOrigin().toString(),
                                        Manifest.permission.RECORD_AUDIO,
                                        MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                                break;
                        }
                    }
                }

            });
            webViewHelp.loadUrl(UrlFinalLiveStreamUrlfirebase);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every two minutes, puts the watermark text in a red label at a random point. The bounds are
     * half the screen: 1080 by 2400 pixels gives x from 0 to 539 and y from 0 to 1199, so the
     * label's corner stays in the top-left quarter.
     */
    public void callAsynchronousTask_For_Serial_Key() {
        try {

            timer_serial_key =  new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the timer thread, so the view changes are posted to
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            first.setTextColor(Color.parseColor("#ff6666"));
                            first.setText(Serial_Key);
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            int height = displayMetrics.heightPixels / 2;
                            int width = displayMetrics.widthPixels / 2;
                            Random r = new Random();
                            int i1 = r.nextInt(width);
                            Random r1 = new Random();
                            int i2 = r1.nextInt(height);

                            first.setX(i1);
                            first.setY(i2);
                        }
                    });

                }
            };

            // schedule the timer, after the first 1 second delay
            // and then for every 2 minutes
            timer_serial_key.scheduleAtFixedRate(timerTask, 1000, 120000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Landscape gives the player frame the full screen and hides the chat and reconnect button
     * behind the chat button. Portrait sets the frame's height to 0 and shows the chat view and
     * reconnect button again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams vg = frameLayout.getLayoutParams();
        // Check if the orientation of the screen has changed
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            vg.width = ViewGroup.LayoutParams.MATCH_PARENT;
            vg.height = ViewGroup.LayoutParams.MATCH_PARENT;
            frameLayout.requestLayout();
            Chat_open.setVisibility(View.VISIBLE);
            ReconnectChat.setVisibility(View.GONE);
            webViewHelp.setVisibility(View.GONE);

        }
        // Check if the orientation of the screen has changed
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            vg.width = ViewGroup.LayoutParams.MATCH_PARENT;
            vg.height = 0;
            frameLayout.requestLayout();
            Chat_open.setVisibility(View.GONE);
            ReconnectChat.setVisibility(View.VISIBLE);
            webViewHelp.setVisibility(View.VISIBLE);

        }

    }
    /**
     * Replaces any running log timer, then runs at once and every 30 seconds on the timer thread.
     * Each run posts a usage log when online and, when second screens are not allowed, checks the
     * attached displays.
     */
    public void callAsynchronousTask() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            timer =  new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {


                    try {
                        boolean isOnline = isOnline();
                        if (isOnline) {
                            ConfUserLogNewOne();
                        }

                        // A dialog is posted when there is more than one display, when the only
                        // display is not the default id 0, or when that display's text form lacks
                        // "FLAG_SECURE"; each condition posts ShowDialog_ on its own.
                        if (SerialKeyAllowedSecondScreen == 0) {
                            DisplayManager displayManager = (DisplayManager) getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
                            Display displays[] = displayManager.getDisplays();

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
                                    Display display = displays[0];
                                    if (display.getDisplayId() != 0) {

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShowDialog_();
                                            }

                                        });

                                    }
                                    // Relies on the Display object's toString including its flag
                                    // names.
                                    CharSequence char_display = display.toString();
                                    if (!char_display.toString().contains("FLAG_SECURE")) {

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
            // schedule, unlike scheduleAtFixedRate, spaces runs 30 seconds after each actual run,
            // so a slow run delays later checks instead of bunching them.
            timer.schedule(timerTask, 0l, 30000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Stops the log timer so no further checks run, then shows a non-cancelable dialog whose
     * button returns to MainActivity and finishes this activity; the player keeps loading behind
     * the dialog.
     */
    public void ShowDialog_() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }

            // Uses a dialog theme from the com.hbb20 library's resources instead of this app's R.
            insert_add_passanger_dialog2 = new Dialog(Web_Rocket_ChatActivity.this,com.hbb20.R.style.Theme_AppCompat_Dialog);
            insert_add_passanger_dialog2.setCancelable(false);
            insert_add_passanger_dialog2.setContentView(R.layout.screen_cast_dialog);

            Button CancelScrrenCast = (Button) insert_add_passanger_dialog2.findViewById(R.id.cancel_);
            CancelScrrenCast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Web_Rocket_ChatActivity.this, MainActivity.class);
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
     * Wraps the user's details, the per-instance Id and a fixed PlayMode in an "Entity" object and
     * sends it asynchronously. The reply is parsed and then dropped, and failures are ignored, so
     * the log never affects playback.
     */
    public void ConfUserLogNewOne() {
        try {
            try {
                long UserId=prefs.getLong("UserId", 0);
                long TenantId=prefs.getLong("ProductTenantId", 0);


                String UserDisplayName = prefs.getString("UserDisplayName", null);
                String UserMobilePhoneNumber = prefs.getString("UserMobilePhoneNumber", null);
                String UsersEmail = prefs.getString("Email", null);
                String ProductName = prefs.getString("ProductName", null);

                JSONObject post_Object_Content = new JSONObject();
                post_Object_Content.put("Id", uniqueID_Conf);
                post_Object_Content.put("SerialiKey",SerialKey);
                post_Object_Content.put("PlayMode",4);
                post_Object_Content.put("DisplayName", UserDisplayName);
                post_Object_Content.put("ProductName", ProductName);
                post_Object_Content.put("MobileNumber", UserMobilePhoneNumber);
                post_Object_Content.put("Email", UsersEmail);
                post_Object_Content.put("InsertUserId", UserId);
                post_Object_Content.put("UpdateUserId", UserId);
                post_Object_Content.put("TenantId", TenantId);
                post_Object_Content.put("IsActive", 1);

                JSONObject postobject_Main = new JSONObject();
                postobject_Main.put("Entity", post_Object_Content);


                // A new client and Retrofit instance are built on every 30-second run; the connect
                // and read timeouts are both five minutes.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(5, TimeUnit.MINUTES);
                builder.readTimeout(5, TimeUnit.MINUTES);
                OkHttpClient okHttpClient = builder.build();
                Retrofit retrofitNew = new Retrofit.Builder()
                        .baseUrl("https://api.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClient)
                        .build();
                Api apiservice = retrofitNew.create(Api.class);

                // enqueue returns at once and runs the callback later, so the timer thread is not
                // held up by the network.
                apiservice.NewConfUserLog( postobject_Main.toString(),TenantId,"YOUR_TENANT_KEY").enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                String resp = response.body();
                                JSONObject laptop_JsonObj = new JSONObject(resp);
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ResponseBody errorBody = response.errorBody();
                            try {
                                String error = errorBody.string();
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
            }
        }
        catch (Exception e){
            try {
                e.printStackTrace();
            }
            catch (Exception e24){
                try {
                    e24.printStackTrace();
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }

            }

        }
    }

    //camera and mic permission start
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the audio request code is handled. A grant (0 is PERMISSION_GRANTED) answers the
        // stored web request and reloads the chat page; a denial leaves the web request
        // unanswered.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_RECORD_AUDIO: {
                Log.d("WebView", "PERMISSION FOR AUDIO");
                //Permission Granted
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    grantAudioCapture();


                    long UserId =prefs.getLong("UserId",0);
                    long ProductId=prefs.getLong("ProductId", 0);

                    String RockedUrlFinal="https://chat.example/chat?userId="+UserId+"&productId=Product"+ProductId;

                    webViewHelp.loadUrl(RockedUrlFinal);


                }
            }
        }
    }
    /**
     * Answers at once when the app already holds the permission. Otherwise it asks the system only
     * when no rationale is due; when a rationale is due, nothing is asked and the web request
     * stays pending. origin is used only in the log.
     */
    public void askForPermission(String origin, String permission, int requestCode) {
        Log.d("WebView", "inside askForPermission for"+ origin +"with"+ permission);
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                permission)!= PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[] {permission}, requestCode);
            }
        } else {
            grantAudioCapture();
        }
    }
    /**
     * Grants audio capture alone when the pending request includes it, and otherwise denies the
     * whole request; with no stored request it does nothing.
     */
    private void grantAudioCapture() {
        if (myRequest == null) {
            return;
        }
        for (String resource : myRequest.getResources()) {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                myRequest.grant(new String[] {PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                return;
            }
        }
        myRequest.deny();
    }
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // Stops the 30-second task so it does not post logs or dialogs for a destroyed
            // activity.
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
