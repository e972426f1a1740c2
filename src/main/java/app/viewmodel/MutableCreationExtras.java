/*
 * Starts with the entries copied from another instance into its own map. The int constructor
 * ignores its argument and starts from CreationExtrasDefaults.EMPTY.
 */
package app.viewmodel;

import app.lang.ParamChecks;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras creationExtras) {
        ParamChecks.checkParameterNotNull(creationExtras, "initialExtras");
        ParamChecks.checkParameterNotNull(creationExtras.extras, "initialExtras");
        this.extras.putAll(creationExtras.extras);
    }

    public MutableCreationExtras(int ignored) {
        this(CreationExtrasDefaults.EMPTY);
    }
}
