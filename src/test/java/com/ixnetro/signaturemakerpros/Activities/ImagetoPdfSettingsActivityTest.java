package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import com.ixnetro.signaturemakerpros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImagetoPdfSettingsActivityTest {

    @Test
    public void pageSettingsAreShownAndAChoiceIsKept() {
        ActivityController<ImagetoPdfSettingsActivity> controller =
                Robolectric.buildActivity(ImagetoPdfSettingsActivity.class).setup();
        ImagetoPdfSettingsActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        ImagetoPdfSettingsActivity.PageSettingsFragment fragment = (ImagetoPdfSettingsActivity.PageSettingsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        assertNotNull(fragment);
        ListPreference pageSize = fragment.findPreference("pdf_page_size");
        assertNotNull(pageSize);
        assertEquals("A4", pageSize.getValue());

        pageSize.setValue("US Letter");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("US Letter", preferences.getString("pdf_page_size", null));
        assertEquals("Page Setting", activity.getSupportActionBar().getTitle());
    }
}
