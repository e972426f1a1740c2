/*
 * Shows the app's settings screen by hosting a PreferenceFragmentCompat inflated from pref_general
 * inside settings_container, adds a small native banner, and maps the action-bar home button to
 * back navigation. The fragment attaches a click or change listener to four preferences by key:
 * more apps, language, share and rate.
 */
package com.ixnetro.signaturemakerpros.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;

import app.image.DateFormats;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

public class SettingsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_settings);
        RelativeLayout settings_main = findViewById(2131364119);
        DateFormats.applyWindowInsets(settings_main, getWindow());
        getSupportActionBar().setTitle(R.string.action_settings);
        // The fragment is added only on a fresh start; after recreation the FragmentManager
        // restores the existing one, and adding it again would stack two copies.
        if (savedInstanceState == null) {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            SettingsFragment mFragment = new SettingsFragment();
            mFragmentTransaction.add(R.id.settings_container, mFragment,null);
            mFragmentTransaction.commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        NativeBannerSmall nativeBannerSmall = findViewById(R.id.banner_native_settings_r2);
        nativeBannerSmall.b(this, "ca-app-pub-0000000000000000/0000000002", true);

    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The keys passed to findPreference() below must match those defined in pref_general.
            setPreferencesFromResource(R.xml.pref_general, rootKey);

            // Each listener is given the fragment, so it can reach its context and activity when a
            // preference is tapped or changed.
            findPreference("moreApps").setOnPreferenceClickListener(new SettingsPreferenceClickListener(this));

            findPreference("language_preference").setOnPreferenceChangeListener(new LanguagePreferenceListener(this));

            findPreference("shareApp").setOnPreferenceClickListener(new SettingsPreferenceActionListener(this));

            findPreference("rateus").setOnPreferenceClickListener(new SettingsDialogPreferenceListener(this));

        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow acts like the system back action, which finishes this activity and
        // returns to the caller.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MyApplication application = MyApplication.instance;
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication application = MyApplication.instance;
    }

}
