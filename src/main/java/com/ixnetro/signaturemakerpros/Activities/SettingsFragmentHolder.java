package com.ixnetro.signaturemakerpros.Activities;

/**
 * Only holds a reference to the settings fragment. It has no behaviour of its own.
 */
public final class SettingsFragmentHolder {
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsFragmentHolder(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
