// Stand-in for the native vault library's streams (see ShadowCCBVault): a Robolectric shadow of
// core.CCBFSStorageBaseStream's natives over the bytes of an opened vault file.
package standin;

import core.CCBFSStorageBaseStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@Implements(CCBFSStorageBaseStream.class)
public class ShadowCCBFSStorageBaseStream {
    private static final Map<Long, Stream> streams = new HashMap<>();
    private static long nextHandle = 1;

    static class Stream {
        final byte[] data;
        long position;

        Stream(byte[] data) {
            this.data = data;
        }
    }

    static synchronized long open(byte[] data) {
        streams.put(nextHandle, new Stream(data));
        return nextHandle++;
    }

    private static synchronized Stream stream(long handle) {
        return streams.get(handle);
    }

    @Implementation
    protected static long GetLength(long handle) {
        return stream(handle).data.length;
    }

    @Implementation
    protected static void SetPosition(long handle, long position) {
        stream(handle).position = position;
    }

    @Implementation
    protected static int Read(long handle, byte[] buffer, int offset, int count) {
        Stream stream = stream(handle);
        int available = (int) Math.min(count, stream.data.length - stream.position);
        if (available <= 0) {
            return -1;
        }
        System.arraycopy(stream.data, (int) stream.position, buffer, offset, available);
        stream.position += available;
        return available;
    }
}
