package com.ixnetro.signaturemakerpros.Activities;

import app.image.DateFormats;

import androidx.preference.Preference;
import androidx.preference.k_2;

/**
 * Preference hook that passes the fragment's current activity to DateFormats.handleSettingsAction.
 */
public final class SettingsPreferenceActionListener implements k_2 {
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsPreferenceActionListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Preference preference) {
        DateFormats.handleSettingsAction(this.fragment.getActivity());
    }
}
