/*
 * Encrypts text with AES in CBC mode, using a key and IV held in static fields, and returns the
 * ciphertext as Base64. encrypt hands those fields to encryptAes. encryptAes zero-fills the text
 * to a whole number of blocks, because NoPadding adds none, and returns null when any step throws.
 * encrypt passes that null through.
 */
package app.common;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    //秘钥和偏移量
    private static String key = "YOUR_AES_KEY_16B";
    private static String iv = "YOUR_AES_IV_16BY";

    public static String encrypt(String data) {
        try {
            return encryptAes(data, key, iv);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //AES/CBC 加密，NoPadding，数据以0补齐到块长度
    public static String encryptAes(String data, String key, String iv) throws Exception {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            // getBytes() uses the platform default charset, so the same text can give different
            // bytes on devices with a different default.
            byte[] dataBytes = data.getBytes();
            int plaintextLength = dataBytes.length;
            // Rounds the length up to the next multiple of the block size. For example, 20 bytes
            // with a 16-byte block becomes 20 + (16 - 4) = 32. A length already on a block
            // boundary, including 0 for an empty string, is left unchanged.
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            // A new byte array starts as all zeros, so the bytes past the copied text become the
            // 0x00 fill.
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            // AES needs a 16, 24 or 32 byte key and a 16-byte IV, so other lengths make init throw
            // and the method returns null.
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encrypted = cipher.doFinal(plaintext);
            // Base64.DEFAULT inserts line breaks in long output and ends it with a newline.
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
