/*
 * Decrypts a byte array with AES in CBC mode with PKCS5 padding through the BC provider, using a
 * key and IV built from fixed strings encoded as UTF-8, and returns the plaintext read as UTF-8
 * text.
 */
package crypto;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    public static String decrypt(final byte[] data) {
        // Stays null unless every step succeeds, so a missing provider, a rejected key or IV
        // length, bad padding or null input all return null.
        String result = null;
        try {
            final String secret = "<AES_KEY>";
            final String iv = "dT5vCWr1Z&qvm5YQ";

            final SecretKeySpec key = new SecretKeySpec(secret.getBytes(Charset.forName("UTF-8")), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING", "BC");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(Charset.forName("UTF-8")));  // init vector
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
            byte[] original = cipher.doFinal(data);
            result = new String(original, Charset.forName("UTF-8"));
        } catch (Exception e) {
            // any failure yields null
        }
        return result;
    }
}
