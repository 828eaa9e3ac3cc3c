/*
 * Password, salt and hash are each held as a buffer with a separate size field that nothing
 * checks; EventObject refuses a null source.
 */
package obribex;

import java.nio.ByteBuffer;
import java.util.EventObject;

/**
 * The HashCalculate event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultHashCalculateEvent extends EventObject {
  public ByteBuffer password;
  public int passwordSize;
  public ByteBuffer salt;
  public int saltSize;
  public ByteBuffer hash;
  public int hashSize;
  public int resultCode;

  public CbvaultHashCalculateEvent(Object source) {
    super(source);
  }
}
