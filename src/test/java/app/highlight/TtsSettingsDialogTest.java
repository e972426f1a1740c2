package app.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Read-aloud settings: the PDF viewer's actions popup opens the settings from its read-aloud row;
 * the speed and pitch bars store their factors (progress / 100) and reset puts both back to 1.
 */
@RunWith(RobolectricTestRunner.class)
public class TtsSettingsDialogTest {

    @Test
    public void speedAndPitchAreStoredAndReset() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(context);
        File file = new File(context.getCacheDir(), "one.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(file);
        }
        ActivityController<PDFViewActivity> controller = Robolectric.buildActivity(PDFViewActivity.class,
                new Intent(context, PDFViewActivity.class).putExtra("external_document_request_uri", Uri.fromFile(file))).setup();
        PDFViewActivity viewer = controller.get();
        for (int i = 0; i < 50 && viewer.pdfView.getPageCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Toolbar toolbar = viewer.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.pdf_more_actions, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.popup_list);
        View ttsRow = null;
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            View row = actions.getAdapter().getView(i, null, actions);
            if (row.findViewById(R.id.popup_menu_btn_preview).getVisibility() == View.VISIBLE) ttsRow = row;
        }
        ttsRow.findViewById(R.id.popup_menu_btn_preview).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof TtsSettingsDialog && settings.isShowing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        ((SeekBar) settings.findViewById(R.id.tts_speed_seekbar)).setProgress(150);
        ((SeekBar) settings.findViewById(R.id.tts_pitch_seekbar)).setProgress(50);
        assertEquals(1.5f, prefs.getFloat("speechRate", 0f), 0.001f);
        assertEquals(0.5f, prefs.getFloat("pitch", 0f), 0.001f);
        settings.findViewById(R.id.tts_reset).performClick();
        assertEquals(1f, prefs.getFloat("speechRate", 0f), 0.001f);
        assertEquals(1f, prefs.getFloat("pitch", 0f), 0.001f);
        settings.findViewById(R.id.tts_close).performClick();
        assertTrue(!settings.isShowing());
        controller.pause().stop().destroy();
    }
}
