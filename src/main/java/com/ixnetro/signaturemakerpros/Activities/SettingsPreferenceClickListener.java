/*
 * Handles a preference click by passing the settings fragment's current activity to
 * DateFormats.handleSettingsClick, then returns true so the preference framework treats the click
 * as handled.
 */
package com.ixnetro.signaturemakerpros.Activities;

import app.image.DateFormats;

import androidx.preference.Preference;

public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsPreferenceClickListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        DateFormats.handleSettingsClick(this.fragment.getActivity());
        return true;
    }
}
