package tabs;

/**
 * One tab of the document browser: the title that picks which files the tab collects, and its kind.
 */
public final class FileTab {
    public final Object title;
    public final int kind;

    public FileTab(Object title, int kind) {
        this.title = title;
        this.kind = kind;
    }
}
