/*
 * Carries both the vault's name and its handle, plus freeSpace and a result code, all unchecked;
 * EventObject refuses a null source.
 */
package obribex;

import java.util.EventObject;

/**
 * The VaultGetParentSize event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultVaultGetParentSizeEvent extends EventObject {
  public String vault;
  public long vaultHandle;
  public long freeSpace;
  public int resultCode;

  public CbvaultVaultGetParentSizeEvent(Object source) {
    super(source);
  }
}
