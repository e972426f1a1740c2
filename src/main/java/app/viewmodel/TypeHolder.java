/*
 * An immutable wrapper holding a single Kotlin class reference.
 */
package app.viewmodel;

import kotlin.reflect.KClass;

public final class TypeHolder {
    public final KClass type;

    public TypeHolder(KClass type) {
        this.type = type;
    }
}
