package tools;

/** One entry of the photo editor's tool bar: its name and icon, and the kind of tool it opens. */
public final class EditorTool {
    public final String name;
    public final int iconRes;
    public final ToolType type;

    public EditorTool(String name, int iconRes, ToolType type) {
        this.name = name;
        this.iconRes = iconRes;
        this.type = type;
    }
}
