/*
 * Plays a live WebRTC stream in play mode inside a full-screen, screen-on window, with a data
 * channel for text and image chat, a chat web page next to the video, and a moving serial-key
 * watermark. onCreate reads identity and licence values from shared preferences, picks the
 * watermark text, reads the second-screen allowance from the local database and calls initStream,
 * which decrypts the server address and starts playback with the stored one-time play token.
 * Pressing Start fetches a fresh play token on a worker thread, saves it under OneTimePlayToken
 * and relaunches this activity, and the new instance starts playing with that token. Once play
 * starts, two timers run: one moves the watermark, the other posts a usage log and ends playback
 * when an extra or non-secure display appears. Outgoing messages get ids from uniqueID plus a
 * counter that advances only in onMessageSent, and images travel as ordered chunks, each sent only
 * after the previous one is confirmed.
 */
package com.lorrovo.shirsat.RocketChat;

import android.Manifest;
import android.app.Activity;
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrovo.shirsat.Activities.MainActivity;
import com.lorrovo.shirsat.Activities.ServiceHandler;
import com.lorrovo.shirsat.BouncyCastlePackages.BCCrypt;
import com.lorrovo.shirsat.Chat.ImageMessage;
import com.lorrovo.shirsat.Chat.Message;
import com.lorrovo.shirsat.Chat.MessageAdapter;
import com.lorrovo.shirsat.Chat.TextMessage;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.ConfLogDao;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.tavendo.autobahn.WebSocket;

import io.meltedor.webrtcandroidframework.IDataChannelObserver;
import io.meltedor.webrtcandroidframework.IWebRTCListener;
import io.meltedor.webrtcandroidframework.StreamInfo;
import io.meltedor.webrtcandroidframework.WebRTCClient;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.webrtc.DataChannel;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements the WebRTC listener and data-channel observer callbacks itself and is also the editor
 * action listener for the message box, so the client, the channel and the input field all call
 * back into this one instance.
 */
public class DataChannel_RocketActivity extends Activity implements IWebRTCListener, IDataChannelObserver, TextView.OnEditorActionListener {

    private static final String TAG = DataChannel_RocketActivity.class.getSimpleName();

    /**
     * Holds the decrypted server address only briefly inside initStream, then the derived wss URL
     * that is handed to the client.
     */
    public String serverURL;
    public String streamId;
    /**
     * Left empty, so the Start/Stop button reads just "Start " or "Stop " with a trailing space;
     * the click handler tells the two states apart by checking whether the label contains those
     * words.
     */
    public String operationName = "";
    /**
     * jws is written by whichever worker thread last signed a token in Check_Stream_Status_chat,
     * Forchat or PlayTokenRioconfNew; only the status-check path later saves it to preferences,
     * from the UI thread.
     */
    String Stream_status_res,jws = null;
    /**
     * Raw response bodies are kept in fields so the worker thread that fetched them can pass them
     * to the runOnUiThread block that parses them.
     */
    String Stream_token_res;
    String Stream_status_reschat;
    String Stream_token_reschat;
    /**
     * Set to "play" in initStream; onCreate reads it after that call to decide whether the quality
     * spinner is shown.
     */
    public String webRTCMode;
    /**
     * True only after PlayTokenforchat has loaded a chat page for a broadcasting chat stream; set
     * back to false when the chat status is anything else.
     */
    public boolean ischatbroadcast = false;
    /**
     * Request code that links the picker launched in sendImage to the branch in onActivityResult
     * that reads and sends the picked image.
     */
    public static int REQUEST_GET_IMAGE = 1;
    /**
     * Drives the 30-second log-and-display check; it is cancelled on Stop, on back, when play
     * finishes, when no stream exists and in ShowDialog_, so the check ends once playback ends or
     * a forbidden display is seen.
     */
    Timer timer;
    public String tokenId;
    Spinner streamInfoListSpinner;

    public WebRTCClient webRTCClient;
    public Button startStreamingButton;
    public SurfaceViewRenderer teacher_cameraViewRenderer,teacher_pip_view_renderer;
    /**
     * Sender and receiver each hold the state of at most one image transfer at a time; their clear
     * methods reset them between images.
     */
    public BinaryDataSender imageSender = new BinaryDataSender();
    public BinaryDataReceiver imageReceiver = new BinaryDataReceiver();
    public ListView messagesView;
    public EditText messageInput;
    public String uniqueID = UUID.randomUUID().toString(); // This will be used to identify messages send from this users
    /**
     * Stays 0, the int default, when the activation log returns no rows; a value of 0 turns on the
     * display checks in callAsynchronousTask.
     */
    int SerialKeyAllowedSecondScreen;
    long UserId;

    long ProductId;
    /**
     * Guards against initialising the client twice; set true in initStream and false on Stop, on
     * disconnect and before a relaunch, so Start fetches a new token only when no init is active.
     */
    boolean IsInitCalled = false;
    /**
     * Serial_Key is the watermark text chosen in onCreate; My_Device_Current_Date is the device
     * time captured once in onCreate and reused as both dates in ConfUserLogCreate.
     */
    String My_Device_Current_Date, Mobile_Date,Serial_Key,SerialKey;
    public int lastSentMessageNum = 0; // To give an unique id for every message
    public static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 101 ;

    ImageView Chat_btn,Switch_camera;
    LinearLayout Button_Frame;
    /**
     * The latest permission request from the chat page, kept so onRequestPermissionsResult can
     * grant it after the runtime dialog returns.
     */
    public PermissionRequest myRequest ;
    ProgressBar progressBar;
    Button ReconnectChat,Chat_open,Chat_close_btn,fullscreen_btn;
    RelativeLayout chat_pop_up;
    TextView first;
    WebView webViewHelp;
    /**
     * Separate from timer, so cancelling the display check leaves the watermark moving.
     */
    Timer timer_serial_key;
    public MessageAdapter messageAdapter;
    public boolean IsChatCalled = false;
    /**
     * Created once in onPlayStarted, so every periodic usage post in one play session carries the
     * same Id.
     */
    String uniqueID_Conf;
    Dialog insert_add_passanger_dialog2;
    FirebaseCrashlytics crashlytics;

    /**
     * dbHelperD serves both the activation-log lookup in onCreate and the conference log insert in
     * ConfUserLogCreate.
     */
    DBHelper dbHelper, dbHelperD;
    RelativeLayout relativeLayout,frameLayout;
    ProductActivationDao [] productActivationsDaos1;
    LinearLayout linearLayout;
    /**
     * Name of the preferences file that every value in this activity is read from and written to.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Keep-screen-on is added before super.onCreate and again with the other window flags
            // below.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            super.onCreate(savedInstanceState);
            // requestWindowFeature must run before setContentView, which is why the title bar is
            // removed first and the layout is set afterwards.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // These flags show the video full screen over the lock screen, turn the display on and
            // keep it on for the whole session.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            setContentView(R.layout.activity_data_new);
            webViewHelp = findViewById(R.id.webViewHelp);
            prefs = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            editor = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
            // SerialKey, UserId and ProductId feed the activation-log lookup and the watermark
            // below and the usage logs later.
            SerialKey = prefs.getString("SerialKey", null);
            UserId = prefs.getLong("UserId", 0);
            ProductId = prefs.getLong("ProductId", 0);

            Date Our_get = new Date();
            SimpleDateFormat converter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final  String format1 = converter.format(Our_get);
            String DisplayName = prefs.getString("DisplayName", null);
            String Email = prefs.getString("Email", null);
            // This local copy shadows the field of the same name and is used only to build the
            // crash-report user id.
            long UserId = prefs.getLong("UserId", 0);
            String Key = String.valueOf(UserId);
            // Crash reports are tagged with the user id, display name, email, this activity's name
            // and the open time, so failures can be matched to a session.
            crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setUserId(Key);
            crashlytics.setCustomKey("DisplayName", DisplayName);
            crashlytics.setCustomKey("Email", Email);
            crashlytics.setCustomKey("DataChannel_RocketActivity", true);
            crashlytics.setCustomKey("timestamp", format1);
            frameLayout = (RelativeLayout) findViewById(R.id.activity_main_frame);
            first=(TextView) findViewById(R.id.my_text);

            // UserEmail holds the value stored under UserMobilePhoneNumber, so watermark options
            // 3, 4 and 6 show that value.
            String UserDisplayName = prefs.getString("UserDisplayName", null);
            String UserEmail = prefs.getString("UserMobilePhoneNumber", null);
            int SerialKeyWaterMarkText = prefs.getInt("SerialKeyWaterMarkText", 0);
            int SerialKeyWaterMarkRequired = prefs.getInt("SerialKeyWaterMarkRequired", 0);
            SerialKey = prefs.getString("SerialKey", null);
            // Chooses the watermark text: 1 the key, 2 the display name, 3 the phone-number value,
            // 4 key and phone value, 5 key and name, 6 all three separated by spaces; option 5
            // with key K and name N gives "K N". Any other number leaves Serial_Key null.
            if(SerialKeyWaterMarkRequired == 1) {
                if (SerialKeyWaterMarkText == 1) {
                    Serial_Key = SerialKey; }
                if (SerialKeyWaterMarkText == 2) {
                    Serial_Key = UserDisplayName; }
                if (SerialKeyWaterMarkText == 3) {
                    Serial_Key = UserEmail; }
                if (SerialKeyWaterMarkText == 4) {
                    Serial_Key = SerialKey + " "+  UserEmail; }
                if (SerialKeyWaterMarkText == 5) {
                    Serial_Key = SerialKey + " "+  UserDisplayName; }
                if (SerialKeyWaterMarkText == 6) {
                    Serial_Key = SerialKey + " "+  UserDisplayName + " " +  UserEmail; }
            } else if (SerialKey != null && !SerialKey.isEmpty()) {
            } else {
                // With neither a watermark requirement nor a serial key, the dialog's only button
                // returns to MainActivity, and this return skips all stream setup.
                DisplayMessageaa("You can't play content...");
                return;
            }

            dbHelperD = new DBHelper(DataChannel_RocketActivity.this);
            // Get the video source to be displayed while playing
            webRTCClient = new WebRTCClient( this, this);
            this.teacher_cameraViewRenderer = findViewById(R.id.camera_view_renderer);
            // setSecure on these surfaces keeps the video out of screenshots and off non-secure
            // displays.
            teacher_cameraViewRenderer.setSecure(true);
            this.teacher_pip_view_renderer = findViewById(R.id.teacher_pip_view_renderer);
            teacher_pip_view_renderer.setSecure(true);
            messageInput = findViewById(R.id.messageInput);
            // The keyboard's send action is handled by this activity in onEditorAction.
            messageInput.setOnEditorActionListener(this);
            messagesView = findViewById(R.id.messagesView);
            messageAdapter = new MessageAdapter(this);
            messagesView.setAdapter(messageAdapter);
            ReconnectChat = (Button) findViewById(R.id.reconnect_button_chat);
            ReconnectChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // isOnline shows its own toast when offline, so the click then does
                        // nothing else.
                        if(isOnline()) {
                            long ProductId = prefs.getLong("ProductId", 0);
                            // Builds the embedded group page URL from RChatSettingrUrl and the
                            // product id; product 7 gives the saved prefix followed by
                            // "group/Product7/?layout=embedded".
                            String ChatURl = prefs.getString("RChatSettingrUrl", null) + "group/Product" + ProductId + "/?layout=embedded";
                            LoadChatRocket(ChatURl);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            Chat_open = (Button) findViewById(R.id.chat_button1);
            Chat_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Only turns landscape into portrait; the portrait branch of
                        // onConfigurationChanged is what shows the chat view again.
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            fullscreen_btn = (Button) findViewById(R.id.full_screen_button);
            // Toggles between portrait and landscape; any other orientation value leaves the
            // screen as it is.
            fullscreen_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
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
            startStreamingButton = (Button) findViewById(R.id.start_streaming_button);
            startStreamingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if(isOnline()) {
                            // The label decides the action: "Start" fetches a new token through
                            // ConfUserLogUpdate_, which leads to a relaunch, unless an init is
                            // already active; "Stop" ends playback in place.
                            if (startStreamingButton.getText().toString().contains("Start")) {
                                if (!IsInitCalled) {
                                    ConfUserLogUpdate_();
                                }
                            } else if (startStreamingButton.getText().toString().contains("Stop")) {
                                // Clearing the flag lets the next Start fetch a token again, and
                                // cancelling the timer stops the display check and usage logs
                                // while playback is stopped.
                                IsInitCalled = false;
                                startStreamingButton.setText("Start " + operationName);
                                webRTCClient.stopStream();
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                    timer = null;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            Date Myget = new Date();
            SimpleDateFormat Mysimpleformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            My_Device_Current_Date = Mysimpleformat.format(Myget);

            productActivationsDaos1 = dbHelperD.retrieve_ProductId_FromActivationLog( ProductId,  SerialKey, UserId);
            // The loop keeps the AllowSecondScreen value of the last matching row, so with several
            // rows only that last one counts.
            for(int i = 0; i < productActivationsDaos1.length; i++){
                SerialKeyAllowedSecondScreen = productActivationsDaos1[i].getAllowSecondScreen();
            }

            // Always false at this point in a new instance, so initStream runs once per launch,
            // including each relaunch after a new token is saved.
            if (!IsInitCalled) {
                initStream();
            }

            streamInfoListSpinner = findViewById(R.id.stream_info_list);
            // webRTCMode is assigned only in initStream; if that call throws before the
            // assignment, this comparison throws and the outer catch skips the spinner setup.
            if (!webRTCMode.equals("play")) {
                streamInfoListSpinner.setVisibility(View.INVISIBLE);
            } else {
                streamInfoListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        try {
                            // Spinner entries are stream heights as text, so "720" parses to 720
                            // and asks the client to force that quality.
                            String resolution = (String) parent.getSelectedItem();
                            int height = Integer.parseInt(resolution);
                            webRTCClient.forceStreamQuality(height);
                        } catch (Exception e) {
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
     * On a worker thread, decrypts the chat API secret and REST base URL from preferences with the
     * key in resources, signs a JWT with subject "token" that expires twelve months ahead, and
     * GETs the status of the chat stream whose id is StreamId plus "_chat". The UI-thread block
     * goes on to StreamStatuschatres and stores the token under JWTTokenRioconf only when
     * ServiceHandler reports status 200.
     */
    public void Check_Stream_Status_chat(){
        try {
            new java.lang.Thread(() -> {
                try {
                    BCCrypt bcCrypt = new BCCrypt();
                    Calendar gmt = Calendar.getInstance();
                    gmt.add(Calendar.MONTH, 12);
                    Date expiration = gmt.getTime();
                    String Chat = "_chat";
                    String StreamID = prefs.getString("StreamId", null);
                    String TokenId = StreamID+Chat;
                    String tokenId = "token";
                    String ChatSettingsApiSecretKey = prefs.getString("ChatSettingsApiSecretKey", null);
                    String ChatSettingsRestUrl = prefs.getString("ChatSettingsRestUrl", null);
                    // Both settings values are stored encrypted; trimming drops surrounding
                    // whitespace before the secret becomes HMAC key bytes and the URL becomes a
                    // prefix.
                    String AesDecryption = bcCrypt.AESDecryption(ChatSettingsApiSecretKey, getString(R.string.live_settings_key), false);
                    String One_time_token = bcCrypt.AESDecryption(ChatSettingsRestUrl, getString(R.string.live_settings_key), false);
                    String MyToken_Id = AesDecryption.trim();
                    String One_Time_Token_ID = One_time_token.trim();
                    // jjwt's hmacShaKeyFor rejects keys shorter than 256 bits, so a short secret
                    // throws here, the catch logs it and the response field is not assigned.
                    SecretKey key = Keys.hmacShaKeyFor(MyToken_Id.getBytes());
                    jws = Jwts.builder().setSubject(tokenId).setExpiration(expiration).signWith(key).compact();
                    Stream_status_reschat = ServiceHandler.makeServiceCall_ForGet(One_Time_Token_ID + "/broadcasts/" + TokenId, jws);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Network work stays on the worker thread, while parsing and dialogs run on the UI
                // thread because they touch views.
                runOnUiThread(() -> {
                    try {
                        if (ServiceHandler.forgetrescode == 200) {
                            StreamStatuschatres(Stream_status_reschat);
                            editor.putString("JWTTokenRioconf",jws);
                            editor.apply();
                        } else {
                            DisplayMessage("Error from server..");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }).start();
        }catch ( Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * status is compared with matches, a regular expression that must match the whole string, so
     * only exactly "broadcasting" continues to Forchat; a null or empty body does nothing.
     */
    public void StreamStatuschatres(String Stream_Status){
        try {
            if(Stream_Status !=null && !Stream_Status.isEmpty()) {
                JSONObject obj = new JSONObject(Stream_Status);
                String status = obj.optString("status");
                if (status.matches("broadcasting")) {
                    Forchat();
                } else {
                    ischatbroadcast = false;
                    // In landscape the reconnect button is hidden instead of showing the toast.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ReconnectChat.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(getApplicationContext(), "Chat is not live...", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Signs a token the same way as the status check, then asks the REST service for a play token
     * for the chat stream. expireDate is in epoch seconds, 24 hours ahead: a clock at
     * 1,000,000,000 s gives 1,000,086,400. The JWT itself expires after twelve months.
     */
    public void Forchat() {
        try {
            new java.lang.Thread(() -> {
                try {
                    BCCrypt bcCrypt = new BCCrypt();
                    String Chat = "_chat";
                    String StreamID = prefs.getString("StreamId", null);
                    String TokenId = StreamID + Chat;

                    Calendar ExpireDate = Calendar.getInstance();
                    ExpireDate.add(Calendar.HOUR, 24);
                    // getTime() returns milliseconds, so dividing by 1000 gives the seconds value
                    // placed in the query.
                    long ExpireDate_ = ExpireDate.getTime().getTime() / 1000;

                    Calendar gmt = Calendar.getInstance();
                    gmt.add(Calendar.MONTH, 12);
                    Date expiration = gmt.getTime();

                    String tokenId = "token";
                    String ChatSettingsApiSecretKey = prefs.getString("ChatSettingsApiSecretKey", null);
                    String ChatSettingsRestUrl = prefs.getString("ChatSettingsRestUrl", null);
                    String AesDecryption = bcCrypt.AESDecryption(ChatSettingsApiSecretKey, getString(R.string.live_settings_key), false);
                    String One_time_token = bcCrypt.AESDecryption(ChatSettingsRestUrl, getString(R.string.live_settings_key), false);
                    String MyToken_Id = AesDecryption.trim();
                    String One_Time_Token_ID = One_time_token.trim();
                    SecretKey key = Keys.hmacShaKeyFor(MyToken_Id.getBytes());
                    jws = Jwts.builder().setSubject(tokenId).setExpiration(expiration).signWith(key).compact();
                    Stream_token_reschat = ServiceHandler.makeServiceCall_ForGet(One_Time_Token_ID + "/broadcasts/" + TokenId + "/token?streamId=" + TokenId + "&expireDate=" + ExpireDate_ + "&type=play",  jws);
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
            }).start();

        }catch ( Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Takes tokenId from the JSON reply and appends it and the serial key to the saved ChatURl; a
     * saved base U with token T and key K gives U&token=T&serial=K, plus &pub=true when
     * SerialKeyIsPublisher is 1.
     */
    public void PlayTokenforchat(String PlayToken){
        try {
            if(PlayToken !=null && !PlayToken.isEmpty()) {
                JSONObject obj = new JSONObject(PlayToken);
                String tokenId = obj.optString("tokenId");

                String ChatURl = prefs.getString("ChatURl", null);
                // Read with getLong, so the preference has to be stored as a long or
                // SharedPreferences throws a ClassCastException.
                long SerialKeyIsPublisher = prefs.getLong( "SerialKeyIsPublisher", 0);
                String tczd;
                if (SerialKeyIsPublisher == 1) {
                    tczd = ChatURl + "&token=" + tokenId + "&pub=true" + "&serial=" + SerialKey;
                } else {
                    tczd = ChatURl + "&token=" + tokenId + "&serial=" + SerialKey;
                }
                ischatbroadcast = true;
                LoadChat(tczd);

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ReconnectChat.setVisibility(View.GONE);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Shows the chat view and loads the page with a plain WebChromeClient, whose default
     * onPermissionRequest denies the page's requests; IsChatCalled records that this path ran.
     */
    public void LoadChat(String ChatURl) {
        try {
            webViewHelp.setVisibility(View.VISIBLE);
            setUpWebViewDefaults(webViewHelp);
            webViewHelp.setWebChromeClient(new WebChromeClient() {
            });
            webViewHelp.loadUrl(ChatURl);
            IsChatCalled = true;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Unlike LoadChat, this chrome client answers microphone requests: each AUDIO_CAPTURE resource
     * goes through askForPermission, which grants the stored request once the app holds
     * RECORD_AUDIO. Other resources in a request get no answer here.
     */
    public void LoadChatRocket(String ChatURl) {
        try {
            webViewHelp.setVisibility(View.VISIBLE);
            setUpWebViewDefaults(webViewHelp);
            webViewHelp.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onPermissionRequest(final PermissionRequest request) {
                    // Only the latest request is kept, so a newer request from the page replaces
                    // one still waiting for the runtime dialog.
                    myRequest = request;
                    for (String permission : request.getResources()) {
                        switch (permission) {
                            case "android.webkit.resource.AUDIO_CAPTURE":
                                askForPermission(request.getOrigin().toString(), Manifest.permission.RECORD_AUDIO, MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                                break;
                        }
                    }
                }
            });
            webViewHelp.loadUrl(ChatURl);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_RECORD_AUDIO) {
            Log.d("WebView", "PERMISSION FOR AUDIO");
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                myRequest.grant(myRequest.getResources());
                long ProductId = prefs.getLong("ProductId", 0);
                long UserId = prefs.getLong("UserId", 0);
                String ChatURl = "https://chat.example/chat?userId=" + UserId + "&productId=Product" + ProductId;
                webViewHelp.loadUrl(ChatURl);
            }
        }
    }

    /**
     * If the permission is missing and no rationale is due, the system dialog is shown and the
     * answer arrives in onRequestPermissionsResult; if a rationale is due, nothing is shown and
     * the request waits. With the permission already held, the request is granted at once.
     */
    public void askForPermission(String origin, String permission, int requestCode) {
        Log.d("WebView", "inside askForPermission for" + origin + "with" + permission);

        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    permission)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{permission},
                        requestCode);
            }
        } else {
            // We have permission do the needful
            myRequest.grant(myRequest.getResources());
        }
    }

    /**
     * Callers pass webViewHelp, so settings made through the parameter and through the field reach
     * the same view. JavaScript and DOM storage are on, caching is off and the page is fitted to
     * the screen width.
     */
    private void setUpWebViewDefaults(WebView webView){
        WebSettings settings = webView.getSettings();

        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        webViewHelp.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webViewHelp.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewHelp.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Use WideViewport and Zoom out if there is no viewport defined
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setBuiltInZoomControls(true);

        settings.setDomStorageEnabled(true);

        // Hides the on-screen zoom buttons while keeping the pinch zoom enabled by
        // setBuiltInZoomControls.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web content follows the app's debuggable flag, so release builds
            // keep it off.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            // A fixed desktop-browser user agent is sent, and on these versions the software layer
            // set above is replaced by a hardware layer.
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12) "+ "AppleWebKit/602.1.50 (KHTML, like Gecko) "+"Version/10.0 Safari/602.1.50");
            webViewHelp.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        }
        else{
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // A plain WebViewClient keeps link navigation inside this view rather than opening another
        // app.
        webView.setWebViewClient(new WebViewClient());
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        final ViewGroup.LayoutParams params2 = teacher_pip_view_renderer.getLayoutParams();

        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            params2.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params2.height = LinearLayout.LayoutParams.MATCH_PARENT;
            teacher_pip_view_renderer.requestLayout();
            frameLayout.requestLayout();
            startStreamingButton.setVisibility(View.VISIBLE);
            Chat_open.setVisibility(View.VISIBLE);
            ReconnectChat.setVisibility(View.GONE);
            webViewHelp.setVisibility(View.GONE);
        }else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = 0;
            params2.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            teacher_pip_view_renderer.requestLayout();
            frameLayout.requestLayout();
            startStreamingButton.setVisibility(View.VISIBLE);
            Chat_open.setVisibility(View.GONE);
            ReconnectChat.setVisibility(View.VISIBLE);
            webViewHelp.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onPause(){
        try {
            super.onPause();
        }catch (Exception e){ e.printStackTrace();}
    }
    @Override
    public void onBackPressed() {
        try {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setCancelable(false);
            builder1.setMessage("Do you want to Exit?");
            builder1.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                if (webRTCClient != null && webRTCClient.isStreaming()) {
                                    webRTCClient.stopStream();
                                    webRTCClient = null;
                                }
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                    timer = null;
                                }
                                ConfUserLogUpdate();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            builder1.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert11 = builder1.create();
            alert11.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Reads the stream id and saved one-time play token, decrypts the server address into a
     * websocket URL, initialises the client in play mode and starts playback when a network is
     * available. After a Start relaunch, the token is the one PlayTokenRioconf_ResNew saved.
     */
    private void initStream() {
        try {
            streamId = prefs.getString("StreamId", null);
            tokenId = prefs.getString("OneTimePlayToken", null);
            String ConfSettingsServerAddress = prefs.getString("ConfSettingsServerAddress", null);
            BCCrypt bcCrypt = new BCCrypt();
            String Temp_Server_address = null;
            String _ConfSettingsServerAddress = bcCrypt.AESDecryption(ConfSettingsServerAddress, getString(R.string.live_settings_key), false);
            Temp_Server_address = _ConfSettingsServerAddress.trim();
            serverURL = Temp_Server_address;
            String IP_Address = "";
            if (serverURL != null && !serverURL.isEmpty()) {
                final String IP_Address_frst[] = serverURL.split("https://");
                String Rio = IP_Address_frst[0];
                IP_Address = IP_Address_frst[1];
            }
            String FinalIP = "wss://" + IP_Address + "/websocket";
            serverURL = FinalIP;

            webRTCMode = "play";
            // Client options are placed on this activity's own intent, which is then passed to
            // init: texture capture and the data channel on, video bitrate 1500 and 24 fps.
            getIntent().putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", true);
            getIntent().putExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", true);
            getIntent().putExtra("org.appspot.apprtc.VIDEO_BITRATE", 1500);
            getIntent().putExtra("org.appspot.apprtc.VIDEO_FPS", 24);

            // The observer and renderers are set before init is called with the server URL, stream
            // id, mode and token.
            webRTCClient.setDataChannelObserver(this);
            webRTCClient.setVideoRenderers(teacher_cameraViewRenderer, teacher_pip_view_renderer);
            webRTCClient.init(serverURL, streamId, webRTCMode, tokenId, getIntent());
            // Set before the online check, so init counts as done even when no network is found
            // and startStream is skipped.
            IsInitCalled = true;
            if (isOnline()) {
                if (!webRTCClient.isStreaming()) {
                    webRTCClient.startStream();
                    startStreamingButton.setText("Stop " + operationName);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Needs an active network that is both connected and available; whenever it returns false it
     * shows the "No Internet connection!" toast, so callers need not show it themselves.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }else{
            Toast.makeText(getApplicationContext(), "No Internet connection!",    Toast.LENGTH_LONG).show();
            return false;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Input containing AcptQry, PblshStrt or PblshStp anywhere is sent unchanged; anything else
     * becomes the display name, " : ", "TxtMsg" and the typed text, so name D typing hi sends "D :
     * TxtMsghi". Incoming messages with a control type are left out of the list in onMessage.
     */
    public void sendTextMessage(){
        try {
            String DisplayName = prefs.getString("DisplayName", null);
            String wholeMessage;
            if (messageInput.getText().toString().contains("AcptQry") || messageInput.getText().toString().contains("PblshStrt") || messageInput.getText().toString().contains("PblshStp")) {
                String TextMessage = messageInput.getText().toString();
                wholeMessage = TextMessage;
            } else {
                String wholeMessage1 = "TxtMsg" + messageInput.getText().toString();
                wholeMessage = DisplayName + " : " + wholeMessage1;
            }
            send_msg_stream_publish(String.valueOf(wholeMessage));
       }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Wraps the text in a JSON message with the current id and time, encodes it as UTF-8 and sends
     * it as a non-binary buffer; the id advances only when onMessageSent reports success.
     */
    public void send_msg_stream_publish(String text) {
        String msg = Message.createJsonTextMessage(computeMessageId(), new Date(), text);
        ByteBuffer buffer = ByteBuffer.wrap(msg.getBytes(StandardCharsets.UTF_8));
        DataChannel.Buffer buf = new DataChannel.Buffer(buffer, false);
        webRTCClient.sendMessageViaDataChannel(buf);
    }
    @Override
    public void onStreamInfoList(String streamId, final ArrayList<StreamInfo> streamInfoList) {
        String[] dataList = new String[streamInfoList.size()];
        int index = 0;
        for (StreamInfo streamInfo : streamInfoList) {
            dataList[index++] = "" + streamInfo.getHeight();
        }
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_display, android.R.id.text1, dataList);
        streamInfoListSpinner.setAdapter(arrayAdapter);
    }

    public void onOffAudio(View view) {
    }

    public void onOffVideo(View view) {
        // Toggles video: if the client reports video on it is disabled, otherwise enabled.
        if (webRTCClient.isVideoOn()) {
            webRTCClient.disableVideo();
        } else {
            webRTCClient.enableVideo();
        }
    }


    @Override
    public void onPlayStarted(String streamId) {
        try {
            Log.w(getClass().getSimpleName(), "onPlayStarted");
            Toast.makeText(this, "Play started", Toast.LENGTH_LONG).show();
            webRTCClient.switchVideoScaling(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            webRTCClient.getStreamInfoList();
            uniqueID_Conf = UUID.randomUUID().toString().toUpperCase();
            callAsynchronousTask_For_Serial_Key();
            callAsynchronousTask();
            long ProductId = prefs.getLong("ProductId", 0);
            long UserId = prefs.getLong("UserId", 0);
            String ChatURl = "https://chat.example/chat?userId=" + UserId + "&productId=Product" + ProductId;
            LoadChatRocket(ChatURl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Moves the watermark to a random spot in the upper-left quarter of the screen, first after
     * one second and then every two minutes; on a 1080 by 2340 screen X is drawn from 0 to 539 and
     * Y from 0 to 1169. The view change is posted to the UI thread because the task runs on the
     * timer thread.
     */
    public void callAsynchronousTask_For_Serial_Key() {
        try {
            timer_serial_key = new Timer();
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
                            int width = displayMetrics.widthPixels / 2;
                            int height = displayMetrics.heightPixels / 2;

                            Random random = new Random();
                            int rand_width = random.nextInt(width);
                            int rand_height = random.nextInt(height);

                            first.setX(rand_width);
                            first.setY(rand_height);

                        }

                    });
                }
            };
            // scheduleAtFixedRate keeps the two-minute rhythm measured from the first run rather
            // than from the end of each run.
            timer_serial_key.scheduleAtFixedRate(doAsynchronousTask, 1000, 120000); //2 Min
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onPlayFinished(String streamId) {
        try {
            Log.w(getClass().getSimpleName(), "onPlayFinished");
            Toast.makeText(this, "Play finished", Toast.LENGTH_LONG).show();
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            if (webRTCClient != null) {
                if (!webRTCClient.isStreaming()) {
                    ConfUserLogUpdate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void noStreamExistsToPlay(String streamId) {
        try {
            Log.w(getClass().getSimpleName(), "noStreamExistsToPlay");
            Toast.makeText(this, "No stream exist to play", Toast.LENGTH_LONG).show();
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            if (webRTCClient != null) {
                if (!webRTCClient.isStreaming()) {
                    editor.remove("EntityIdConfUserLog");
                    editor.apply();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onPublishStarted(String streamId) {

    }
    @Override
    public void onPublishFinished(String streamId) {
    }
    @Override
    public void onError(final String description, String streamId) {
        // Client errors are only shown as a toast; playback state is left to the other callbacks.
        Toast.makeText(this, "Error: " + description, Toast.LENGTH_LONG).show();
    }
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // Stream stopped and observer cleared before the reference is dropped.
            if (webRTCClient != null) {
                if (webRTCClient.isStreaming()) {
                    webRTCClient.stopStream();
                }
                webRTCClient.setDataChannelObserver(null);
                webRTCClient = null;
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onIceConnected(String streamId) {
    }
    @Override
    public void onSignalChannelClosed(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification code, String streamId) {
        Toast.makeText(this, "Signal channel closed with code " + code, Toast.LENGTH_LONG).show();
    }
    @Override
    public void onIceDisconnected(String streamId) {
    }
    @Override
    public void onDisconnected(String streamId) {
       try {
            if (webRTCClient != null) {
                IsInitCalled = false;
                if (!webRTCClient.isStreaming()) {
                    startStreamingButton.setText("Start " + operationName);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onBitrateMeasurement(String streamId, final int targetBitrate, final int videoBitrate, final int audioBitrate) {
        // Bitrate reports are only logged.
        Log.e(getClass().getSimpleName(), "st:" + streamId + " tb:" + targetBitrate + " vb:" + videoBitrate + " ab:" + audioBitrate);

    }
    @Override
    public void onTrackList(String[] tracks) {

    }
    @Override
    public void onBufferedAmountChange(long previousAmount, String dataChannelLabel) {
        Log.d(DataChannel_RocketActivity.class.getName(), "Data channel buffered amount changed: ");
    }
    @Override
    public void onStateChange(DataChannel.State state, String dataChannelLabel) {
        Log.d(DataChannel_RocketActivity.class.getName(), "Data channel state changed: ");
    }
    @Override
    public void onMessage(DataChannel.Buffer buffer, String dataChannelLabel) {
        try {
            ByteBuffer data = buffer.data;
            String messageAsString = new String(data.array(), StandardCharsets.UTF_8);
            try {
                JSONObject notificationObj = new JSONObject(messageAsString);
                String definition = notificationObj.getString("eventType");
                String streamId = notificationObj.getString("streamId");
            }
            catch (Exception e) {
                Log.e(getClass().getSimpleName(), e.getMessage());
            }
            if (buffer.binary) {
                Log.d(DataChannel_RocketActivity.class.getName(), "Received binary msg over ");
                imageReceiver.receiveDataChunk(buffer.data);

                // The bitmap is decoded from the whole receive buffer, the message fields come
                // from the header text of the first chunk, and clear readies the receiver for the
                // next image.
                if (imageReceiver.isAllDataReceived()) {
                    // Construct the image if all data are received
                    Bitmap receivedBitmap = BitmapFactory.decodeByteArray(imageReceiver.receivedData.array()  , 0, imageReceiver.receivedData.capacity());
                    ImageMessage message = new ImageMessage();
                    message.parseJson(imageReceiver.header.text);
                    message.setImageBitmap(receivedBitmap);

                    messageAdapter.add(message);

                    messagesView.setSelection(messagesView.getCount() - 1);

                    imageReceiver.clear();
                }
            }
            else {
                ByteBuffer byteBuffer = buffer.data;
                messageAsString = new String(byteBuffer.array(), StandardCharsets.UTF_8);
                Message message = new TextMessage();
                message.parseJson(messageAsString);
                long UserId = prefs.getLong("UserId", 0);
                // Control messages are not shown in the list
                if (!message.getMsgType().matches("AcptQry") && !message.getMsgType().matches("PblshStrt") && !message.getMsgType().matches("PblshStp")) {
                    messageAdapter.add(message);
                    messagesView.setSelection(messagesView.getCount() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageSent(DataChannel.Buffer buffer, final boolean successful) {
        try {

            //A msg is sent. It could be image chunk, text message etc.
            ByteBuffer dataByte = buffer.data;
            String messageAsString = new String(dataByte.array(), StandardCharsets.UTF_8);
            Log.e(getClass().getSimpleName(), "SentEvent: " + messageAsString);

            if (successful) {
                // Only increase the id if the message is sent successfully. Because this id is used to identify the message
                increaseMessageId();

                if (buffer.binary == false) {
                    ByteBuffer byteBuffer = buffer.data;
                    // The confirmed buffer is read again across its full capacity to rebuild the
                    // sent JSON for display.
                    byte[] bytes = new byte[byteBuffer.capacity()];
                    byteBuffer.get(bytes);
                    messageAsString = new String(bytes, StandardCharsets.UTF_8);
                    Message message = new TextMessage();
                    message.parseJson(messageAsString);
                    if (message.getMsgType().matches("TxtMsg")) {
                        message.setBelongsToCurrentUser(true);
                        messageAdapter.add(message);
                        messagesView.setSelection(messagesView.getCount() - 1);
                    }
                } else {
                    // the image is sent. now either send another chunk or construct the image displayed in the list
                    imageSender.updateLastChunkSent();

                    if (imageSender.isDataSendingComplete()) {
                        // The full image kept in the sender is decoded for the sender's own list,
                        // so it appears without any echo from the other side.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imageSender.dataBytes, 0, imageSender.dataBytes.length);

                        ImageMessage message = new ImageMessage();
                        message.setBelongsToCurrentUser(true);
                        message.parseJson(imageSender.header.text);
                        message.setImageBitmap(bitmap);

                        messageAdapter.add(message);

                        messagesView.setSelection(messagesView.getCount() - 1);

                        imageSender.clear();

                    } else {
                        imageSender.sendLastChunk();
                    }
                }
            } else {
                if (buffer.binary == false) {
                    Toast.makeText(this, "Could not send the text message", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Could not send the image", Toast.LENGTH_LONG).show();
                    // A failed chunk abandons the whole image; clear resets the offsets so the
                    // next pick starts from the beginning.
                    imageSender.clear();
                }
            }
       }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendTextMessage();
            handled = true;
            messageInput.setText("");
        }
        return handled;
    }
    /**
     * Sends and clears the input only while the input is enabled.
     */
    public void sendMessage(View view){
        if(messageInput.isEnabled())
        {
            sendTextMessage();
            messageInput.setText("");
        }
    }
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        try {
            super.onActivityResult(requestCode, resultCode, resultData);
            if (requestCode == REQUEST_GET_IMAGE && resultCode == RESULT_OK) {
                Uri uri = null;
                if (resultData != null) {
                    uri = resultData.getData();

                    try {
                        InputStream inputstream = getContentResolver().openInputStream(uri);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] chunk = new byte[8192];
                        int n;
                        while ((n = inputstream.read(chunk)) != -1) {
                            out.write(chunk, 0, n);
                        }
                        inputstream.close();
                        byte[] dataBytes = out.toByteArray();

                        /*Create the message and send the image via datachannel*/
                        String text = Message.createJsonMessage(computeMessageId(), new Date());
                        imageSender.startSending(dataBytes, text);
                    } catch (FileNotFoundException e) {
                        Log.e(getClass().getSimpleName(), e.getMessage());
                    } catch (IOException e) {
                        Log.e(getClass().getSimpleName(), e.getMessage());
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Joins the random per-instance UUID with the counter, so UUID U and count 3 give "U3"; ids
     * differ between sends from this instance as long as the counter advances.
     */
    private String computeMessageId(){
        return uniqueID + lastSentMessageNum;
    }
    //Increase the messageid. Should be called when the last used id is confirmed to be sent
    private void increaseMessageId(){
        lastSentMessageNum++;
    }

    /**
     * Works only while the input is enabled; API 33 and up uses the system photo picker, older
     * versions the document picker limited to openable images, and the result comes back in
     * onActivityResult.
     */
    public void sendImage(View view) {
        try {
            if (messageInput.isEnabled())
            {
                Intent getImageIntent = null;
                if (Build.VERSION.SDK_INT >= 33) {
                    getImageIntent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    getImageIntent.setType("image/*");
                } else {
                    getImageIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    getImageIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    getImageIntent.setType("image/*");
                }
                startActivityForResult(getImageIntent, REQUEST_GET_IMAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     *  Sends binary data (an image) over the data channel. Because the data can be bigger than the max package
     *  size the data channel can send, it is divided into chunks that are sent one after another.
     */
    private class BinaryDataSender{
        /**
         * The first packet fits 8 bytes of lengths plus the header text inside this limit; later
         * packets carry data only, up to this size.
         */
        static final int CHUNK_SIZE_IN_BYTES = 10000; // 10kb
        /**
         * Set by startSending and reset by clear.
         */
        boolean sending = false;
        /**
         * lastOffset is the end of the last confirmed chunk and endChunk the end of the chunk in
         * flight; both are absolute offsets into dataBytes.
         */
        int lastOffset = 0;
        int endChunk = 0;
        byte[] dataBytes = null;
        BinaryMessageHeader header;

        /**
         * Checked after each confirmed chunk; true once the confirmed offset reaches the image
         * length.
         */
        boolean isDataSendingComplete() {
            return lastOffset >= dataBytes.length;
        }

        /**
         * This method should be called when the last chunk of the data sent successfully.
         * This will help to decide what chunk to send. And also to decide when to combine
         * all the chunks to build the data.
         */
        void updateLastChunkSent(){
            lastOffset = endChunk;
        }
        void clear(){
            sending = false;
            lastOffset = 0;
            endChunk = 0;
            dataBytes = null;
            header = null;
        }
        //Image Message:
        // 0-3 length of entire data
        // 4-7 binary header data length
        // 8-N binary header data
        // rest of data
        void startSending(byte[] dataBytes, String text) {
            // Resets the confirmed offset and sends the first packet at once; later packets are
            // sent from onMessageSent as confirmations arrive.
            this.sending = true;
            this.lastOffset = 0;
            this.dataBytes  = dataBytes;
            sendFirstChunk(text);
        }

        /**
         * For a 25000-byte image with a 100-byte header, 10000 minus 108 leaves room for 9892 data
         * bytes, so the first packet is exactly 10000 bytes. sendLastChunk then sends bytes 9892
         * to 19892 and 19892 to 25000, after which isDataSendingComplete is true: three packets in
         * all.
         */
        void sendFirstChunk(String text){
            try {
                BinaryMessageHeader header = new BinaryMessageHeader();
                this.header = header;
                this.header.text = text;

                // The header length written into the packet counts the text's bytes in the default
                // charset, while the receiver decodes the text as UTF-8.
                byte[] headerInByteArray = text.getBytes(Charset.defaultCharset());
                header.length = headerInByteArray.length;
                int headerLengthInByte = 4 + 4;
                int totalHeaderInByte = headerLengthInByte + header.length;

                int toBeCopiedDataLength = CHUNK_SIZE_IN_BYTES - totalHeaderInByte;
                if (lastOffset + toBeCopiedDataLength > this.dataBytes.length) {
                    this.endChunk = this.dataBytes.length;
                } else {
                    this.endChunk = lastOffset + toBeCopiedDataLength;
                }
                // Little-endian to match the receiver's read order. The buffer holds the header
                // plus endChunk data bytes, which equals the chunk's own length because lastOffset
                // is 0 here.
                ByteBuffer buffer = ByteBuffer.allocate(totalHeaderInByte + this.endChunk).order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(this.dataBytes.length);
                buffer.putInt(header.length);
                buffer.put(headerInByteArray);
                buffer.put(Arrays.copyOfRange(this.dataBytes, lastOffset, this.endChunk));
                // Rewinding puts the position back at 0 so the whole packet is sent from its
                // start.
                buffer.rewind();

                DataChannel.Buffer buf = new DataChannel.Buffer(buffer, true);
                webRTCClient.sendMessageViaDataChannel(buf);
            }
            catch (Exception e){e.printStackTrace();}
        }

        /**
         * Sends the next data-only chunk from the confirmed offset, cut at the end of the image;
         * from 19892 in a 25000-byte image it sends 5108 bytes.
         */
        void sendLastChunk(){
            try {
                if (lastOffset + CHUNK_SIZE_IN_BYTES > this.dataBytes.length) {
                    this.endChunk = this.dataBytes.length;
                } else {
                    this.endChunk = lastOffset + CHUNK_SIZE_IN_BYTES;
                }
                ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(this.dataBytes, lastOffset, this.endChunk));
                DataChannel.Buffer buf = new DataChannel.Buffer(buffer, true);
                webRTCClient.sendMessageViaDataChannel(buf);
            }
            catch(Exception e){e.printStackTrace();}
        }
    }

    /*Class to receive the binary data*/
    private class BinaryDataReceiver{
        /**
         * Holds only image bytes, without the 8-byte prefix or header, and is replaced by a larger
         * buffer with each chunk; its capacity is the count received so far.
         */
        ByteBuffer receivedData = null; //points to receiving binary data
        int toBeReceivedBinaryDataLength = 0;
        BinaryMessageHeader header = null;

        private void clear(){
            receivedData = null;
            toBeReceivedBinaryDataLength = 0;
            header = null;
        }

        private boolean isFirstPart(){
            return receivedData == null;
        }

        private boolean isAllDataReceived(){
            // Complete once the received count reaches the total from the first packet; a total of
            // 0 is complete right after the first packet.
            return receivedData != null && receivedData.capacity() >= toBeReceivedBinaryDataLength;
        }

        /**
         * The first packet supplies the total length and header; later packets are appended, each
         * cut to the bytes still missing. For a 25000-byte image sent as 9892, 10000 and 5108
         * bytes, the count goes 9892, 19892, 25000.
         */
        private void receiveDataChunk(ByteBuffer byteBuffer){
            try {
                if (!isFirstPart()) {
                    //Already a message is being received
                    int missingLength = Math.max(toBeReceivedBinaryDataLength - receivedData.capacity(), 0);
                    int chunkLength = Math.min(byteBuffer.remaining(), missingLength);
                    // A ByteBuffer cannot grow, so a buffer one chunk larger is allocated and the
                    // old bytes copied in; the chunk is copied through a duplicate so the caller's
                    // buffer position is left unchanged.
                    ByteBuffer buf = ByteBuffer.allocate(receivedData.capacity() + chunkLength);
                    buf.put(receivedData);
                    receivedData = buf;
                    ByteBuffer chunk = byteBuffer.duplicate();
                    chunk.limit(chunk.position() + chunkLength);
                    receivedData.put(chunk);
                    // Rewinding leaves position 0, which the next append relies on when it copies
                    // receivedData in full.
                    receivedData.rewind();
                } else {
                    // create new one
                    header = new BinaryMessageHeader();
                    // Little-endian, the same order the sender writes the two lengths in.
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    int totalDataLength = byteBuffer.getInt();
                    int headerLength = byteBuffer.getInt();
                    // Negative lengths or a header longer than the rest of the packet discard the
                    // packet and reset the receiver, so a later packet is again read as a first
                    // part.
                    if (totalDataLength < 0 || headerLength < 0 || headerLength > byteBuffer.remaining()) {
                        Log.w(getClass().getSimpleName(), "Invalid binary message header");
                        clear();
                        return;
                    }
                    toBeReceivedBinaryDataLength = totalDataLength;
                    header.length = headerLength;
                    byte[] textInBytes = new byte[header.length];
                    byteBuffer.get(textInBytes);
                    header.text = new String(textInBytes, StandardCharsets.UTF_8);
                    Log.w(getClass().getSimpleName(), "Total Data to receive " + toBeReceivedBinaryDataLength);
                    int chunkLength = Math.min(byteBuffer.remaining(), toBeReceivedBinaryDataLength);
                    this.receivedData = ByteBuffer.allocate(chunkLength);
                    ByteBuffer chunk = byteBuffer.duplicate();
                    chunk.limit(chunk.position() + chunkLength);
                    receivedData.put(chunk);
                    receivedData.rewind();
                }
            }
            catch(Exception e){e.printStackTrace();}
        }
    }

    /**
     * length is the byte count of the header text on the wire; text is the JSON that becomes the
     * image message's fields.
     */
    private class BinaryMessageHeader{
        int length;
        String text;

    }
    /**
     * Requests a play token through Retrofit with a bearer token and a JSON body of StreamId,
     * StreamType 1 and ProductId. A successful body is taken as the token itself; an error body is
     * searched for Error.Message to show, with a generic text when that is empty.
     */
    public void PlayTokenRioconf() {
        try {
            String MyTokenWeb = prefs.getString("MyTokenWeb", null);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Connect and read timeouts are both five minutes.
            builder.connectTimeout(5, TimeUnit.MINUTES); // connect timeout
            builder.readTimeout(5, TimeUnit.MINUTES);
            builder.build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).client(builder.build()).build();
            Api api = retrofit.create(Api.class);
            String StreamId = prefs.getString("StreamId", null);
            long ProductId = prefs.getLong("ProductId", 0);
            JSONObject infoForGetEvents = new JSONObject();
            infoForGetEvents.put("StreamId", StreamId);
            infoForGetEvents.put("StreamType",1);
            infoForGetEvents.put("ProductId", ProductId);
            Call<String> call1 = api.PlayTokenStream(infoForGetEvents.toString(), "Bearer " + MyTokenWeb);
            call1.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        String token = response.body();
                        PlayTokenRioconf_Res(token);
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        try {
                            // The error body is parsed as JSON with an Error object; if reading or
                            // parsing fails the exception is only logged and no dialog appears.
                            String ErrryStrnggg = errorBody.string();
                            JSONObject errrorerjrrjj = new JSONObject(ErrryStrnggg);
                            JSONObject jsonErrorObj = errrorerjrrjj.getJSONObject("Error");
                            String Message = jsonErrorObj.optString("Message");
                            if (!Message.isEmpty()) {
                                DisplayMessage(Message);
                            } else {
                                DisplayMessage("Error In Service");
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), "An Error Occured", Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Saves the body unchanged as OneTimePlayToken, tears down the client and relaunches this
     * activity so initStream in the new instance plays with it; PlayTokenRioconf_ResNew differs by
     * extracting tokenId from JSON first.
     */
    public void PlayTokenRioconf_Res(String PlayToken){
        try {
            if(PlayToken !=null && !PlayToken.isEmpty()){
                editor.putString("OneTimePlayToken",PlayToken);
                editor.apply();
                IsInitCalled = false;
                if (webRTCClient != null) {
                    if (webRTCClient.isStreaming()) {
                        webRTCClient.stopStream();
                    }
                    webRTCClient.setDataChannelObserver(null);
                    webRTCClient = null;
                }
                Intent intent = new Intent(getApplicationContext(), DataChannel_RocketActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }else{
                DisplayMessage("Server Not Responding..");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Information dialog whose only button closes it.
     */
    public void DisplayMessage(String Message){
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Message")
                    .setMessage(Message)
                    .setCancelable(false)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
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
     * Unlike DisplayMessage, its button also cancels the check timer and returns to MainActivity;
     * onCreate uses it when it cannot continue.
     */
    public void DisplayMessageaa(String Message){
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Message")
                    .setMessage(Message)
                    .setCancelable(false)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                    timer = null;
                                }
                                dialog.dismiss();
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }catch ( Exception e) {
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
     * Start path: calls stopStream when the client reports it is not streaming, then asks for a
     * fresh play token, which leads to a relaunch.
     */
    public void ConfUserLogUpdate_(){
        try {
            if(!webRTCClient.isStreaming()) {
                webRTCClient.stopStream();
            }
            PlayTokenRioconfNew();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds a local conference log row from preference values, with both dates set to the time
     * captured in onCreate and the active flag 1, inserts it, and saves the new row id under
     * ConfLogIdInserted.
     */
    public void ConfUserLogCreate(){
        try {
            long UserId = prefs.getLong("UserId", 0);
            long ProductId = prefs.getLong("ProductId", 0);
            String ProductName = prefs.getString("ProductName", null);
            String UserDisplayName = prefs.getString("UserDisplayName", null);
            long ProductTenantId = prefs.getLong("ProductTenantId", 0);
            ConfLogDao confLogDaoR5 = new ConfLogDao();
            confLogDaoR5.setProductId(ProductId);
            confLogDaoR5.setProductName(ProductName);
            confLogDaoR5.setStartedAt(My_Device_Current_Date);
            confLogDaoR5.setUserId(UserId);
            confLogDaoR5.setUserName(UserDisplayName);
            confLogDaoR5.setTenantId(ProductTenantId);
            confLogDaoR5.setIsActive(1);
            confLogDaoR5.setInsertDate(My_Device_Current_Date);
            confLogDaoR5.setInsertUserId(UserId);
            long ConfLogId = dbHelperD.insert_Conflog(confLogDaoR5);
            editor.putLong("ConfLogIdInserted",ConfLogId);
            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Cancels the check timer and returns to MainActivity, clearing activities above it and
     * finishing this one.
     */
    public void ConfUserLogUpdate(){
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * Worker-thread token request for the main stream, built like Forchat's but with the
     * conference API secret and REST URL and the plain StreamId; on status 200 the reply goes to
     * PlayTokenRioconf_ResNew, otherwise an error dialog is shown.
     */
    public void PlayTokenRioconfNew(){
        try {
            new java.lang.Thread(() -> {
                try {
                    BCCrypt bcCrypt = new BCCrypt();
                    String StreamId = prefs.getString("StreamId", null);
                    Calendar ExpireDate = Calendar.getInstance();
                    ExpireDate.add(Calendar.HOUR, 24);
                    long ExpireDate_ = ExpireDate.getTime().getTime() / 1000;

                    Calendar gmt = Calendar.getInstance();
                    gmt.add(Calendar.MONTH, 12);
                    Date expiration = gmt.getTime();

                    String tokenId = "token";
                    String ConfSettingsApiSecretKey = prefs.getString("ConfSettingsApiSecretKey", null);
                    String ConfSettingsRestUrl = prefs.getString("ConfSettingsRestUrl", null);
                    String AesDecryption = bcCrypt.AESDecryption(ConfSettingsApiSecretKey, getString(R.string.live_settings_key), false);
                    String One_time_token = bcCrypt.AESDecryption(ConfSettingsRestUrl, getString(R.string.live_settings_key), false);
                    String MyToken_Id = AesDecryption.trim();
                    String One_Time_Token_ID = One_time_token.trim();
                    SecretKey key = Keys.hmacShaKeyFor(MyToken_Id.getBytes());
                    jws = Jwts.builder().setSubject(tokenId).setExpiration(expiration).signWith(key).compact();
                    Stream_token_res = ServiceHandler.makeServiceCall_ForGet(One_Time_Token_ID + "/broadcasts/" + StreamId + "/token?streamId=" + StreamId + "&expireDate=" + ExpireDate_ + "&type=play", jws);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    try {
                        if (ServiceHandler.forgetrescode == 200) {
                            PlayTokenRioconf_ResNew(Stream_token_res);
                        } else {
                            DisplayMessage("Error from server..");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }).start();
        }catch (Exception e) {
           e.printStackTrace();
        }
    }
    /**
     * Takes tokenId from the JSON reply, saves it as OneTimePlayToken and relaunches; CLEAR_TOP
     * with finish swaps the current instance for a new one whose onCreate plays with the saved
     * token. A null or empty reply shows a message instead.
     */
    public void PlayTokenRioconf_ResNew(String PlayToken){
        try {
            if(PlayToken !=null && !PlayToken.isEmpty()){
                JSONObject obj = new JSONObject(PlayToken);
                String tokenId = obj.optString("tokenId");
                editor.putString("OneTimePlayToken",tokenId);
                editor.apply();
                // Stream stopped, observer cleared and client dropped so the finishing instance no
                // longer holds the stream.
                IsInitCalled = false;
                if (webRTCClient != null) {
                    if (webRTCClient.isStreaming()) {
                        webRTCClient.stopStream();
                    }
                    webRTCClient.setDataChannelObserver(null);
                    webRTCClient = null;
                }
                Intent intent = new Intent(getApplicationContext(), DataChannel_RocketActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }else{
                DisplayMessage("Server Not Responding..");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Replaces any running check timer with one that runs at once and then every 30 seconds. Each
     * run posts a usage log when online and, when second screens are not allowed (value 0), checks
     * the displays.
     */
    public void callAsynchronousTask() {
        try {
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
                        if(isOnline()) {
                            ConfUserLogNewOne();
                        }
                        // Any of these brings up the blocking dialog: more than one display, a
                        // single display that is not the default one, or a single display whose
                        // description lacks FLAG_SECURE.
                        int online = SerialKeyAllowedSecondScreen;
                        if (online == 0) {
                            // DisplayManager lists the current displays; their count selects the
                            // rule below.
                            Display[] ds = ((DisplayManager) getApplicationContext().getSystemService(Context.DISPLAY_SERVICE)).getDisplays();
                            if(ds.length != 0){
                                if(ds.length > 1){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShowDialog_();
                                        }
                                    });
                                }
                                if(ds.length == 1) {
                                    Display d1 = ds[0];
                                    if (d1.getDisplayId() != Display.DEFAULT_DISPLAY){
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShowDialog_();
                                            }
                                        });
                                    }
                                    String verifyDisplayNoSecure = d1.toString();
                                    // Tests the text of Display.toString for the flag name rather
                                    // than a display property.
                                    if (!verifyDisplayNoSecure.contains("FLAG_SECURE")) {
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
            // schedule uses fixed delay between runs, unlike the watermark timer's fixed rate.
            timer.schedule(doAsynchronousTask, 0, 30000); //30sec
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stops the check timer and shows a dialog that back and outside touches cannot close; its
     * only button stops the stream and leaves for MainActivity.
     */
    public void ShowDialog_(){
        try {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // The dialog theme comes from the com.hbb20 library's resources.
        insert_add_passanger_dialog2 = new Dialog(this,com.hbb20.R.style.Theme_AppCompat_Dialog);
        insert_add_passanger_dialog2.setCancelable(false);
        insert_add_passanger_dialog2.setContentView(R.layout.screen_cast_dialog);
        Button cancel = (Button) insert_add_passanger_dialog2.findViewById(R.id.cancel_);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (webRTCClient != null ) {
                            if(webRTCClient.isStreaming()) {
                                webRTCClient.stopStream();
                                webRTCClient = null;
                            }
                        }
                        if (timer != null) {
                            timer.cancel();
                            timer.purge();
                            timer = null;
                        }
                        ConfUserLogUpdate();
                    }catch (Exception e){
                        try {
                            e.printStackTrace();
                        }catch (Exception f){f.printStackTrace();}
                    }
                }
            });
            insert_add_passanger_dialog2.show();
    }catch (Exception e){
        e.printStackTrace();
    }
    }
    /**
     * Posts a usage record wrapped as Entity: the session Id from onPlayStarted, the serial key
     * under SerialiKey, PlayMode 1, user contact details, product name, user ids and tenant id.
     * Whatever the reply, no activity state changes.
     */
    public void ConfUserLogNewOne(){
        try {
            try {
                long UserId = prefs.getLong("UserId", 0);
                long ProductTenantId = prefs.getLong("ProductTenantId", 0);
                String UserDisplayName = prefs.getString("UserDisplayName", null);
                String UserMobilePhoneNumber = prefs.getString("UserMobilePhoneNumber", null);
                String Email = prefs.getString("Email", null);
                String ProductName = prefs.getString("ProductName", null);

                JSONObject infoForGetEvents = new JSONObject();
                infoForGetEvents.put("Id", uniqueID_Conf);
                infoForGetEvents.put("SerialiKey", SerialKey);
                infoForGetEvents.put("PlayMode",1);
                infoForGetEvents.put("DisplayName", UserDisplayName);
                infoForGetEvents.put("ProductName", ProductName);
                infoForGetEvents.put("MobileNumber", UserMobilePhoneNumber);
                infoForGetEvents.put("Email", Email);
                infoForGetEvents.put("InsertUserId", UserId);
                infoForGetEvents.put("UpdateUserId", UserId);
                infoForGetEvents.put("TenantId", ProductTenantId);
                infoForGetEvents.put("IsActive", 1);
                JSONObject holdGetEvnets = new JSONObject();
                holdGetEvnets.put("Entity", infoForGetEvents);

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(5, TimeUnit.MINUTES); // connect timeout
                builder.readTimeout(5, TimeUnit.MINUTES);
                builder.build();
                Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).client(builder.build()).build();
                // Initialize public API for object
                Api api = retrofit.create(Api.class);
                String MyTokenWeb = "YOUR_API_TOKEN";
                // The tenant id is also passed as a separate argument next to the JSON body.
                Call<String> call1 = api.NewConfUserLog(holdGetEvnets.toString(), ProductTenantId, MyTokenWeb);
                call1.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                String PlayToken = response.body();
                                JSONObject obj = new JSONObject(PlayToken);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ResponseBody errorBody = response.errorBody();
                            try {
                                String ErrryStrnggg = errorBody.string();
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
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception d) { try {
                d.printStackTrace();
            }catch (Exception f) {
                f.printStackTrace();
            }}
        }
    }
}
