/*
 * A checked wrapper of a CoreException. The message and code are copied once at construction, and
 * a null cause throws NullPointerException.
 */
package obribex;

import core.CoreException;

/**
 * An error of a vault component, carrying the core's code and message.
 */
public class ObriBexException extends Exception {
  private final int code;

  public ObriBexException(CoreException cause) {
    super(cause.getMessage(), cause);
    this.code = cause.getCode();
  }

  public int getCode() {
    return code;
  }
}
