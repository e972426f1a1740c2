package enums;

import tools.ToolType;

/** The branch of the tool bar's click handler that handles a tool type. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(ToolType type) {
        return type.ordinal();
    }
}
