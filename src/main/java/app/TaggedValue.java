/*
 * Pairs a string with a kind code that decides how toString renders it.
 */
package app;

import java.util.logging.Logger;

import tracing.BitmapCacheManager;

public final class TaggedValue {
    public final int kind;
    public String value;

    public TaggedValue(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 2 returns the bare value, kind 3 wraps it as <value>, and any other kind falls back to
     * Object.toString.
     */
    public final String toString() {
        switch (this.kind) {
            case 2:
                return this.value;
            case 3:
                return "<" + this.value + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Only kind 2 gets a value, the fixed span key; for any other kind, value stays null until it
     * is assigned.
     */
    public TaggedValue(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                Logger logger = BitmapCacheManager.logger;
                this.value = "opencensus-trace-span-key";
                return;
            default:
                return;
        }
    }
}
