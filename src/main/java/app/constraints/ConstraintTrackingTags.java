package app.constraints;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Constraint tracking tag.
 */
public abstract class ConstraintTrackingTags {

    /**
     * Prefixed tag of the constraint tracking worker.
     */
    public static final String tag;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("ConstraintTrkngWrkr");
        // Throws at class load if the logger returns null, so tag is never null.
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        tag = tagWithPrefix;
    }
}
