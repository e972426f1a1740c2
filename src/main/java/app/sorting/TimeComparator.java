package app.sorting;

import java.io.File;
import java.util.Comparator;

/** Orders files newest first by their last-modified time (kind 5: the gallery's saved-files list). */
public final class TimeComparator implements Comparator<File> {
    public final int kind;

    public TimeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
