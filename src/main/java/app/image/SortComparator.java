package app.image;

import java.io.File;
import java.util.Comparator;

/**
 * File orders of several lists in one comparator; {@code kind} picks the order.
 * Kind 23: the folder browser's entries, folders first, then by name ignoring case.
 * Kinds 6 to 9: the gallery lists (OCR texts, PDFs, signatures, watermarks; absolute paths), newest file first.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 23: {
                File first = (File) a;
                File second = (File) b;
                if (first.isDirectory() != second.isDirectory()) {
                    return first.isDirectory() ? -1 : 1;
                }
                return first.getName().compareToIgnoreCase(second.getName());
            }
            case 6:
            case 7:
            case 8:
            case 9:
                return Long.compare(new File((String) b).lastModified(), new File((String) a).lastModified());
            default:
                throw new IllegalArgumentException("no order of kind " + kind);
        }
    }
}
