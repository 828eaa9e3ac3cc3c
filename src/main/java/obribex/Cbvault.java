/*
 * Wraps a CCBVault core object in a public API. Property accessors forward straight to the core.
 * Operation methods pass through a guard that calls checkLicense while the initialized flag is
 * false, then forward to the core and turn a CoreException into ObriBexException. The constructor
 * builds the core with this instance as its callback target and sets a fixed list of default
 * property values while applyingDefaults is true. In the other direction, each fire* method copies
 * its arguments into an event object, hands it to the single registered listener and writes the
 * listener's answers back through element 0 of its array parameters. A handler that throws is
 * reported to the same listener's error method and passed to vault.recordError instead of
 * propagating.
 */
package obribex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import core.CCBVault;
import core.CoreException;
import core.d;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Date;

/**
 * Wrapper around a CCBVault. Property getters and setters pass straight through to it; the other
 * methods first run a one-time license check. Every CoreException from the core is rethrown as
 * ObriBexException, and core events are forwarded to at most one listener. The listener and
 * cachedText are transient, so a deserialized instance has no listener until one is added again.
 */
public class Cbvault implements core.b, Serializable {

  /**
   * The core object that the accessors and operations forward to. It stays null only when the
   * CCBVault constructor itself throws, which is why the constructor's last step and dispose both
   * test it before use.
   */
  private CCBVault vault = null;
  /**
   * Holds at most one listener. Each fire* method does nothing while this is null, so the core's
   * array arguments keep exactly the values the core passed in.
   */
  private transient CbvaultEventListener eventListener = null;
  private transient String cachedText = null;
  /**
   * Guard flag for the operation methods: while it is false they call checkLicense first, and they
   * set it to true once checkLicense returns. The constructor sets it to true as soon as the
   * CCBVault exists, so it stays false only when that construction threw. It is not transient, so
   * its value is kept across serialization.
   */
  private boolean initialized = false;
  /**
   * The path given to the constructor. It goes both to the CCBVault constructor and to every
   * license check, and it is null when the no-argument, context-only or failed setup paths were
   * used.
   */
  private String vaultPath;
  /**
   * The Android context, used only to build the evaluation dialog. checkLicense clears it in its
   * finally block, so at most one check per instance can ever show a dialog, and any later failing
   * check takes the context-null branch and rethrows.
   */
  private Context context;

  //
  // Implementation
  //

  // isActive (read-only)
  public boolean isActive() {
          // Read-only accessors such as this one have no try block and do not run the license
          // guard, so they work the same whether or not initialized is set.
          return vault.isActive();
  }
  // autoCompactAt (read-write)
  public int getAutoCompactAt() {
          // The constructor's default for this value is 25, written before the instance is
          // returned to any caller.
          return vault.getAutoCompactAt();
  }
  /**
   * Property setters also skip the license check; only a CoreException from the core is converted
   * to ObriBexException.
   */
  public void setAutoCompactAt(int newAutoCompactAt) throws ObriBexException {
          // A rejected value is reported only as ObriBexException. The wrapper keeps no copy of
          // the old value, so it has nothing to restore.
          try {
                  vault.setAutoCompactAt(newAutoCompactAt);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // callbackMode (read-write)
  public boolean isCallbackMode() {
          // Maps to the core's getCallbackMode rather than an is-prefixed method. The constructor
          // default is false.
          return vault.getCallbackMode();
  }
  /**
   * Forwards the flag unchanged. The wrapper keeps no copy, so every read of the property goes
   * back to the core.
   */
  public void setCallbackMode(boolean newCallbackMode) throws ObriBexException {
          try {
                  vault.setCallbackMode(newCallbackMode);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // caseSensitive (read-write)
  // If true, file names are case-sensitive.  If false, they are not case-sensitive.
  public boolean isCaseSensitive() {
          // The constructor default is false.
          return vault.isCaseSensitive();
  }
  /**
   * This stores the vault-wide flag. fileMatchesMask does not read it here; that method passes its
   * own caseSensitive argument to the core.
   */
  public void setCaseSensitive(boolean newCaseSensitive) throws ObriBexException {
          try {
                  vault.setCaseSensitive(newCaseSensitive);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // defaultFileCompression (read-write)
  // Default compression method of new files.
  public int getDefaultFileCompression() {
          // The constructor default is 0, the same value it gives the vault encryption property.
          return vault.getDefaultFileCompression();
  }
  /**
   * This sets only the default. copyToVault and openFileEx still take explicit compression
   * arguments, which the wrapper forwards without comparing them with this property.
   */
  public void setDefaultFileCompression(int newDefaultFileCompression) throws ObriBexException {
          try {
                  vault.setDefaultFileCompression(newDefaultFileCompression);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // defaultFileEncryption (read-write)
  // Default encryption method of new files.
  public int getDefaultFileEncryption() {
          // The constructor default is 0.
          return vault.getDefaultFileEncryption();
  }
  /**
   * The wrapper does not validate the int. An unknown method code reaches the core and fails only
   * if the core raises a CoreException.
   */
  public void setDefaultFileEncryption(int newDefaultFileEncryption) throws ObriBexException {
          try {
                  vault.setDefaultFileEncryption(newDefaultFileEncryption);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // defaultFilePassword (read-write)
  // Default password of new file.
  public String getDefaultFilePassword() {
          // The constructor sets this to the empty string, not null, so a fresh instance returns
          // "" unless a setter ran.
          return vault.getDefaultFilePassword();
  }
  /**
   * The wrapper keeps no copy of the password; it lives only in the core.
   */
  public void setDefaultFilePassword(String newDefaultFilePassword) throws ObriBexException {
          try {
                  vault.setDefaultFilePassword(newDefaultFilePassword);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // isCorrupted (read-only)
  public boolean isIsCorrupted() {
          // The doubled prefix results from wrapping the core's isCorrupted. There is no matching
          // setter; checkAndRepair is the operation that acts on this state.
          return vault.isCorrupted();
  }
  // lastWriteTime (read-only)
  public Date getLastWriteTime() {
          // Returns the Date from the core as received, with no conversion.
          return vault.getLastWriteTime();
  }
  // logo (read-write)
  public String getLogo() {
          // The constructor sets a fixed non-empty label as the default.
          return vault.getLogo();
  }
  /**
   * Forwards the string unchanged, including null, and the wrapper does no length or content
   * check.
   */
  public void setLogo(String newLogo) throws ObriBexException {
          try {
                  vault.setLogo(newLogo);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // pageSize (read-write)
  // A page size of the vault file.
  public int getPageSize() {
          // The constructor default is 4096.
          return vault.getPageSize();
  }
  /**
   * This is the vault-wide page size. openFileEx takes a separate pageSize argument for a single
   * file, and the wrapper does not reconcile the two.
   */
  public void setPageSize(int newPageSize) throws ObriBexException {
          try {
                  vault.setPageSize(newPageSize);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // pathSeparator (read-write)
  public int getPathSeparator() {
          // Returned as an int code. With the constructor default, a backslash, this reads back as
          // 92.
          return vault.getPathSeparator();
  }
  /**
   * Takes an int, so a char literal widens on the way in. For example, passing '/' sends 47 and
   * passing '\\' sends 92.
   */
  public void setPathSeparator(int newPathSeparator) throws ObriBexException {
          try {
                  vault.setPathSeparator(newPathSeparator);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // possibleFreeSpace (read-only)
  public long getPossibleFreeSpace() {
          // The value is computed by the core; the wrapper adds no caching.
          return vault.getPossibleFreeSpace();
  }
  // possibleSize (read-only)
  public long getPossibleSize() {
          // Like possibleFreeSpace, this comes straight from the core on each call.
          return vault.getPossibleSize();
  }
  // readOnly (read-write)
  public boolean isReadOnly() {
          // The constructor default is false.
          return vault.isReadOnly();
  }
  /**
   * The wrapper does not check this flag before write operations such as deleteFile or setFileTag.
   * Any refusal has to come from the core as a CoreException.
   */
  public void setReadOnly(boolean newReadOnly) throws ObriBexException {
          try {
                  vault.setReadOnly(newReadOnly);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // tag (read-write)
  public long getTag() {
          // The constructor sets no default for the tag, so a fresh instance reports whatever the
          // core starts with.
          return vault.getTag();
  }
  /**
   * The wrapper never reads this value itself; it is stored in the core for the caller's own use.
   */
  public void setTag(long newTag) throws ObriBexException {
          try {
                  vault.setTag(newTag);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // useAccessTime (read-write)
  // If true, the component updates access time of files inside of vault.
  public boolean isUseAccessTime() {
          // The constructor default is false.
          return vault.isUseAccessTime();
  }
  /**
   * The wrapper never touches file access times itself. setFileLastAccessTime remains available
   * for explicit updates whatever this flag says.
   */
  public void setUseAccessTime(boolean newUseAccessTime) throws ObriBexException {
          try {
                  vault.setUseAccessTime(newUseAccessTime);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // useJournaling (read-write)
  public boolean isUseJournaling() {
          // The constructor default is false.
          return vault.isUseJournaling();
  }
  /**
   * Forwarded unchanged. The wrapper does not reopen or restart anything when the flag changes.
   */
  public void setUseJournaling(boolean newUseJournaling) throws ObriBexException {
          try {
                  vault.setUseJournaling(newUseJournaling);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // useSystemCache (read-write)
  public boolean isUseSystemCache() {
          // Maps to the core's getUseSystemCache. Of the boolean properties the constructor sets,
          // this is the only one set to true.
          return vault.getUseSystemCache();
  }
  /**
   * Forwarded unchanged, with no effect on the wrapper's own state.
   */
  public void setUseSystemCache(boolean newUseSystemCache) throws ObriBexException {
          try {
                  vault.setUseSystemCache(newUseSystemCache);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // vaultEncryption (read-write)
  // Vault file encryption method.
  public int getVaultEncryption() {
          // The constructor default is 0.
          return vault.getVaultEncryption();
  }
  /**
   * This only sets the property value. updateVaultEncryption is the operation that takes both the
   * current and the new password.
   */
  public void setVaultEncryption(int newVaultEncryption) throws ObriBexException {
          try {
                  vault.setVaultEncryption(newVaultEncryption);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // vaultFile (read-write)
  // Vault file name.
  public String getVaultFile() {
          // The constructor leaves this empty: its path argument goes to the CCBVault constructor
          // and to the license check, not to this property.
          return vault.getVaultFile();
  }
  /**
   * Forwarded unchanged, and vaultPath is not updated. Later license checks still use the path
   * given at construction.
   */
  public void setVaultFile(String newVaultFile) throws ObriBexException {
          try {
                  vault.setVaultFile(newVaultFile);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // vaultFreeSpace (read-only)
  // Free space in vault file.
  public long getVaultFreeSpace() {
          // Read fresh from the core on each call.
          return vault.getVaultFreeSpace();
  }
  // vaultPassword (read-write)
  // Vault password.
  public String getVaultPassword() {
          // The constructor default is the empty string.
          return vault.getVaultPassword();
  }
  /**
   * The wrapper keeps no copy of the password.
   */
  public void setVaultPassword(String newVaultPassword) throws ObriBexException {
          try {
                  vault.setVaultPassword(newVaultPassword);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // vaultSize (read-write)
  // Vault file size.
  public long getVaultSize() {
          // The constructor sets no default for the size itself; it sets only the maximum and
          // minimum.
          return vault.getVaultSize();
  }
  /**
   * The wrapper does no range test against vaultSizeMin or vaultSizeMax; any such rule belongs to
   * the core.
   */
  public void setVaultSize(long newVaultSize) throws ObriBexException {
          try {
                  vault.setVaultSize(newVaultSize);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // vaultSizeMax (read-write)
  // Maximum of vault file size.
  public long getVaultSizeMax() {
          // The constructor sets this to 0.
          return vault.getVaultSizeMax();
  }
  /**
   * Forwarded unchanged. A value below vaultSizeMin is not rejected by the wrapper.
   */
  public void setVaultSizeMax(long newVaultSizeMax) throws ObriBexException {
          try {
                  vault.setVaultSizeMax(newVaultSizeMax);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }
  // vaultSizeMin (read-write)
  // Minimum of vault file size.
  public long getVaultSizeMin() {
          // The constructor sets this to 0.
          return vault.getVaultSizeMin();
  }
  /**
   * Forwarded unchanged.
   */
  public void setVaultSizeMin(long newVaultSizeMin) throws ObriBexException {
          try {
                  vault.setVaultSizeMin(newVaultSizeMin);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // vaultState (read-only)
  // Vault status.
  public int getVaultState() {
          // Returned as the core's raw int, with no mapping in the wrapper.
          return vault.getVaultState();
  }

  // getRuntimeLicense
  // Returns the runtime license key.
  public String getRuntimeLicense() {
      // Forwards to the core with no guard and no try block, so it runs whatever the value of
      // initialized.
      return vault.h();
  }

  // setRuntimeLicense
  // Sets the runtime license key.
  public void setRuntimeLicense(String key) {
      // Forwards the key without touching initialized. Setting a key therefore does not decide
      // whether the guard in the operation methods runs.
      vault.b(key);
  }

  // Verifies the runtime key; without a license, shows the evaluation notice when a context is available.
  private void checkLicense() {
    // Only a RuntimeException from this call is handled. Other throwable types leave checkLicense
    // directly, and the finally block still clears context in every case.
    try {
      d.checkRuntimeKey(1, Cbvault.class, vaultPath);
    } catch (RuntimeException e) {
      // The message is logged before the branch is chosen, so every failed check leaves a log
      // entry, including those that are rethrown.
      Log.e("CBFS Storage 2020", e.getMessage());
      // With no context, no dialog can be built, so the failure goes back to the caller. The
      // guarded methods catch only CoreException, so this RuntimeException leaves the public
      // method and initialized stays false.
      if (context == null) {
        throw e;
      } else if (e.getMessage().contains("code: N")) {
        throw e;
      } else if (e.getMessage().contains("code: O")) {
        throw e;
      } else {
        // Any remaining failure produces a notice, after which the check counts as passed instead
        // of failing the call.
        String msg = "CBFS Storage 2020 (Cbvault component).\r\n" +
          "This application uses an evaluation version of the component. " +
               "You may test it for a period of 30 days as specified in the Licensing " +
               "Agreement.  Further use requires a license.  For more information, ";
        msg += "please visit www.callback.com.";
        showEvaluationDialog(msg);
        // Setting the flag here means later calls skip the check, even though the key check threw.
        initialized = true;
      }
    } finally {
      // By this point the dialog builder already holds the context, so clearing the field does not
      // affect a dialog being shown. Every later check on this instance then takes the
      // context-null branch.
      context = null;
    }
  }

  // On a thread without a looper, runs a temporary one until the dialog is dismissed.
  private void showEvaluationDialog(final String message) {
    // Decided once, before prepare, so the click listener knows whether it must end a loop that
    // this method started.
    final boolean needsQuit = (Looper.myLooper() == null);
    if (needsQuit) {
      // Gives this thread a message queue so the Handler and the dialog have a looper to run on.
      Looper.prepare();
    }
    AlertDialog.Builder b = new AlertDialog.Builder(context);
    // Bound to the current thread's looper, which exists at this point either from the start or
    // from the prepare call.
    final Handler handler = new Handler();
    final DialogInterface.OnClickListener diListener = new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        // The dialog is not cancelable, so this OK button is the only path that ends the nested
        // loop.
        dialog.dismiss();
        if (needsQuit) {
          // The quit is posted to the same handler, so it runs on this thread's queue after the
          // click callback has returned.
          handler.post(new Runnable() {
            public void run() {
              Looper.myLooper().quit();
            }
          });
        }
      }
    };

    b.setMessage(message).setCancelable(false).setPositiveButton("OK", diListener);
    if (needsQuit) {
      // The show is queued and runs only once Looper.loop starts draining this thread's messages.
      handler.post(new Runnable() {
        public void run() {
          b.show();
        }
      });
      // Blocks the calling thread until the OK click posts quit. A guarded method called from a
      // thread without a looper waits here for the user before it reaches the core.
      Looper.loop();
      Log.d("SSL", "Out of looper!");
    } else {
      // On a thread that already has a looper, show returns at once, and the guarded method
      // continues while the dialog is still on screen.
      b.show();
    }
  }

  //
  // Methods
  //

  // cacheFilePassword
  // Sets vault cached password for a file.
  public void cacheFilePassword(String fileName, String password) throws ObriBexException {
          // The same guard opens each operation method: checkLicense runs only while initialized
          // is false. A RuntimeException it throws is not caught by this try, so it leaves the
          // method without reaching the core.
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // The password goes straight to the core; the wrapper stores no copy.
                  vault.cacheFilePassword(fileName, password);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // checkAndRepair
  // Checks and repairs the vault, if it's corrupt.
  public void checkAndRepair(int kind) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // kind is forwarded without a range check in the wrapper.
                  vault.checkAndRepair(kind);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // checkFilePassword
  // Checks file password; returns true if password matches or false if it doesn't.
  public boolean checkFilePassword(String fileName, String password) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // A mismatch gives false; a CoreException from the core becomes
                  // ObriBexException instead.
                  return vault.checkFilePassword(fileName, password);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // checkVaultPassword
  // Checks vault password; returns true if password matches or false if it doesn't.
  public boolean checkVaultPassword(String password) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // A mismatch gives false; a CoreException from the core becomes
                  // ObriBexException instead.
                  return vault.checkVaultPassword(password);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // closeVault
  // Closes the vault.
  public void closeVault(boolean kill) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Closing does not reset initialized. A vault reopened through openVault on the
                  // same instance is therefore not checked again.
                  vault.closeVault(kill);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // compactVault
  // Compacts the vault file.
  public boolean compactVault() throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // This explicit compaction is separate from the automatic threshold set through
                  // setAutoCompactAt, whose constructor default is 25.
                  return vault.compactVault();
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // config
  // Sets or retrieves a configuration setting.
  public String config(String cfgName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Only the name is sent, through queryString, and the string it returns is
                  // passed back unchanged. This method has no separate value parameter.
                  return vault.queryString(cfgName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // copyFromVault
  // Copies the files or directories from vault to disk file system.
  public void copyFromVault(String vaultFile, String localFile, String password, int confirmMode, String settings) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // All five arguments pass through untouched. The wrapper does not substitute
                  // defaultFilePassword for a null or empty password.
                  vault.copyFromVault(vaultFile, localFile, password, confirmMode, settings);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // copyToVault
  // Copies the files or directories from disk file system to vault.
  public void copyToVault(String localFile, String vaultFile, String password, int encryption, int compression, String cachePassword, int confirmMode, int strategy, int settings) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // settings is an int here but a String in copyFromVault; each is forwarded in
                  // its own type with no conversion.
                  vault.copyToVault(localFile, vaultFile, password, encryption, compression, cachePassword, confirmMode, strategy, settings);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // createDirectory
  // Creates new directory in vault.
  public void createDirectory(String directoryName, boolean recursive) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // The wrapper does not split directoryName on the path separator. Handling of
                  // recursive creation is left entirely to the core.
                  vault.createDirectory(directoryName, recursive);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // createLink
  // Creates a link inside the vault.
  public void createLink(String linkName, String linkTarget) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Both names are forwarded as given. The wrapper does not check that linkTarget
                  // exists, and resolveLink is the way to follow the link later.
                  vault.createLink(linkName, linkTarget);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // deleteFile
  // Removes the specified file from vault.
  public void deleteFile(String fileName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Forwarded unchanged. Open streams from openFile are not tracked by the
                  // wrapper, so it does nothing about them here.
                  vault.deleteFile(fileName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // deleteFileTag
  // Removes a tag from file.
  public void deleteFileTag(String fileName, int tagType, String tagName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Takes both tagType and tagName. By contrast, getFileTag, setFileTag and
                  // getFileTagSize name a tag by tagType alone, and the typed getters and setters
                  // name it by tagName alone.
                  vault.deleteFileTag(fileName, tagType, tagName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // fileExists
  public boolean fileExists(String fileName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // The boolean comes straight from the core. Only a CoreException is changed,
                  // into ObriBexException.
                  return vault.fileExists(fileName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // fileMatchesMask
  // Compares string to mask.
  public boolean fileMatchesMask(String fileName, String mask, boolean caseSensitive) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // The caseSensitive argument is forwarded instead of the vault's caseSensitive
                  // property.
                  return vault.fileMatchesMask(fileName, mask, caseSensitive);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // fileTagExists
  // Checks if file has a tag.
  public boolean fileTagExists(String fileName, int tagType, String tagName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Takes the same tagType and tagName pair as deleteFileTag.
                  return vault.fileTagExists(fileName, tagType, tagName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // findClose
  // Frees the resources allocated by FindFirst.
  public void findClose(long handle) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // The wrapper records no open search handles. Each handle from findFirst or
                  // findFirstByQuery has to be closed here by the caller, because neither dispose
                  // nor finalize in this class closes them.
                  vault.findClose(handle);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // findFirst
  // Finds files by filename mask.
  public long findFirst(String fileNameMask, int searchMode, int searchOptions) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // The returned long is the handle that findNext, the getSearchResult methods and
                  // findClose expect back unchanged.
                  return vault.findFirst(fileNameMask, searchMode, searchOptions);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // findFirstByQuery
  // Finds files by file name mask and query.
  public long findFirstByQuery(String fileNameMask, String searchQuery, int searchOptions) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Produces the same kind of handle as findFirst, used by the same methods and
                  // closed the same way.
                  return vault.findFirstByQuery(fileNameMask, searchQuery, searchOptions);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // findNext
  // Finds next file.
  public boolean findNext(long handle) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // The boolean is what a caller loops on. The getSearchResult methods read
                  // whichever entry the handle currently points to.
                  return vault.findNext(handle);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileAttributes
  // Retrieves special file attributes.
  public int getFileAttributes(String fileName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returns the core's attribute bits as a raw int. setFileAttributes takes the
                  // same int form.
                  return vault.getFileAttributes(fileName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileCompression
  // Retrieves compression method of the file.
  public int getFileCompression(String fileName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Per-file value, independent of defaultFileCompression.
                  return vault.getFileCompression(fileName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileCreationTime
  // Retrieves the creation date of the file.
  public Date getFileCreationTime(String fileName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returns the core's Date as received.
                  return vault.getFileCreationTime(fileName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileEncryption
  // Retrieves encryption method used to encrypt the file.
  public int getFileEncryption(String fileName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Per-file value, independent of defaultFileEncryption.
                  return vault.getFileEncryption(fileName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileLastAccessTime
  // Retrieves the last access date of the file.
  public Date getFileLastAccessTime(String fileName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // With the useAccessTime constructor default of false, this value changes only
                  // through explicit calls such as setFileLastAccessTime.
                  return vault.getFileLastAccessTime(fileName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileMetadataSize
  // Retrieves the size of metadata.
  public long getFileMetadataSize(String fileName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returned as a long straight from the core.
                  return vault.getFileMetadataSize(fileName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileModificationTime
  // Retrieves the last modification date of the file.
  public Date getFileModificationTime(String fileName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returns the core's Date unchanged.
                  return vault.getFileModificationTime(fileName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileSize
  // Retrieves the size of the file.
  public long getFileSize(String fileName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Forwarded with no password argument, unlike setFileSize, which takes a
                  // fileCachePassword.
                  return vault.getFileSize(fileName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileTag
  // Retrieves a raw value of a tag.
  public byte[] getFileTag(String fileName, int tagType) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Raw bytes for the tag chosen by tagType. getFileTagSize takes the same
                  // fileName and tagType pair, as does setFileTag.
                  return vault.getFileTag(fileName, tagType);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileTagAsAnsiString
  // Retrieves a tag as a string.
  public String getFileTagAsAnsiString(String fileName, String tagName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Calls a different core method from getFileTagAsString; each reader matches its
                  // own setter.
                  return vault.getFileTagAsAnsiString(fileName, tagName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileTagAsBoolean
  // Retrieves a tag as a boolean.
  public boolean getFileTagAsBoolean(String fileName, String tagName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Looks the tag up by name. getFileTagDataType lets a caller learn the stored
                  // type before picking a typed getter.
                  return vault.getFileTagAsBoolean(fileName, tagName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileTagAsDateTime
  // Retrieves a tag as a date.
  public Date getFileTagAsDateTime(String fileName, String tagName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returns the core's Date unchanged.
                  return vault.getFileTagAsDateTime(fileName, tagName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileTagAsNumber
  // Retrieves a tag as a number.
  public long getFileTagAsNumber(String fileName, String tagName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returned as a long.
                  return vault.getFileTagAsNumber(fileName, tagName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileTagAsString
  // Retrieves a tag as a string.
  public String getFileTagAsString(String fileName, String tagName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Matches setFileTagAsString, not setFileTagAsAnsiString.
                  return vault.getFileTagAsString(fileName, tagName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileTagDataType
  // Retrieves tag type.
  public int getFileTagDataType(String fileName, String tagName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returned as a raw int, not mapped to the typed getters in the wrapper.
                  return vault.getFileTagDataType(fileName, tagName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getFileTagSize
  // Retrieves tag size.
  public int getFileTagSize(String fileName, int tagType) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Takes tagType like getFileTag, not tagName like the typed getters.
                  return vault.getFileTagSize(fileName, tagType);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getOriginatorProcessId
  // Returns the process ID of application that caused the callback to be called.
  public int getOriginatorProcessId() throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // These originator queries run the same guard. When one is called from inside a
                  // listener method and the guard throws, the throwable escapes into that handler
                  // and is caught by the calling fire* method's Throwable catch.
                  return vault.getOriginatorProcessId();
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getOriginatorProcessName
  // Returns the process name of application that caused the callback to be called.
  public String getOriginatorProcessName() throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returned as a String from the core.
                  return vault.getOriginatorProcessName();
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getOriginatorThreadId
  // Returns the thread ID of application that caused the callback to be called.
  public int getOriginatorThreadId() throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returned as an int from the core.
                  return vault.getOriginatorThreadId();
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getOriginatorToken
  // Returns the token of application that caused the callback to be called.
  public long getOriginatorToken() throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returned as a long from the core.
                  return vault.getOriginatorToken();
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getSearchResultAttributes
  // Retrieves the attributes of current result of directory search.
  public int getSearchResultAttributes(long handle) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // handle must come from findFirst or findFirstByQuery. The wrapper passes it
                  // through without any check.
                  return vault.getSearchResultAttributes(handle);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getSearchResultCreationTime
  // Retrieves the creation time of current result of directory search.
  public Date getSearchResultCreationTime(long handle) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returns the Date for the entry the handle currently points to.
                  return vault.getSearchResultCreationTime(handle);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getSearchResultFullName
  // Retrieves the full name of current result of directory search.
  public String getSearchResultFullName(long handle) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Gives the full name. getSearchResultName gives the shorter name part of the
                  // same entry.
                  return vault.getSearchResultFullName(handle);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getSearchResultLastAccessTime
  // Retrieves the last access time of current result of directory search.
  public Date getSearchResultLastAccessTime(long handle) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returns the Date for the current entry.
                  return vault.getSearchResultLastAccessTime(handle);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getSearchResultLinkDestination
  // Retrieves the name of file referred by link file.
  public String getSearchResultLinkDestination(long handle) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Reads the link target for the current entry. resolveLink is the by-name way to
                  // do this outside a search.
                  return vault.getSearchResultLinkDestination(handle);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getSearchResultMetadataSize
  // Retrieves the metadata size of current result of directory search.
  public long getSearchResultMetadataSize(long handle) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Same value as getFileMetadataSize, but for the current search entry.
                  return vault.getSearchResultMetadataSize(handle);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getSearchResultModificationTime
  // Retrieves the last modification time of current result of directory search.
  public Date getSearchResultModificationTime(long handle) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returns the Date for the current entry.
                  return vault.getSearchResultModificationTime(handle);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getSearchResultName
  // Retrieves the name part of the full name of current result of directory search.
  public String getSearchResultName(long handle) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Name part only. getSearchResultFullName returns the whole path.
                  return vault.getSearchResultName(handle);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // getSearchResultSize
  // Retrieves the size of current result of directory search.
  public long getSearchResultSize(long handle) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Returned as a long for the current entry.
                  return vault.getSearchResultSize(handle);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // isObriBexVault
  // Returns true if the vault file is a CBFS Storage vault.
  public boolean isObriBexVault() throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Result comes straight from the core.
                  return vault.isObriBexVault();
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // isDirectoryEmpty
  // Checks if directory is empty.
  public boolean isDirectoryEmpty(String directoryName) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Forwarded unchanged; the wrapper does not search the directory itself.
                  return vault.isDirectoryEmpty(directoryName);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // moveFile
  // Moves file to another name in the same vault.
  public void moveFile(String sourceFileName, String destinationFileName, boolean replace) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // replace is forwarded as is; the wrapper does not first test whether the
                  // destination exists.
                  vault.moveFile(sourceFileName, destinationFileName, replace);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // openFile
  // Opens the specified file.
  public ObriBexStream openFile(String fileName, int openMode, boolean followLinks, boolean streamed, String password) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Each call wraps the core's result in a new ObriBexStream; no stream is
                  // cached or shared.
                  return new ObriBexStream(vault.openFile(fileName, openMode, followLinks, streamed, password));
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // openFileEx
  // Opens the specified file with extended options.
  public ObriBexStream openFileEx(String fileName, int openMode, boolean followLinks, boolean create, boolean truncate, boolean overwriteMetadata, int pageSize, String password, int compressionToWrite, int encryptionToWrite, int passwordTimeout) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Each call wraps the core's result in a new ObriBexStream.
                  return new ObriBexStream(vault.openFileEx(fileName, openMode, followLinks, create, truncate, overwriteMetadata, pageSize, password, compressionToWrite, encryptionToWrite, passwordTimeout));
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // openRootData
  // Opens stream to store user data in vault metadata.
  public ObriBexStream openRootData() throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Each call wraps the core's result in a new ObriBexStream.
                  return new ObriBexStream(vault.openRootData());
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // openVault
  // Opens the vault.
  public void openVault(int openMode) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // openMode is forwarded unchecked. initialized is not changed by opening, so
                  // only the first guarded call of any kind can run checkLicense.
                  vault.openVault(openMode);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // resolveLink
  // Resolves the link or file name.
  public String resolveLink(String fileName, boolean exception) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // The exception flag goes through unchanged. Any CoreException that results is
                  // still turned into ObriBexException.
                  return vault.resolveLink(fileName, exception);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // setFileAttributes
  // Sets special file attributes.
  public void setFileAttributes(String fileName, int fileAttributes) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Takes the same raw int form that getFileAttributes returns.
                  vault.setFileAttributes(fileName, fileAttributes);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // setFileCompression
  // Changes the compression algorithm of a file.
  public void setFileCompression(String fileName, int fileCompression, int minMemory, int maxMemory, String password) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // minMemory and maxMemory are forwarded with no check that the minimum is not
                  // greater than the maximum.
                  vault.setFileCompression(fileName, fileCompression, minMemory, maxMemory, password);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // setFileCreationTime
  // Sets creation time of file.
  public void setFileCreationTime(String fileName, Date fileCreationTime) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // The Date reference goes to the core as given.
                  vault.setFileCreationTime(fileName, fileCreationTime);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // setFileEncryption
  // Changes the encryption algorithm and password of a file.
  public void setFileEncryption(String fileName, int fileEncryption, String password, String fileCachePassword) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Both the file password and the cache password are forwarded, and the wrapper
                  // stores neither.
                  vault.setFileEncryption(fileName, fileEncryption, password, fileCachePassword);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // setFileLastAccessTime
  // Sets last access time of file.
  public void setFileLastAccessTime(String fileName, Date fileLastAccessTime) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Works whatever the useAccessTime property says.
                  vault.setFileLastAccessTime(fileName, fileLastAccessTime);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // setFileModificationTime
  // Sets last modification time of file.
  public void setFileModificationTime(String fileName, Date fileModificationTime) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // The Date reference goes to the core as given.
                  vault.setFileModificationTime(fileName, fileModificationTime);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // setFileSize
  // Sets allocation size of file.
  public void setFileSize(String fileName, long fileSize, String fileCachePassword) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // fileSize is a long forwarded unchanged; the wrapper does no bound check
                  // against vault size limits.
                  vault.setFileSize(fileName, fileSize, fileCachePassword);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // setFileTag
  // Assigns a raw value to a tag; adds a tag if needed.
  public void setFileTag(String fileName, int tagType, byte[] tagValue) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // The array reference is passed to the core as is; the wrapper does not copy it.
                  vault.setFileTag(fileName, tagType, tagValue);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // setFileTagAsAnsiString
  // Assigns a string to a tag value; adds a tag if needed.
  public void setFileTagAsAnsiString(String fileName, String tagName, String tagValue) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Matches getFileTagAsAnsiString.
                  vault.setFileTagAsAnsiString(fileName, tagName, tagValue);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // setFileTagAsBoolean
  // Assigns a boolean to a tag value; adds a tag if needed.
  public void setFileTagAsBoolean(String fileName, String tagName, boolean tagValue) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Stored under tagName.
                  vault.setFileTagAsBoolean(fileName, tagName, tagValue);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // setFileTagAsDateTime
  // Assigns a date to a tag value; adds a tag if needed.
  public void setFileTagAsDateTime(String fileName, String tagName, Date tagValue) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // The Date reference goes to the core as given.
                  vault.setFileTagAsDateTime(fileName, tagName, tagValue);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // setFileTagAsNumber
  // Assigns a number to a tag value; adds a tag if needed.
  public void setFileTagAsNumber(String fileName, String tagName, long tagValue) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // The long is forwarded unchanged.
                  vault.setFileTagAsNumber(fileName, tagName, tagValue);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // setFileTagAsString
  // Assigns a string to a tag value; adds a tag if needed.
  public void setFileTagAsString(String fileName, String tagName, String tagValue) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Matches getFileTagAsString.
                  vault.setFileTagAsString(fileName, tagName, tagValue);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // updateVaultEncryption
  // Updates vault encryption.
  public void updateVaultEncryption(int encryption, String password, String newPassword) throws ObriBexException {
          try {
                  if (!initialized) {
                          checkLicense();
                          initialized = true;
                  }
                  // Takes both the current and the new password. The vaultPassword property is not
                  // updated by the wrapper afterwards.
                  vault.updateVaultEncryption(encryption, password, newPassword);
          } catch (CoreException e) {
                  throw new ObriBexException(e);
          }
  }

  // about
  // Returns the about text; setting it has no effect.
  public void setAbout(String e){}

  /**
   * Touches neither the core nor the guard, so it works even when vault is null.
   */
  public String getAbout(){
    return AboutPropertyEditor.getAboutText();
  }

  //
  // Constructors/Destructors
  //

  public Cbvault(Context ctx, String path) {
    // Stored before the core is built, so it is available both to the CCBVault constructor and to
    // later license checks.
    vaultPath = path;
    context = ctx;
    // Only a CoreException is caught. A different exception from the core constructor or from any
    // default leaves the constructor, and applyingDefaults is not reset.
    try {
      // Passes this instance twice, so the core holds references back into this wrapper from the
      // moment it is built.
      vault = new CCBVault(this, this, vaultPath);
      // Set right after the core exists, so the guarded methods on this instance skip checkLicense
      // from here on. It stays false only when the line before it threw.
      initialized = true;
      // The defaults are written with this flag set. It is cleared after the catch, so it is
      // cleared even when one of the defaults throws a CoreException.
      vault.applyingDefaults = true;
      // The core is told whether a Looper exists only when it asks to choose. On a thread without
      // a looper it is told false.
      if (vault.choosesLooper())
        vault.setOnLooper(Looper.myLooper() != null);

      // Default property values, applied through the same calls as the setters above.
      vault.setAutoCompactAt(25);

      // None of the boolean defaults here is true except useSystemCache.
      vault.setCallbackMode(false);

      vault.setCaseSensitive(false);

      // Default compression and encryption both start at 0, the same value later given to vault
      // encryption.
      vault.setDefaultFileCompression(0);

      vault.setDefaultFileEncryption(0);

      // An empty string, not null, so getDefaultFilePassword on a fresh instance returns "".
      vault.setDefaultFilePassword("");

      vault.setLogo("CBFS Storage");

      // The vault-wide page size default, separate from the per-file pageSize argument of
      // openFileEx.
      vault.setPageSize(4096);

      // Same call as setPathSeparator: the char '\\' widens to the int 92.
      vault.setPathSeparator('\\');

      // A fresh instance is writable unless the caller changes this.
      vault.setReadOnly(false);

      vault.setUseAccessTime(false);

      vault.setUseJournaling(false);

      // The only boolean default set to true.
      vault.setUseSystemCache(true);

      vault.setVaultEncryption(0);

      // Starts empty. The constructor's path argument was already given to the CCBVault
      // constructor, and this property does not receive it.
      vault.setVaultFile("");

      vault.setVaultPassword("");

      // Same call as setVaultSizeMax, with 0.
      vault.setVaultSizeMax(0L);

      // Same call as setVaultSizeMin, with 0.
      vault.setVaultSizeMin(0L);

    } catch (CoreException ex) {
      // The failure is logged and swallowed, so the object is still returned. Defaults after the
      // failing call stay unset, and initialized is false only when the CCBVault constructor
      // itself threw.
      Log.e("CBFS Storage 2020", "Cbvault initialization failed: " + ex.getMessage(), ex);
    }
    // vault is null here only when the CCBVault constructor threw, in which case there is no flag
    // to clear.
    if (vault != null)
      vault.applyingDefaults = false;
  }

  /**
   * No context and no path. Any failing license check on this instance is rethrown, never shown as
   * a dialog.
   */
  public Cbvault() {
    this(null, null);
  }

  /**
   * The path stays null and is passed as null to the CCBVault constructor and to the license
   * check.
   */
  public Cbvault(Context c) {
    this(c, null);
  }

  /**
   * Without a context, a failed license check is rethrown to the caller instead of showing a
   * dialog.
   */
  public Cbvault(String p) {
    this(null, p);
  }

  //
  // Event Implementation
  //

  // --- Begin clsCCBVault Events --- //
  public void fireDataCompress(final ByteBuffer adapterInData, final int adapterInSize, ByteBuffer adapterOutData, final int[] adapterOutSize, int adapterCompressionLevel, final int[] adapterResultCode) {
    // With no listener the method returns at once, leaving adapterOutSize, adapterResultCode and
    // the output buffer exactly as the core set them.
    if (eventListener != null) {
      CbvaultDataCompressEvent e = new CbvaultDataCompressEvent(this);
      e.inData = adapterInData;
      e.inSize = adapterInSize;
      e.outData = adapterOutData;
      // Only element 0 of each array is read here and written back later, so the arrays serve as
      // one-value in-out slots for the core.
      e.outSize = adapterOutSize[0];
      e.compressionLevel = adapterCompressionLevel;
      e.resultCode = adapterResultCode[0];


            // The handler may throw anything. It is caught as Throwable, wrapped with code -1, and
            // reported through error() instead of leaving this method.
            try {
              eventListener.dataCompress(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the DataCompress event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              // The error event goes to the same listener. If error() itself throws, that escapes
              // this method, and both the recordError call and the copy-back are skipped.
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterOutData = e.outData;
      // Copy-back runs even after a handler threw, so fields it set before throwing still reach
      // the core. For example, a handler that sets outSize to 512 and then throws leaves
      // adapterOutSize[0] at 512, and recordError receives code -1.
      adapterOutSize[0] = e.outSize;
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * Same flow as fireDataCompress but without a compression level. outSize and resultCode come
   * back through their arrays.
   */
  public void fireDataDecompress(final ByteBuffer adapterInData, final int adapterInSize, ByteBuffer adapterOutData, final int[] adapterOutSize, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultDataDecompressEvent e = new CbvaultDataDecompressEvent(this);
      e.inData = adapterInData;
      e.inSize = adapterInSize;
      e.outData = adapterOutData;
      e.outSize = adapterOutSize[0];
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.dataDecompress(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the DataDecompress event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterOutData = e.outData;
      adapterOutSize[0] = e.outSize;
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * adapterResultCode is the only array here, so decrypted bytes can reach the core only by being
   * written into the contents of the same data ByteBuffer the handler receives.
   */
  public void fireDataDecrypt(final ByteBuffer adapterKey, int adapterKeyLength, final ByteBuffer adapterSalt1, int adapterSalt1Size, final ByteBuffer adapterSalt2, int adapterSalt2Size, ByteBuffer adapterData, int adapterDataSize, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultDataDecryptEvent e = new CbvaultDataDecryptEvent(this);
      e.key = adapterKey;
      e.keyLength = adapterKeyLength;
      e.salt1 = adapterSalt1;
      e.salt1Size = adapterSalt1Size;
      e.salt2 = adapterSalt2;
      e.salt2Size = adapterSalt2Size;
      e.data = adapterData;
      e.dataSize = adapterDataSize;
      // resultCode starts at the core's value, so a handler that leaves it untouched returns that
      // same value.
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.dataDecrypt(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the DataDecrypt event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterData = e.data;
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * Same shape as fireDataDecrypt: output goes back through the data buffer's contents, and only
   * resultCode through an array.
   */
  public void fireDataEncrypt(final ByteBuffer adapterKey, int adapterKeyLength, final ByteBuffer adapterSalt1, int adapterSalt1Size, final ByteBuffer adapterSalt2, int adapterSalt2Size, ByteBuffer adapterData, int adapterDataSize, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultDataEncryptEvent e = new CbvaultDataEncryptEvent(this);
      e.key = adapterKey;
      e.keyLength = adapterKeyLength;
      e.salt1 = adapterSalt1;
      e.salt1Size = adapterSalt1Size;
      e.salt2 = adapterSalt2;
      e.salt2Size = adapterSalt2Size;
      e.data = adapterData;
      e.dataSize = adapterDataSize;
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.dataEncrypt(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the DataEncrypt event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterData = e.data;
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * Unlike the other fire methods, a handler that throws here is only passed to recordError and
   * not reported again, because reporting it would call this same error handler a second time.
   */
  public void fireError(final int adapterErrorCode, final String adapterDescription) {
    if (eventListener != null) {
      CbvaultErrorEvent e = new CbvaultErrorEvent(this);
      e.errorCode = adapterErrorCode;
      e.description = adapterDescription;


      try {
        eventListener.error(e);
      } catch (Throwable t) {
        CoreException ex = new CoreException(t, -1,
                                                    "An unhandled error occurred in the Error event handler: " + t.getMessage());

        // We should never throw an Error event exception
        vault.recordError(ex);
      }
    }
  }

  /**
   * The password travels in a String array slot. The handler reads the core's value from
   * e.password, and whatever it leaves there is written back, including null.
   */
  public void fireFilePasswordNeeded(final String adapterFileName, final String[] adapterPassword, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultFilePasswordNeededEvent e = new CbvaultFilePasswordNeededEvent(this);
      e.fileName = adapterFileName;
      e.password = adapterPassword[0];
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.filePasswordNeeded(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the FilePasswordNeeded event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterPassword[0] = e.password;
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * The hash can return only through the contents of adapterHash, since resultCode is the only
   * array. hashSize is handed over as received.
   */
  public void fireHashCalculate(final ByteBuffer adapterPassword, int adapterPasswordSize, final ByteBuffer adapterSalt, int adapterSaltSize, ByteBuffer adapterHash, int adapterHashSize, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultHashCalculateEvent e = new CbvaultHashCalculateEvent(this);
      e.password = adapterPassword;
      e.passwordSize = adapterPasswordSize;
      e.salt = adapterSalt;
      e.saltSize = adapterSaltSize;
      e.hash = adapterHash;
      e.hashSize = adapterHashSize;
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.hashCalculate(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the HashCalculate event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterHash = e.hash;
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * Same pattern as fireHashCalculate. The derived key reaches the core only through the contents
   * of adapterKey.
   */
  public void fireKeyDerive(final ByteBuffer adapterPassword, int adapterPasswordSize, final ByteBuffer adapterSalt, int adapterSaltSize, ByteBuffer adapterKey, int adapterKeySize, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultKeyDeriveEvent e = new CbvaultKeyDeriveEvent(this);
      e.password = adapterPassword;
      e.passwordSize = adapterPasswordSize;
      e.salt = adapterSalt;
      e.saltSize = adapterSaltSize;
      e.key = adapterKey;
      e.keySize = adapterKeySize;
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.keyDerive(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the KeyDerive event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterKey = e.key;
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * Only the stop flag comes back. e.stop is copied to adapterStop[0] whether or not canStop was
   * true.
   */
  public void fireProgress(final int adapterOperation, final int adapterProgress, final int adapterTotal, boolean adapterCanStop, final boolean[] adapterStop) {
    if (eventListener != null) {
      CbvaultProgressEvent e = new CbvaultProgressEvent(this);
      e.operation = adapterOperation;
      e.progress = adapterProgress;
      e.total = adapterTotal;
      e.canStop = adapterCanStop;
      e.stop = adapterStop[0];


            try {
              eventListener.progress(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the Progress event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterStop[0] = e.stop;
    }
  }

  /**
   * Only resultCode returns. fireVaultOpen is the only event that writes a vault handle back to
   * the core; this one and the other handle-based events receive it as a plain long.
   */
  public void fireVaultClose(final long adapterVaultHandle, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultVaultCloseEvent e = new CbvaultVaultCloseEvent(this);
      e.vaultHandle = adapterVaultHandle;
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.vaultClose(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the VaultClose event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * Receives the vault name as a String instead of a handle, and returns only resultCode.
   */
  public void fireVaultDelete(final String adapterVault, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultVaultDeleteEvent e = new CbvaultVaultDeleteEvent(this);
      e.vault = adapterVault;
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.vaultDelete(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the VaultDelete event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * Only resultCode returns to the core.
   */
  public void fireVaultFlush(final long adapterVaultHandle, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultVaultFlushEvent e = new CbvaultVaultFlushEvent(this);
      e.vaultHandle = adapterVaultHandle;
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.vaultFlush(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the VaultFlush event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * freeSpace starts at the core's value. For example, a handler that leaves it alone hands back
   * whatever the core put in adapterFreeSpace[0].
   */
  public void fireVaultGetParentSize(final String adapterVault, final long adapterVaultHandle, final long[] adapterFreeSpace, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultVaultGetParentSizeEvent e = new CbvaultVaultGetParentSizeEvent(this);
      e.vault = adapterVault;
      e.vaultHandle = adapterVaultHandle;
      e.freeSpace = adapterFreeSpace[0];
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.vaultGetParentSize(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the VaultGetParentSize event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterFreeSpace[0] = e.freeSpace;
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * size and resultCode are the two values copied back. A handler that sets neither returns the
   * core's own values.
   */
  public void fireVaultGetSize(final long adapterVaultHandle, final long[] adapterSize, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultVaultGetSizeEvent e = new CbvaultVaultGetSizeEvent(this);
      e.vaultHandle = adapterVaultHandle;
      e.size = adapterSize[0];
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.vaultGetSize(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the VaultGetSize event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterSize[0] = e.size;
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * Three values come back: the handle, readOnly and resultCode. A handle set here is what the
   * core later passes to the close, flush, read, write and size events.
   */
  public void fireVaultOpen(final String adapterVault, final long[] adapterVaultHandle, int adapterOpenMode, final boolean[] adapterReadOnly, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultVaultOpenEvent e = new CbvaultVaultOpenEvent(this);
      e.vault = adapterVault;
      e.vaultHandle = adapterVaultHandle[0];
      e.openMode = adapterOpenMode;
      e.readOnly = adapterReadOnly[0];
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.vaultOpen(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the VaultOpen event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterVaultHandle[0] = e.vaultHandle;
      adapterReadOnly[0] = e.readOnly;
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * Read data can reach the core only through the buffer's contents. offset and count are passed
   * as given, and resultCode is the only array.
   */
  public void fireVaultRead(final long adapterVaultHandle, final long adapterOffset, ByteBuffer adapterBuffer, int adapterCount, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultVaultReadEvent e = new CbvaultVaultReadEvent(this);
      e.vaultHandle = adapterVaultHandle;
      e.offset = adapterOffset;
      e.buffer = adapterBuffer;
      e.count = adapterCount;
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.vaultRead(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the VaultRead event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterBuffer = e.buffer;
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * newSize is passed in as a plain long, and only resultCode returns.
   */
  public void fireVaultSetSize(final long adapterVaultHandle, long adapterNewSize, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultVaultSetSizeEvent e = new CbvaultVaultSetSizeEvent(this);
      e.vaultHandle = adapterVaultHandle;
      e.newSize = adapterNewSize;
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.vaultSetSize(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the VaultSetSize event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterResultCode[0] = e.resultCode;
    }
  }

  /**
   * The buffer carries data from the core to the handler, and only resultCode goes back.
   */
  public void fireVaultWrite(final long adapterVaultHandle, final long adapterOffset, final ByteBuffer adapterBuffer, int adapterCount, final int[] adapterResultCode) {
    if (eventListener != null) {
      CbvaultVaultWriteEvent e = new CbvaultVaultWriteEvent(this);
      e.vaultHandle = adapterVaultHandle;
      e.offset = adapterOffset;
      e.buffer = adapterBuffer;
      e.count = adapterCount;
      e.resultCode = adapterResultCode[0];


            try {
              eventListener.vaultWrite(e);
            } catch (Throwable t) {
              CoreException ex = new CoreException(t, -1,
                                                          "An unhandled error occurred in the VaultWrite event handler: " + t.getMessage());

              // fire the error event...
              CbvaultErrorEvent oe = new CbvaultErrorEvent(this);
              oe.errorCode = ex.getCode();
              oe.description = ex.getMessage();
              eventListener.error(oe);
              vault.recordError(ex);
            }
      adapterResultCode[0] = e.resultCode;
    }
  }


  // --- End clsCCBVault Events --- //

  //
  // Event Registration
  //
  public synchronized void addCbvaultEventListener(CbvaultEventListener l) throws java.util.TooManyListenersException {
    // Replaces any listener already set instead of throwing. This body never raises the declared
    // TooManyListenersException.
    eventListener = l;
  }

  /**
   * Clears the slot whatever l is. Removing a listener that was never added therefore also removes
   * the current one.
   */
  public synchronized void removeCbvaultEventListener(CbvaultEventListener l) {
    eventListener = null;
  }

  /**
   * Releases only the core; initialized, context and the listener keep their values. With a null
   * vault it does nothing.
   */
  public void dispose() throws ObriBexException {
    try {
      if (vault != null)
        vault.dispose();
    } catch (CoreException e) {
      throw new ObriBexException(e);
    }
  }

  /**
   * Calls dispose when the object is finalized. An ObriBexException from dispose still propagates,
   * and the finally block makes super.finalize run in either case.
   */
  protected void finalize() throws Throwable {
    try {
      dispose();
    } finally {
      super.finalize();
    }
  }
}
