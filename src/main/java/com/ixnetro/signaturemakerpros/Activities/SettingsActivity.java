package com.ixnetro.signaturemakerpros.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.i_2;
import androidx.fragment.app.c0_2;
import androidx.preference.q_2;

import app.image.DateFormats;

import com.bumptech.glide.c_2;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import edge.EdgeToEdgeHelper;

public class SettingsActivity extends i_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.apply(this);
        setContentView(R.layout.activity_settings);
        RelativeLayout settings_main = findViewById(2131364119);
        DateFormats.applyWindowInsets(settings_main, getWindow());
        z().Y(R.string.action_settings);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so adding it again would create a duplicate.
        if (savedInstanceState == null) {
            c0_2 mFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.a_2 mFragmentTransaction = new androidx.fragment.app.a_2(mFragmentManager);
            SettingsFragment mFragment = new SettingsFragment();
            mFragmentTransaction.e(R.id.settings_container, mFragment,null);
            mFragmentTransaction.g(false);
        }
        c_2 actionBar = z();
        // Guarded because z() may return null. The up press is handled in onOptionsItemSelected.
        if (actionBar != null){
            actionBar.S(true);
        }

        NativeBannerSmall nativeBannerSmall = findViewById(R.id.banner_native_settings_r2);
        nativeBannerSmall.b(this, "ca-app-pub-0000000000000000/0000000002", true);

    }

    public static class SettingsFragment extends q_2 {
        @Override
        public final void h(String rootKey) {
            // The keys passed to g() below must match those defined in pref_general.
            i(R.xml.pref_general, rootKey);

            g("moreApps").q = new SettingsPreferenceClickListener(this);

            g("language_preference").n = new SettingsFragmentHolder(this);

            g("shareApp").q = new SettingsPreferenceActionListener(this);

            g("rateus").q = new SettingsDialogPreferenceListener(this);

        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Home/up behaves like back and closes this screen.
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
