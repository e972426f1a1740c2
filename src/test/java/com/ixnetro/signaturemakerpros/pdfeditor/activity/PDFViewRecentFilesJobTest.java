package com.ixnetro.signaturemakerpros.pdfeditor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.data.DataHolder;
import app.scanner.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Recent files and last page: an opened PDF joins the recent files; leaving it on page 3 and
 * reopening the recent file shows page 3. */
@RunWith(RobolectricTestRunner.class)
public class PDFViewRecentFilesJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static PDFViewActivity waitForPages(ActivityController<PDFViewActivity> controller) throws Exception {
        PDFViewActivity activity = controller.setup().get();
        for (int i = 0; i < 50 && activity.pdfView.getPageCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theRecentFileReopensOnItsLastPage() throws Exception {
        File file = PDFViewSearchJobTest.textPdf(context, "report.pdf", "One.", "Two.", "Three.", "Four.");
        Intent start = new Intent(context, PDFViewActivity.class).putExtra("external_document_request_uri", Uri.fromFile(file));
        ActivityController<PDFViewActivity> first = Robolectric.buildActivity(PDFViewActivity.class, start);
        waitForPages(first).pdfView.jumpTo(2, false);
        ShadowLooper.idleMainLooper();
        first.pause().stop().destroy();

        List<ImageItem> recent = new ArrayList<>();
        for (Object row : DataHolder.getInstance(context).getAllRecentFiles()) {
            if ("report.pdf".equals(((ImageItem) row).name)) {
                recent.add((ImageItem) row);
            }
        }
        assertEquals(1, recent.size());
        assertEquals(2, recent.get(0).height);

        // A recent file is reopened by its row id (the viewer's document_request_id extra).
        Intent recentStart = new Intent(context, PDFViewActivity.class).putExtra("document_request_id", recent.get(0).width);
        ActivityController<PDFViewActivity> again = Robolectric.buildActivity(PDFViewActivity.class, recentStart);
        assertEquals(2, waitForPages(again).pdfView.currentPage);
        again.pause().stop().destroy();
    }
}
