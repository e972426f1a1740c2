/*
 * A value type whose instances are all equal. equals accepts any EmptyValue because both
 * Objects.equal(null, null) checks hold, and hashCode returns one constant for every instance,
 * keeping the two consistent.
 */
package app.util;

import com.google.android.gms.common.internal.Objects;

public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    @Override
    public final boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof EmptyValue) {
                if(Objects.equal(null, null) && Objects.equal(null, null)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(null, null);
    }
}
