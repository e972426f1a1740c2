/*
 * Immutable, serializable record of one file's id, size, names, path, extension and added time,
 * with a toString for logging. Every field is final and set once in the constructor.
 */
package app.files;

import java.io.Serializable;

public final class ModelFile implements Serializable {
    public final int id;
    public final long size;
    public final String title;
    public final String displayName;
    public final String path;
    public final String extension;
    public final long dateAdded;

    /**
     * Arguments come in a different order than the fields: the two longs, size and then dateAdded,
     * precede the four strings, so callers must not pass them in field order.
     */
    public ModelFile(final int id, final long size, final long dateAdded, final String title, final String displayName, final String path, final String extension) {
        this.id = id;
        this.title = title;
        this.displayName = displayName;
        this.path = path;
        this.extension = extension;
        this.size = size;
        this.dateAdded = dateAdded;
    }

    @Override
    public String toString() {
        return "ModelFile{" + "id=" + this.id + ", title='" + this.title + '\'' + ", display_name='" + this.displayName + '\'' + ", path='" + this.path + '\'' + ", extension='" + this.extension + '\'' + ", size=" + this.size + ", date_added=" + this.dateAdded + ", date_view=0" + ", showmenu=false" + '}';
    }
}
