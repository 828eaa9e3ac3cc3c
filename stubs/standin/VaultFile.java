// Stand-in for the native vault library's file format (the library, jnicbfsstorage, is not to be
// had here): a plain container of its own. It holds the vault password's hash, the root data,
// string tags and files, each file AES-encrypted with a key made from the vault password.
// ShadowCCBVault reads it; tests and the start make vault files with write().
package standin;

import android.content.Context;

import com.lorrovo.shirsat.BouncyCastlePackages.BCCrypt;
import com.lorrovo.shirsat.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class VaultFile {
    private static final String MAGIC = "STANDIN-VAULT-1";
    byte[] passwordHash;
    byte[] rootData;
    final Map<String, String> tags = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    /**
     * Writes a vault whose root data is its password encrypted with the app's vault key (string
     * resource vault_key), as the app reads it, and whose root carries the tag "filename".
     */
    public static void write(Context context, File out, String password, String mainFile, Map<String, byte[]> files) throws Exception {
        try (DataOutputStream data = new DataOutputStream(new FileOutputStream(out))) {
            data.writeUTF(MAGIC);
            data.write(hash(password));
            byte[] root = new BCCrypt().AESEncryption(password, context.getString(R.string.vault_key), false).getBytes(StandardCharsets.UTF_8);
            data.writeInt(root.length);
            data.write(root);
            data.writeInt(1);
            data.writeUTF("\\");
            data.writeUTF("filename");
            data.writeUTF(mainFile);
            data.writeInt(files.size());
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                byte[] sealed = crypt(Cipher.ENCRYPT_MODE, password, file.getValue());
                data.writeUTF(file.getKey());
                data.writeInt(sealed.length);
                data.write(sealed);
            }
        }
    }

    static VaultFile read(String path) throws IOException {
        VaultFile vault = new VaultFile();
        try (DataInputStream data = new DataInputStream(new FileInputStream(path))) {
            if (!data.readUTF().equals(MAGIC)) {
                throw new IOException("Not a vault: " + path);
            }
            vault.passwordHash = data.readNBytes(32);
            vault.rootData = data.readNBytes(data.readInt());
            for (int i = data.readInt(); i > 0; i--) {
                vault.tags.put(data.readUTF() + "/" + data.readUTF(), data.readUTF());
            }
            for (int i = data.readInt(); i > 0; i--) {
                String name = data.readUTF();
                vault.files.put(name, data.readNBytes(data.readInt()));
            }
        }
        return vault;
    }

    boolean checkPassword(String password) {
        return password != null && Arrays.equals(passwordHash, hash(password));
    }

    /** The file's contents, or null when the password is not the vault's. */
    byte[] open(String name, String password) throws GeneralSecurityException {
        return checkPassword(password) ? crypt(Cipher.DECRYPT_MODE, password, files.get(name)) : null;
    }

    private static byte[] hash(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] crypt(int mode, String password, byte[] bytes) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(hash(password), 16), "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(bytes);
    }
}
