/*
 * progress and total are plain ints with no range checks, and nothing here links canStop to stop.
 */
package obribex;

import java.util.EventObject;

/**
 * The Progress event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultProgressEvent extends EventObject {
  public int operation;
  public int progress;
  public int total;
  public boolean canStop;
  public boolean stop;

  public CbvaultProgressEvent(Object source) {
    super(source);
  }
}
