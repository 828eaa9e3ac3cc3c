/*
 * Checks that BCCrypt's AES encryption and decryption round-trip a string exactly with a
 * 16-character key. It also checks that a 12-character key is refused with
 * IllegalArgumentException.
 */
package com.lorrovo.shirsat.BouncyCastlePackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BCCryptTest {
    private static final String KEY = "0123456789abcdef";

    @Test
    public void decryptGivesTheExactTextBack() throws Exception {
        BCCrypt crypt = new BCCrypt();
        String text = "rtmp://live.example/app";
        assertEquals(text, crypt.AESDecryption(crypt.AESEncryption(text, KEY, true), KEY, false));
    }

    @Test
    public void keyOfWrongLengthIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new BCCrypt().AESEncryption("text", "YOUR_AES_KEY", true));
    }
}
