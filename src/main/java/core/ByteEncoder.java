package core;

/**
 * This class contains method to encode text.
 * 
 */
public class ByteEncoder extends TextConstants
{

  /**
   * Converts a string to a byte array using the platform's default charset
   * 
   * @param text The <code>String</code> to convert.
   * 
   * @return <code>byte[]</code>
   */
  static byte[] toBytes(final String text)
  {
    // The result depends on the platform default charset, and null text throws
    // NullPointerException.
    return text.getBytes();
  }

}
