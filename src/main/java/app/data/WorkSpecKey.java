/*
 * Immutable pairing of a tag string with a work spec identifier.
 */
package app.data;

public final class WorkSpecKey {
    public final String tag;
    public final String workSpecId;

    public WorkSpecKey(String str, String str2) {
        this.tag = str;
        this.workSpecId = str2;
    }
}
