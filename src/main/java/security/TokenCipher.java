package security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The converter's bearer token: the text encrypted with AES/CBC/PKCS5Padding under a 16-character
 * key and IV, as Base64 without line breaks. A key or IV of another length cannot encrypt and gives
 * an IllegalArgumentException.
 */
public final class TokenCipher {
    private TokenCipher() {
    }

    public static String encrypt(String key, String iv, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("token key and IV must be 16 characters", e);
        }
    }
}
