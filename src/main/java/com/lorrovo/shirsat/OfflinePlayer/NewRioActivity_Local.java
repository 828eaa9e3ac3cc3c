/*
 * Plays one media file from an encrypted local vault after a device-permission check. onCreate
 * marks the window secure, inflates layout(), wires the buttons and runs the check. If the check
 * passes, openMediaStream unlocks the vault and returns the media stream. The stream is parked in
 * the ByteModel holders and wrapped in a data source that ExoPlayer reads through a progressive
 * source. Any failure while opening the vault or building the player leaves player null and shows
 * an error text instead.
 */
package com.lorrovo.shirsat.OfflinePlayer;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.lorrovo.shirsat.BouncyCastlePackages.BCCrypt;
import com.lorrovo.shirsat.BouncyCastlePackages.ByteArrayDataSource;
import com.lorrovo.shirsat.BouncyCastlePackages.ByteModel;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.R;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.File;
import java.nio.charset.StandardCharsets;

import obribex.Cbvault;
import obribex.ObriBexStream;

/**
 * The offline video player: it opens the content's vault file (pref MYHTMLFILEPATH), keeps the
 * media file's stream in ByteModel and plays it through ByteArrayDataSource on the zoomable
 * surface, whose touches show and hide the three control views.
 */
public class NewRioActivity_Local extends AppCompatActivity {
    /**
     * The same preferences file the online player reads; the Name, ProductCode, SerialKey, UserId
     * and MYHTMLFILEPATH keys come from it.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    /**
     * Static, so each onCreate overwrites these with the newest instance's views.
     */
    public static View relativeLayout;
    public static View linearLayout;
    public static View relativeLayout1;
    public ExoPlayer player;

    /**
     * Subclasses override this to swap the layout. The returned layout must still hold every id
     * onCreate looks up, or those lookups return null and the casts and calls after them throw.
     */
    protected int layout() {
        return R.layout.new_rio_activity_local;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before setContentView, so the very first frame is already kept out of screenshots
        // and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(layout());
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        relativeLayout = findViewById(R.id.relativeLayout);
        linearLayout = findViewById(R.id.linearLayout);
        relativeLayout1 = findViewById(R.id.relativeLayout1);
        ((TextView) findViewById(R.id.content_title)).setText(prefs.getString("Name", null));
        findViewById(R.id.back_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // As the other viewers: the serial key's allowed devices must name one of AllowedDevices_for.
        if (!new DBHelper(this).IsDeviceAllowed(getResources().getStringArray(R.array.AllowedDevices_for), prefs.getLong("ProductCode", 0), prefs.getString("SerialKey", null), prefs.getLong("UserId", 0))) {
            FancyToast.makeText(getApplicationContext(), getString(R.string.DisplayHTMLContent_Product_Not_Allowed), FancyToast.LENGTH_LONG, FancyToast.INFO, true).show();
            // Returns before the play listener and player exist, so the screen stays open without
            // playback and onDestroy finds player null.
            return;
        }
        final Button playPause = findViewById(R.id.play_pause);
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null when opening the vault or building the player threw below.
                if (player == null) {
                    return;
                }
                player.setPlayWhenReady(!player.getPlayWhenReady());
                playPause.setText(player.getPlayWhenReady() ? R.string.pause : R.string.play);
            }
        });
        // A missing pref gives null, and new File(path) below throws on null inside the try, so
        // the error text is shown.
        String path = prefs.getString("MYHTMLFILEPATH", null);
        try {
            ObriBexStream stream = openMediaStream(path);
            // Both holders must be set before the data source is built from them two lines later.
            ByteModel.setSolFSStream(stream);
            ByteModel.setFinalsize(stream.getLength());
            ((TextView) findViewById(R.id.media_size)).setText(getString(R.string.media_size, stream.getLength()));
            final ByteArrayDataSource dataSource = new ByteArrayDataSource(ByteModel.getFinalsize(), ByteModel.getSolFSStream());
            player = new ExoPlayer.Builder(this).build();
            player.setVideoSurfaceView((SurfaceView) findViewById(R.id.surface));
            // The file URI only names the item. The bytes come from dataSource, which the factory
            // hands back as the same instance for every request.
            player.setMediaSource(new ProgressiveMediaSource.Factory(() -> dataSource).createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(path)))));
            player.prepare();
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
            ((TextView) findViewById(R.id.media_size)).setText(R.string.DisplayImage_Download_Error);
        }
    }

    /** The stream of the vault's media file, opened with the password kept in its root data. */
    private ObriBexStream openMediaStream(String path) throws Exception {
        Cbvault vault = new Cbvault();
        vault.setVaultFile(path);
        vault.openVault(2);
        ObriBexStream root = vault.openRootData();
        // Reads the whole root data in one call; ObriBexStream.read returns a shorter array only
        // if the stream ends early.
        String key = new String(root.read((int) root.getLength()), StandardCharsets.UTF_8);
        String password = new BCCrypt().AESDecryption(key, getString(R.string.vault_key), false);
        if (!vault.checkVaultPassword(password)) {
            // Thrown so onCreate's catch shows the error instead of opening a file with a wrong
            // password.
            throw new IllegalStateException("The vault's password is not in its root data");
        }
        vault.setVaultPassword(password);
        return vault.openFile(vault.getFileTagAsString("\\", "filename"), 2, true, false, password);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early or threw before the player was built.
        if (player != null) {
            player.release();
        }
    }
}
