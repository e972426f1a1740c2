package app.docviewer.ui;

public final class FileItem {

    /**
     * loadFiles also sets 5 to 17 from the file extension.
     */
    public int type; // 1: directory, 2: directory with entries, 3: archive, 4: other file

    public String path;

    public boolean directory;

    public int childCount;

    public long size;

    public String name;
}
