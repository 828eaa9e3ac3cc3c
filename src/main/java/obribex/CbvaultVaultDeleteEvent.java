/*
 * Names the vault as text rather than by handle; EventObject refuses a null source.
 */
package obribex;

import java.util.EventObject;

/**
 * The VaultDelete event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultVaultDeleteEvent extends EventObject {
  public String vault;
  public int resultCode;

  public CbvaultVaultDeleteEvent(Object source) {
    super(source);
  }
}
