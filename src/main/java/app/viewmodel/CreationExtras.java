/*
 * An abstract base holding an insertion-ordered map of extras. Equality and hash depend only on
 * the map contents, so instances of different subclasses with the same entries are equal.
 */
package app.viewmodel;

import app.lang.ParamChecks;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof CreationExtras) && ParamChecks.areEqual(this.extras, ((CreationExtras) obj).extras);
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
