package com.ixnetro.signaturemakerpros.NewDashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.ixnetro.signaturemakerpros.Activities.SplashActivity;
import com.ixnetro.signaturemakerpros.Device;
import com.ixnetro.signaturemakerpros.DocumentViewer.DocumentViewerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home's "Documents on device": the app asks for all-files access and, granted, lists the PDFs in shared storage. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsOnDeviceJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void grantedAccessListsThePdfInStorage() throws Exception {
        try (Device device = new Device(List.of())) {
            File documents = new File(device.storage(), Environment.DIRECTORY_DOCUMENTS);
            documents.mkdirs();
            Files.write(new File(documents, "report.pdf").toPath(), "%PDF-1.4 report".getBytes());
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_first_time", true).commit();
            device.open(SplashActivity.class);
            device.walk("splash_layout", "style_sheet_close");
            assertFalse(Environment.isExternalStorageManager());

            device.walk("tile_storage");

            assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", device.answered.get(device.answered.size() - 1));
            assertTrue(device.waitFor(() -> device.current() instanceof DocumentViewerActivity
                    && shows(device.current().getWindow().getDecorView(), "report.pdf"), 20));
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
