package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.util.Log;

/**
 * Small helpers the screens share: storing one int preference, building short strings and
 * logging a value.
 */
public final class DebugLogger {
    private DebugLogger() {
    }

    /** Stores value under key and applies the change. */
    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** The same as putInt. */
    public static void saveInt(SharedPreferences prefs, String key, int value) {
        putInt(prefs, key, value);
    }

    /** The same as putInt. */
    public static void logValue(SharedPreferences prefs, String key, int value) {
        putInt(prefs, key, value);
    }

    /** prefix followed by value, e.g. concat(5, "_id = ") gives "_id = 5". */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /** The number after the prefix, e.g. padNumber(7, "0") gives "07". */
    public static String padNumber(int number, String prefix) {
        return prefix + number;
    }

    /** Logs message + value under tag. */
    public static void log(String message, String value, String tag) {
        Log.d(tag, message + value);
    }

    /** The same as concat: an "id = n" style clause, e.g. buildIdClause(5, "_id = ") gives "_id = 5". */
    public static String buildIdClause(long id, String prefix) {
        return prefix + id;
    }

    /** The same as buildIdClause. */
    public static String withPrefix(long id, String prefix) {
        return prefix + id;
    }

    /** text from start without its last count characters, e.g. dropChars(1, 0, "a,b,") gives "a,b". */
    public static String dropChars(int count, int start, String text) {
        return text.substring(start, text.length() - count);
    }

    /**
     * The intent a tool tile opens: the tapped view must not be null (NullPointerException naming the parameter, as
     * Kotlin's parameter check does), and the intent starts target from context.
     */
    public static Intent createIntent(View view, String parameterName, Context context, Class<?> target) {
        if (view == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        }
        return new Intent(context, target);
    }
}
