/*
 * Serves a byte range of an ObriBexStream to ExoPlayer as a DataSource. open fixes the start
 * position and how many bytes may be read, and checks both against the known total size. Each read
 * then moves the stream to the current position, pulls up to the requested count and advances,
 * until the range is used up. open must come before read.
 */
package com.lorrovo.shirsat.BouncyCastlePackages;

import android.net.Uri;

import obribex.ObriBexStream;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

public class ByteArrayDataSource implements DataSource {

    public ObriBexStream solFSStream;
  public byte [] mData;
  public int readPosition;
  public int bytesRemaining;
  private Uri uri;
  public static final String TAG="TestMediaDataSource";
  public long finalsize;

  public ByteArrayDataSource(long finalsize,ObriBexStream solFSStream) {
      this.finalsize=finalsize;
      this.solFSStream=solFSStream;
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    // No-op
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    uri = dataSpec.uri;
    readPosition = (int) dataSpec.position;

    // An unset length means reading to the end: with finalsize 1000 and position 200 the range is
    // 800 bytes.
    bytesRemaining = (int) (dataSpec.length == C.LENGTH_UNSET ? finalsize - dataSpec.position
        : dataSpec.length);
    // Rejects empty ranges and ranges that run past finalsize, such as position 900 with length
    // 200 when finalsize is 1000.
    if(bytesRemaining <= 0 || (readPosition + bytesRemaining) > finalsize) {
      throw new IOException("Unsatisfiable range: [" + readPosition
          + ", " + dataSpec.length + "], length: " + finalsize);
    }
    return bytesRemaining;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    if (readLength == 0) {
      /*return length of read as 0*/
      return 0;
    } else if (bytesRemaining == 0) {
      /*All bytes are read, return -1 to represent end of stream*/
      return -1;
    }

    // Caps each read at what is left of the opened range.
    int bytesRead = Math.min(readLength, bytesRemaining);
    try {
      // The stream is repositioned on every call, so reads follow readPosition rather than
      // wherever the stream was left.
      solFSStream.setPosition(readPosition);
      mData=solFSStream.read(bytesRead);
    }catch(Exception e){e.printStackTrace();}
    System.arraycopy(mData, 0, buffer, offset, bytesRead);
    readPosition += bytesRead;
    bytesRemaining -= bytesRead;

    return bytesRead;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public void close() throws IOException {
    uri = null;

  }
}
