/*
 * Mirrors the read event: a long offset, a buffer and an int count, unchecked against each other;
 * EventObject refuses a null source.
 */
package obribex;

import java.nio.ByteBuffer;
import java.util.EventObject;

/**
 * The VaultWrite event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultVaultWriteEvent extends EventObject {
  public long vaultHandle;
  public long offset;
  public ByteBuffer buffer;
  public int count;
  public int resultCode;

  public CbvaultVaultWriteEvent(Object source) {
    super(source);
  }
}
