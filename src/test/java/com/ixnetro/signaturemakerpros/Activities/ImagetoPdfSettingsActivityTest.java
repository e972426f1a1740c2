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
    public void pageSettingsAreShownAndAChoiceIsKeptWhereTheBatchPdfJobReadsIt() {
        ActivityController<ImagetoPdfSettingsActivity> controller =
                Robolectric.buildActivity(ImagetoPdfSettingsActivity.class).setup();
        ImagetoPdfSettingsActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        ImagetoPdfSettingsActivity.PageSettingsFragment fragment = (ImagetoPdfSettingsActivity.PageSettingsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        assertNotNull(fragment);
        ListPreference pageSize = fragment.findPreference("pagesize");
        assertNotNull(pageSize);
        assertEquals("A4", pageSize.getEntry().toString());

        // BatchToPdfJob reads "pagesize" ("3" = US Letter), "margin" ("3" = big) and "orientation" ("1" = landscape).
        pageSize.setValueIndex(2);
        ((ListPreference) fragment.findPreference("margin")).setValueIndex(2);
        ((ListPreference) fragment.findPreference("orientation")).setValueIndex(1);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("US Letter", pageSize.getEntry().toString());
        assertEquals("3", preferences.getString("pagesize", null));
        assertEquals("3", preferences.getString("margin", null));
        assertEquals("1", preferences.getString("orientation", null));
        assertEquals("Page Setting", activity.getSupportActionBar().getTitle());
    }
}
