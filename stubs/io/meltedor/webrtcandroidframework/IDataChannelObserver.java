// Stand-in for the WebRTC client library's data-channel observer.
package io.meltedor.webrtcandroidframework;

import org.webrtc.DataChannel;

public interface IDataChannelObserver {
    void onBufferedAmountChange(long previousAmount, String dataChannelLabel);

    void onStateChange(DataChannel.State state, String dataChannelLabel);

    void onMessage(DataChannel.Buffer buffer, String dataChannelLabel);

    void onMessageSent(DataChannel.Buffer buffer, boolean successful);
}
