package core;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;

/**
 * Class representing a ObriBex vault.
 */

public class CCBVault extends Cnx implements CoreEventListener, Closeable {

	  // Class initializer -- load the Java Connector Library

	  static {
	    System.getProperty("os.name").toLowerCase();
	    // Changing this name changes which native library file is looked up on the library path.
	    String library = "jnicbfsstorage";
	    // A library that cannot be found makes class initialization fail, so no instance can be
	    // created and no native method can be reached. The name is mapped to the platform's file
	    // naming by System.loadLibrary.
	    System.loadLibrary(library);
	  }

	  // Private fields
	  private CoreEventListener listener = null;
	  /**
	   * Zero means no native object: either construction failed or close has run. Only close
	   * resets it.
	   */
	  private long handle = 0;

	  /**
	   * This event is fired when a file is compressed by an external algorithm.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param uncompressedData Uncompressed data.
	   * @param compressedData A buffer to hold the compressed data.
	   * @param rc The result of compression.
	   */
	  @Override
	  public void fireDataCompress(ByteBuffer uncompressedData, int uncompressedOffset, ByteBuffer compressedData, int[] compressedSize, int compressedOffset, int[] rc) {
	    // The field is read once into a local. A close on another thread that nulls the field
	    // between the check and the call cannot cause a NullPointerException here.
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // The buffers and arrays are passed through unchanged. Whatever the listener writes into
	      // compressedSize or rc therefore reaches the native caller through the same objects.
	      listener.fireDataCompress(uncompressedData, uncompressedOffset, compressedData, compressedSize, compressedOffset, rc);
	    }
	  }

	  /**
	   * This event is fired when a file is decompressed by an external algorithm.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param compressedData Compressed data.
	   * @param uncompressedData A buffer to hold the decompressed data.
	   * @param rc The result of decompression.
	   */
	  @Override
	  public void fireDataDecompress(ByteBuffer compressedData, int compressedOffset, ByteBuffer uncompressedData, int[] uncompressedSize, int[] rc) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // uncompressedSize and rc are the same array objects the native caller supplied. The
	      // listener's writes to them are what the caller reads back.
	      listener.fireDataDecompress(compressedData, compressedOffset, uncompressedData, uncompressedSize, rc);
	    }
	  }

	  /**
	   * This event is fired when a block of data is decrypted by an external algorithm.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param key The cryptographic key.
	   * @param secureValue Input for secure decryption algorithms.
	   * @param encryptedData Encrypted data.
	   * @param uncompressedData A buffer to hold the decrypted data.
	   * @param rc The result of the decryption.
	   */
	  @Override
	  public void fireDataDecrypt(ByteBuffer key, int keyOffset, ByteBuffer secureValue, int secureValueOffset, ByteBuffer encryptedData, int encryptedOffset, ByteBuffer uncompressedData, int uncompressedOffset, int[] rc) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // The key, secure value and both data buffers are passed with their offsets. Nothing is
	      // copied or sliced here, so the offsets remain relative to the buffers the native side
	      // supplied.
	      listener.fireDataDecrypt(key, keyOffset, secureValue, secureValueOffset, encryptedData, encryptedOffset, uncompressedData, uncompressedOffset, rc);
	    }
	  }

	  /**
	   * This event is fired when a block of data is encrypted by an external algorithm.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param key The cryptographic key.
	   * @param secureValue Input for secure encryption algorithms.
	   * @param uncompressedData Uncompressed data.
	   * @param encryptedData A buffer to hold the encrypted data.
	   * @param rc The result of the encryption.
	   */
	  @Override
	  public void fireDataEncrypt(ByteBuffer key, int keyOffset, ByteBuffer secureValue, int secureValueOffset, ByteBuffer uncompressedData, int uncompressedOffset, ByteBuffer encryptedData, int encryptedOffset, int[] rc) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // rc is the only value returned to the caller; without a listener it keeps whatever the
	      // caller put in.
	      listener.fireDataEncrypt(key, keyOffset, secureValue, secureValueOffset, uncompressedData, uncompressedOffset, encryptedData, encryptedOffset, rc);
	    }
	  }

	  /**
	   * Fired with the error information when the component encounters an error.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param errorCode The error code.
	   * @param errorDescription The error description.
	   */
	  @Override
	  public void fireError(int errorCode, String errorDescription) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // Errors are only forwarded. Without a listener they are discarded here and nothing is
	      // recorded.
	      listener.fireError(errorCode, errorDescription);
	    }
	  }

	  /**
	   * This event is fired to request the password of an encrypted file.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param fileName The encrypted file.
	   * @param password The password for the file.
	   */
	  @Override
	  public void fireFilePasswordNeeded(String fileName, String[] password, int[] needNewPwd) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // password and needNewPwd are out-parameter arrays. A password the listener stores in
	      // them is visible to the native caller because the same arrays are passed on.
	      listener.fireFilePasswordNeeded(fileName, password, needNewPwd);
	    }
	  }

	  /**
	   * This event is fired when a block of a file is hashed by an external algorithm.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param hashData The hash data block.
	   * @param secureValue Input for secure hashing algorithms.
	   * @param currentHash The current hash.
	   * @param rc The result of the hash calculation.
	   */
	  @Override
	  public void fireHashCalculate(ByteBuffer hashData, int hashDataOffset, ByteBuffer secureValue, int secureValueOffset, ByteBuffer currentHash, int currentHashOffset, int[] rc) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // currentHash and rc come back to the caller through the same buffer and array objects.
	      listener.fireHashCalculate(hashData, hashDataOffset, secureValue, secureValueOffset, currentHash, currentHashOffset, rc);
	    }
	  }

	  /**
	   * This event is fired when a password has to be converted to a cryptographic key by an external algorithm.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param password The password.
	   * @param salt The salt used for the key derivation.
	   * @param key A buffer to hold the derived cryptographic key.
	   * @param rc The result of the key derivation.
	   */
	  @Override
	  public void fireKeyDerive(ByteBuffer password, int passwordOffset, ByteBuffer salt, int saltOffset, ByteBuffer key, int keyOffset, int[] rc) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // The derived key is written by the listener into the key buffer at keyOffset. This
	      // method itself never touches it.
	      listener.fireKeyDerive(password, passwordOffset, salt, saltOffset, key, keyOffset, rc);
	    }
	  }

	  /**
	   * Reports the progress of a storage operation.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param total The total operation size.
	   * @param current The current progress.
	   */
	  @Override
	  public void fireProgress(int total, int current, int elapsedTime, boolean estimatedTimeRemaining, boolean[] canCancel) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // canCancel is an out-parameter array. With no listener its contents stay as the caller
	      // set them.
	      listener.fireProgress(total, current, elapsedTime, estimatedTimeRemaining, canCancel);
	    }
	  }

	  /**
	   * Instructs the component to close the current vault resource.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param sender A value representing the event sender instance pointer.
	   * @param result The error code.
	   */
	  @Override
	  public void fireVaultClose(long sender, int[] result) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // sender is passed as a plain long and never interpreted by this class.
	      listener.fireVaultClose(sender, result);
	    }
	  }

	  /**
	   * Instructs the component to delete a vault resource.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param fileName The path to the vault resource to be deleted.
	   * @param result The error code.
	   */
	  @Override
	  public void fireVaultDelete(String fileName, int[] result) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // result is the only channel back to the native caller for the delete outcome.
	      listener.fireVaultDelete(fileName, result);
	    }
	  }

	  /**
	   * Instructs the component to flush any buffered data.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param sender A value representing the event sender instance pointer.
	   * @param result The error code.
	   */
	  @Override
	  public void fireVaultFlush(long sender, int[] result) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      listener.fireVaultFlush(sender, result);
	    }
	  }

	  /**
	   * Instructs the component to retrieve the size of the parent of a vault resource.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param fileName The vault resource being used.
	   * @param result The error code.
	   */
	  @Override
	  public void fireVaultGetParentSize(String fileName, long vaultSize, long[] vaultSizeLimit, int[] result) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // vaultSizeLimit and result are out-parameter arrays; vaultSize is an input passed by
	      // value.
	      listener.fireVaultGetParentSize(fileName, vaultSize, vaultSizeLimit, result);
	    }
	  }

	  /**
	   * Instructs the component to return the size of the vault resource.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param sender A value representing the event sender instance pointer.
	   * @param vaultSize Receives the size of the vault.
	   * @param result The error code.
	   */
	  @Override
	  public void fireVaultGetSize(long sender, long[] vaultSize, int[] result) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // The listener reports the size through the vaultSize array, not through a return value.
	      listener.fireVaultGetSize(sender, vaultSize, result);
	    }
	  }

	  /**
	   * Instructs the component to open a vault resource.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param fileName The path to the vault being opened.
	   * @param sender Receives a pointer to the vault.
	   * @param openFlags The flags used to open the vault.
	   * @param created A flag indicating whether the resource has been created.
	   * @param result The error code.
	   */
	  @Override
	  public void fireVaultOpen(String fileName, long[] sender, int openFlags, boolean[] created, int[] result) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // sender, created and result are arrays, so the listener's writes to them are visible to
	      // the native caller after this returns.
	      listener.fireVaultOpen(fileName, sender, openFlags, created, result);
	    }
	  }

	  /**
	   * Instructs the component to read a block of data from a vault resource.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param sender A value representing the event sender instance.
	   * @param position The position in the resource to read from.
	   * @param buffer A buffer to hold the data read.
	   * @param bytesToRead The number of bytes to read.
	   * @param result The error code.
	   */
	  @Override
	  public void fireVaultRead(long sender, long position, ByteBuffer buffer, int bytesToRead, int[] result) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // buffer is the caller's ByteBuffer. Data the listener puts into it is what the native
	      // side reads, and bytesToRead is passed through unchecked.
	      listener.fireVaultRead(sender, position, buffer, bytesToRead, result);
	    }
	  }

	  /**
	   * Instructs the component to change the size of a vault resource.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param sender A value representing the event sender's instance pointer.
	   * @param vaultSize The new size of the vault resource.
	   * @param result The error code.
	   */
	  @Override
	  public void fireVaultSetSize(long sender, long vaultSize, int[] result) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      listener.fireVaultSetSize(sender, vaultSize, result);
	    }
	  }

	  /**
	   * Instructs the component to write a block of data to a vault resource.
	   *
	   * <p>Libraries
	   *  All OS: jnicbfsstorage</p>
	   *
	   * @param sender A value representing the sender of the event.
	   * @param position The position in the resource where data should be written.
	   * @param buffer A buffer holding the data to write.
	   * @param bytesToWrite The number of bytes of data to write.
	   * @param result The error code.
	   */
	  @Override
	  public void fireVaultWrite(long sender, long position, ByteBuffer buffer, int bytesToWrite, int[] result) {
	    CoreEventListener listener = this.listener;
	    if (listener != null) {
	      // bytesToWrite and position are passed through unchecked; range checks, if any, are up
	      // to the listener.
	      listener.fireVaultWrite(sender, position, buffer, bytesToWrite, result);
	    }
	  }

	  /**
	   * The class constructor.
	   *
	   * Parameters :
	   *   sender - parent Component
	   *   lock   - lock from parent Component
	   */
	public CCBVault(Object sender, Object lock, String vaultFile) {
		// lock comes from the parent component and is the monitor close synchronizes on.
		super(lock);
	    // A sender that does not implement CoreEventListener leaves the listener null. Every event
	    // is then silently dropped, and any out-parameter arrays keep the values the native caller
	    // put in.
	    if (sender instanceof CoreEventListener) {
	        this.listener = (CoreEventListener)sender;
	    }

	    // The listener is assigned before the native object is created and this instance is passed
	    // as its owner. Any event the native side raises during creation therefore already finds
	    // the listener.
	    handle = CreateNativeCBVault(this, vaultFile);
	    // A zero handle means no native object exists. The constructor throws instead of returning
	    // an instance that every accessor would reject.
	    if (handle == 0) {
	      // Nothing needs releasing here, because no native object was created.
	      throw new CoreException(-1, "Fatal error: cannot create internal object.");
	    }
	  }

	  /**
	   * Releases the native vault object.
	   */
	  @Override
	  public void close() throws IOException {
	    // Synchronizes on the lock passed to the constructor, so close cannot interleave with
	    // other code that holds the same lock. The handle is copied, destroyed, then zeroed, which
	    // makes a second close a no-op rather than a second destroy of the same native object.
	    synchronized (lock) {
	        long handle = this.handle;
	        if (handle != 0) {
	          DestroyNativeCBVault(handle);
	          // From here on, every accessor that calls ensureOpen throws IllegalStateException
	          // instead of passing a zero handle to the native layer.
	          this.handle = 0;
	        }
	        // The listener is cleared even when the handle was already zero. Any event that
	        // arrives after close is then dropped by the null checks in the fire methods.
	        listener = null;
	    }
	  }

	  /**
	   * Guards every property and method. A zero handle, meaning never created or already closed,
	   * is never handed to a native call. This check takes no lock.
	   */
	  void ensureOpen() {
	      if (handle == 0) {
	          // The unchecked IllegalStateException is separate from CoreException, so callers
	          // catching only CoreException will not see use-after-close.
	          throw new IllegalStateException("Attempted to use Cbvault instance after calling close().");
	      }
	  }

	  // The vault stores the error information on its own native object.
	  @Override
	  public void recordError(Exception err) {
	    // A null error resets the stored error to code 0 with no description. That is the state
	    // getPendingError treats as nothing pending.
	    if (err == null) {
	      setEventError(0, null);
	    }
	    else if (err instanceof CoreException) {
	      // A CoreException keeps its own code and message, so the native side sees the same code
	      // the event handler threw.
	      CoreException coreErr = (CoreException) err;
	      setEventError(coreErr.getCode(), coreErr.getMessage());
	    }
	    else {
	      // Any other exception is stored as code -1 with a fixed prefix. For example, an
	      // exception with message "disk full" becomes -1 with "An unhandled error occurred in an
	      // event: disk full". A null message is concatenated as the text "null".
	      setEventError(-1, "An unhandled error occurred in an event: " + err.getMessage());
	    }
	  }

	  /**
	   Returns the pending event error or null if no error is pending.
	   Libraries
	   * All OS: jnicbfsstorage

	   Returns: The pending error built from getEventErrorCode/getEventError
	   */
	  @Override
	  protected CoreException getPendingError() {
	    int errorCode = getEventErrorCode();
	    // Code 0 means no pending error. Any other code, including the -1 that recordError stores
	    // for non-core exceptions, becomes a CoreException carrying the stored description.
	    return (errorCode == 0) ? null : new CoreException(errorCode, getEventError());
	  }

	  @Override
	protected void throwPendingException() throws CoreException {
	    // Reading the pending error needs an open vault. After close, getEventErrorCode throws
	    // IllegalStateException instead of reporting no error.
	    CoreException pendingErr = getPendingError();
	    if (pendingErr != null) {
	      // The stored error is cleared before throwing, so a second call finds code 0 and does
	      // not throw the same error again. The exception already holds its own copy of the code
	      // and text.
	      recordError(null);
	      throw pendingErr;
	    }
	  }

	  // Properties for CCBVault

	  /**
	   The error code from the last completed event.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public int getEventErrorCode() {
	    ensureOpen();
	    // Reads the code stored by setEventError, which getPendingError treats as pending when
	    // non-zero.
	    return GetEventErrorCode(handle);
	  }

	  /**
	   A textual description of the last event error.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public String getEventError() {
	    ensureOpen();
	    return GetEventError(handle);
	  }

	  /**
	   Set the text and code values of the last event error.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     ec - errorCode
	     ed - errorDescription
	   */
	  public void setEventError(int ec, String ed) {
	    ensureOpen();
	    // Stores the code and text on the native object. A code of 0 clears the pending error.
	    SetEventErrorAndCode(handle, ec, ed);
	  }

	  /**
	    The runtime license key.
	     Libraries
	    * All OS: jnicbfsstorage
	  */
	  public String getRuntimeLicense() {
	    ensureOpen();
	    return GetRuntimeLicense(handle);
	  }
	  public void setRuntimeLicense(String licenseKey) {
	    ensureOpen();
	    SetRuntimeLicense(handle, licenseKey);
	  }

	  /**
	   Whether the vault is active.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public boolean isActive() {
	    ensureOpen();
	    return GetActive(handle);
	  }

	  /**
	   The threshold for automatic vault compaction.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public int getAutoCompactAt() {
	    ensureOpen();
	    return GetAutoCompactAt(handle);
	  }

	  /**
	   Set the threshold for automatic vault compaction.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public void setAutoCompactAt(int auto) {
	    // Writes the value that getAutoCompactAt reads back.
	    ensureOpen();
	    SetAutoCompactAt(handle, auto);
	  }

	  /**
	   This property indicates the callback mode for the library.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public boolean getCallbackMode() {
	    ensureOpen();
	    return GetCallbackMode(handle);
	  }

	  public void setCallbackMode(boolean callbackMode) {
	    ensureOpen();
	    SetCallbackMode(handle, callbackMode);
	  }

	  /**
	   This property indicates the directory/file case-sensitivity.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public boolean isCaseSensitive() {
	    ensureOpen();
	    return GetCaseSensitive(handle);
	  }

	  public void setCaseSensitive(boolean caseSensitive) {
	    ensureOpen();
	    SetCaseSensitive(handle, caseSensitive);
	  }

	  /**
	   The default compression mode for files.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public int getDefaultFileCompression() {
	    ensureOpen();
	    return GetDefaultFileCompression(handle);
	  }

	  public void setDefaultFileCompression(int nDefaultFileCompression) {
	    ensureOpen();
	    // Writes the value that getDefaultFileCompression reads back.
	    SetDefaultFileCompression(handle, nDefaultFileCompression);
	  }

	  /**
	   The default encryption mode for files.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public int getDefaultFileEncryption() {
	    ensureOpen();
	    return GetDefaultFileEncryption(handle);
	  }

	  public void setDefaultFileEncryption(int nDefaultFileEncryption) {
	    ensureOpen();
	    SetDefaultFileEncryption(handle, nDefaultFileEncryption);
	  }

	  /**
	   The default password for vault files.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public String getDefaultFilePassword() {
	    ensureOpen();
	    return GetDefaultFilePassword(handle);
	  }

	  public void setDefaultFilePassword(String DefaultFilePassword) {
	    ensureOpen();
	    SetDefaultFilePassword(handle, DefaultFilePassword);
	  }

	  /**
	   True when vault corruption is detected.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public boolean isCorrupted() {
	    ensureOpen();
	    return GetIsCorrupted(handle);
	  }


	  /**
	   The date and time the vault was last written.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public Date getLastWriteTime() {
	    ensureOpen();
	    return GetLastWriteTime(handle);
	  }

	  /**
	   The logo stored in the vault.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public String getLogo() {
	    ensureOpen();
	    return GetLogo(handle);
	  }

	  public void setLogo(String Logo) {
	    ensureOpen();
	    SetLogo(handle, Logo);
	  }

	  /**
	   The vault's page size.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public int getPageSize() {
	    ensureOpen();
	    return GetPageSize(handle);
	  }

	  public void setPageSize(int nPageSize) {
	    ensureOpen();
	    SetPageSize(handle, nPageSize);
	  }

	  /**
	   The path separator used in vault file paths.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public int getPathSeparator() {
	    ensureOpen();
	    return GetPathSeparator(handle);
	  }

	  public void setPathSeparator(int nPathSeparator) {
	    ensureOpen();
	    SetPathSeparator(handle, nPathSeparator);
	  }

	  /**
	   The vault's possible free space.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public long getPossibleFreeSpace() {
	    ensureOpen();
	    return GetPossibleFreeSpace(handle);
	  }

	  /**
	   The vault's possible maximum size.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public long getPossibleSize() {
	    ensureOpen();
	    return GetPossibleSize(handle);
	  }

	  /**
	   Whether the vault is accessed read-only.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public boolean isReadOnly() {
	    ensureOpen();
	    return GetReadOnly(handle);
	  }

	  public void setReadOnly(boolean bReadOnly) {
	    ensureOpen();
	    SetReadOnly(handle, bReadOnly);
	  }

	  /**
	   The custom 64-bit tag of the vault.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public long getTag() {
	    ensureOpen();
	    return GetTag(handle);
	  }

	  public void setTag(long nTag) {
	    ensureOpen();
	    SetTag(handle, nTag);
	  }

	  /**
	   Whether the component keeps track of file last access times.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public boolean isUseAccessTime() {
	    ensureOpen();
	    return GetUseAccessTime(handle);
	  }

	  public void setUseAccessTime(boolean UseAccessTime) {
	    ensureOpen();
	    SetUseAccessTime(handle, UseAccessTime);
	  }

	  /**
	   Whether files written to the vault are journaled.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public boolean isUseJournaling() {
	    ensureOpen();
	    return GetUseJournaling(handle);
	  }

	  public void setUseJournaling(boolean UseJournaling) {
	    ensureOpen();
	    SetUseJournaling(handle, UseJournaling);
	  }

	  /**
	   Whether to use the system cache.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public boolean getUseSystemCache() {
	    ensureOpen();
	    return GetUseSystemCache(handle);
	  }

	  public void setUseSystemCache(boolean UseSysysemCache) {
	    ensureOpen();
	    SetUseSystemCache(handle, UseSysysemCache);
	  }

	  /**
	   The encryption mode of the vault.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public int getVaultEncryption() {
	    ensureOpen();
	    return GetVaultEncryption(handle);
	  }

	  public void setVaultEncryption(int nVaultEncryption) {
	    ensureOpen();
	    SetVaultEncryption(handle, nVaultEncryption);
	  }

	  /**
	   Path to the vault file to be accessed.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public String getVaultFile() {
	    ensureOpen();
	    return GetVaultFile(handle);
	  }

	  public void setVaultFile(String VaultFile) {
	    ensureOpen();
	    SetVaultFile(handle, VaultFile);
	  }

	  /**
	   The vault's current free space.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public long getVaultFreeSpace() {
	    ensureOpen();
	    return GetVaultFreeSpace(handle);
	  }

	  /**
	   The password of the vault.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public String getVaultPassword() {
	    ensureOpen();
	    return GetVaultPassword(handle);
	  }

	  public void setVaultPassword(String VaultPassword) {
	    ensureOpen();
	    SetVaultPassword(handle, VaultPassword);
	  }

	  /**
	   The vault's current size.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public long getVaultSize() {
	    ensureOpen();
	    return GetVaultSize(handle);
	  }


	  public void setVaultSize(long nVaultSize) {
	    ensureOpen();
	    SetVaultSize(handle, nVaultSize);
	  }

	  /**
	   The vault's maximum size.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public long getVaultSizeMax() {
	    ensureOpen();
	    return GetVaultSizeMax(handle);
	  }

	  public void setVaultSizeMax(long nVaultSizeMax) {
	    ensureOpen();
	    SetVaultSizeMax(handle, nVaultSizeMax);
	  }

	  /**
	   The vault's minimum size.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public long getVaultSizeMin() {
	    ensureOpen();
	    return GetVaultSizeMin(handle);
	  }

	  public void setVaultSizeMin(long nVaultSizeMin) {
	    ensureOpen();
	    SetVaultSizeMin(handle, nVaultSizeMin);
	  }

	  /**
	   Vault state
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public int getVaultState() {
	    ensureOpen();
	    return GetVaultState(handle);
	  }


	  // Methods for CCBVault

	  /**
	   Cache a password for use with later calls on this file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     filename - File to set the password for.
	     password - The password to use with filename.
	   */
	  public void cacheFilePassword(String filename, String password) {
	    ensureOpen();
	    // The cached password is stored on the native object, so it is lost when close destroys
	    // that object.
	    Do_CacheFilePassword(handle, filename, password);
	  }

	  /**
	   Checks the vault's structure and tries to repair it.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     repairAlways - Repair flags.
	   */
	  public void checkAndRepair(int repairAlways) {
	    ensureOpen();
	    Do_CheckAndRepair(handle, repairAlways);
	  }

	  /**
	   Check whether password is the current password for the encrypted file filename.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     filename - File to check password for.
	     password - The password to check for filename.
	   */
	  public boolean checkFilePassword(String filename, String password) {
	    ensureOpen();
	    return Do_CheckFilePassword(handle, filename, password);
	  }

	  /**
	   Check whether password is the current password for the encrypted vault.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     password - The password to check for the vault.
	   */
	  public boolean checkVaultPassword(String password) {
	    ensureOpen();
	    return Do_CheckVaultPassword(handle, password);
	  }

	  /**
	   Closes a vault previously opened with openVault.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     update - Flag passed to the native close call.
	   */
	  public void closeVault(boolean update) {
	    ensureOpen();
	    // The update flag is forwarded to the native close. This ends the open vault but keeps the
	    // native object, unlike close().
	    Do_CloseVault(handle, update);
	  }

	  /**
	   Compacts the current vault.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public boolean compactVault() {
	    ensureOpen();
	    return  Do_CompactVault(handle);
	  }

	  /**
	   Queries or sets the specified configuration option.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  @Override
	  public String queryString(String optionEntry) {
	    ensureOpen();
	    // The option entry is passed to Do_Config and the native string is returned unchanged.
	    return Do_Config(handle, optionEntry);
	  }

	  /**
	   Copies the selected files from a vault to the host file system.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileMask - The file mask specifying the files to copy.
	     destDirName - Where to copy the files.
	     password - The password for the files.
	     copyFlags - Flags indicating how to copy files.
	     configuration - Additional configuration options.
	   */
	  public void copyFromVault(String fileMask, String destDirName, String password, int copyFlags, String configuration) {
	    ensureOpen();
	    Do_CopyFromVault(handle, fileMask, destDirName, password, copyFlags, configuration);
	  }

	  /**
	   Copies the selected files from the host file system to a vault.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileMask - The file mask specifying the files to add.
	     destDirName - Where to place the files added into the vault.
	     password - The password for the files.
	     copyFlags - Flags indicating how to copy files.
	     configuration - Additional configuration options.
	     encryption - Encryption specification.
	     compression - Compression method.
	     compressionLevel - Compression level.
	   */
	  public void copyToVault(String fileMask, String destDirName, String password, int copyFlags, int copyFilePermissions, String configuration,
	      int encryption, int compression, int compressionLevel) {

	    ensureOpen();
	    // The arguments follow the order of the Do_CopyToVault declaration. copyFilePermissions
	    // sits between copyFlags and configuration, so the ints cannot be reordered without the
	    // compiler noticing nothing.
	    Do_CopyToVault(handle, fileMask, destDirName, password, copyFlags, copyFilePermissions, configuration, encryption,
	        compression, compressionLevel);
	  }

	  /**
	   Creates a new directory in the vault.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     dirName - Path to the new directory.
	     createParent - Whether to create parents of the new directory if they do not exist.
	   */
	  public void createDirectory(String dirName, boolean createParent) {
	    ensureOpen();
	    Do_CreateDirectory(handle, dirName, createParent);
	  }

	  /**
	   Creates a link to a vault resource.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     linkName - The name and path of the link being created.
	     destName - The name and path of the resource being linked.
	   */
	  public void createLink(String linkName, String destName) {
	    ensureOpen();
	    Do_CreateLink(handle, linkName, destName);
	  }

	  /**
	   Removes a resource from the vault.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     filename - The vault resource to delete.
	   */
	  public void deleteFile(String filename) {
	    ensureOpen();
	    Do_DeleteFile(handle, filename);
	  }

	  /**
	   Deletes a file tag for the file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The vault resource whose tag is being deleted.
	     tagId - The custom tag identifier.
	     tagName - The name of the custom tag being removed.
	   */
	  public void deleteFileTag(String fileName, int tagId, String tagName) {
	    ensureOpen();
	    Do_DeleteFileTag(handle, fileName, tagId, tagName);
	  }

	  /**
	   Check whether a file exists.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     filename - The file to check for existence.
	   */
	  public boolean fileExists(String filename) {
	    ensureOpen();
	    return Do_FileExists(handle, filename);
	  }

	  /**
	   Checks whether a string matches a file mask.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     value - The value to compare.
	     fileMask - The file mask to compare the value against.
	     caseSensitive - Whether the comparison is case-sensitive.
	   */
	  public boolean fileMatchesMask(String value, String fileMask, boolean caseSensitive) {
	    ensureOpen();
	    return Do_FileMatchesMask(handle, value, fileMask, caseSensitive);
	  }

	  /**
	   Checks whether a file tag exists for the file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	        fileName - The vault resource to check for a tag.
	        tagId - The custom tag identifier.
	        tagName - The name of the custom tag being queried.

	   Return:
	        Returns TRUE if tag exists, FALSE otherwise.
	   */
	  public boolean fileTagExists(String fileName, int tagId, String tagName) {
	    ensureOpen();
	    return Do_FileTagExists(handle, fileName, tagId, tagName);
	  }

	  /**
	   Closes a file search handle.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     hFind - A handle provided by findFirst.
	   */
	  public void findClose(long hFind) {
	    ensureOpen();
	    // hFind is the search handle from findFirst or findFirstByQuery. The vault handle is
	    // passed alongside it.
	    Do_FindClose(handle, hFind);
	  }

	  /**
	   Searches for the first file entry matching the criteria.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileMask - The file mask to filter on.
	     dwAttributes - File attribute flags of interest for the search.
	     fFlags - Search flags.
	   */
	  public long findFirst(String fileMask, int dwAttributes, int fFlags) {
	    ensureOpen();
	    // The returned value is a search handle for findNext, the getSearchResult methods and
	    // findClose. It is a different kind of handle from the vault handle held in the field.
	    return Do_FindFirst(handle, fileMask, dwAttributes, fFlags);
	  }

	  /**
	   Searches for the first file entry matching a query.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     quest - The query.
	     dialect - The dialect of the query.
	     fFlags - Search flags.
	   */
	  public long findFirstByQuery(String quest, String dialect, int fFlags) {
	    ensureOpen();
	    // Returns a search handle with the same use as the one from findFirst.
	    return Do_FindFirstByQuery(handle, quest, dialect, fFlags);
	  }

	  /**
	   Searches for the next file entry matching the criteria.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     handle - A search handle (created by findFirst) used to find the next entry.
	   */
	  public boolean findNext(long handle) {
	    ensureOpen();
	    // The parameter named handle shadows the field. this.handle is the vault's native object;
	    // handle is the search handle returned by findFirst or findFirstByQuery. Swapping them
	    // passes one kind of handle where the other is expected, and ensureOpen checks only the
	    // field.
	    return Do_FindNext(this.handle, handle);
	  }

	  /**
	   Retrieves the attributes of the vault file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     filename - The file whose attributes are being sought.
	   */
	  public int getFileAttributes(String filename) {
	    ensureOpen();
	    return Do_GetFileAttributes(handle, filename);
	  }

	  /**
	   Retrieves the compression used for a file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     filename - Name of the file to get the compression for.
	   */
	  public int getFileCompression(String filename) {
	    ensureOpen();
	    return Do_GetFileCompression(handle, filename);
	  }

	  /**
	   Retrieves the creation time of a vault file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     filename - The file whose time is being returned.
	   */
	  public Date getFileCreationTime(String filename) {
	    ensureOpen();
	    return Do_GetFileCreationTime(handle, filename);
	  }

	  /**
	   Retrieves the encryption used for a file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     filename - Name of the file to get the encryption for.
	   */
	  public int getFileEncryption(String filename) {
	    ensureOpen();
	    return Do_GetFileEncryption( handle, filename);
	  }

	  /**
	   Retrieves the last access time of a vault file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     filename - The file whose time is being returned.
	   */
	  public Date getFileLastAccessTime(String filename) {
	    ensureOpen();
	    return Do_GetFileLastAccessTime(handle, filename);
	  }

	  /**
	   Retrieves the metadata size of a file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     filename - The file whose metadata size is being returned.
	   */
	  public long getFileMetadataSize(String filename) {
	    ensureOpen();
	    return Do_GetFileMetadataSize(handle, filename);
	  }

	  /**
	   Retrieves the modification time of a vault file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     filename - The file whose time is being returned.
	   */
	  public Date getFileModificationTime(String filename) {
	    ensureOpen();
	    return Do_GetFileModificationTime(handle, filename);
	  }

	  /**
	   Retrieve the size of a vault file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     filename - The file whose size is being queried.
	   */
	  public long getFileSize(String filename) {
	    ensureOpen();
	    return Do_GetFileSize(handle, filename);
	  }

	  /**
	   Retrieves the value of a file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     file - The file whose tag is to be retrieved.
	     tagId - The tag ID.
	   */
	  public byte[] getFileTag(String file, int tagId) {
	    ensureOpen();
	    return Do_GetFileTag(handle, file, tagId);
	  }

	  /**
	   Gets the ansistring value of a file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     file - The file's name.
	     tagName - The custom tag's name.
	   */
	  public String getFileTagAsAnsiString(String file, String tagName) {
	    ensureOpen();
	    return Do_GetFileTagAsAnsiString(handle, file, tagName);
	  }

	  /**
	   Gets the boolean value of a file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     file - The file's name.
	     tagName - The custom tag's name.
	   */
	  public boolean getFileTagAsBoolean(String file, String tagName) {
	    ensureOpen();
	    return Do_GetFileTagAsBoolean(handle, file, tagName);
	  }

	  /**
	   Gets the date and time value of a file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     file - The file's name.
	     tagName - The custom tag's name.
	   */
	  public Date getFileTagAsDateTime(String file, String tagName) {
	    ensureOpen();
	    return Do_GetFileTagAsDateTime(handle, file, tagName);
	  }

	  /**
	   Gets the numeric value of a file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     file - The file's name.
	     tagName - The custom tag's name.
	   */
	  public long getFileTagAsNumber(String file, String tagName) {
	    ensureOpen();
	    return Do_GetFileTagAsNumber(handle, file, tagName);
	  }

	  /**
	   Gets the string value of a file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     file - The file's name.
	     tagName - The custom tag's name.
	   */
	  public String getFileTagAsString(String file, String tagName) {
	    ensureOpen();
	    return Do_GetFileTagAsString(handle, file, tagName);
	  }

	  /**
	   Gets the data type of a file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     file - The file's name.
	     tagName - The custom tag's name.
	   */
	  public int getFileTagDataType(String file, String tagName) {
	    ensureOpen();
	    return Do_GetFileTagDataType(handle, file, tagName);
	  }

	  /**
	   Gets the size of a file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     file - The file's name.
	     tagId - The custom tag's ID.
	   */
	  public int getFileTagSize(String file, int tagId) {
	    ensureOpen();
	    return Do_GetFileTagSize(handle, file, tagId);
	  }

	  /**
	   Gets the originator process id.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public int getOriginatorProcessId() {
	    ensureOpen();
	    return Do_GetOriginatorProcessId(handle);
	  }

	  /**
	   Returns the originator process' name.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public String getOriginatorProcessName() {
	    ensureOpen();
	    return Do_GetOriginatorProcessName(handle);
	  }

	  /**
	   Returns the originator thread's id.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public int getOriginatorThreadId() {
	    ensureOpen();
	    return Do_GetOriginatorThreadId(handle);
	  }

	  /**
	   Returns the originator user token.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public long getOriginatorToken() {
	    ensureOpen();
	    return Do_GetOriginatorToken(handle);
	  }

	  /**
	   Gets the attributes of a file being enumerated.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     handle - Search handle being used.
	   */
	  public int getSearchResultAttributes(long handle) {
	    ensureOpen();
	    // The same shadowing applies here: this.handle is the vault, and handle is the search
	    // handle whose current entry is read.
	    return Do_GetSearchResultAttributes(this.handle, handle);
	  }

	  /**
	   Returns the creation time of a file being enumerated.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     handle - Search handle.
	   */
	  public Date getSearchResultCreationTime(long handle) {
	    ensureOpen();
	    // this.handle is the vault and handle is the search handle; the order must match the
	    // native declaration.
	    return Do_GetSearchResultCreationTime(this.handle, handle);
	  }

	  /**
	   Returns the full path and name of a file being enumerated.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     handle - Search handle.
	   */
	  public String getSearchResultFullName(long handle) {
	    ensureOpen();
	    // this.handle is the vault and handle is the search handle. The result describes the entry
	    // that findFirst or the last findNext moved to.
	    return Do_GetSearchResultFullName(this.handle, handle);
	  }

	  /**
	   Returns the last access time of a file being enumerated.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     handle - Search handle.
	   */
	  public Date getSearchResultLastAccessTime(long handle) {
	    ensureOpen();
	    // this.handle is the vault and handle is the search handle.
	    return Do_GetSearchResultLastAccessTime(this.handle, handle);
	  }

	  /**
	   Returns the target name of a link being enumerated.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     handle - Search handle.
	   */
	  public String getSearchResultLinkDestination(long handle) {
	    ensureOpen();
	    // this.handle is the vault and handle is the search handle for the enumerated link.
	    return Do_GetSearchResultLinkDestination(this.handle, handle);
	  }

	  /**
	   Returns the metadata size of this item.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     handle - Search handle.
	   */
	  public long getSearchResultMetadataSize(long handle) {
	    ensureOpen();
	    // this.handle is the vault and handle is the search handle.
	    return Do_GetSearchResultMetadataSize(this.handle, handle);
	  }

	  /**
	   Returns the modification time of a file being enumerated.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     handle - Search handle.
	   */
	  public Date getSearchResultModificationTime(long handle) {
	    ensureOpen();
	    // this.handle is the vault and handle is the search handle.
	    return Do_GetSearchResultModificationTime(this.handle, handle);
	  }

	  /**
	   Returns the name of a file being enumerated.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     handle - Search handle.
	   */
	  public String getSearchResultName(long handle) {
	    ensureOpen();
	    // this.handle is the vault and handle is the search handle.
	    return Do_GetSearchResultName(this.handle, handle);
	  }

	  /**
	   Returns the size of an item being enumerated.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     handle - Search handle.
	   */
	  public long getSearchResultSize(long handle) {
	    ensureOpen();
	    // this.handle is the vault and handle is the search handle.
	    return Do_GetSearchResultSize(this.handle, handle);
	  }

	  /**
	   Checks whether the vault file is a ObriBex vault.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public boolean isObriBexVault() {
	    ensureOpen();
	    return Do_IsObriBexVault(this.handle);
	  }

	  /**
	   Returns TRUE when the given directory is empty.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     dirName - The directory name.
	   */
	  public boolean isDirectoryEmpty(String dirName) {
	    ensureOpen();
	    return Do_IsDirectoryEmpty(handle, dirName);
	  }

	  /**
	   Moves a file from one vault location to another.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     sourceFileName - Path to the existing file to move.
	     addedFileName - Path to the new file.
	     overwrite - Whether the destination will be overwritten should it already exist.
	   */
	  public void moveFile(String sourceFileName, String addedFileName, boolean overwrite) {
	    ensureOpen();
	    Do_MoveFile(handle, sourceFileName, addedFileName, overwrite);
	  }

	  /**
	   Opens a file in the vault. Returns null when no stream was opened.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The file to open.
	     nAccess - The requested access.
	     bCreate - Whether to create fileName if it does not exist.
	     bShareRead - Whether to allow sharing read access.
	     password - The password of the file.
	   */
	  public StorageStream openFile(String fileName, int nAccess,
	      boolean bCreate, boolean bShareRead, String password) {
	    ensureOpen();

	    // The vault handle comes first and the remaining arguments follow Do_OpenFile's order.
	    long streamHandle = Do_OpenFile(this.handle, fileName, nAccess, bCreate, bShareRead, password);

	    // A zero stream handle yields null rather than an exception, so callers must check the
	    // result before using it.
	    return (streamHandle != 0) ? new StorageStream(streamHandle) : null;
	  }


	  /**
	   Opens a file in the vault with extended options. Returns null when no stream was opened.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The file to open.
	     nAccess - The requested access.
	     readAccess - Whether to open the file for read access.
	     writeAccess - Whether to open the file for write access.
	     shareRead - Whether to allow sharing read access.
	     shareWrite - Whether to allow sharing write access.
	     encryption - File encryption option.
	     password - The password of the file.
	     compression - The compression to use.
	     compressionStrategy - The compression strategy.
	     compressionLevel - The compression level.
	   */
	  public StorageStream openFileEx(String fileName, int nAccess,
	      boolean readAccess, boolean writeAccess, boolean shareRead, boolean shareWrite, int encryption, String password,
	      int compression, int compressionStrategy, int compressionLevel) {
	    ensureOpen();

	    // Several adjacent booleans and ints are passed by position. Swapping two of the same type
	    // compiles and silently changes their meaning.
	    long streamHandle = Do_OpenFileEx(this.handle, fileName, nAccess, readAccess, writeAccess,
	        shareRead, shareWrite, encryption, password, compression, compressionStrategy, compressionLevel);

	    // Same contract as openFile: zero from the native call gives null, and any other value is
	    // wrapped in a new StorageStream.
	    return (streamHandle != 0) ? new StorageStream(streamHandle) : null;
	  }

	  /**
	   Opens a stream on the vault's root data. Returns null when no stream was opened.
	   Libraries
	   * All OS: jnicbfsstorage
	   */
	  public StorageStream openRootData() {
	    ensureOpen();

	    long streamHandle = Do_OpenRootData(this.handle);

	    // A zero stream handle gives null; otherwise the native stream handle is wrapped in a
	    // StorageStream.
	    return (streamHandle != 0) ? new StorageStream(streamHandle) : null;
	  }

	  /**
	   Opens the vault.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     openMode - Vault opening mode.
	   */
	  public void openVault(int openMode) {
	    ensureOpen();
	    // Opening the vault goes through the existing native object; the handle stays the same.
	    Do_OpenVault(this.handle, openMode);
	  }

	  /**
	   Resolves a link.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     name - The link's name.
	     finalName - Whether to resolve to the final name.
	   */
	  public String resolveLink(String name, boolean finalName) {
	    ensureOpen();
	    return Do_ResolveLink(handle, name, finalName);
	  }

	  /**
	   Sets the attributes of the vault file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The file whose attributes are being set.
	     attributes - The attributes to set.
	   */
	  public void setFileAttributes(String fileName, int attributes) {
	    ensureOpen();
	    Do_SetFileAttributes(handle, fileName, attributes);
	  }

	  /**
	   Alters the compression of a file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The file whose compression is being set.
	     compression - The compression to use.
	     compressionStrategy - The compression strategy.
	     compressionLevel - The compression level.
	     newPassword - The password for fileName.
	   */
	  public void setFileCompression(String fileName, int compression, int compressionStrategy, int compressionLevel, String newPassword) {
	    ensureOpen();
	    // The password is passed last, after the three compression ints.
	    Do_SetFileCompression(this.handle, fileName, compression, compressionStrategy, compressionLevel, newPassword);
	  }

	  /**
	   Sets the creation time of a vault file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The file for which to set the time.
	     newDateTime - The new time to set.
	   */
	  public void setFileCreationTime(String fileName, Date newDateTime) {
	    ensureOpen();
	    Do_SetFileCreationTime( this.handle,  fileName, newDateTime);
	  }

	  /**
	   Sets the encryption of a file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - Name of the file.
	     newEncryption - Type of encryption to assign to fileName.
	     newPassword - The new password for the file.
	     oldPassword - The current password for the file.
	   */
	  public void setFileEncryption(String fileName, int newEncryption, String newPassword, String oldPassword) {
	    ensureOpen();
	    // newPassword comes before oldPassword, matching the native declaration. Both are Strings,
	    // so the compiler will not catch a swap.
	    Do_SetFileEncryption(this.handle, fileName, newEncryption, newPassword, oldPassword);
	  }

	  /**
	   Sets the last access time of a vault file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The file for which to set the time.
	     newDateTime - The new time to set.
	   */
	  public void setFileLastAccessTime(String fileName, Date newDateTime) {
	    ensureOpen();
	    Do_SetFileLastAccessTime(this.handle, fileName, newDateTime);
	  }

	  /**
	   Sets the modification time of a vault file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The file for which to set the time.
	     newDateTime - The new time to set.
	   */
	  public void setFileModificationTime(String fileName, Date newDateTime) {
	    ensureOpen();
	    Do_SetFileModificationTime(this.handle, fileName, newDateTime);
	  }

	  /**
	   Resizes an existing file.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The file to resize.
	     newSize - The new size.
	     password - The file's password.
	   */
	  public void setFileSize(String fileName, long newSize, String password) {
	    ensureOpen();
	    Do_SetFileSize(this.handle, fileName, newSize, password);
	  }

	  /**
	   Assigns a file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The vault resource whose tag is being created/set.
	     tagId - The custom tag identifier.
	     value - The value for the tag.
	   */
	  public void setFileTag(String fileName, int tagId, byte[] value) {
	    ensureOpen();
	    // The byte array is handed to the native call as is.
	    Do_SetFileTag(this.handle, fileName, tagId, value);
	  }

	  /**
	   Sets the ansistring value of a custom file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The vault resource whose tag is being created/set.
	     TagName - Name of the custom tag to create/set.
	     value - A string which will be associated with the tag.
	   */
	  public void setFileTagAsAnsiString(String fileName, String TagName, String value) {
	    ensureOpen();
	    Do_SetFileTagAsAnsiString(this.handle, fileName, TagName, value);
	  }

	  /**
	   Sets the boolean value of a file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The vault resource whose tag is being created/set.
	     TagName - Name of the custom tag to create/set.
	     value - A boolean value which will be associated with the tag.
	   */
	  public void setFileTagAsBoolean(String fileName, String TagName, boolean value) {
	    ensureOpen();
	    Do_SetFileTagAsBoolean(this.handle, fileName, TagName, value);
	  }

	  /**
	   Sets the date and time value of a custom file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The vault resource whose tag is being created/set.
	     TagName - Name of the custom tag to create/set.
	     value - A date and time value which will be associated with the tag.
	   */
	  public void setFileTagAsDateTime(String fileName, String TagName, Date value) {
	    ensureOpen();
	    Do_SetFileTagAsDateTime(this.handle, fileName, TagName, value);
	  }

	  /**
	   Sets the numeric value of a file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The vault resource whose tag is being created/set.
	     TagName - Name of the custom tag to create/set.
	     value - An integral value which will be associated with the tag.
	   */
	  public void setFileTagAsNumber(String fileName, String TagName, long value) {
	    ensureOpen();
	    Do_SetFileTagAsNumber(this.handle, fileName, TagName, value);
	  }

	  /**
	   Assigns the string value of a custom file tag.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     fileName - The vault resource whose tag is being created/set.
	     TagName - Name of the custom tag to create/set.
	     value - A string which will be associated with the tag.
	   */
	  public void setFileTagAsString(String fileName, String TagName, String value) {
	    ensureOpen();
	    Do_SetFileTagAsString(this.handle, fileName, TagName, value);
	  }

	  /**
	   Updates the encryption of the vault.
	   Libraries
	   * All OS: jnicbfsstorage

	   Parameters:
	     newEncryption - Type of encryption to assign to the vault.
	     newPassword - The new password for the vault.
	     oldPassword - The current password for the vault.
	   */
	  public void updateVaultEncryption(int newEncryption, String newPassword, String oldPassword) {
	    ensureOpen();
	    // newPassword precedes oldPassword here as well, and a swap of the two Strings would still
	    // compile.
	    Do_UpdateVaultEncryption( this.handle, newEncryption, newPassword, oldPassword);
	  }

  // The runtime license key, under the names the Cbvault wrapper calls it by.
  public String h() { return getRuntimeLicense(); }
  public void b(String p0) { setRuntimeLicense(p0); }
  // True while the Cbvault wrapper applies its default property values.
  public boolean applyingDefaults;
  // Events are raised on the thread that calls into the vault, so no looper has to be chosen.
  public boolean choosesLooper() { return false; }
  public void setOnLooper(boolean onLooper) { }
  public void dispose() { try { close(); } catch (IOException e) { throw new CoreException(e, -1, e.getMessage()); } }

	  /**
	   * The owner reference is passed so that the native object has an instance to raise events
	   * on. Changing the name or parameter types of any native declaration changes the symbol the
	   * library must export, and a mismatch fails with UnsatisfiedLinkError on the first call.
	   */
	  private static native long CreateNativeCBVault(CCBVault owner, String vaultFile);

	  /**
	   * Called only from close, and only with a non-zero handle.
	   */
	  private static native void DestroyNativeCBVault(long handle);

	  private static native void Do_CacheFilePassword(long handle, String fileName, String password);

	  private static native void Do_CheckAndRepair(long handle, int repairAlways);

	  private static native boolean Do_CheckFilePassword(long handle, String fileName, String password);

	  private static native boolean Do_CheckVaultPassword(long handle, String password);

	  private static native void Do_CloseVault(long handle, boolean update);

	  private static native boolean Do_CompactVault(long handle);

	  /**
	   * Backs queryString; the option string is passed through as is.
	   */
	  private static native String Do_Config(long handle, String optionEntry);

	  private static native void Do_CopyFromVault(long handle, String fileMask, String destDirName, String password, int copyFlags, String configuration);

	  private static native void Do_CopyToVault(long handle, String fileMask, String destDirName, String password, int copyFlags, int copyFilePermissions, String configuration,
	      int encryption, int compression, int compressionLevel);

	  private static native void Do_CreateDirectory(long handle, String dirName, boolean createParent);

	  private static native void Do_CreateLink(long handle, String linkName, String destName);

	  private static native void Do_DeleteFile(long handle, String fileName);

	  private static native void Do_DeleteFileTag(long handle, String fileName, int tagId, String tagName);

	  private static native boolean Do_FileExists(long handle, String fileName);

	  private static native boolean Do_FileMatchesMask(long handle, String value, String fileMask, boolean caseSensitive);

	  private static native boolean Do_FileTagExists(long handle, String fileName, int tagId, String tagName);

	  private static native void Do_FindClose(long handle, long searchHandle);

	  private static native long Do_FindFirst(long handle, String fileMask, int attributes, int flags);

	  private static native long Do_FindFirstByQuery(long handle, String query, String dialect, int flags);

	  private static native boolean Do_FindNext(long handle, long searchHandle);

	  private static native int Do_GetFileAttributes(long handle, String fileName);

	  private static native int Do_GetFileCompression(long handle, String fileName);

	  private static native Date Do_GetFileCreationTime(long handle, String fileName);

	  private static native int Do_GetFileEncryption(long handle, String fileName);

	  private static native Date Do_GetFileLastAccessTime(long handle, String fileName);

	  private static native long Do_GetFileMetadataSize(long handle, String fileName);

	  private static native Date Do_GetFileModificationTime(long handle, String fileName);

	  private static native long Do_GetFileSize(long handle, String fileName);

	  private static native byte[] Do_GetFileTag(long handle, String fileName, int tagId);

	  private static native String Do_GetFileTagAsAnsiString(long handle, String fileName, String tagName);

	  private static native boolean Do_GetFileTagAsBoolean(long handle, String fileName, String tagName);

	  private static native Date Do_GetFileTagAsDateTime(long handle, String fileName, String tagName);

	  private static native long Do_GetFileTagAsNumber(long handle, String fileName, String tagName);

	  private static native String Do_GetFileTagAsString(long handle, String fileName, String tagName);

	  private static native int Do_GetFileTagDataType(long handle, String fileName, String tagName);

	  private static native int Do_GetFileTagSize(long handle, String fileName, int tagId);

	  private static native int Do_GetOriginatorProcessId(long handle);

	  private static native String Do_GetOriginatorProcessName(long handle);

	  private static native int Do_GetOriginatorThreadId(long handle);

	  private static native long Do_GetOriginatorToken(long handle);

	  private static native int Do_GetSearchResultAttributes(long handle, long searchHandle);

	  private static native Date Do_GetSearchResultCreationTime(long handle, long searchHandle);

	  private static native String Do_GetSearchResultFullName(long handle, long searchHandle);

	  private static native Date Do_GetSearchResultLastAccessTime(long handle, long searchHandle);

	  private static native String Do_GetSearchResultLinkDestination(long handle, long searchHandle);

	  private static native long Do_GetSearchResultMetadataSize(long handle, long searchHandle);

	  private static native Date Do_GetSearchResultModificationTime(long handle, long searchHandle);

	  private static native String Do_GetSearchResultName(long handle, long searchHandle);

	  private static native long Do_GetSearchResultSize(long handle, long searchHandle);

	  private static native boolean Do_IsObriBexVault(long handle);

	  private static native boolean Do_IsDirectoryEmpty(long handle, String dirName);

	  private static native void Do_MoveFile(long handle, String sourceFileName, String destFileName, boolean overwrite);

	  private static native long Do_OpenFile(long handle, String fileName, int access, boolean create, boolean shareRead, String password);

	  private static native long Do_OpenFileEx(long handle, String fileName, int access, boolean readAccess, boolean writeAccess, boolean shareRead, boolean shareWrite,
	      int encryption, String password, int compression, int compressionStrategy, int compressionLevel);

	  private static native long Do_OpenRootData(long handle);

	  private static native void Do_OpenVault(long handle, int openMode);

	  private static native String Do_ResolveLink(long handle, String name, boolean finalName);

	  private static native void Do_SetFileAttributes(long handle, String fileName, int attributes);

	  private static native void Do_SetFileCompression(long handle, String fileName, int compression, int compressionStrategy, int compressionLevel, String password);

	  private static native void Do_SetFileCreationTime(long handle, String fileName, Date time);

	  private static native void Do_SetFileEncryption(long handle, String fileName, int encryption, String newPassword, String oldPassword);

	  private static native void Do_SetFileLastAccessTime(long handle, String fileName, Date time);

	  private static native void Do_SetFileModificationTime(long handle, String fileName, Date time);

	  private static native void Do_SetFileSize(long handle, String fileName, long newSize, String password);

	  private static native void Do_SetFileTag(long handle, String fileName, int tagId, byte[] value);

	  private static native void Do_SetFileTagAsAnsiString(long handle, String fileName, String tagName, String value);

	  private static native void Do_SetFileTagAsBoolean(long handle, String fileName, String tagName, boolean value);

	  private static native void Do_SetFileTagAsDateTime(long handle, String fileName, String tagName, Date value);

	  private static native void Do_SetFileTagAsNumber(long handle, String fileName, String tagName, long value);

	  private static native void Do_SetFileTagAsString(long handle, String fileName, String tagName, String value);

	  private static native void Do_UpdateVaultEncryption(long handle, int encryption, String newPassword, String oldPassword);

	  private static native boolean GetActive(long handle);

	  private static native int GetAutoCompactAt(long handle);

	  private static native boolean GetCallbackMode(long handle);

	  private static native boolean GetCaseSensitive(long handle);

	  private static native int GetDefaultFileCompression(long handle);

	  private static native int GetDefaultFileEncryption(long handle);

	  private static native String GetDefaultFilePassword(long handle);

	  private static native String GetEventError(long handle);

	  private static native int GetEventErrorCode(long handle);

	  private static native boolean GetIsCorrupted(long handle);

	  private static native String GetLastError(long handle);

	  private static native int GetLastErrorCode(long handle);

	  private static native Date GetLastWriteTime(long handle);

	  private static native String GetLogo(long handle);

	  private static native int GetPageSize(long handle);

	  private static native int GetPathSeparator(long handle);

	  private static native long GetPossibleFreeSpace(long handle);

	  private static native long GetPossibleSize(long handle);

	  private static native boolean GetReadOnly(long handle);

	  private static native String GetRuntimeLicense(long handle);

	  private static native long GetTag(long handle);

	  private static native boolean GetUseAccessTime(long handle);

	  private static native boolean GetUseJournaling(long handle);

	  private static native boolean GetUseSystemCache(long handle);

	  private static native int GetVaultEncryption(long handle);

	  private static native String GetVaultFile(long handle);

	  private static native long GetVaultFreeSpace(long handle);

	  private static native String GetVaultPassword(long handle);

	  private static native long GetVaultSize(long handle);

	  private static native long GetVaultSizeMax(long handle);

	  private static native long GetVaultSizeMin(long handle);

	  private static native int GetVaultState(long handle);

	  private static native void SetActive(long handle, boolean value);

	  private static native void SetAutoCompactAt(long handle, int value);

	  private static native void SetCallbackMode(long handle, boolean value);

	  private static native void SetCaseSensitive(long handle, boolean value);

	  private static native void SetDefaultFileCompression(long handle, int value);

	  private static native void SetDefaultFileEncryption(long handle, int value);

	  private static native void SetDefaultFilePassword(long handle, String value);

	  /**
	   * Backs setEventError, which recordError and throwPendingException use to store and clear
	   * event errors.
	   */
	  private static native void SetEventErrorAndCode(long handle, int code, String description);

	  private static native void SetIsCorrupted(long handle, boolean value);

	  private static native void SetLastErrorAndCode(long handle, int code, String description);

	  private static native void SetLastWriteTime(long handle, Date value);

	  private static native void SetLogo(long handle, String value);

	  private static native void SetPageSize(long handle, int value);

	  private static native void SetPathSeparator(long handle, int value);

	  private static native void SetPossibleFreeSpace(long handle, long value);

	  private static native void SetPossibleSize(long handle, long value);

	  private static native void SetReadOnly(long handle, boolean value);

	  private static native void SetRuntimeLicense(long handle, String value);

	  private static native void SetTag(long handle, long value);

	  private static native void SetUseAccessTime(long handle, boolean value);

	  private static native void SetUseJournaling(long handle, boolean value);

	  private static native void SetUseSystemCache(long handle, boolean value);

	  private static native void SetVaultEncryption(long handle, int value);

	  private static native void SetVaultFile(long handle, String value);

	  private static native void SetVaultFreeSpace(long handle, long value);

	  private static native void SetVaultPassword(long handle, String value);

	  private static native void SetVaultSize(long handle, long value);

	  private static native void SetVaultSizeMax(long handle, long value);

	  private static native void SetVaultSizeMin(long handle, long value);

	  private static native void SetVaultState(long handle, int value);

	}
