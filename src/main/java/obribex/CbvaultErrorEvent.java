/*
 * Two public fields, the numeric code and its text; EventObject refuses a null source.
 */
package obribex;

import java.util.EventObject;

/**
 * The Error event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultErrorEvent extends EventObject {
  public int errorCode;
  public String description;

  public CbvaultErrorEvent(Object source) {
    super(source);
  }
}
