// Stand-in for WebRTC's data channel types: a buffer of bytes, text or binary, and the states.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {

    public enum State {
        CONNECTING, OPEN, CLOSING, CLOSED
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }
}
