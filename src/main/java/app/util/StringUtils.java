package app.util;

/** Path building of the multi-shot camera's and corner editor's files (ImageFileUtils). */
public final class StringUtils {
    private StringUtils() {
    }

    /** The start (a path or a builder holding one), the separator and the name, as one path. */
    public static String join(Object start, String separator, String name) {
        return start + separator + name;
    }

    /** A folder path that already ends with its separator, and a file name. */
    public static String combine(String folderPath, String fileName) {
        return folderPath + fileName;
    }

    /** Appends separator, folder and separator to the builder and gives the path it now holds. */
    public static String buildPath(StringBuilder builder, String separator, String folder, String endSeparator) {
        return builder.append(separator).append(folder).append(endSeparator).toString();
    }

    /** Puts two names with their ids into map (the data-binding layout table is filled two entries a line). */
    @SuppressWarnings("unchecked")
    public static void putPair(int firstId, java.util.HashMap map, String firstName, int secondId, String secondName) {
        map.put(firstName, firstId);
        map.put(secondName, secondId);
    }

    /** A name with its suffix (such as a file extension) added. */
    public static String appendSuffix(String name, String suffix) {
        return name + suffix;
    }
}
