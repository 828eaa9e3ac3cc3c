/*
 * Holds the handle, a long size and a result code in public fields; EventObject refuses a null
 * source.
 */
package obribex;

import java.util.EventObject;

/**
 * The VaultGetSize event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultVaultGetSizeEvent extends EventObject {
  public long vaultHandle;
  public long size;
  public int resultCode;

  public CbvaultVaultGetSizeEvent(Object source) {
    super(source);
  }
}
