/*
 * An immutable pair of a key and an optional Long. equals compares both fields through
 * ParamChecks.areEqual, and hashCode is built from the same two fields, so equal pairs hash alike.
 */
package app.data;

import app.lang.ParamChecks;

public final class Preference2 {
    public final String key;
    public final Long value;

    public Preference2(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference2)) {
            return false;
        }
        Preference2 preference = (Preference2) obj;
        if (!ParamChecks.areEqual(this.key, preference.key)) {
            return false;
        }
        return ParamChecks.areEqual(this.value, preference.value);
    }

    @Override
    public final int hashCode() {
        int hash = this.key.hashCode() * 31;
        Long value = this.value;
        // A null value adds 0, so ("a", null) hashes to 31 * 97 = 3007.
        return hash + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ')';
    }
}
