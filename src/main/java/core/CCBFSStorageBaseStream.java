/*
 * Forwards each call to a static native method along with the stored handle. The native library
 * must be loaded before the first call, or the JVM throws UnsatisfiedLinkError.
 */
package core;

/**
 * A stream of the native vault: a file or the vault's root data, addressed by its native handle.
 */
public class CCBFSStorageBaseStream {
  private final long handle;

  /**
   * Package-private, so only code in core creates these from a handle.
   */
  CCBFSStorageBaseStream(long handle) {
    this.handle = handle;
  }

  public long getLength() {
    return GetLength(handle);
  }

  public void setPosition(long position) {
    SetPosition(handle, position);
  }

  /** Reads up to count bytes into buffer at offset; returns how many were read, -1 at the end. */
  public int read(byte[] buffer, int offset, int count) {
    return Read(handle, buffer, offset, count);
  }

  private static native long GetLength(long handle);

  private static native void SetPosition(long handle, long position);

  private static native int Read(long handle, byte[] buffer, int offset, int count);
}
