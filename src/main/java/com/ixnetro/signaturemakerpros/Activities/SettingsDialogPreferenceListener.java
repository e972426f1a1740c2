/*
 * Handles a click on the rate preference. It fills the configuration with a CallbackAdapter that
 * wraps this listener before the dialog is built from it. The activity is read from the fragment
 * at click time, so it is the fragment's current host.
 */
package com.ixnetro.signaturemakerpros.Activities;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import dialogs.RateConfig;

import app.callbacks.CallbackAdapter;

import dialogs.RateDialog;

/**
 * Opens the rate dialog (RateDialog) for the fragment's activity, using a RateConfig built for that activity.
 */
public final class SettingsDialogPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsDialogPreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        FragmentActivity fragmentActivity = this.fragment.getActivity();
        RateConfig itemFormatter = new RateConfig(fragmentActivity);
        itemFormatter.callback = new CallbackAdapter(this, 21);
        new RateDialog(fragmentActivity, itemFormatter).show();
        // Returning true tells the preference framework that the click was handled.
        return true;
    }
}
