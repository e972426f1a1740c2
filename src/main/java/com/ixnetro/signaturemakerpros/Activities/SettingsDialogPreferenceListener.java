package com.ixnetro.signaturemakerpros.Activities;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.k_2;

import app.items.ItemFormatter;

import app.callbacks.CallbackAdapter;

import app.dialogs.ItemDialog;

/**
 * Opens an ItemDialog for the fragment's activity, using an ItemFormatter built for that activity.
 */
public final class SettingsDialogPreferenceListener implements k_2 {
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsDialogPreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Preference preference) {
        FragmentActivity fragmentActivity = this.fragment.getActivity();
        ItemFormatter itemFormatter = new ItemFormatter(fragmentActivity);
        // The callback is set before the dialog is built, so it is already in place when the
        // dialog first uses the formatter.
        itemFormatter.callback = new CallbackAdapter(this, 21);
        new ItemDialog(fragmentActivity, itemFormatter).show();
    }
}
