/*
 * Password, salt and key are each held as a buffer with a separate, unchecked size; EventObject
 * refuses a null source.
 */
package obribex;

import java.nio.ByteBuffer;
import java.util.EventObject;

/**
 * The KeyDerive event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultKeyDeriveEvent extends EventObject {
  public ByteBuffer password;
  public int passwordSize;
  public ByteBuffer salt;
  public int saltSize;
  public ByteBuffer key;
  public int keySize;
  public int resultCode;

  public CbvaultKeyDeriveEvent(Object source) {
    super(source);
  }
}
