/*
 * Unchecked, so code around native calls need not declare it; ObriBexException copies its code and
 * message into a checked exception.
 */
package core;

/**
 * An error of the vault core, with its numeric code.
 */
public class CoreException extends RuntimeException {
  private final int code;

  public CoreException(int code, String message) {
    super(message);
    this.code = code;
  }

  public CoreException(Throwable cause, int code, String message) {
    super(message, cause);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
