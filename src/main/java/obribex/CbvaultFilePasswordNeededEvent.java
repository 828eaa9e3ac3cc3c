/*
 * Public mutable fields for the file name, a password and a result code; EventObject refuses a
 * null source.
 */
package obribex;

import java.util.EventObject;

/**
 * The FilePasswordNeeded event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultFilePasswordNeededEvent extends EventObject {
  public String fileName;
  public String password;
  public int resultCode;

  public CbvaultFilePasswordNeededEvent(Object source) {
    super(source);
  }
}
