/*
 * Holds the vault's name, its handle, the open mode, a read-only flag and a result code, all
 * public; EventObject refuses a null source.
 */
package obribex;

import java.util.EventObject;

/**
 * The VaultOpen event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultVaultOpenEvent extends EventObject {
  public String vault;
  public long vaultHandle;
  public int openMode;
  public boolean readOnly;
  public int resultCode;

  public CbvaultVaultOpenEvent(Object source) {
    super(source);
  }
}
