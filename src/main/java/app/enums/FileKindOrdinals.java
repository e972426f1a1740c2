package app.enums;

/**
 * Ordinals of the file kinds that the folder browser keeps as ints (FileItem.type): a kind stored as n is the
 * enum constant at ordinal n - 1.
 */
public final class FileKindOrdinals {
    private FileKindOrdinals() {
    }

    public static int ordinalOf(int type) {
        return type - 1;
    }
}
