/*
 * Wraps BCEngine with AES and PKCS7 padding to give string-in, string-out encryption and
 * decryption keyed by a passphrase. Each call builds a fresh engine, so no cipher state carries
 * over between calls and the two methods can run in any order. Encryption returns Base64 text,
 * which decryption takes back to the original string.
 */
package com.lorrovo.shirsat.BouncyCastlePackages;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;

public class BCCrypt {

  public BCCrypt() {
   }

  public String AESDecryption(String message, String passPhrase, boolean useHashing) throws DataLengthException,
                                                                                            UnsupportedEncodingException,
                                                                                            CryptoException,
                                                                                            Exception, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

      // The passphrase's UTF-8 bytes become the AES key directly, with no derivation, so it must
      // be 16, 24 or 32 bytes long or the cipher rejects it when initialised.
      BCEngine engine = new BCEngine(new AESEngine(), "UTF-8");

       engine.SetPadding(new PKCS7Padding());
       String decryptedValue = null;

           // Expects the Base64 text that AESEncryption produces; a wrong passphrase usually fails
           // in the padding check and surfaces as a CryptoException.
           decryptedValue = engine.Decrypt(message, passPhrase);
       return decryptedValue;
  }

  public String AESEncryption(String message, String passPhrase,boolean needhashing) throws DataLengthException,
                                                                                             UnsupportedEncodingException,
                                                                                             CryptoException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

      BCEngine engine = new BCEngine(new AESEngine(), "UTF-8");

      engine.SetPadding(new PKCS7Padding());
      String encrpytedValue = null;
      // Same passphrase rule as decryption; the result is the Base64 of the padded ciphertext, for
      // example 32 bytes of ciphertext for a 20-byte message.
      encrpytedValue = engine.Encrypt(message, passPhrase);


      return encrpytedValue;
  }


  }
