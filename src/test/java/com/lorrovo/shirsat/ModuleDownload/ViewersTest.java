/*
 * Robolectric tests for the viewer screens opened from the content list. There are four top-level
 * items: an HTML page (type 3), a vault image (type 4), a vault video (type 1) and a streamed
 * video (type 1, with a StreamingUrl2). Vault files are built with VaultFile.write into the cache
 * and served by BackEnd. Each test first inserts an activation whose allowed device types decide
 * whether the viewer shows content; "Android" is accepted and "Windows" is refused. open() clicks
 * a row, checks which screen comes next and builds it.
 */
package com.lorrovo.shirsat.ModuleDownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.lorrovo.shirsat.Activities.DisplayHTMLContent;
import com.lorrovo.shirsat.Activities.DisplayImage;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.OfflinePlayer.DisplayHTMLContent_Local;
import com.lorrovo.shirsat.OfflinePlayer.NewRioActivity_Local;
import com.lorrovo.shirsat.Phone;
import com.lorrovo.shirsat.R;
import com.lorrovo.shirsat.VOD.MelteDorLiveVideoPlayerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import standin.BackEnd;
import standin.VaultFile;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
    /**
     * The test compares this text with the body the local server returns for the HTML item.
     */
    private static final String PAGE = "<html><body>Chapter one</body></html>";
    /**
     * Image bytes stored as the vault image's only entry; the test checks only that a drawable
     * results.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0, (byte) 0x90, 0x77, 0x53, (byte) 0xde, 0, 0, 0, 12, 'I', 'D', 'A', 'T',
            8, (byte) 0xd7, 99, (byte) 0xf8, (byte) 0xcf, (byte) 0xc0, 0, 0, 3, 1, 1, 0, 0x18, (byte) 0xdd, (byte) 0x8d, (byte) 0xb0,
            0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 0xae, 0x42, 0x60, (byte) 0x82};
    private BackEnd backEnd;
    private Context context;

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
        context = RuntimeEnvironment.getApplication();
        backEnd = BackEnd.start();
        backEnd.addUser(501, "asha", "secret-1", "Asha Patil", "asha@example.com");
        backEnd.addFile("files/p100-modules.json", "[]".getBytes(StandardCharsets.UTF_8));
        // Row order matches the items here: 0 is HTML, 1 is the image, 2 is the vault video and 3
        // is the streamed video. The "none" file makes row 3 rely on its streaming link.
        backEnd.addFile("files/p100.json", new JSONArray().put(item(1, "Chapter one", 3, "lesson1.html"))
                .put(item(2, "Diagram", 4, "diagram.vlt")).put(item(3, "Lecture", 1, "lecture.vlt"))
                .put(item(4, "Recorded class", 1, "none").put("StreamingUrl2", "https://content-service.example/files/vod/class.m3u8"))
                .toString().getBytes(StandardCharsets.UTF_8));
        // The playlist that row 3's StreamingUrl2 points at; the player must reach the ready state
        // on it.
        backEnd.addFile("files/vod/class.m3u8", "#EXTM3U\n#EXT-X-VERSION:3\n".getBytes(StandardCharsets.UTF_8));
        backEnd.addFile("files/lesson1.html", PAGE.getBytes(StandardCharsets.UTF_8));
        backEnd.addFile("files/diagram.vlt", vault("diagram.png", PNG));
        // A 20000-byte video entry; the player screen reports this size through the media_size
        // string.
        backEnd.addFile("files/lecture.vlt", vault("lecture.mp4", new byte[20000]));
        prefs().edit().putLong("UserId", 501).putString("MyTokenWeb", backEnd.tokenFor("asha")).putString("Username", "asha")
                .putString("SELECTED_LANGUAGE", "en_US").putLong("ProductId", 100).putLong("ProductCode", 100)
                .putString("ProductName", "Physics").putString("SerialKey", "51234567890").putLong("ActivationId", 71)
                .putLong("ProductTenantId", 1).putString("ModuleS3FilePath", "https://content-service.example/files/p100-modules.json")
                .putString("ProductS3FilePath", "https://content-service.example/files/p100.json").commit();
    }

    private static JSONObject item(int id, String name, int type, String file) throws Exception {
        return new JSONObject().put("Id", id).put("Name", name).put("ContentKey", String.valueOf(id)).put("EContentType", type)
                .put("ContentUrl", "https://content-service.example/files/" + file).put("ModuleId", 0).put("ProductId", 100)
                .put("IsActive", 1).put("TenantId", 1);
    }

    /**
     * Writes a vault to the cache under name + ".vlt", with password "pass-" + name, the data
     * entry and a "{}" Product.json, then returns its bytes for BackEnd to serve.
     */
    private byte[] vault(String name, byte[] data) throws Exception {
        File file = new File(context.getCacheDir(), name + ".vlt");
        VaultFile.write(context, file, "pass-" + name, name, Map.of(name, data, "Product.json", "{}".getBytes(StandardCharsets.UTF_8)));
        return Files.readAllBytes(file.toPath());
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("MyStudent", 0);
    }

    /**
     * allowedDevices is the only field that varies between tests; it decides whether viewers
     * refuse the product.
     */
    private void activation(String allowedDevices) {
        ProductActivationDao p = new ProductActivationDao();
        p.setUserId(501);
        p.setActivationId(71);
        p.setCode(100);
        p.setProductId(100);
        p.setSerialKeySerial("51234567890");
        p.setSerialKeyAllowedDevices(allowedDevices);
        new DBHelper(context).insert_Product_Activation_Info(p);
    }

    /** Opens the content list and the item at the row; returns the viewer it starts. */
    private <T extends Activity> T open(int row, Class<T> viewer) {
        // Waits for all four rows before clicking. The viewer is then built without an intent, so
        // it depends on state the click left behind.
        ContentListActivity1 list = Robolectric.buildActivity(ContentListActivity1.class).setup().get();
        ViewGroup items = list.findViewById(R.id.recyclerView1);
        Phone.await(() -> items.getChildCount() == 4);
        items.getChildAt(row).performClick();
        assertEquals(viewer.getName(), Phone.nextScreen(list));
        return Robolectric.buildActivity(viewer).setup().get();
    }

    @Test
    public void htmlItemIsServedByTheLocalServerThenOpensOffline() throws Exception {
        activation("Android");
        DisplayHTMLContent viewer = open(0, DisplayHTMLContent.class);
        String url = shadowOf((WebView) viewer.findViewById(R.id.webViewHelp)).getLastLoadedUrl();
        // The WebView must load exactly the URL the screen stored in the MyIpHTML preference.
        // Reading that URL must return PAGE unchanged.
        assertEquals(prefs().getString("MyIpHTML", null), url);
        try (InputStream page = new URL(url).openStream()) {
            assertEquals(PAGE, new String(page.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Opening the same row a second time must start the offline HTML viewer instead.
        open(0, DisplayHTMLContent_Local.class);
    }

    @Test
    public void queryIsSubmittedThenUpdated() throws Exception {
        activation("Android");
        DisplayHTMLContent viewer = open(0, DisplayHTMLContent.class);
        ask(viewer, "What is a vector?");
        // The first submit adds one query and shows "submitted". The second submit changes that
        // query's text, shows "updated" and adds no second entry.
        Phone.await(() -> backEnd.queries.size() == 1);
        Phone.await(() -> context.getString(R.string.DisplayHTMLContent_Query_Submitted).equals(Phone.dialogMessage()));
        ask(viewer, "What is a scalar?");
        Phone.await(() -> context.getString(R.string.DisplayHTMLContent_Query_Updated).equals(Phone.dialogMessage()));
        assertEquals("What is a scalar?", backEnd.queries.get(1L).optString("Query"));
        assertEquals(1, backEnd.queries.size());
    }

    /**
     * Opens the query dialog, types the text and presses its confirm button.
     */
    private static void ask(Activity viewer, String query) {
        viewer.findViewById(R.id.ask_query_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tech_comment_enter)).setText(query);
        dialog.findViewById(R.id.ratingconfirm).performClick();
    }

    @Test
    public void deviceTypeOutsideTheAllowedOnesIsRefused() {
        activation("Windows");
        DisplayHTMLContent viewer = open(0, DisplayHTMLContent.class);
        // A refused device type shows the "not allowed" toast and the WebView never loads a URL.
        assertEquals(context.getString(R.string.DisplayHTMLContent_Product_Not_Allowed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) viewer.findViewById(R.id.webViewHelp)).getLastLoadedUrl());
    }

    @Test
    public void videoOfADeviceTypeOutsideTheAllowedOnesIsNotPlayed() {
        activation("Windows");
        NewRioActivity_Local player = open(2, NewRioActivity_Local.class);
        assertEquals(context.getString(R.string.DisplayHTMLContent_Product_Not_Allowed), ShadowToast.getTextOfLatestToast());
        // A refused video creates no player, yet the window still carries FLAG_SECURE.
        assertNull(player.player);
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void unreadableVideoVaultShowsItsErrorAndPlayPauseDoesNothing() throws Exception {
        activation("Android");
        // Replaces the lecture vault with 100 zero bytes; the player shows the download error text
        // and play/pause still creates no player.
        backEnd.addFile("files/lecture.vlt", new byte[100]);
        NewRioActivity_Local player = open(2, NewRioActivity_Local.class);
        assertEquals(context.getString(R.string.DisplayImage_Download_Error), ((android.widget.TextView) player.findViewById(R.id.media_size)).getText().toString());
        player.findViewById(R.id.play_pause).performClick();
        assertNull(player.player);
    }

    @Test
    public void vaultImageIsShown() {
        activation("Android");
        DisplayImage viewer = open(1, DisplayImage.class);
        // A non-null drawable shows that the image was read from the vault and decoded.
        assertNotNull(((ImageView) viewer.findViewById(R.id.image_display)).getDrawable());
    }

    @Test
    public void streamedVideoPlaysItsUrl() {
        activation("Android");
        MelteDorLiveVideoPlayerActivity player = open(3, MelteDorLiveVideoPlayerActivity.class);
        // Waits for the player to be ready, then checks that its media item is the StreamingUrl2
        // value.
        Phone.await(() -> player.player.getPlaybackState() == Player.STATE_READY);
        assertEquals("https://content-service.example/files/vod/class.m3u8", player.player.getMediaSource().getMediaItem().uri.toString());
    }

    @Test
    public void offlineVideoReadsTheVaultStreamAndTouchesShowTheControls() {
        activation("Android");
        NewRioActivity_Local player = open(2, NewRioActivity_Local.class);
        Phone.await(() -> player.player.getPlaybackState() == Player.STATE_READY);
        // The size text is formatted from the vault entry's 20000 bytes.
        assertEquals(context.getString(R.string.media_size, 20000L), ((android.widget.TextView) player.findViewById(R.id.media_size)).getText().toString());
        View surface = player.findViewById(R.id.surface);
        surface.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Runs the queued main-thread work so the touch handler's effects are applied before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, NewRioActivity_Local.relativeLayout1.getVisibility());
        // Advancing the clock by 11 seconds must run whatever hides the controls; the test expects
        // them gone by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.GONE, NewRioActivity_Local.relativeLayout1.getVisibility());
    }
}
