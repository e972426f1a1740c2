/*
 * Accepts a file name when it ends in ".jpg" in any letter case, lowering the name with the
 * device's default locale before the suffix check.
 */
package app.scanner;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class JpgFilenameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        Locale locale = Locale.getDefault();
        String lowerCase = name.toLowerCase(locale);
        return StringsKt.endsWith(lowerCase, ".jpg", false);
    }
}
