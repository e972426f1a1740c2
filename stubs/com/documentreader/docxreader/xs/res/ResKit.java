// Stand-in for the Office reader engine (com.documentreader.docxreader): the engine's own messages by key.
package com.documentreader.docxreader.xs.res;

import java.util.HashMap;
import java.util.Map;

public final class ResKit {
    private static final ResKit INSTANCE = new ResKit();
    private final Map<String, String> strings = new HashMap<>();

    private ResKit() {
        strings.put("DIALOG_FIND_NOT_FOUND", "Text not found");
        strings.put("DIALOG_FORMAT_ERROR", "This file cannot be opened");
        strings.put("DIALOG_LOADING", "Loading...");
        strings.put("DIALOG_PREVIOUS_PAGE", "Previous");
        strings.put("DIALOG_NEXT_PAGE", "Next");
    }

    public static ResKit instance() {
        return INSTANCE;
    }

    /** The message for key; a key without a message comes back as it is. */
    public String getLocalString(String key) {
        String value = strings.get(key);
        return value != null ? value : key;
    }
}
