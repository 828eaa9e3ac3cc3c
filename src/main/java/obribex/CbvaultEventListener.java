/*
 * Implementers must provide all eighteen methods, one per event class, since the interface has no
 * default methods. Each method receives an event object whose public fields it may read and
 * change.
 */
package obribex;

import java.util.EventListener;

/**
 * Receives the events of a Cbvault component.
 */
public interface CbvaultEventListener extends EventListener {
  void dataCompress(CbvaultDataCompressEvent e);
  void dataDecompress(CbvaultDataDecompressEvent e);
  void dataDecrypt(CbvaultDataDecryptEvent e);
  void dataEncrypt(CbvaultDataEncryptEvent e);
  void error(CbvaultErrorEvent e);
  void filePasswordNeeded(CbvaultFilePasswordNeededEvent e);
  void hashCalculate(CbvaultHashCalculateEvent e);
  void keyDerive(CbvaultKeyDeriveEvent e);
  void progress(CbvaultProgressEvent e);
  void vaultClose(CbvaultVaultCloseEvent e);
  void vaultDelete(CbvaultVaultDeleteEvent e);
  void vaultFlush(CbvaultVaultFlushEvent e);
  void vaultGetParentSize(CbvaultVaultGetParentSizeEvent e);
  void vaultGetSize(CbvaultVaultGetSizeEvent e);
  void vaultOpen(CbvaultVaultOpenEvent e);
  void vaultRead(CbvaultVaultReadEvent e);
  void vaultSetSize(CbvaultVaultSetSizeEvent e);
  void vaultWrite(CbvaultVaultWriteEvent e);
}
