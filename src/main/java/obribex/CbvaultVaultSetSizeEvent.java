/*
 * Holds the handle, the requested newSize and a result code; EventObject refuses a null source.
 */
package obribex;

import java.util.EventObject;

/**
 * The VaultSetSize event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultVaultSetSizeEvent extends EventObject {
  public long vaultHandle;
  public long newSize;
  public int resultCode;

  public CbvaultVaultSetSizeEvent(Object source) {
    super(source);
  }
}
