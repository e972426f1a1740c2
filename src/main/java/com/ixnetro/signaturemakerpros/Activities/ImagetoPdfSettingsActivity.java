package com.ixnetro.signaturemakerpros.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.preference.q_2;

import app.image.DateFormats;
import com.bumptech.glide.c_2;
import com.ixnetro.signaturemakerpros.R;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import app.ui.EdgeToEdgeHelper;

public final class ImagetoPdfSettingsActivity extends AppCompatActivity {

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            EdgeToEdgeHelper.enable(this);
            setContentView(R.layout.settings_img_pdf_activity);

            View container = findViewById(R.id.container);
            DateFormats.applyWindowInsets((RelativeLayout) container, getWindow());

            c_2 actionBar = z();
            if (actionBar != null) {
                actionBar.Z("Page Setting");
            }

            if (bundle == null) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                a_2 transaction = new a_2(supportFragmentManager);
                transaction.e(R.id.settings, new PageSettingsFragment(), null);
                transaction.g(false);
            }
            c_2 actionBar2 = z();
            if (actionBar2 != null) {


                actionBar2.S(true);
            }
            c_2 actionBar3 = z();
            if (actionBar3 != null) {


                actionBar3.S(true);
            }

            NativeBannerSmall  native_ad = (NativeBannerSmall) findViewById(2131362116);
            native_ad.b(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", false);

        }

        public static final class PageSettingsFragment extends q_2 {
            @Override
            public final void h(String str) {
                i(R.xml.pdf_settings, str);
            }
        }
    }
