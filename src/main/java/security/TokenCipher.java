package security;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The converter's bearer token: the text encrypted with AES/CBC/PKCS5Padding, as Base64 without line
 * breaks, followed by ":" and the IV's Base64. The lines are the first commit's AES helper (it stood,
 * uncalled, among the library copies of app.util.AppUtils); null when the key or IV cannot encrypt.
 */
public final class TokenCipher {
    private TokenCipher() {
    }

    public static String encrypt(String key, String iv, String plainText) {
        try {
            // The key is normalised to 16 characters: "abc" becomes "abc" followed by thirteen
            // "0"s, and longer keys are cut. The 16 must also hold as UTF-8 bytes, and the IV must
            // be 16 bytes, or init throws.
            if (key.length() < 16) {
                int padding = 16 - key.length();
                for (int index = 0; index < padding; index++) {
                    key = key + "0";
                }
            } else if (key.length() > 16) {
                key = key.substring(0, 16);
            }
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // 1 is Cipher.ENCRYPT_MODE. Base64 flag 2 is NO_WRAP, so the result is one line of the
            // form "ciphertext:iv".
            cipher.init(1, secretKeySpec, ivParameterSpec);
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes()), 2) + ":"
                    + Base64.encodeToString(iv.getBytes("UTF-8"), 2);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
