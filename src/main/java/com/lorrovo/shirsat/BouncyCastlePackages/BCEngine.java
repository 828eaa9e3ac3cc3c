/*
 * Performs block-cipher encryption and decryption over strings, turning text into Base64
 * ciphertext and back. Callers construct it with a block cipher, may call SetPadding, then call
 * Encrypt or Decrypt. Both go through one private routine that rebuilds the padded cipher from the
 * stored block cipher and padding on every call, so each call starts from a clean cipher state.
 * Text is converted with UTF-8 on both sides.
 */
package com.lorrovo.shirsat.BouncyCastlePackages;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.paddings.BlockCipherPadding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

public class BCEngine {
  private PaddedBufferedBlockCipher _cipher;
  private String _encoding;
  private BlockCipherPadding _padding;

  private BlockCipher _blockCipher;
public BCEngine(BlockCipher blockCipher, String encoding) {
        _blockCipher = blockCipher;
        _encoding = encoding;

}
  public void SetPadding(BlockCipherPadding padding) {
      // Null is ignored, so once set the padding can be replaced but not cleared.
      if (padding != null) {
          _padding = padding;
      }
  }

  public String Encrypt(String plainText,
                        String key) throws DataLengthException,
                                           UnsupportedEncodingException,
                                           CryptoException {
      byte[] plainTextBytes = BouncyCastleCrypto(true, plainText.getBytes("UTF-8"), key);
      String result = Base64.encodeToString(plainTextBytes, Base64.DEFAULT);

      return result;
  }

  public String Decrypt(String cipherText,
                        String key) throws DataLengthException,
                                           UnsupportedEncodingException,
                                           CryptoException {
      // The decoded bytes go through the cipher in decrypt mode and are then read back as UTF-8
      // text.
      byte[] cipheredBytes = Base64.decode(cipherText.getBytes("UTF-8"), 1);
      String result = new String (BouncyCastleCrypto(false, cipheredBytes, key), "UTF-8");


      return result;
  }

  private byte[] BouncyCastleCrypto(boolean forEncrypting,
                                    byte[] input,
                                    String key) throws DataLengthException,
                                                       UnsupportedEncodingException,
                                                       InvalidCipherTextException,
                                                       CryptoException, InvalidCipherTextException {


      try{

          // With no padding set, PaddedBufferedBlockCipher uses its own default padding, PKCS7 in
          // BouncyCastle.
          if (_padding == null) {
              _cipher = new PaddedBufferedBlockCipher(_blockCipher);
          } else {
              _cipher = new PaddedBufferedBlockCipher(_blockCipher, _padding);
          }

          byte[] keyByte = key.getBytes("UTF-8");

          // The key bytes are used as they are, so their length must match a key size the block
          // cipher accepts.
          _cipher.init(forEncrypting, new KeyParameter(keyByte));

          // getOutputSize is an upper bound: encrypting 20 bytes with 16-byte blocks gives 32.
          // When decrypting, the bound is larger than the real plaintext, so the copy at the end
          // trims the buffer to the bytes actually written.
          byte[] output = new byte[_cipher.getOutputSize(input.length)];

          int bytesProcessed = _cipher.processBytes(input, 0, input.length, output, 0);
          // doFinal handles the last block: it adds padding when encrypting, and strips and checks
          // it when decrypting, throwing InvalidCipherTextException if the padding is wrong.
          bytesProcessed += _cipher.doFinal(output, bytesProcessed);

          return Arrays.copyOf(output, bytesProcessed);
      }catch(CryptoException ex)
      {
          String message = ex.getMessage();
          // Rethrows as a plain CryptoException carrying only the message, so callers do not get
          // the original subtype.
          throw new CryptoException(message);
      }

  }
}
