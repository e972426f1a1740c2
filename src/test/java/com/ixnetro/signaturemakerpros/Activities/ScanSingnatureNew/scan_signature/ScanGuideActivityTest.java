package com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The scan guide: the scan screen's guide card opens the guide PDF in the app's PDF view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanGuideActivityTest {

    @Test
    public void guideCardShowsTheGuidePdf() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScanSignActivity.class)
                .putExtra("key_open_gallery", true).putExtra(app.imagefilter.ImageEffects.fromAddSignExtra, true);
        ScanSignActivity scan = Robolectric.buildActivity(ScanSignActivity.class, open).setup().get();
        while (shadowOf(scan).getNextStartedActivity() != null) { }
        scan.findViewById(R.id.overlay_card).performClick();
        Intent guide = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanGuideActivity.class.getName(), guide.getComponent().getClassName());

        ScanGuideActivity screen = Robolectric.buildActivity(ScanGuideActivity.class, guide).setup().get();
        PDFView pdfView = screen.findViewById(R.id.pdfView);
        for (int i = 0; i < 100 && pdfView.getPageCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pdfView.getPageCount() > 0);
    }
}
