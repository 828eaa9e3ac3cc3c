// Stand-in for the native vault library jnicbfsstorage (not to be had here): a Robolectric
// shadow of core.CCBVault's natives, registered in robolectric.properties. It opens the plain
// container of VaultFile: the root data, root tags, password check and files as streams. The
// natives that no job calls are left to Robolectric, which makes them return nothing.
package standin;

import core.CCBVault;
import core.CoreException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@Implements(CCBVault.class)
public class ShadowCCBVault {
    private static final Map<Long, Vault> vaults = new HashMap<>();
    private static long nextHandle = 1;

    static class Vault {
        String file;
        String password;
        String runtimeLicense;
        VaultFile opened;
    }

    private static synchronized Vault vault(long handle) {
        return vaults.get(handle);
    }

    /**
     * Robolectric runs this empty body in place of CCBVault's own static initializer, so none of
     * that initializer's code runs under test, whereas outside Robolectric the JVM runs it when
     * the class is first initialized.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static synchronized long CreateNativeCBVault(CCBVault owner, String vaultFile) {
        Vault vault = new Vault();
        vault.file = vaultFile;
        vaults.put(nextHandle, vault);
        return nextHandle++;
    }

    @Implementation
    protected static synchronized void DestroyNativeCBVault(long handle) {
        vaults.remove(handle);
    }

    @Implementation
    protected static void SetRuntimeLicense(long handle, String value) {
        vault(handle).runtimeLicense = value;
    }

    @Implementation
    protected static String GetRuntimeLicense(long handle) {
        return vault(handle).runtimeLicense;
    }

    @Implementation
    protected static void SetVaultFile(long handle, String value) {
        vault(handle).file = value;
    }

    @Implementation
    protected static String GetVaultFile(long handle) {
        return vault(handle).file;
    }

    @Implementation
    protected static void SetVaultPassword(long handle, String value) {
        vault(handle).password = value;
    }

    @Implementation
    protected static void Do_OpenVault(long handle, int openMode) {
        Vault vault = vault(handle);
        try {
            vault.opened = VaultFile.read(vault.file);
        } catch (Exception e) {
            throw new CoreException(e, 2, "The vault can't be opened: " + vault.file);
        }
    }

    @Implementation
    protected static boolean GetActive(long handle) {
        return vault(handle).opened != null;
    }

    @Implementation
    protected static long Do_OpenRootData(long handle) {
        return ShadowCCBFSStorageBaseStream.open(opened(handle).rootData);
    }

    @Implementation
    protected static boolean Do_CheckVaultPassword(long handle, String password) {
        return opened(handle).checkPassword(password);
    }

    @Implementation
    protected static String Do_GetFileTagAsString(long handle, String fileName, String tagName) {
        return opened(handle).tags.get(fileName + "/" + tagName);
    }

    @Implementation
    protected static long Do_OpenFile(long handle, String fileName, int access, boolean create, boolean shareRead, String password) {
        return openFile(handle, fileName, password);
    }

    @Implementation
    protected static long Do_OpenFileEx(long handle, String fileName, int access, boolean readAccess, boolean writeAccess, boolean shareRead, boolean shareWrite,
                                        int encryption, String password, int compression, int compressionStrategy, int compressionLevel) {
        return openFile(handle, fileName, password);
    }

    private static VaultFile opened(long handle) {
        VaultFile opened = vault(handle).opened;
        if (opened == null) {
            throw new CoreException(3, "The vault is not open");
        }
        return opened;
    }

    private static long openFile(long handle, String fileName, String password) {
        VaultFile opened = opened(handle);
        if (!opened.files.containsKey(fileName)) {
            throw new CoreException(4, "No such file in the vault: " + fileName);
        }
        try {
            byte[] data = opened.open(fileName, password != null && !password.isEmpty() ? password : vault(handle).password);
            if (data == null) {
                throw new CoreException(5, "The password is not the vault's");
            }
            return ShadowCCBFSStorageBaseStream.open(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new CoreException(e, 5, e.getMessage());
        }
    }
}
