package core;

public class StorageStream extends CCBFSStorageBaseStream
{
  /**
   * Constructor
   * 
   * @param size The size of the <code>StorageStream</code>
   */
  StorageStream(final long size)
  {
    // Passes size unchanged to the superclass, with no check here.
    super(size);
  }

}
