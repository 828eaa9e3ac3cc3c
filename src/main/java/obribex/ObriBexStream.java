/*
 * Wraps a core StorageStream, passing length and position through and turning its offset-based
 * reads into whole byte arrays.
 */
package obribex;

import core.StorageStream;

import java.util.Arrays;

/**
 * A stream opened in a vault (a file or the root data).
 */
public class ObriBexStream {
  private final StorageStream stream;

  public ObriBexStream(StorageStream stream) {
    this.stream = stream;
  }

  public long getLength() {
    return stream.getLength();
  }

  public void setPosition(long position) {
    stream.setPosition(position);
  }

  /** Reads up to count bytes from the current position; fewer at the end of the stream. */
  public byte[] read(int count) {
    // A negative count throws NegativeArraySizeException here.
    byte[] buffer = new byte[count];
    int total = 0;
    // Loops because one underlying read may return fewer bytes than asked. With count 10, reads of
    // 4 and then 6 fill the buffer, while 4 and then -1 return a 4-byte copy; a return of 0 also
    // ends the loop.
    while (total < count) {
      int read = stream.read(buffer, total, count - total);
      if (read <= 0) break;
      total += read;
    }
    return total == count ? buffer : Arrays.copyOf(buffer, total);
  }
}
