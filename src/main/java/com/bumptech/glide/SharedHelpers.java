package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The camera settings that the document scanner keeps in the default preferences. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    /** The white balance name saved under key_white_balance, or null when none is saved. */
    public static String getSavedWhiteBalance(Context context) {
        return prefs(context).getString("key_white_balance", null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
