// Stand-in for the WebRTC client library (a media client, not rebuilt here). It keeps the
// signalling URL, stream, mode and token it is given. startStream() asks the media server
// stand-in (HTTPS to the signalling host) whether the token may play the stream, then reports
// play started, or no stream to play. Data-channel buffers go to the other clients playing the
// same stream in this process (a loopback), and the sender is told they were sent. Events reach
// the listener on the main looper. It carries no audio or video.
package io.meltedor.webrtcandroidframework;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.webrtc.DataChannel;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class WebRTCClient {
    private static final List<WebRTCClient> playing = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IWebRTCListener listener;
    private IDataChannelObserver dataChannelObserver;
    private String serverUrl;
    private String streamId;
    private String mode;
    private String token;
    private boolean streaming;
    private boolean videoOn = true;

    public WebRTCClient(IWebRTCListener listener, Context context) {
        this.listener = listener;
    }

    public void setDataChannelObserver(IDataChannelObserver observer) {
        this.dataChannelObserver = observer;
    }

    public void setVideoRenderers(SurfaceViewRenderer pipRenderer, SurfaceViewRenderer fullscreenRenderer) {
    }

    public void init(String serverUrl, String streamId, String mode, String token, Intent intent) {
        this.serverUrl = serverUrl;
        this.streamId = streamId;
        this.mode = mode;
        this.token = token;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getMode() {
        return mode;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void startStream() {
        new Thread(() -> {
            boolean allowed;
            try {
                Uri signalling = Uri.parse(serverUrl);
                URL check = new URL("https://" + signalling.getAuthority() + "/webrtc/play?streamId=" + Uri.encode(streamId) + "&token=" + Uri.encode(token));
                allowed = ((HttpURLConnection) check.openConnection()).getResponseCode() == 200;
            } catch (Exception e) {
                allowed = false;
            }
            final boolean started = allowed;
            mainHandler.post(() -> {
                if (started) {
                    streaming = true;
                    synchronized (playing) {
                        playing.add(this);
                    }
                    listener.onPlayStarted(streamId);
                } else {
                    listener.noStreamExistsToPlay(streamId);
                }
            });
        }).start();
    }

    public void stopStream() {
        if (streaming) {
            streaming = false;
            synchronized (playing) {
                playing.remove(this);
            }
            mainHandler.post(() -> listener.onPlayFinished(streamId));
        }
    }

    public void sendMessageViaDataChannel(final DataChannel.Buffer buffer) {
        final byte[] bytes = new byte[buffer.data.remaining()];
        buffer.data.duplicate().get(bytes);
        List<WebRTCClient> others = new ArrayList<>();
        synchronized (playing) {
            for (WebRTCClient client : playing) {
                if (client != this && client.streamId.equals(streamId)) others.add(client);
            }
        }
        for (final WebRTCClient other : others) {
            mainHandler.post(() -> {
                if (other.dataChannelObserver != null) {
                    other.dataChannelObserver.onMessage(new DataChannel.Buffer(ByteBuffer.wrap(bytes), buffer.binary), streamId);
                }
            });
        }
        mainHandler.post(() -> {
            if (dataChannelObserver != null) dataChannelObserver.onMessageSent(buffer, streaming);
        });
    }

    public void switchVideoScaling(RendererCommon.ScalingType scalingType) {
    }

    public void getStreamInfoList() {
        mainHandler.post(() -> listener.onStreamInfoList(streamId, new ArrayList<StreamInfo>()));
    }

    public void forceStreamQuality(int height) {
    }

    public boolean isVideoOn() {
        return videoOn;
    }

    public void enableVideo() {
        videoOn = true;
    }

    public void disableVideo() {
        videoOn = false;
    }
}
