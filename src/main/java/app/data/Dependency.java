/*
 * An immutable pair linking a work spec id to the id it depends on. Only prerequisiteId is
 * null-checked at construction, so workSpecId may be null.
 */
package app.data;

import app.lang.ParamChecks;

public final class Dependency {
    public final String workSpecId;
    public final String prerequisiteId;

    public Dependency(String workSpecId, String prerequisiteId) {
        ParamChecks.checkParameterNotNull(prerequisiteId, "prerequisiteId");
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
