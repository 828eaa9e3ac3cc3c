/*
 * Checks Cbvault against a vault that VaultFile writes. The vault's root data holds the password,
 * encrypted with the app's vault_key string, and only that decrypted password should pass
 * checkVaultPassword and open page.png. After setVaultFile and openVault, the test reads the
 * filename tag and a slice of page.png, then expects openFile with a wrong password to throw
 * ObriBexException.
 */
package obribex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorrovo.shirsat.BouncyCastlePackages.BCCrypt;
import com.lorrovo.shirsat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import standin.VaultFile;

@RunWith(RobolectricTestRunner.class)
public class CbvaultTest {

    @Test
    public void vaultOpensWithThePasswordFromItsRootData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "lesson.vlt");
        byte[] image = {1, 2, 3, 4, 5};
        VaultFile.write(context, file, "vault-pass-7", "page.png", Map.of("page.png", image, "Product.json", "{}".getBytes(StandardCharsets.UTF_8)));
        Cbvault vault = new Cbvault();
        vault.setVaultFile(file.getPath());
        vault.openVault(2);
        ObriBexStream root = vault.openRootData();
        // The root stream is read over its full length, decoded as UTF-8 text and then decrypted
        // by BCCrypt with the vault_key string resource.
        String password = new BCCrypt().AESDecryption(new String(root.read((int) root.getLength()), StandardCharsets.UTF_8), context.getString(R.string.vault_key), false);
        assertFalse(vault.checkVaultPassword("wrong"));
        assertTrue(vault.checkVaultPassword(password));
        assertEquals("page.png", vault.getFileTagAsString("\\", "filename"));
        ObriBexStream stream = vault.openFile("page.png", 2, true, false, password);
        stream.setPosition(2);
        // Position 2 of {1, 2, 3, 4, 5} is the third byte, so reading two bytes from there gives
        // {3, 4}.
        assertArrayEquals(new byte[]{3, 4}, stream.read(2));
        assertThrows(ObriBexException.class, () -> vault.openFile("page.png", 2, true, false, "wrong"));
    }
}
