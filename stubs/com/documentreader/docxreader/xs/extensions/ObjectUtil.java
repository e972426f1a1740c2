// Stand-in for the Office reader engine (com.documentreader.docxreader): null and blank checks.
package com.documentreader.docxreader.xs.extensions;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
