/*
 * Nothing here ties inSize to inData or outSize to outData; whoever fills the fields keeps each
 * pair consistent, and EventObject refuses a null source.
 */
package obribex;

import java.nio.ByteBuffer;
import java.util.EventObject;

/**
 * The DataDecompress event of a Cbvault component; the handler may change the fields it returns.
 */
public class CbvaultDataDecompressEvent extends EventObject {
  public ByteBuffer inData;
  public int inSize;
  public ByteBuffer outData;
  public int outSize;
  public int resultCode;

  public CbvaultDataDecompressEvent(Object source) {
    super(source);
  }
}
