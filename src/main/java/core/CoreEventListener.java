/*
 * Each fire method mirrors one vault event. Results go back through single-slot arrays such as rc,
 * result, sender, canCancel or password, since Java cannot pass primitives or strings back by
 * reference. ByteBuffer arguments come paired with an offset where their data starts.
 */
package core;

import java.nio.ByteBuffer;

/**
 * The events the native vault raises on its owner.
 */
public interface CoreEventListener {
  void fireDataCompress(ByteBuffer uncompressedData, int uncompressedOffset, ByteBuffer compressedData, int[] compressedSize, int compressedOffset, int[] rc);
  void fireDataDecompress(ByteBuffer compressedData, int compressedOffset, ByteBuffer uncompressedData, int[] uncompressedSize, int[] rc);
  void fireDataDecrypt(ByteBuffer key, int keyOffset, ByteBuffer secureValue, int secureValueOffset, ByteBuffer encryptedData, int encryptedOffset, ByteBuffer uncompressedData, int uncompressedOffset, int[] rc);
  void fireDataEncrypt(ByteBuffer key, int keyOffset, ByteBuffer secureValue, int secureValueOffset, ByteBuffer uncompressedData, int uncompressedOffset, ByteBuffer encryptedData, int encryptedOffset, int[] rc);
  void fireError(int errorCode, String errorDescription);
  void fireFilePasswordNeeded(String fileName, String[] password, int[] needNewPwd);
  void fireHashCalculate(ByteBuffer hashData, int hashDataOffset, ByteBuffer secureValue, int secureValueOffset, ByteBuffer currentHash, int currentHashOffset, int[] rc);
  void fireKeyDerive(ByteBuffer password, int passwordOffset, ByteBuffer salt, int saltOffset, ByteBuffer key, int keyOffset, int[] rc);
  void fireProgress(int total, int current, int elapsedTime, boolean estimatedTimeRemaining, boolean[] canCancel);
  /**
   * The vault I/O events name the open vault by the long sender handle rather than by file name.
   */
  void fireVaultClose(long sender, int[] result);
  void fireVaultDelete(String fileName, int[] result);
  void fireVaultFlush(long sender, int[] result);
  void fireVaultGetParentSize(String fileName, long vaultSize, long[] vaultSizeLimit, int[] result);
  void fireVaultGetSize(long sender, long[] vaultSize, int[] result);
  /**
   * Unlike the other I/O events, sender arrives here as an array, so the handler can hand back the
   * handle that later events receive.
   */
  void fireVaultOpen(String fileName, long[] sender, int openFlags, boolean[] created, int[] result);
  void fireVaultRead(long sender, long position, ByteBuffer buffer, int bytesToRead, int[] result);
  void fireVaultSetSize(long sender, long vaultSize, int[] result);
  void fireVaultWrite(long sender, long position, ByteBuffer buffer, int bytesToWrite, int[] result);
}
