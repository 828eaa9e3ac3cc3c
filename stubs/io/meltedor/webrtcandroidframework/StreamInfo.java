// Stand-in for the WebRTC client library's stream info: one quality of a stream.
package io.meltedor.webrtcandroidframework;

public class StreamInfo {
    private final int height;

    public StreamInfo(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
