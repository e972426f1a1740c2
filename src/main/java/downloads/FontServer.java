package downloads;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * Where the font server lives. The app's addresses start with {@link #DEFAULT_BASE}; the setting
 * "font_server_url" (default shared preferences) points them at another server, such as a local one.
 */
public final class FontServer {
    public static final String DEFAULT_BASE = "https://fonts.example";
    public static final String SETTING = "font_server_url";

    private FontServer() {
    }

    public static String base(Context context) {
        String base = PreferenceManager.getDefaultSharedPreferences(context).getString(SETTING, null);
        return base == null || base.isEmpty() ? DEFAULT_BASE : base;
    }

    /** The address with the default host replaced by the configured server. */
    public static String resolve(Context context, String url) {
        if (url.startsWith(DEFAULT_BASE)) {
            return base(context) + url.substring(DEFAULT_BASE.length());
        }
        return url;
    }
}
