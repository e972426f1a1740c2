/*
 * Handles a preference click by passing the settings fragment's current activity to
 * DateFormats.handleSettingsAction, then returns true so the preference framework treats the click
 * as handled.
 */
package com.ixnetro.signaturemakerpros.Activities;

import app.image.DateFormats;

import androidx.preference.Preference;

public final class SettingsPreferenceActionListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsPreferenceActionListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        DateFormats.handleSettingsAction(this.fragment.getActivity());
        return true;
    }
}
