/*
 * Pairs a MessageDigest with its own x3.e_2 instance, created at construction and returned
 * unchanged by each call to b().
 */
package app.cache;

import java.security.MessageDigest;

public final class DigestHasher implements x3.b_2 {
    public final MessageDigest digest;
    public final x3.e_2 state;

    public DigestHasher(MessageDigest messageDigest) {
        this.state = new x3.e_2();
        this.digest = messageDigest;
    }

    @Override
    public final x3.e_2 b() {
        return this.state;
    }
}
