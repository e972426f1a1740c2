package app.sorting;

import java.io.File;
import java.util.Comparator;

/** Orders files by name, ignoring case (kind 24: the gallery's saved-files list). */
public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        return first.getName().compareToIgnoreCase(second.getName());
    }
}
