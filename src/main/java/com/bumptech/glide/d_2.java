package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The app's settings helpers reached under this name: ints and flags in the default shared preferences. */
public final class d_2 {
    /** The default shared preferences, kept here by the start-up task (app.image.StartupTask kind 0). */
    public static SharedPreferences preferences;

    private d_2() {
    }

    /** The int saved under key, or defaultValue when none is saved. */
    public static int getInt(Context context, int defaultValue, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    /** Saves value under key. */
    public static void putInt(Context context, int value, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    /** Saves the flag under key. */
    public static void B(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
