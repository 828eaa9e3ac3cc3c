/*
 * Has the same fields as the decrypt event, with no check that the sizes match the buffers;
 * EventObject refuses a null source.
 */
package obribex;

import java.nio.ByteBuffer;
import java.util.EventObject;

/**
 * The DataEncrypt event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultDataEncryptEvent extends EventObject {
  public ByteBuffer key;
  public int keyLength;
  public ByteBuffer salt1;
  public int salt1Size;
  public ByteBuffer salt2;
  public int salt2Size;
  public ByteBuffer data;
  public int dataSize;
  public int resultCode;

  public CbvaultDataEncryptEvent(Object source) {
    super(source);
  }
}
