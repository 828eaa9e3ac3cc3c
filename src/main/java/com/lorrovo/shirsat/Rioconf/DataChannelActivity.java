/*
 * Plays a live WebRTC stream and runs a data-channel chat beside it, with a moving text watermark
 * and checks that stop playback when extra or non-secure displays are attached. Start-up reads
 * stored settings, decrypts the media server address, sets up the WebRTC client and starts
 * playback at once. Once playback starts, a web chat page is loaded, a heartbeat log is posted
 * every 30 seconds and the watermark is moved every two minutes. Text and images travel over the
 * data channel; images are split into chunks, and each next chunk is sent only after the client
 * reports the previous one sent. A new play token is fetched by relaunching this activity, which
 * then picks up the stored token in initStream.
 */
package com.lorrovo.shirsat.Rioconf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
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
import java.util.Locale;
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
 * Acts as its own WebRTC listener, data-channel observer and editor-action listener, so every
 * callback from the client and the message box arrives on this one object.
 */
public class DataChannelActivity extends  Activity implements IWebRTCListener, IDataChannelObserver, TextView.OnEditorActionListener {
    /**
     * Name of the private preferences file shared with the rest of the app; onCreate opens both
     * the reader and the editor on it.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    public WebRTCClient webRTCClient;
    private static final String TAG = "DataChannelActivity";
    public String streamId;
    public Button startStreamingButton;
    /**
     * Read once in onCreate and used, with the serial key and user id, to look up the local
     * activation row that decides whether second screens are allowed.
     */
    long ProductId;
    public String serverURL;
    public String tokenId;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Spinner streamInfoListSpinner;
    Button fullscreen_btn;
    LinearLayout Button_Frame;
    /**
     * Main video surface and picture-in-picture surface; both are passed to the client in
     * initStream and resized in onConfigurationChanged.
     */
    public SurfaceViewRenderer teacher_cameraViewRenderer,
            teacher_pip_view_renderer;
    ImageView Chat_btn;
    LinearLayout linearLayout;
    ProductActivationDao[] productActivationsDaos1;
    RelativeLayout frameLayout;
    /**
     * timer drives the 30-second heartbeat and display check and is the one cancelled on stop,
     * exit and finish paths; timer_serial_key drives the watermark movement.
     */
    Timer timer,timer_serial_key;
    /**
     * Text drawn by the watermark task; chosen in onCreate from the SerialKeyWaterMarkText setting
     * and left null when no case matches.
     */
    String Serial_Key;
    String Mobile_Date;
    RelativeLayout chat_pop_up;
    Button Chat_open;
    ImageView Switch_camera;
    String Stream_token_res;
    /**
     * Upper-case UUID made fresh in onPlayStarted and sent as the Id of every heartbeat, so all
     * heartbeats of one playback share one id.
     */
    String uniqueID_Conf;
    /**
     * Guards against a second initStream or token restart while the client is already set up; set
     * true at the end of initStream and cleared on stop, disconnect and restart.
     */
    boolean IsInitCalled=false;
    /**
     * True once a chat URL has been loaded; onConfigurationChanged shows the chat web view in
     * portrait only while this is set.
     */
    public boolean ischatbroadcast=false;
    /**
     * Always empty here, so the toggle button reads just "Start " or "Stop ", which is what the
     * Start/Stop text checks match against.
     */
    public String operationName = "";
    public String webRTCMode;
    Button Chat_close_btn;
    RelativeLayout relativeLayout;


    String Stream_status_res;
    String Stream_status_reschat, Stream_token_reschat;
    DBHelper dbHelper;
    DBHelper dbHelperD;
FirebaseCrashlytics crashlytics;

    long UserId;
    /**
     * Holds the AllowSecondScreen value of the last activation row found; with no rows it keeps
     * the default 0, which turns the display checks on.
     */
    int SerialKeyAllowedSecondScreen;
String SerialKey;
    /**
     * Request code used by sendImage and matched in onActivityResult.
     */
    public static int REQUEST_GET_IMAGE = 1;
    public EditText messageInput;
    public ListView messagesView;
    /**
     * Per-activity prefix for message ids; computeMessageId appends lastSentMessageNum, giving for
     * example the prefix followed by 0, then 1, and so on.
     */
    public String uniqueID = UUID.randomUUID().toString();
    /**
     * Advanced only by a successful send report, so each sent text buffer and each sent image
     * chunk moves it on by one.
     */
    public int lastSentMessageNum = 0;
    public MessageAdapter messageAdapter;
    Dialog insert_add_passanger_dialog2;
    /**
     * One sender and one receiver per activity, so only one image can be in flight each way; both
     * keep their state between data-channel callbacks.
     */
    public BinaryDataSender imageSender = new BinaryDataSender();
    public BinaryDataReceiver imageReceiver = new BinaryDataReceiver();
    /**
     * Last signed token built by a chat or token request; shared across background threads and
     * stored as JWTTokenRioconf after a good status check.
     */
    String jws = null;
    ProgressBar progressBar;
    /**
     * Set by LoadChat so onPlayStarted does not start a second chat lookup after a later play
     * start.
     */
    public boolean IsChatCalled = false;
    /**
     * Decoded or encoded JSON header of an image transfer: text is the JSON and length its byte
     * count as written to the first chunk.
     */
    private class BinaryMessageHeader {

        int length;

        String text;

    }
    /**
     * Splits one image into data-channel buffers of at most CHUNK_SIZE_IN_BYTES bytes. The first
     * buffer carries the header; later buffers carry raw bytes only. onMessageSent drives it:
     * updateLastChunkSent, then isDataSendingComplete, then sendLastChunk or finish.
     */
    private class BinaryDataSender {

        /**
         * Resets every field after a finished or failed transfer so the next startSending begins
         * from offset zero with no leftover header.
         */
        void clear() {
            sending = false;
            lastOffset = 0;
            endChunk = 0;
            dataBytes = null;
            header = null;
        }

        /**
         * Set when a transfer begins and reset by clear.
         */
        boolean sending = false;

        /**
         * Exclusive end offset in dataBytes of the chunk last handed to the client; becomes
         * lastOffset once that chunk is reported sent.
         */
        int endChunk = 0;

        /**
         * Offset in dataBytes where the next chunk begins; equals the count of bytes already
         * confirmed sent.
         */
        int lastOffset = 0;

        byte[] dataBytes = null;

        BinaryMessageHeader header;

        /**
         * Upper bound on each buffer, header bytes included for the first chunk.
         */
        final static int CHUNK_SIZE_IN_BYTES = 10000;

        /**
         * True once confirmed bytes reach the image length; needs dataBytes set, so it is only
         * called while a transfer is active.
         */
        boolean isDataSendingComplete() {
            return lastOffset >= dataBytes.length;
        }

        /**
         * Called only after the client reports the last buffer sent, so a chunk counts as done
         * only once delivery to the channel succeeded.
         */
        void updateLastChunkSent() {
            lastOffset = endChunk;
        }

        /**
         * Resets the offset before the first chunk so sendFirstChunk can treat endChunk as the
         * chunk length when sizing its buffer.
         */
        void startSending(byte[] bytes, String message) {
            sending = true;
            lastOffset = 0;
            dataBytes = bytes;
            sendFirstChunk(message);
        }

        /**
         * Builds the first buffer: little-endian int total image length, little-endian int header
         * length, header bytes, then as much image data as fits in what is left of the 10000-byte
         * limit. BinaryDataReceiver reads the same layout back.
         */
        void sendFirstChunk(String message) {

            try {
                header = new BinaryMessageHeader();
                header.text = message;
                byte[] headerBytes = message.getBytes(Charset.defaultCharset());
                header.length = headerBytes.length;

                // The two extra 4s are the two int length fields written ahead of the header text.
                int headerLengthTotalBytes = header.length + 4 + 4;

                // Room left for image bytes; for a 200-byte header that is 10000 - 208 = 9792.
                int capacity = CHUNK_SIZE_IN_BYTES - headerLengthTotalBytes;
                // Clamps to the image size, so a 5000-byte image goes whole in the first chunk and
                // a 25000-byte one sends bytes 0 to 9792.
                endChunk = lastOffset + capacity  > dataBytes.length ? dataBytes.length : lastOffset + capacity;

                // Sized as overhead plus endChunk, which is the chunk length only because
                // startSending set lastOffset to 0.
                ByteBuffer byteBuffer = ByteBuffer.allocate(headerLengthTotalBytes + (endChunk)).order(ByteOrder.LITTLE_ENDIAN);

                // The receiver uses this total to know when all chunks have arrived.
                byteBuffer.putInt(dataBytes.length);

                byteBuffer.putInt(header.length);

                byteBuffer.put(headerBytes);

                byteBuffer.put(Arrays.copyOfRange(dataBytes, lastOffset, endChunk));

                // Moves the position back to 0 so the whole written buffer is sent, not the empty
                // tail after the last put.
                byteBuffer.rewind();

                // The binary flag is what sends the receiver's onMessage into the image branch
                // instead of the text branch.
                DataChannel.Buffer buffer = new DataChannel.Buffer(byteBuffer, true);
                webRTCClient.sendMessageViaDataChannel(buffer);
            }
            catch (Exception ex){
                ex.printStackTrace();
            }

        }

        /**
         * Sends the next chunk after the first, with no header. Taking the 25000-byte example:
         * bytes 9792 to 19792 go next, then 19792 to 25000 on the call after that.
         */
        void sendLastChunk() {
            try {
                // Later chunks have no header, so they take the full 10000 bytes, clamped to the
                // end of the image.
                endChunk = lastOffset + CHUNK_SIZE_IN_BYTES > dataBytes.length ? dataBytes.length : lastOffset + CHUNK_SIZE_IN_BYTES;
                ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(dataBytes, lastOffset, endChunk));

                DataChannel.Buffer buffer = new DataChannel.Buffer(byteBuffer, true);
                webRTCClient.sendMessageViaDataChannel(buffer);
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds one incoming image from its chunks. The first chunk gives the total length and JSON
     * header; each later chunk is appended by copying into a larger buffer, and onMessage checks
     * isAllDataReceived after every chunk.
     */
    private class BinaryDataReceiver {
        ByteBuffer receivedData = null;

        int toBeReceivedBinaryDataLength = 0;

        BinaryMessageHeader header = null;

        /**
         * Returns the receiver to the first-chunk state, so the next binary buffer is read as a
         * new header.
         */
        private void clear() {
            receivedData = null;
            toBeReceivedBinaryDataLength = 0;
            header = null;
        }

        /**
         * The first chunk is recognised only by the absence of collected data, so a lost first
         * chunk makes the next one be read as a header.
         */
        private boolean isFirstPart() {
            return receivedData == null;
        }

        /**
         * Compares the bytes collected so far with the length from the header; in the sender
         * example the totals go 9792, 19792, then 25000, which completes the image.
         */
        private boolean isAllDataReceived() {
            return receivedData.capacity() >= toBeReceivedBinaryDataLength;
        }

        /**
         * Reads the header from the first chunk and keeps the rest as image data; for later chunks
         * it grows the buffer by the size of the new chunk.
         */
        private void receiveDataChunk(ByteBuffer byteBuffer) {
            try {
                if (!isFirstPart()) {
                    ByteBuffer oldBuffer = receivedData;
                    // A new buffer of both sizes is allocated for every chunk, so assembling n
                    // chunks copies the earlier data n - 1 times.
                    receivedData = ByteBuffer.allocate(oldBuffer.capacity() + byteBuffer.capacity());
                    receivedData.put(oldBuffer);
                    receivedData.put(byteBuffer);
                    // The put calls leave the position at the end; rewinding keeps the next append
                    // and the final decode reading from byte 0.
                    receivedData.rewind();


                } else {
                    header = new BinaryMessageHeader();

                    // Must match the little-endian order the sender writes, or both length fields
                    // are read wrongly.
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

                    toBeReceivedBinaryDataLength = byteBuffer.getInt();

                    header.length = byteBuffer.getInt();

                    // Drops a chunk whose lengths are negative or whose header would run past the
                    // buffer, and stays ready for a new first chunk.
                    if (toBeReceivedBinaryDataLength < 0 || header.length < 0 || header.length > byteBuffer.remaining()) {
                        Log.w(this.getClass().getSimpleName(), "Invalid binary message header");
                        clear();
                        return;
                    }

                    // Bytes used by the two int fields plus the header text, subtracted below to
                    // size the image part.
                    int headerSize = header.length + 4 + 4;

                    byte[] headerBytes = new byte[header.length];
                    byteBuffer.get(headerBytes);

                    // Read as UTF-8; the sender encodes the header with the platform default
                    // charset.
                    header.text = new String(headerBytes, StandardCharsets.UTF_8);

                    Log.w(this.getClass().getSimpleName(), "Total Data to receive " + toBeReceivedBinaryDataLength);
                    // the rest of the first chunk is binary data
                    receivedData = ByteBuffer.allocate(byteBuffer.capacity() - headerSize);
                    // Copies from the current position, which is just past the header, so only
                    // image bytes are kept.
                    receivedData.put(byteBuffer);
                    receivedData.rewind();


                }
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }
TextView first;
    String My_Device_Current_Date;

    WebView webViewHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
        // Keeps the screen on for the whole playback; the flag is set again below together with
        // the lock-screen flags.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_data_new);
            webViewHelp = (WebView) findViewById(R.id.webViewHelp);

        // The editor and reader both use the same preferences file, so values written by token and
        // chat callbacks are seen by later reads here.
        editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();

        prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        SerialKey = prefs.getString("SerialKey", null);
        UserId = prefs.getLong("UserId", 0);
        ProductId = prefs.getLong("ProductId", 0);

        // Timestamp of activity start, attached to crash reports as a custom key.
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String currentTimestamp = dateFormat.format(date);
        String displayname = prefs.getString("DisplayName", null);
        String email = prefs.getString("Email", null);
        long useri = prefs.getLong("UserId", 0);
        String UserId = String.valueOf(useri);

        // Tags crash reports with the user id, display name, email and a marker that they came
        // from this screen.
        crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setUserId(UserId);
        crashlytics.setCustomKey("DisplayName", displayname);
        crashlytics.setCustomKey("Email", email);
            crashlytics.setCustomKey("DataChannelActivity", true);
            crashlytics.setCustomKey("timestamp", currentTimestamp);
        frameLayout = (RelativeLayout)findViewById(R.id.activity_main_frame);
            first = (TextView) findViewById(R.id.my_text);
            String username = prefs.getString("UserDisplayName", null);
            String phone = prefs.getString("UserMobilePhoneNumber", null);
            int SerialKeyWaterMarkText = prefs.getInt("SerialKeyWaterMarkText", 0);
            int SerialKeyWaterMarkRequired = prefs.getInt("SerialKeyWaterMarkRequired", 0);
            SerialKey = prefs.getString("SerialKey", null);

            // Picks the watermark text: 1 serial key, 2 user name, 3 phone, 4 key and phone, 5 key
            // and name, 6 all three. With the watermark not required, a missing serial key shows a
            // dialog and returns before any stream setup.
            if(SerialKeyWaterMarkRequired == 1){
                if (SerialKeyWaterMarkText == 1) {
                    Serial_Key = SerialKey;
                }

                if (SerialKeyWaterMarkText == 2) {
                    Serial_Key = username;
                }

                if (SerialKeyWaterMarkText == 3) {
                    Serial_Key = phone;
                }

                if (SerialKeyWaterMarkText == 4) {
                    Serial_Key = SerialKey + " " + phone;
                }

                if (SerialKeyWaterMarkText == 5) {
                    Serial_Key = SerialKey + " " + username;
                }

                if (SerialKeyWaterMarkText == 6) {
                    Serial_Key = SerialKey + " " + username + " " + phone;
                }
            }
            else {
                // Returning here skips creating the client and views; the dialog's Cancel button
                // leads back to MainActivity.
                if (SerialKey == null || SerialKey.isEmpty()) {
                    DisplayMessageaa("You can't play content...");
                    return;
                }
            }

        dbHelperD = new DBHelper(this);

        // The client is created before the views are wired up because initStream and the button
        // handlers use it.
        webRTCClient = new WebRTCClient(this, this);
         teacher_cameraViewRenderer = (SurfaceViewRenderer) findViewById( R.id.camera_view_renderer );
         // Marks both video surfaces secure so their frames are left out of screenshots and screen
         // recording.
         teacher_cameraViewRenderer.setSecure(true);
         teacher_pip_view_renderer = (SurfaceViewRenderer) findViewById( R.id.teacher_pip_view_renderer );
         teacher_pip_view_renderer.setSecure(true);
         messageInput = findViewById(R.id.messageInput);
         // The activity handles the keyboard send action itself in onEditorAction.
         messageInput.setOnEditorActionListener(this);
         messagesView = findViewById(R.id.messagesView);
         messageAdapter = new MessageAdapter(this);
         messagesView.setAdapter(messageAdapter);

            ReconnectChat =  (Button) findViewById( R.id.reconnect_button_chat );
            // Re-runs the chat status check; used by viewers when the chat was not live yet or the
            // page needs reloading.
            ReconnectChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if(isOnline()) {
                            Check_Stream_Status_chat();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        Chat_open =  (Button) findViewById( R.id.chat_button1 );
            // In landscape this only switches to portrait, where onConfigurationChanged shows the
            // chat area.
            Chat_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                    Configuration config = getResources().getConfiguration();

                    if (config.orientation==  Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }
                }});


        fullscreen_btn =  (Button) findViewById( R.id.full_screen_button );
            // Toggles between portrait and landscape; layout changes follow in
            // onConfigurationChanged.
            fullscreen_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                    Configuration config = getResources().getConfiguration();

                    if (config.orientation==  Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    else
                    if (config.orientation==  Configuration.ORIENTATION_PORTRAIT)
                    {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }});


        startStreamingButton =  (Button) findViewById( R.id.start_streaming_button );
        // The button's label decides the action: "Start" asks for a new play token and relaunches,
        // "Stop" halts the stream and the heartbeat timer.
        startStreamingButton.setOnClickListener(view1 -> {
            try{
        if (isOnline()) {
            // IsInitCalled keeps a second press from requesting another token while the client is
            // already set up.
            if(startStreamingButton.getText().toString().contains("Start")){
               if(!IsInitCalled)
               {
                   ConfUserLogUpdate_();
               }
            }
            else
            if(startStreamingButton.getText().toString().contains("Stop")){
                IsInitCalled=false;
                startStreamingButton.setText("Start " + operationName);
                webRTCClient.stopStream();
                if(timer != null)
                {
                    timer.cancel();
                    timer.purge();
                    timer=null;
                }
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        });

            // Captured once here and used as the start and insert date of the local conference log
            // row.
            Date currentDate = new Date();
            SimpleDateFormat dateFormata = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            My_Device_Current_Date = dateFormata.format(currentDate);

        ///DB CALL

            productActivationsDaos1 = dbHelperD.retrieve_ProductId_FromActivationLog(ProductId, SerialKey, useri);
            for(int i=0;i< productActivationsDaos1.length;i++) {
                SerialKeyAllowedSecondScreen = productActivationsDaos1[i].getAllowSecondScreen();
            }

            // Runs on first creation; initStream also starts playback at once when online.
            if(!IsInitCalled)
            {
            initStream();
            }



            streamInfoListSpinner = (Spinner) findViewById( R.id.stream_info_list );
        // webRTCMode is set only inside initStream, so this test depends on initStream having got
        // that far; in play mode the spinner picks the stream quality.
        if (!webRTCMode.equals("play")) {
            streamInfoListSpinner.setVisibility(View.INVISIBLE);
        }
        else {
            streamInfoListSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected( AdapterView<?> parent, View v, int position, long id ) {
                  try{
                    // Spinner items are the height strings built in onStreamInfoList, so "720"
                    // becomes 720 and is passed to the client.
                    int selectedQuality = Integer.parseInt( (String) parent.getSelectedItem() );
                    webRTCClient.forceStreamQuality( selectedQuality );
                }  catch (Exception e) {
                    e.printStackTrace();
                }
                }
                @Override
                public void onNothingSelected( AdapterView<?> parent ) {
                }
            } );
        }
        }catch (Exception e)
    {
        e.printStackTrace();
    }
    }

    Button ReconnectChat;

    /**
     * Asks the chat media server whether the chat broadcast, the stream id plus "_chat", is live.
     * Network work runs on a new thread; the reply is handled on the UI thread by
     * StreamStatuschatres.
     */
    public void Check_Stream_Status_chat() {
        try {
            new Thread(() ->
            {
                try{
                    BCCrypt bcCrypt = new BCCrypt();

                    // The signed token expires twelve months from now.
                    Calendar calendarShow = Calendar.getInstance();
                    calendarShow.add(Calendar.MONTH, 12);
                    Date ExpsyncDate = calendarShow.getTime();

                    // The chat broadcast id is the main stream id with "_chat" appended.
                    String Streamid = prefs.getString("StreamId", null) + "_chat";
                    String ApiSecretKey = prefs.getString("ChatSettingsApiSecretKey", null);
                    String ChatSettingsRestUrl = prefs.getString("ChatSettingsRestUrl", null);

                    // The secret and the REST base address are stored encrypted and decrypted with
                    // the app's settings key; trimming removes padding or whitespace left after
                    // decryption.
                    String Api_ChatSettingSecretKey = bcCrypt.AESDecryption(ApiSecretKey, getString(R.string.live_settings_key), false);
                    String Api_ChatSettingRestUrl = bcCrypt.AESDecryption(ChatSettingsRestUrl, getString(R.string.live_settings_key), false);

                    Api_ChatSettingSecretKey = Api_ChatSettingSecretKey.trim();
                    Api_ChatSettingRestUrl = Api_ChatSettingRestUrl.trim();

                    // The secret's bytes become an HMAC key; hmacShaKeyFor throws for keys shorter
                    // than 256 bits, which the catch below swallows.
                    SecretKey key = Keys.hmacShaKeyFor(Api_ChatSettingSecretKey.getBytes());

                    // The token has subject "token" and the 12-month expiry, and is sent with the
                    // status request.
                    jws = Jwts.builder().setSubject("token").setExpiration(ExpsyncDate).signWith(key).compact();

                    // The reply stays in a field so the UI-thread block below can read it after
                    // the thread hands over.
                    Stream_status_reschat = ServiceHandler.makeServiceCall_ForGet(Api_ChatSettingRestUrl + "/broadcasts/" + Streamid, jws);
                }    catch (Exception e) {
                    e.printStackTrace();
                }
                // The response code is read from ServiceHandler's static field after the call, so
                // a call that threw leaves whatever code the last request set.
                runOnUiThread(() ->
                {
                    try{
                        // Only a 200 response stores the token and moves on to parse the status.
                        if (ServiceHandler.forgetrescode == 200) {
                            StreamStatuschatres(Stream_status_reschat);
                            editor.putString("JWTTokenRioconf", jws);
                            editor.apply();
                        } else {
                            DisplayMessage("Error from server..");
                        }
                    }   catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }).start();
        }   catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the status reply: "broadcasting" goes on to fetch a chat token; any other status
     * marks the chat not live and either hides the reconnect button in landscape or shows a toast.
     */
    public void StreamStatuschatres(String res) {
        try {
        if (res != null && !res.isEmpty())
         {
                JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(res);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If the reply is not JSON, jsonObject stays null and this throws into the outer
            // catch, so nothing further happens.
            String status1 = jsonObject.optString("status");
            // matches needs the whole status to equal "broadcasting".
            if(status1.matches("broadcasting"))
             {
                Forchat();
             }
        else
            {
         // Clearing this keeps onConfigurationChanged from showing the chat web view.
         ischatbroadcast = false;
         Configuration config = getResources().getConfiguration();
         if (config.orientation==  Configuration.ORIENTATION_LANDSCAPE) {
             ReconnectChat.setVisibility(View.GONE);
        }
            else
         Toast.makeText(getApplicationContext(), "Chat is not live...", Toast.LENGTH_LONG).show();
        }
          }
        }  catch (Exception e) {
        e.printStackTrace();
     }
    }

    /**
     * Fetches a play token for the chat broadcast on a new thread and passes it to
     * PlayTokenforchat on the UI thread. Publishers come here directly from onPlayStarted; viewers
     * arrive after the status check finds the chat live.
     */
    public void Forchat() {
        try {
            new Thread(() ->
            {
            try{
                BCCrypt bcCrypt = new BCCrypt();
                String streamid = prefs.getString("StreamId", null) + "_chat";

                try {
                // The token's expireDate is 24 hours ahead in Unix seconds, e.g. now plus 86400;
                // the variable name says one hour but the code adds 24.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.HOUR, 24);
                Date oneHourFromNow = calendar.getTime();

                long oneHourFromNowInSeconds = oneHourFromNow.getTime() / 1000;

                Calendar calendarShow = Calendar.getInstance();
                calendarShow.add(Calendar.MONTH, 12);
                Date ExpsyncDate = calendarShow.getTime();
                String ApiSecretKey = prefs.getString("ChatSettingsApiSecretKey", null);
                String ChatSettingsRestUrl = prefs.getString("ChatSettingsRestUrl", null);
                String Api_ChatSettingSecretKey = bcCrypt.AESDecryption(ApiSecretKey, getString(R.string.live_settings_key), false);
                String Api_ChatSettingRestUrl = bcCrypt.AESDecryption(ChatSettingsRestUrl, getString(R.string.live_settings_key), false);

                Api_ChatSettingSecretKey = Api_ChatSettingSecretKey.trim();
                Api_ChatSettingRestUrl = Api_ChatSettingRestUrl.trim();

                SecretKey key = Keys.hmacShaKeyFor(Api_ChatSettingSecretKey.getBytes());
                jws = Jwts.builder().setSubject("token").setExpiration(ExpsyncDate).signWith(key).compact();
                // Asks for a play-type token for the chat stream, sending the stream id in both
                // the path and the query.
                Stream_token_reschat = ServiceHandler.makeServiceCall_ForGet( Api_ChatSettingRestUrl + "/broadcasts/" + streamid + "/token?streamId=" + streamid + "&expireDate="+oneHourFromNowInSeconds+"&type=play", jws);

            }
            catch (Exception e) {
                e.printStackTrace();
            }

            } catch (Exception e) {
            e.printStackTrace();
            }
            runOnUiThread(() ->
            {
                try{
                // On 200 the chat page is built with the new token; other codes show an error
                // dialog.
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
        }  catch (Exception e) {
        e.printStackTrace();
    }
    }

    /**
     * Builds the chat page address from the stored ChatURl, appending the token and the serial
     * key, plus pub=true for users with SerialKeyIsPublisher set to 1. ChatURl must already
     * contain a query, since the added parameters all begin with "&".
     */
    public void PlayTokenforchat(String res) {
        try {
         if (res != null && !res.isEmpty()) {

           JSONObject jsonObject = null;
                jsonObject = new JSONObject(res);
                String tokenId = jsonObject.optString("tokenId");

        String ChatURl =   prefs.getString("ChatURl", null);
         String URL = "";

          // Publishers get the extra flag that marks them as publishers to the chat page.
          if(prefs.getLong("SerialKeyIsPublisher", 0) == 1)
            {
              URL = ChatURl + "&token=" + tokenId + "&pub=true" + "&serial=" + SerialKey;
            }
         else
            {
              URL = ChatURl + "&token=" + tokenId + "&serial=" + SerialKey;
            }

          // Set before loading so a rotation during load already treats the chat as live.
          ischatbroadcast = true;
          LoadChat(URL);
          Configuration config1 = getResources().getConfiguration();

          if (config1.orientation==  Configuration.ORIENTATION_LANDSCAPE) {
              ReconnectChat.setVisibility(View.GONE);
          }
          }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the chat web view, applies the settings below and loads the address; IsChatCalled
     * stops onPlayStarted from loading chat again.
     */
    public void LoadChat(String URL) {
        try {
               webViewHelp.setVisibility(View.VISIBLE);



                setUpWebViewDefaults(webViewHelp);
                webViewHelp.setWebChromeClient(new WebChromeClient() {
                });
                webViewHelp.loadUrl(URL);

            // Set after loadUrl; if anything above throws, the flag stays false and a later play
            // start tries again.
            IsChatCalled=true;
        } catch (Exception e) {
            e.printStackTrace();
        }
}

    /**
     * Sets up the chat web view for a script-driven page: JavaScript and DOM storage on, wide
     * viewport with overview zoom, pinch zoom without on-screen buttons, no cache, and a desktop
     * browser user agent.
     */
    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();

        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        // These lines act on the webViewHelp field rather than the parameter; LoadChat passes that
        // same view, so both refer to one object.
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
            settings.setDisplayZoomControls(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote web debugging is on only in builds marked debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            // A fixed desktop browser user agent is sent with every page request from this view.
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12) AppleWebKit/602.1.50 (KHTML, like Gecko) Version/10.0 Safari/602.1.50");
            webViewHelp.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // A plain client keeps link navigation inside this web view instead of handing it to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());


    }




/**
 * Resizes the video area and shows or hides chat controls on rotation. Landscape fills the screen
 * with video and hides the chat; portrait gives the frame a height of 0 with full width and shows
 * chat controls only when ChatStyle is non-zero.
 */
@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = teacher_pip_view_renderer.getLayoutParams();

    // Checks the orientation of the screen
        if (newConfig.orientation==  Configuration.ORIENTATION_LANDSCAPE) {
            // Both the frame and the picture-in-picture view fill the parent in landscape;
            // requestLayout applies the new sizes.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            teacher_pip_view_renderer.requestLayout();
            frameLayout.requestLayout();
            startStreamingButton.setVisibility(View.VISIBLE);
            Chat_open.setVisibility(View.VISIBLE);

            ReconnectChat.setVisibility(View.GONE);
            webViewHelp.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      // In portrait
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A height of 0 lets the layout file decide the frame's portrait height.
            layoutParams.height = 0;
            layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            teacher_pip_view_renderer.requestLayout();
            frameLayout.requestLayout();

            startStreamingButton.setVisibility(View.VISIBLE);
            // The chat-open button is only needed in landscape, where it switches back to
            // portrait.
            Chat_open.setVisibility(View.GONE);
            // ChatStyle 0 leaves all chat controls as they are in portrait.
            int ChatStyle = prefs.getInt("ChatStyle", 0);
            if (ChatStyle != 0) {
                if(ischatbroadcast)
                {
                    webViewHelp.setVisibility(View.VISIBLE);

                    // Publishers never see the reconnect button; viewers see it whether or not the
                    // chat is live, so they can retry.
                    if (prefs.getLong("SerialKeyIsPublisher", 0) == 1)
                    {
                        ReconnectChat.setVisibility(View.GONE);
                    }
                    else {
                        ReconnectChat.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if (prefs.getLong("SerialKeyIsPublisher", 0) == 1) {
                        ReconnectChat.setVisibility(View.GONE);
                    } else {
                        ReconnectChat.setVisibility(View.VISIBLE);
                    }
                }
        }
   }
}

    @Override
    public void onPause() {
        try{
        super.onPause();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Asks before leaving; Yes stops the stream and heartbeat timer and returns to MainActivity
     * through ConfUserLogUpdate, No just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        try{
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try{
                //Stop The Webrtc Streaming
                if (webRTCClient != null ) {
                    // The client reference is cleared only when it was streaming.
                    if(webRTCClient.isStreaming())
                    {
                        webRTCClient.stopStream();
                        webRTCClient = null;
                    }
                }
                if(timer != null)
                {
                    timer.cancel();
                    timer.purge();
                    timer=null;
                }

                // Cancels the timer again and opens MainActivity with CLEAR_TOP, then finishes
                // this activity.
                ConfUserLogUpdate();

            } catch (Exception e) {
                e.printStackTrace();
            }
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            dialog.cancel();
            }
        });

        AlertDialog alert11 = builder.create();
        alert11.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stream id and one-time play token, turns the decrypted server address into a
     * websocket address, sets client options through the intent, calls init and starts playback
     * when online.
     */
    private void initStream() {
        try
        {
         // OneTimePlayToken is written by the token response handlers just before they relaunch
         // this activity, so a fresh instance plays with the newest token.
         this.streamId = this.prefs.getString("StreamId", null);
         this.tokenId = this.prefs.getString("OneTimePlayToken", null);

         String RioConfWebrtcUrl = this.prefs.getString( "ConfSettingsServerAddress", null );
         BCCrypt bcCrypt = new BCCrypt();
         // The server address is stored encrypted and decrypted with the settings key.
         String SettingsServerAddress = bcCrypt.AESDecryption(RioConfWebrtcUrl, getString(R.string.live_settings_key), false);

         SettingsServerAddress = SettingsServerAddress.trim();
         this.serverURL = SettingsServerAddress;

         if ( this.serverURL != null && !this.serverURL.isEmpty() )
         {
             int k = 0;
             String[] arr = serverURL.split("https://");

             String str1 = arr[k];
             String str2 = arr[k + 1];
             this.serverURL = str2;
         }
         this.serverURL = "wss://"+ this.serverURL +"/websocket";
         // This activity only plays; the onCreate spinner setup also depends on this value.
         this.webRTCMode = "play";

         // Options are put on this activity's intent before init, which is given that intent:
         // capture to texture, data channel on, 1500 video bitrate and 24 fps.
         this.getIntent().putExtra( "org.appspot.apprtc.CAPTURETOTEXTURE", true );
         this.getIntent().putExtra( "org.appspot.apprtc.DATA_CHANNEL_ENABLED", true );

         this.getIntent().putExtra( "org.appspot.apprtc.VIDEO_BITRATE", 1500 );
         this.getIntent().putExtra( "org.appspot.apprtc.VIDEO_FPS", 24 );
         // The observer and renderers are set before init so the first frames and channel messages
         // have somewhere to go.
         this.webRTCClient.setDataChannelObserver( this );
         this.webRTCClient.setVideoRenderers( this.teacher_cameraViewRenderer, this.teacher_pip_view_renderer );
         this.webRTCClient.init( this.serverURL, this.streamId, this.webRTCMode, this.tokenId, this.getIntent() );
         // Set only after init returns without throwing, so a failed init lets a later attempt run
         // again.
         IsInitCalled = true;

         // Starts playback at once when online; the button then reads "Stop " to match the running
         // state.
         if (isOnline()) {
             if(!this.webRTCClient.isStreaming())
             {
                 this.webRTCClient.startStream();  //autoplay
                 this.startStreamingButton.setText( "Stop " + this.operationName );
             }
         }
     }
     catch (Exception e) {
         e.printStackTrace();
     }
    }

    /**
     * Returns true only for an active network that is both connected and available; otherwise it
     * shows a toast, which the timer task also triggers from its own thread.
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

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Stops playback, detaches this activity as data-channel observer so no callbacks reach a
     * destroyed activity, and cancels the heartbeat timer.
     */
    @Override
    protected void onDestroy() {
        try{
        super.onDestroy();

        if (this.webRTCClient != null) {
            if (this.webRTCClient.isStreaming()) {
                this.webRTCClient.stopStream();
            }
            // Detached before the reference is dropped so the client holds no link back to this
            // activity.
            this.webRTCClient.setDataChannelObserver( null );
            this.webRTCClient = null;
        }

      if (timer != null ) {
       timer.cancel();
       timer.purge();
       timer=null;
           }

    } catch (Exception e) {
        e.printStackTrace();
    }
    }

    /**
     * Builds the outgoing text and sends it over the data channel. Ordinary text becomes "Name :
     * TxtMsg" + text, e.g. "Ana : TxtMsghello"; text containing AcptQry, PblshStrt or PblshStp is
     * sent as typed.
     */
    public void sendTextMessage() {
        try {
        String from_name = prefs.getString("DisplayName", null);
        String text;

        // The control words are matched anywhere in the input, not just at its start.
        if (!messageInput.getText().toString().contains("AcptQry") && !messageInput.getText().toString().contains("PblshStrt") && !messageInput.getText().toString().contains("PblshStp")) {
            text = "TxtMsg" + messageInput.getText().toString();
            text = from_name + " : " + text;
        } else {
            text = messageInput.getText().toString();
        }

        send_msg_stream_publish(text);
    }
    catch (Exception ex) {
        ex.printStackTrace();
    }
    }

    /**
     * Wraps the text in the JSON message format with the next message id and the current time,
     * encodes it as UTF-8 and sends it as a non-binary buffer.
     */
    public void send_msg_stream_publish(String msg) {
        String message = Message.createJsonTextMessage(computeMessageId(), new Date(), msg);
        ByteBuffer buffer = ByteBuffer.wrap(message.getBytes(StandardCharsets.UTF_8));
        // The non-binary flag makes the receiver parse it as a text message, not an image chunk.
        DataChannel.Buffer buf = new DataChannel.Buffer(buffer, false);
        webRTCClient.sendMessageViaDataChannel(buf);
    }

    /**
     * The counter only advances in onMessageSent on success, so a failed send reuses the same id
     * next time.
     */
    private String computeMessageId() {
        return uniqueID + lastSentMessageNum;
    }

    /**
     * Called once per successful send report, text or image chunk.
     */
    private void increaseMessageId() {
        lastSentMessageNum++;
    }

    /**
     * Opens an image picker while the message box is enabled; the chosen image arrives in
     * onActivityResult.
     */
    public void sendImage(View view) {
        try {
        if (messageInput.isEnabled()) {
            Intent intent = null;
            // From Android 13 the system photo picker is used; older versions use the
            // open-document picker limited to openable images.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                // For Android 13 and Above
                intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                intent.setType("image/*");
            } else {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
            }
            startActivityForResult(intent, REQUEST_GET_IMAGE);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    }

    /**
     * Reads the chosen image fully into memory, builds its JSON header and hands both to
     * imageSender, which sends the first chunk; later chunks follow from onMessageSent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try{
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_GET_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // Get the Uri of the selected file
            Uri uri = data.getData();
            try {
                InputStream buf = getContentResolver().openInputStream(uri);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                // Copies 8192 bytes at a time until end of stream, so the whole file ends up in
                // one array.
                while ((n = buf.read(chunk)) != -1) {
                    out.write(chunk, 0, n);
                }
                buf.close();
                byte[] bytes = out.toByteArray();

                // The header carries the next message id and time; the same text is parsed again
                // when the send completes to show the image locally.
                String imageHeaderMessage = Message.createJsonMessage(computeMessageId(), new Date());

                // Starting a new image while another is being sent replaces the sender's data and
                // offsets.
                imageSender.startSending(bytes, imageHeaderMessage);

            } catch (FileNotFoundException e) {
                Log.e(this.getClass().getSimpleName(), e.getMessage());
            } catch (IOException e) {
                Log.e(this.getClass().getSimpleName(), e.getMessage());
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    }

    /**
     * Runs when playback begins: sets aspect-fit scaling, asks for the quality list, makes a new
     * heartbeat id, starts both timers and, if the chat is not loaded yet, starts the chat flow
     * for publishers or viewers.
     */
    @Override
    public void onPlayStarted(String streamId) {
        try{
        Log.w( this.getClass().getSimpleName(), "onPlayStarted" );
        Context context = DataChannelActivity.this;
        Toast.makeText( context, "Play started", Toast.LENGTH_LONG ).show();
        // Aspect-fit keeps the whole picture visible, with bars where the screen shape differs.
        webRTCClient.switchVideoScaling( RendererCommon.ScalingType.SCALE_ASPECT_FIT );
        // The reply arrives later in onStreamInfoList, which fills the quality spinner.
        webRTCClient.getStreamInfoList();

        // A new id each time playback starts, so heartbeats from separate plays are told apart.
        uniqueID_Conf = UUID.randomUUID().toString().toUpperCase();

       callAsynchronousTask_For_Serial_Key();
       callAsynchronousTask();
        // Publishers go straight to fetching a chat token; viewers first check whether the chat
        // broadcast is live.
        if(!IsChatCalled) {
            if (prefs.getLong("SerialKeyIsPublisher", 0) == 1) {
                Forchat();
            } else {
                Check_Stream_Status_chat();
            }
        }

        } catch (Exception e) {
        e.printStackTrace();
        }
    }

    /**
     * Every two minutes, starting one second in, sets the watermark text and colour and moves it
     * to a random point in the top-left quarter of the screen.
     */
    public void callAsynchronousTask_For_Serial_Key() {
        try{
            timer_serial_key = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        first.setTextColor(Color.parseColor("#ff6666"));
                        first.setText(Serial_Key);

                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int width = dm.widthPixels;
                        int height = dm.heightPixels;
                        // Half the screen size bounds the offset; on a 1080 by 2340 screen x falls
                        // in 0 to 539 and y in 0 to 1169. A width or height under 2 gives a bound
                        // of 0 and nextInt throws.
                        int w =(int)(width / 2);
                        int h = (int)(height / 2);
                        Random r = new Random();
                        int i1 = r.nextInt(w);
                        Random random = new Random();
                        int i2 = random.nextInt(h);
                        // Move the watermark to a random position in the upper-left quarter
                        first.setX(i1);
                        first.setY(i2);
                    }
                });
            }
        };
        // Fixed-rate scheduling keeps the two-minute spacing even if a run is late.
        timer_serial_key.scheduleAtFixedRate(doAsynchronousTask, 1000, 120000);
    } catch (Exception e) {
        e.printStackTrace();
    }
    }





    /**
     * Stops the heartbeat timer when playback ends and, when the client is no longer streaming,
     * returns to MainActivity.
     */
    @Override
    public void onPlayFinished(String streamId) {
        try{
        Log.w( this.getClass().getSimpleName(), "onPlayFinished" );

        Context context = DataChannelActivity.this;
        Toast.makeText( context, "Play finished", Toast.LENGTH_LONG ).show();

        if(timer != null)
        {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        //Stream is Finished
        if (webRTCClient != null ) {
                // Only leaves the screen when the client reports it is no longer streaming.
                if(!webRTCClient.isStreaming())
                {
                            ConfUserLogUpdate();
                }
        }
        } catch (Exception e) {
        e.printStackTrace();
    }
    }

    /**
     * Leaves for MainActivity when the server has no such stream, once the client is no longer
     * streaming, after removing the stored EntityIdConfUserLog value.
     */
    @Override
    public void noStreamExistsToPlay(String streamId) {
        try {
            Log.w(this.getClass().getSimpleName(), "noStreamExistsToPlay");

            Context context = DataChannelActivity.this;
            Toast.makeText(context, "No stream exist to play", Toast.LENGTH_LONG).show();

            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            if (webRTCClient != null) {
                if (!webRTCClient.isStreaming()) {
                    // Cleared before leaving so later screens do not see this session's log entity
                    // id.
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

    /**
     * Clears IsInitCalled so Start can set up a new session and resets the button label when the
     * stream is down.
     */
    @Override
    public void onDisconnected(String streamId) {
        try {
            if (webRTCClient != null) {
                IsInitCalled = false;
                if (!webRTCClient.isStreaming()) {
                    startStreamingButton.setText("Start " + operationName);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }








    @Override
    public void onError(String description, String streamId) {
        Context context = DataChannelActivity.this;
        Toast.makeText(context, "Error: " + description,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSignalChannelClosed(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification code, String streamId) {
        Context context = DataChannelActivity.this;
        Toast.makeText(context, "Signal channel closed with code " + code,Toast.LENGTH_LONG).show();
    }

    /**
     * Toggles video on the client; webRTCClient is null after exit or restart paths, and this
     * method does not check for that.
     */
    public void onOffVideo(View v)
    {
        if (webRTCClient .isVideoOn()) {
            //turn off camera
            webRTCClient.disableVideo();
        } else {
            //turn on camera
            webRTCClient.enableVideo();
        }
    }



    public void onOffAudio(View v)
    {
    }

    @Override
    public void onBitrateMeasurement( String streamId, int targetKBps, int videoKBps, int audioKbps ) {
        Log.e( this.getClass().getSimpleName(), "st:" + streamId + " tb:" + targetKBps + " vb:" + videoKBps + " ab:"+ audioKbps);
    }


    @Override
    public void onBufferedAmountChange(long l, String s) {
        Log.d( DataChannelActivity.class.getName(), "Data channel buffered amount changed: " );
    }

    @Override
    public void onStateChange(DataChannel.State state, String s) {
        Log.d( DataChannelActivity.class.getName(), "Data channel state changed: " );
    }

    /**
     * Handles incoming data-channel buffers: binary ones are image chunks added to imageReceiver,
     * shown once complete; text ones are parsed as chat messages and shown unless they are control
     * messages.
     */
    @Override
    public void onMessage( DataChannel.Buffer buffer, String streamId ) {
     try{
        ByteBuffer receivedData = buffer.data;
        // Decodes the whole backing array as UTF-8 text, even for binary buffers; the JSON parse
        // below just fails and logs for those.
        String receivedString = new String( receivedData.array(), StandardCharsets.UTF_8 );

        String eventType = "";
        String eventStreamId = "";

        // eventType and eventStreamId are read for event messages but not used later in this
        // method.
        try {
            JSONObject jsonObject = new JSONObject( receivedString );
            eventType = jsonObject.getString( "eventType" );
            eventStreamId = jsonObject.getString( "streamId" );
        }
        catch ( Exception ex ) {
            Log.e( this.getClass().getSimpleName(), ex.getMessage() );
        }

        // The sender's binary flag decides between image assembly and text parsing.
        if ( buffer.binary )
        {
            Log.d( DataChannelActivity.class.getName(), "Received binary msg over " );
            imageReceiver.receiveDataChunk(buffer.data);

            // After each chunk, checks whether collected bytes have reached the header's total.
            if(imageReceiver.isAllDataReceived()){
                // receivedData was made with ByteBuffer.allocate, so its backing array holds
                // exactly capacity() image bytes from index 0.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageReceiver.receivedData.array(), 0, imageReceiver.receivedData.capacity());

                ImageMessage imageMessage = new ImageMessage();
                imageMessage.parseJson(imageReceiver.header.text);
                imageMessage.setImageBitmap(bitmap);
                messageAdapter.add(imageMessage);
                messagesView.setSelection(messagesView.getCount() - 1);

                // Resets the receiver so the next binary buffer is read as the first chunk of a
                // new image.
                imageReceiver.clear();
            }
        }
        else
        {


            TextMessage textMessage = new TextMessage();
            textMessage.parseJson(receivedString);

            long strStreamId = prefs.getLong("UserId", 0);

            // AcptQry, PblshStrt and PblshStp are control messages and are kept out of the chat
            // list; matches needs the whole type to be equal.
            if(!textMessage.getMsgType().matches("AcptQry") && !textMessage.getMsgType().matches("PblshStrt") && !textMessage.getMsgType().matches("PblshStp"))
            {
                messageAdapter.add(textMessage);
                messagesView.setSelection(messagesView.getCount() - 1);
            }

        }

       } catch (Exception e) {
        e.printStackTrace();
    }
    }

    /**
     * Handles the client's report for each sent buffer. Success advances the message counter; text
     * of type TxtMsg is shown as the user's own message, and for images the next chunk is sent or
     * the finished image is shown. Failure shows a toast and, for images, drops the transfer.
     */
    @Override
    public void onMessageSent( DataChannel.Buffer buffer, boolean successful ) {
        try {
            ByteBuffer receivedData = buffer.data;

            String bufferStr = new String(receivedData.array(), StandardCharsets.UTF_8);
            Log.e(this.getClass().getSimpleName(), "SentEvent: " + bufferStr);

            if (successful) {
                // Advancing here, not at send time, means ids stay in step with delivered buffers.
                increaseMessageId();

                if (!buffer.binary) {
                    // Reads from the buffer's current position; the array() call above does not
                    // move it, so this gets the full message.
                    byte[] bytes = new byte[buffer.data.capacity()];
                    buffer.data.get(bytes);
                    String strMessage = new String(bytes, StandardCharsets.UTF_8);

                    TextMessage textMessage = new TextMessage();
                    textMessage.parseJson(strMessage);
                    // Only plain chat messages are echoed; control messages sent as typed are not
                    // shown.
                    if (textMessage.getMsgType().matches("TxtMsg")) {
                        textMessage.setBelongsToCurrentUser(true);
                        messageAdapter.add(textMessage);
                        messagesView.setSelection(messagesView.getCount() - 1);
                    }
                } else {
                    // Marks the confirmed chunk done; the next chunk is sent only from here, so
                    // there is at most one image chunk pending at a time.
                    imageSender.updateLastChunkSent();
                    if (!imageSender.isDataSendingComplete()) {
                        imageSender.sendLastChunk();
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imageSender.dataBytes, 0, imageSender.dataBytes.length);
                        ImageMessage imageMessage = new ImageMessage();
                        imageMessage.setBelongsToCurrentUser(true);
                        imageMessage.parseJson(imageSender.header.text);
                        imageMessage.setImageBitmap(bitmap);
                        messageAdapter.add(imageMessage);
                        messagesView.setSelection(messagesView.getCount() - 1);

                        //clear resources
                        imageSender.clear();
                    }
                }

            } else {
                // A failed image chunk ends the whole transfer; the receiver side is not told and
                // keeps any partial data.
                if (!buffer.binary) {
                    Context context = DataChannelActivity.this;
                    Toast.makeText(context, "Could not send the text message", Toast.LENGTH_LONG).show();
                } else {
                    Context context = DataChannelActivity.this;
                    Toast.makeText(context, "Could not send the image", Toast.LENGTH_LONG).show();
                    // Clears the sender so a later image starts from offset zero.
                    imageSender.clear();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends on the keyboard's send action and clears the box; returning true tells the editor the
     * action was handled.
     */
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
     * Button version of the send action, run only while the message box is enabled.
     */
    public void sendMessage(View view) {
        if (messageInput.isEnabled()) {
            sendTextMessage();
            messageInput.setText("");
        }
    }

    @Override
    public void onTrackList(String[] trackList) {

    }

    /**
     * Fills the quality spinner with each stream's height as a string, in list order; heights 360
     * and 720 give items "360" and "720".
     */
    @Override
    public void onStreamInfoList(String streamId, ArrayList<StreamInfo> streamInfoList) {
        int i = 0;
        String[] qualityArray = new String[streamInfoList.size()];
        for ( StreamInfo info : streamInfoList ) {
            qualityArray[i++] = "" + info.getHeight();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_display, android.R.id.text1, qualityArray);
        streamInfoListSpinner.setAdapter( adapter );
    }

    @Override
    public void streamIdInUse(String streamId) {
        Log.w( this.getClass().getSimpleName(), "streamIdInUse" );
        Context context = DataChannelActivity.this;
        Toast.makeText( context, "Stream id is already in use.", Toast.LENGTH_LONG ).show();
    }

    /**
     * Asks the app's API for a play token using the stored bearer token, sending stream id, stream
     * type 1 and product id. Errors show the server's Error.Message; a body goes to
     * PlayTokenRioconf_Res, which stores it and relaunches.
     */
    public void PlayTokenRioconf()
    {
        try
        {
         String token = prefs.getString("MyTokenWeb", null);

         OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
         // Five-minute connect and read timeouts keep slow requests from failing early.
         httpClient.connectTimeout(5, TimeUnit.MINUTES);
         httpClient.readTimeout(5, TimeUnit.MINUTES);
         OkHttpClient client = httpClient.build();

         Retrofit retrofit = new Retrofit.Builder()
                .baseUrl( "https://api.service.example/" )
                .addConverterFactory( ScalarsConverterFactory.create() )
                .addConverterFactory( GsonConverterFactory.create()  )
                .client(client)
                .build();

         Api api = retrofit.create( Api.class );
         String stream_id =  prefs.getString("StreamId", null);
         long ProductId = prefs.getLong("ProductId", 0);

         JSONObject jsonObjectEntityDetail = new JSONObject();
         // The request body is the JSON text of this object, passed through the scalars converter
         // as a plain string.
         jsonObjectEntityDetail.put("StreamId", stream_id);
         jsonObjectEntityDetail.put("StreamType", 1);
         jsonObjectEntityDetail.put("ProductId", ProductId);

         // enqueue runs the call off the main thread; Retrofit on Android delivers the callbacks
         // on the main thread, so the dialogs below can be shown directly.
         Call<String> call = api.PlayTokenStream(jsonObjectEntityDetail.toString(), "Bearer " + token);
             call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // For an error response the body is expected as {"Error":{"Message":...}}; an
                // empty message gives a generic dialog, and unparsable bodies are only logged.
                if (!response.isSuccessful()) {
                    ResponseBody yourErrorsBody = response.errorBody();
                    try {
                        String responseLOgin = yourErrorsBody.string();
                        JSONObject jsonObjectLogin = new JSONObject(responseLOgin);
                        JSONObject jsonObjectLoginResp = jsonObjectLogin.getJSONObject("Error");
                        String msg = jsonObjectLoginResp.optString("Message");
                        if (!msg.isEmpty()) {
                            DisplayMessage(msg);
                        } else {
                            DisplayMessage("Error In Service");
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // The raw body is treated as the token itself, unlike PlayTokenRioconf_ResNew,
                    // which reads a tokenId field.
                    String PlayTokenRes= response.body();
                    PlayTokenRioconf_Res(PlayTokenRes);

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "An Error Occured", Toast.LENGTH_SHORT).show();
            }
        });

         } catch (Exception e) {
        e.printStackTrace();
    }
}

    /**
     * Stores the whole response as the one-time play token, shuts down the current client and
     * relaunches this activity so initStream plays with it; an empty response shows a dialog
     * instead.
     */
    public void PlayTokenRioconf_Res(String res) {
        try {


            if (res != null && !res.isEmpty()) {
                // Written with apply before the relaunch; reads in the new instance see the value
                // at once.
                editor.putString("OneTimePlayToken", res);
                editor.apply();

                // The client is stopped and detached before the relaunch so no callbacks reach
                // this finishing instance.
                IsInitCalled=false;
                if(webRTCClient != null)
                {
                    if (webRTCClient.isStreaming()) {
                        webRTCClient.stopStream();
                    }
                    webRTCClient.setDataChannelObserver( null );
                    webRTCClient = null;

                }
                // CLEAR_TOP with finish replaces this instance with a fresh one that runs onCreate
                // and initStream again.
                Intent intent = new Intent(getApplicationContext(), DataChannelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
            else
            DisplayMessage("Server Not Responding..");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a non-cancellable message dialog whose only button closes it; the screen stays where
     * it is.
     */
    public void DisplayMessage(String msg) {
    try{
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setTitle("Message");
        // set dialog message
        alertDialogBuilder
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            dialog.dismiss();
            }
        });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

           // alert dialog
            alertDialog.show();
    } catch (Exception e) {
        e.printStackTrace();
    }
}


    /**
     * Like DisplayMessage, but its Cancel button also stops the heartbeat timer and leaves for
     * MainActivity; onCreate uses it when no serial key is stored.
     */
    public void DisplayMessageaa(String msg) {
        try{
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // set title
            alertDialogBuilder.setTitle("Message");
            // set dialog message
            alertDialogBuilder
                    .setMessage(msg)
                    .setCancelable(false)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {


                            try{
                                if (timer != null ) {
                                    timer.cancel();
                                    timer.purge();
                                    timer=null;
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

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // alert dialog
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start-button path: calls stopStream when the client is not streaming, then requests a new
     * play token, which ends in a relaunch of this activity.
     */
    public void ConfUserLogUpdate_() {
        try {

            if (!webRTCClient.isStreaming()) {
                webRTCClient.stopStream();
            }
            PlayTokenRioconfNew();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a local conference log row for this user and product, stamped with the start time
     * from onCreate, and stores the new row id as ConfLogIdInserted.
     */
    public void ConfUserLogCreate() {
        try {
            long userId = prefs.getLong("UserId", 0);
            long ProductId = prefs.getLong("ProductId", 0);
            String ProductName = prefs.getString("ProductName", null);
            String UserDisplayName = prefs.getString("UserDisplayName", null);
            long productTenantId = prefs.getLong("ProductTenantId", 0);

            ConfLogDao confLogDao = new ConfLogDao();
            confLogDao.setProductId(ProductId);
            confLogDao.setProductName(ProductName);

            confLogDao.setStartedAt(My_Device_Current_Date);

            confLogDao.setUserId(userId);
            confLogDao.setUserName(UserDisplayName);
            confLogDao.setTenantId(productTenantId);
            confLogDao.setIsActive(1);
            confLogDao.setInsertDate(My_Device_Current_Date);
            confLogDao.setInsertUserId(userId);

            // The returned id is stored in preferences so later code can find this row.
            long ConfLogIdInserted = dbHelperD.insert_Conflog(confLogDao);

            editor.putLong("ConfLogIdInserted", ConfLogIdInserted);
            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Common exit path: stops the heartbeat timer and opens MainActivity with CLEAR_TOP, finishing
     * this activity.
     */
    public void ConfUserLogUpdate() {
        try{

            if(timer != null)
            {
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
     * Builds a signed token from the decrypted conference-server secret, asks the conference REST
     * server on a new thread for a play token valid 24 hours, and passes the reply to
     * PlayTokenRioconf_ResNew on the UI thread.
     */
    public void PlayTokenRioconfNew() {
        try
        {
            new Thread(() ->
            {
                try{
            BCCrypt bcCrypt = new BCCrypt();

            String stream_id =  prefs.getString("StreamId", null);
            Calendar calendarShow = Calendar.getInstance();

            // expireDate is 24 hours ahead in Unix seconds; the signed request token itself lasts
            // 12 months.
            calendarShow.add(Calendar.HOUR, 24);
            Date oneHourFromNow = calendarShow.getTime();
            long oneHourFromNowInSeconds = oneHourFromNow.getTime() / 1000;

            Calendar calendarShowstandard = Calendar.getInstance();
            calendarShowstandard.add(Calendar.MONTH, 12);
            Date ExpsyncDate = calendarShowstandard.getTime();


            // Uses the conference settings, not the chat settings, although the local names say
            // chat.
            String ApiSecretKey = prefs.getString("ConfSettingsApiSecretKey", null);
                    String ChatSettingsRestUrl =  prefs.getString("ConfSettingsRestUrl", null);
                    String Api_ChatSettingSecretKey = bcCrypt.AESDecryption(ApiSecretKey, getString(R.string.live_settings_key), false);
                    String Api_ChatSettingRestUrl = bcCrypt.AESDecryption(ChatSettingsRestUrl, getString(R.string.live_settings_key), false);

                    Api_ChatSettingSecretKey = Api_ChatSettingSecretKey.trim();
                    Api_ChatSettingRestUrl = Api_ChatSettingRestUrl.trim();

                    SecretKey key = Keys.hmacShaKeyFor(Api_ChatSettingSecretKey.getBytes());

                    jws = Jwts.builder().setSubject("token").setExpiration(ExpsyncDate).signWith(key).compact();

            // The play token is for the main stream, not the "_chat" stream used by Forchat.
            Stream_token_res = ServiceHandler.makeServiceCall_ForGet(Api_ChatSettingRestUrl + "/broadcasts/" + stream_id + "/token?streamId=" + stream_id + "&expireDate=" + oneHourFromNowInSeconds + "&type=play", jws );
         } catch (Exception e) {
            e.printStackTrace();
        }
                runOnUiThread(() ->
                        {
                        try{
                        // As in the chat calls, the result depends on ServiceHandler's static
                        // response code left by the request above.
                        if (ServiceHandler.forgetrescode == 200) {
                        PlayTokenRioconf_ResNew(Stream_token_res);
                        } else {
                        DisplayMessage("Error from server..");
                        }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        });
                        }).start();
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        }





    /**
     * Reads tokenId from the JSON reply, stores it as the one-time play token, stops and detaches
     * the client and relaunches this activity; an empty reply shows a dialog.
     */
    public void PlayTokenRioconf_ResNew(String res) {
        try {
        if (res != null && !res.isEmpty())
            {
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(res);
                String tokenId = jsonObject.optString("tokenId");

                // The new instance's initStream reads this value as its play token.
                editor.putString("OneTimePlayToken", tokenId);
                editor.apply();

             // Cleared so the relaunched flow does not treat the old setup as current.
             IsInitCalled=false;
             if(webRTCClient != null)
               {
                if (webRTCClient.isStreaming()) {
                    webRTCClient.stopStream();
                }
                webRTCClient.setDataChannelObserver( null );
                webRTCClient = null;

              }

              // The relaunch is what applies the new token; nothing here reinitialises the old
              // client.
              Intent intent = new Intent(getApplicationContext(), DataChannelActivity.class);
              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              startActivity(intent);
             finish();
            }
        else
         DisplayMessage("Server Not Responding..");
        }    catch (Exception e) {
        e.printStackTrace();
    }
    }

   /**
    * Restarts the 30-second task: each run posts a heartbeat when online and, if second screens
    * are not allowed, checks the attached displays and shows the blocking dialog on a match.
    */
   public void callAsynchronousTask() {
        try{
             // Cancelling any earlier timer first keeps a second play start from running two
             // heartbeat schedules.
             if ( timer != null )
                 {
                 timer.cancel();
                 timer.purge();
                 timer = null;
                 }

            timer = new Timer();
            TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // isOnline may show its toast from this timer thread when offline; the display
                    // check below still runs.
                    if (isOnline()) {
                        ConfUserLogNewOne();
                    }

                        // 0 comes from the activation row or from no row at all; any other value
                        // skips all display checks.
                        if(SerialKeyAllowedSecondScreen == 0 ) {
                            int displayCount = 0;
                            DisplayManager dm = (DisplayManager) getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
                            Display[] displays = dm.getDisplays();
                            displayCount = displays.length;

                            // More than one display, for example a cast or mirrored screen, blocks
                            // playback.
                            if (displayCount > 1)
                            {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ShowDialog_();
                                    }
                                });
                            }
                            // With one display, the dialog shows when it is not the built-in
                            // default display or when its description lacks the FLAG_SECURE text.
                            if (displayCount == 1) {
                                Display display = displays[0];

                                // Display.DEFAULT_DISPLAY is the built-in screen; any other lone
                                // display is treated as external.
                                boolean onPrimaryDisplay = display.getDisplayId() == Display.DEFAULT_DISPLAY;

                                if (!onPrimaryDisplay) {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            ShowDialog_();
                                        }
                                    });
                                }

                                // Relies on the display's toString text, whose content is set by
                                // the platform, not by this class.
                                if (!display.toString().contains("FLAG_SECURE")) {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            ShowDialog_();
                                        }
                                    });

                                }


                            }

                        }
                }  catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        // First run is at once, then every 30 seconds on the timer's own thread, so UI work goes
        // through runOnUiThread.
        timer.schedule(doAsynchronousTask, 0, 30000); //execute every 30000 ms
 } catch (Exception e) {
        e.printStackTrace();
    }
    }

    /**
     * Cancels the heartbeat timer so no further checks run, then shows a non-cancellable dialog
     * whose button stops playback and returns to MainActivity.
     */
    public void ShowDialog_() {
        try{
            // Stops the repeating check; the dialog stays until its button is pressed.
            if ( timer != null )
            {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        insert_add_passanger_dialog2 = new Dialog(this, com.hbb20.R.style.Theme_AppCompat_Dialog);
        // Not cancellable, so back presses and outside taps cannot dismiss it; only the dialog's
        // button leaves.
        insert_add_passanger_dialog2.setCancelable(false);
        insert_add_passanger_dialog2.setContentView(R.layout.screen_cast_dialog);

        Button cancel_btn = (Button) insert_add_passanger_dialog2.findViewById(R.id.cancel_);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                //Stop The Webrtc Streaming
                if (webRTCClient != null ) {
                    if(webRTCClient.isStreaming())
                    {
                        webRTCClient.stopStream();
                        webRTCClient = null;

                    }
                }
                if ( timer != null )
                {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }

                // Leaves the screen through the common exit path.
                ConfUserLogUpdate();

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
    * Posts one heartbeat entity: the session id from onPlayStarted, serial key, play mode 1, user
    * details, product name and tenant. Replies are read and then discarded, and failures are
    * ignored, so a heartbeat never changes the screen.
    */
   public void ConfUserLogNewOne(){

    try{
                try {

                    long userId = prefs.getLong("UserId", 0);
                    long productTenantId = prefs.getLong("ProductTenantId", 0);
                    String UserDisplayName = prefs.getString("UserDisplayName", null);
                    String UserMobilePhoneNumber = prefs.getString("UserMobilePhoneNumber", null);
                    String Email = prefs.getString("Email", null);
                    String ProductName = prefs.getString("ProductName", null);


                    final JSONObject Json1 = new JSONObject();
                    // Every heartbeat of one playback sends the same id, so the server sees repeat
                    // reports for one session rather than new ones.
                    Json1.put("Id",uniqueID_Conf);
                    Json1.put("SerialiKey", SerialKey);
                    Json1.put("PlayMode", 1);
                    Json1.put("DisplayName", UserDisplayName);
                    Json1.put("ProductName", ProductName);
                    Json1.put("MobileNumber", UserMobilePhoneNumber);
                    Json1.put("Email", Email);
                    Json1.put("InsertUserId", userId);
                    Json1.put("UpdateUserId", userId);
                    Json1.put("TenantId", productTenantId);
                    Json1.put("IsActive", 1);

                    // The server expects the fields wrapped in an Entity object.
                    final JSONObject jsonObjectEntityDetail = new JSONObject();
                    jsonObjectEntityDetail.put("Entity", Json1);

                    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                    httpClient.connectTimeout(5, TimeUnit.MINUTES);
                    httpClient.readTimeout(5, TimeUnit.MINUTES);
                    OkHttpClient client = httpClient.build();

                    Retrofit retrofit = new Retrofit.Builder()

                            .baseUrl("https://api.service.example/")
                            .addConverterFactory( ScalarsConverterFactory.create() )
                            .addConverterFactory( GsonConverterFactory.create()  )
                            .client(client)
                            .build();

                    Api api = retrofit.create( Api.class );

                    // Sent with the tenant id and a fixed key instead of the user's bearer token.
                    Call<String> call = api.NewConfUserLog( jsonObjectEntityDetail.toString(), productTenantId, "API_KEY_PLACEHOLDER" );

                    // The success body is parsed but nothing is taken from it, so any reply from
                    // the server leaves this activity's state unchanged.
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (!response.isSuccessful()) {
                                ResponseBody yourErrorsBody = response.errorBody();
                                try
                                {
                                    String responseLOgin =  yourErrorsBody.string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                try {
                                    String PlayTokenRes = response.body();
                                    JSONObject jsonObject = new JSONObject(PlayTokenRes);

                                } catch (Exception e) {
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

        } catch (Exception e) {
        // The nested catches only print stack traces, so no exception from a heartbeat leaves the
        // timer task.
        try {
            e.printStackTrace();
        } catch (Exception d) {
        try {
            d.printStackTrace();
        } catch (Exception f) {
            f.printStackTrace();
        }
    }
    }
    }




























}
