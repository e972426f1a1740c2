package com.ixnetro.signaturemakerpros.Activities;

import app.image.DateFormats;

import androidx.preference.Preference;
import androidx.preference.k_2;

/**
 * Preference click hook that passes the fragment's current activity to
 * DateFormats.handleSettingsClick.
 */
public final class SettingsPreferenceClickListener implements k_2 {
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsPreferenceClickListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Preference preference) {
        DateFormats.handleSettingsClick(this.fragment.getActivity());
    }
}
