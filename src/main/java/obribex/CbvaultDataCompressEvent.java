/*
 * A plain mutable holder: public fields, no checks. The constructor's source must be non-null,
 * since EventObject throws IllegalArgumentException otherwise.
 */
package obribex;

import java.nio.ByteBuffer;
import java.util.EventObject;

/**
 * The DataCompress event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultDataCompressEvent extends EventObject {
  public ByteBuffer inData;
  public int inSize;
  public ByteBuffer outData;
  public int outSize;
  public int compressionLevel;
  public int resultCode;

  public CbvaultDataCompressEvent(Object source) {
    super(source);
  }
}
