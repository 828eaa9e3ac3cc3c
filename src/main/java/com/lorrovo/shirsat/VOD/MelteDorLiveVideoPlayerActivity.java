/*
 * Streams an HLS playlist whose URL comes from the VodDetails pref, after the same
 * device-permission check as the other viewers. onCreate marks the window secure, inflates the
 * layout, wires the back and play buttons and runs the check. Only if the check passes does it
 * build ExoPlayer with an HLS source fetching over HTTP and start playback. onDestroy releases the
 * player.
 */
package com.lorrovo.shirsat.VOD;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.R;
import com.shashank.sony.fancytoastlib.FancyToast;

/**
 * The online video player: it plays the content item's stream URL (pref VodDetails) on the
 * zoomable surface, whose touches show and hide its controls.
 */
public class MelteDorLiveVideoPlayerActivity extends AppCompatActivity {
    /**
     * The same preferences file the offline player reads.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    /**
     * Static, so each onCreate overwrites it with the newest instance's view.
     */
    public static View buttonControls;
    public ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before setContentView, so the first frame is already kept out of screenshots and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.melte_dor_player);
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        buttonControls = findViewById(R.id.buttonControls);
        findViewById(R.id.back_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // As the other viewers: the serial key's allowed devices must name one of AllowedDevices_for.
        if (!new DBHelper(this).IsDeviceAllowed(getResources().getStringArray(R.array.AllowedDevices_for), prefs.getLong("ProductCode", 0), prefs.getString("SerialKey", null), prefs.getLong("UserId", 0))) {
            FancyToast.makeText(getApplicationContext(), getString(R.string.DisplayHTMLContent_Product_Not_Allowed), FancyToast.LENGTH_LONG, FancyToast.INFO, true).show();
            // Returns before the player exists, so the screen stays open without playback and
            // onDestroy skips the release.
            return;
        }
        final Button playPause = findViewById(R.id.play_pause);
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached only when the check passed, and the same onCreate then
                // builds the player, so player is set by the time a click arrives.
                player.setPlayWhenReady(!player.getPlayWhenReady());
                playPause.setText(player.getPlayWhenReady() ? R.string.pause : R.string.play);
            }
        });
        player = new ExoPlayer.Builder(this).build();
        player.setVideoSurfaceView((SurfaceView) findViewById(R.id.surface));
        player.setMediaSource(new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(Uri.parse(prefs.getString("VodDetails", null)))));
        player.prepare();
        // Playback starts on its own once enough is buffered. The button then toggles this flag
        // and shows the pause label while it is true.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
}
