/*
 * Holds the vault's handle and a result code in public fields; EventObject refuses a null source.
 */
package obribex;

import java.util.EventObject;

/**
 * The VaultFlush event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultVaultFlushEvent extends EventObject {
  public long vaultHandle;
  public int resultCode;

  public CbvaultVaultFlushEvent(Object source) {
    super(source);
  }
}
