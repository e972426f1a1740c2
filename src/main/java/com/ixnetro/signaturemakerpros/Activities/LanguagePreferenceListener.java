package com.ixnetro.signaturemakerpros.Activities;

import androidx.preference.Preference;

/**
 * The language preference's change listener: it accepts every choice, so the preference stores the new language
 * code under language_preference, which MyApplication applies when the app starts.
 */
public final class LanguagePreferenceListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsFragment fragment;

    public LanguagePreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
