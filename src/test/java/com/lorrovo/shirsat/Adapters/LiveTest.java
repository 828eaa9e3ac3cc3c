/*
 * Opens a live-class product from My Learning and checks that the screen chosen for it plays the
 * stream with a token the media server accepts. openLive seeds an activation whose LiveSettings
 * come from BackEnd.liveSettings for a server type and a chat flag. It then lets MainActivity sync
 * and list the product and builds whichever screen the click requests. The helpers inspect that
 * screen's WebView, ExoPlayer or WebRTC client. backEnd.broadcast decides whether a stream id is
 * live, and backEnd.confLogs collects the session log each screen sends.
 */
package com.lorrovo.shirsat.Adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.lorrovo.shirsat.Activities.MainActivity;
import com.lorrovo.shirsat.Activities.WebActivity;
import com.lorrovo.shirsat.Chat.Message;
import com.lorrovo.shirsat.OvanMediaEngineOnline.HLSVideoPlayer_OvenMediaRocket_Activity;
import com.lorrovo.shirsat.Phone;
import com.lorrovo.shirsat.R;
import com.lorrovo.shirsat.Rioconf.DataChannelActivity;
import com.lorrovo.shirsat.RocketChat.DataChannel_RocketActivity;
import com.lorrovo.shirsat.RocketChat.HLSVideoPlayer_Rocket_Activity;
import com.lorrovo.shirsat.RocketChat.Web_Rocket_ChatActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private BackEnd backEnd;
    private Context context;

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
        context = RuntimeEnvironment.getApplication();
        backEnd = BackEnd.start();
        backEnd.addUser(501, "asha", "secret-1", "Asha Patil", "asha@example.com");
        prefs().edit().putLong("UserId", 501).putString("MyTokenWeb", backEnd.tokenFor("asha")).putString("Device_Ky_User", "my-device")
                .putString("SELECTED_LANGUAGE", "en_US").putString("UserDisplayName", "Asha Patil").putString("Email", "asha@example.com").commit();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("MyStudent", 0);
    }

    /** Opens the live product of the server type from My Learning; returns its live screen. */
    private <T extends Activity> T openLive(int serverType, boolean rocketChat, Class<T> screen) throws Exception {
        backEnd.addActivation(501, new JSONObject().put("ActivationId", 72).put("ProductId", 200).put("Code", 200)
                .put("ProductName", "Live physics").put("SerialKeySerial", "52345678901").put("TenantId", 1)
                .put("ValidFrom", "2026-01-01 00:00:00").put("ValidTo", "2099-01-01 00:00:00").put("DeviceKey", "my-device")
                .put("ProductIsLiveClassIncluded", 1).put("SerialKeyWaterMarkRequired", 1).put("SerialKeyWaterMarkText", 1)
                .put("LiveSettings", BackEnd.liveSettings(context, serverType, rocketChat)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup products = main.findViewById(R.id.productList);
        Phone.await(() -> products.getChildCount() == 1);
        products.getChildAt(0).performClick();
        Intent next = Phone.nextIntent(main);
        // The requested class is asserted before building, so wrong routing fails here naming both
        // classes rather than later at the cast.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Makes a real HTTP request and counts only a 200 response, so a URL whose token the server
     * rejects fails the test.
     */
    private static boolean accepted(String url) throws Exception {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode() == 200;
    }

    private void sessionLogged() {
        // The session log arrives asynchronously; its "SerialiKey" field, spelled as the log
        // carries it, must hold the activation's serial key.
        Phone.await(() -> !backEnd.confLogs.isEmpty());
        assertEquals("52345678901", backEnd.confLogs.get(0).optString("SerialiKey"));
    }

    /**
     * Reads the screen's private "player" field by reflection, so renaming that field breaks these
     * tests; null means the player isn't created yet.
     */
    private static ExoPlayer player(Activity activity) throws Exception {
        Field field = activity.getClass().getDeclaredField("player");
        field.setAccessible(true);
        return (ExoPlayer) field.get(activity);
    }

    private static void playsWithToken(Activity screen) throws Exception {
        // player() declares Exception, so the lambda wraps any failure in an AssertionError rather
        // than returning false.
        Phone.await(() -> {
            try {
                ExoPlayer player = player(screen);
                return player != null && player.getPlaybackState() == Player.STATE_READY;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The URL is taken from the media item the player actually loaded. It must be on the media
        // server's host and be accepted by it.
        String url = player(screen).getMediaSource().getMediaItem().uri.toString();
        assertTrue(url, url.startsWith("https://media-server.example/"));
        assertTrue(url, accepted(url));
    }

    @Test
    public void webPlayerLoadsThePageWithTheServersToken() throws Exception {
        backEnd.broadcast("200", true);
        WebActivity screen = openLive(1, false, WebActivity.class);
        WebView player = screen.findViewById(R.id.webhelp);
        Phone.await(() -> shadowOf(player).getLastLoadedUrl() != null);
        String url = shadowOf(player).getLastLoadedUrl();
        // The page URL must carry stream id 200 and a token; accepted() then shows the token works
        // on the server.
        assertTrue(url, url.startsWith("https://media-server.example/riodashplay.html?id=200&token="));
        assertTrue(accepted(url));
        sessionLogged();
    }

    @Test
    public void rocketChatWebPlayerLoadsThePageWithTheServersToken() throws Exception {
        backEnd.broadcast("200", true);
        Web_Rocket_ChatActivity screen = openLive(1, true, Web_Rocket_ChatActivity.class);
        WebView player = screen.findViewById(R.id.webhelp);
        Phone.await(() -> shadowOf(player).getLastLoadedUrl() != null);
        assertTrue(accepted(shadowOf(player).getLastLoadedUrl()));
        sessionLogged();
    }

    @Test
    public void hlsPlayerPlaysTheStreamWithTheServersToken() throws Exception {
        backEnd.broadcast("200", true);
        HLSVideoPlayer_Rocket_Activity screen = openLive(2, true, HLSVideoPlayer_Rocket_Activity.class);
        playsWithToken(screen);
        sessionLogged();
    }

    @Test
    public void webChatLoadsTheChatPageWithTheServersToken() throws Exception {
        backEnd.broadcast("200", true);
        // The chat page uses its own stream id "200_chat", which must be broadcasting too; it
        // loads in the second WebView, webViewHelp.
        backEnd.broadcast("200_chat", true);
        WebActivity screen = openLive(1, false, WebActivity.class);
        WebView chat = screen.findViewById(R.id.webViewHelp);
        Phone.await(() -> shadowOf(chat).getLastLoadedUrl() != null);
        String url = shadowOf(chat).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://media-server.example/riodashplay.html?id=200_chat&token="));
        assertTrue(accepted(url));
    }

    @Test
    public void ovenMediaPlayerPlaysASignedUrlOnFirstOpen() throws Exception {
        backEnd.broadcast("200", true);
        HLSVideoPlayer_OvenMediaRocket_Activity screen = openLive(3, true, HLSVideoPlayer_OvenMediaRocket_Activity.class);
        playsWithToken(screen);
        // Once playback is ready no dialog may still be showing, so the first open plays without
        // any prompt left up.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        sessionLogged();
    }

    @Test
    public void webRtcPlayerPlaysTheStream() throws Exception {
        backEnd.broadcast("200", true);
        DataChannelActivity screen = openLive(4, false, DataChannelActivity.class);
        // The WebRTC client must reach streaming in "play" mode for stream id "200".
        Phone.await(() -> screen.webRTCClient.isStreaming());
        assertEquals("200", screen.webRTCClient.getStreamId());
        assertEquals("play", screen.webRTCClient.getMode());
        sessionLogged();
    }

    @Test
    public void streamNotBroadcastingShowsTheServersStatus() throws Exception {
        // With the stream not broadcasting, the screen shows the server's status text instead of
        // playing.
        backEnd.broadcast("200", false);
        openLive(1, false, WebActivity.class);
        Phone.await(() -> "Your Stream Is not Broadcasting...".equals(Phone.dialogMessage()));
    }

    @Test
    public void chatTextSentOverTheDataChannelShowsOnTheOtherSide() throws Exception {
        backEnd.broadcast("200", true);
        DataChannel_RocketActivity sender = openLive(4, true, DataChannel_RocketActivity.class);
        // The receiver is built without the product's intent, and the test waits until both
        // clients are streaming before sending.
        DataChannel_RocketActivity receiver = Robolectric.buildActivity(DataChannel_RocketActivity.class).setup().get();
        Phone.await(() -> sender.webRTCClient.isStreaming() && receiver.webRTCClient.isStreaming());
        ((EditText) sender.findViewById(R.id.messageInput)).setText("Is this on the exam?");
        sender.findViewById(R.id.send_message).performClick();
        ListView received = receiver.findViewById(R.id.messagesView);
        Phone.await(() -> received.getAdapter().getCount() == 1);
        String text = ((Message) received.getAdapter().getItem(0)).getMessageBody();
        // endsWith leaves anything that precedes the text in the body unchecked; the sender's own
        // list must show the message too.
        assertTrue(text, text.endsWith("Is this on the exam?"));
        ListView sent = sender.findViewById(R.id.messagesView);
        Phone.await(() -> sent.getAdapter().getCount() == 1);
    }

    @Test
    public void secondDisplayBringsUpTheBlockDialog() throws Exception {
        backEnd.broadcast("200", true);
        // The extra display is added before the screen opens, so it is there from the start; the
        // block dialog is recognised by its cancel_ view.
        ShadowDisplayManager.addDisplay("w480dp-h800dp");
        WebActivity screen = openLive(1, false, WebActivity.class);
        Phone.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.findViewById(R.id.cancel_) != null));
        assertTrue(context.getSystemService(DisplayManager.class).getDisplays().length > 1);
    }
}
