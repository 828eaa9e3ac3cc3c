// Stand-in for the WebRTC client library's listener of a stream's events.
package io.meltedor.webrtcandroidframework;

import de.tavendo.autobahn.WebSocket;

import java.util.ArrayList;

public interface IWebRTCListener {
    void onPlayStarted(String streamId);

    void onPlayFinished(String streamId);

    void noStreamExistsToPlay(String streamId);

    void onPublishStarted(String streamId);

    void onPublishFinished(String streamId);

    void onDisconnected(String streamId);

    void onError(String description, String streamId);

    void onSignalChannelClosed(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification code, String streamId);

    void onBitrateMeasurement(String streamId, int targetBitrate, int videoBitrate, int audioBitrate);

    void onTrackList(String[] tracks);

    void onStreamInfoList(String streamId, ArrayList<StreamInfo> streamInfoList);

    default void streamIdInUse(String streamId) {
    }

    default void onIceConnected(String streamId) {
    }

    default void onIceDisconnected(String streamId) {
    }
}
