/*
 * Page-settings screen that hosts a PreferenceFragmentCompat built from the pdf_settings XML. It
 * titles the action bar "Page Setting", turns on its up arrow and loads a small native banner. The
 * fragment is added only on a fresh start.
 */
package com.ixnetro.signaturemakerpros.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

import app.image.DateFormats;
import androidx.appcompat.app.ActionBar;
import com.ixnetro.signaturemakerpros.R;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import androidx.activity.EdgeToEdge;

public final class ImagetoPdfSettingsActivity extends AppCompatActivity {

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            EdgeToEdge.enable(this);
            setContentView(R.layout.settings_img_pdf_activity);

            View container = findViewById(R.id.container);
            DateFormats.applyWindowInsets((RelativeLayout) container, getWindow());

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("Page Setting");
            }

            // On recreation the FragmentManager restores the fragment by itself, so replacing it
            // again would discard the restored instance.
            if (bundle == null) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.settings, new PageSettingsFragment(), null);
                transaction.commit();
            }
            ActionBar actionBar2 = getSupportActionBar();
            if (actionBar2 != null) {


                actionBar2.setDisplayHomeAsUpEnabled(true);
            }
            ActionBar actionBar3 = getSupportActionBar();
            if (actionBar3 != null) {


                actionBar3.setDisplayHomeAsUpEnabled(true);
            }

            // The banner is found by a raw ID and cast, so that view must be a NativeBannerSmall.
            NativeBannerSmall  native_ad = (NativeBannerSmall) findViewById(2131362116);
            native_ad.b(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", false);

        }

        /**
         * The fragment is public, static and nested, so the system can recreate it through its
         * no-argument constructor.
         */
        public static final class PageSettingsFragment extends PreferenceFragmentCompat {
            @Override
            public final void onCreatePreferences(Bundle savedInstanceState, String str) {
                // Passing the root key through lets a nested preference screen open from its own
                // key.
                setPreferencesFromResource(R.xml.pdf_settings, str);
            }
        }
    }
