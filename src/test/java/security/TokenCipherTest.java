package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class TokenCipherTest {

    @Test
    public void tokenDecryptsBackToTheTimestamp() throws Exception {
        String key = "SECRET_B_16CHARS";
        String iv = "SECRET_A_16CHARS";
        String token = TokenCipher.encrypt(key, iv, "14-12-2026 10:00:00");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        String plain = new String(cipher.doFinal(Base64.decode(token, Base64.NO_WRAP)), StandardCharsets.UTF_8);

        assertEquals("14-12-2026 10:00:00", plain);
        assertNotEquals(token, TokenCipher.encrypt(key, iv, "14-12-2026 10:00:01"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aShortKeyIsRefused() {
        TokenCipher.encrypt("short", "SECRET_A_16CHARS", "x");
    }
}
