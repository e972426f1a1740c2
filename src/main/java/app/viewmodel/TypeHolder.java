package app.viewmodel;

import app.lang.ClassRef;

public final class TypeHolder {
    public final ClassRef type;

    /**
     * The type is stored as given, without a null check.
     */
    public TypeHolder(ClassRef type) {
        this.type = type;
    }
}
