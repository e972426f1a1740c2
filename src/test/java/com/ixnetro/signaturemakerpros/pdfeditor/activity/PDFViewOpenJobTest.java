package com.ixnetro.signaturemakerpros.pdfeditor.activity;

import static com.ixnetro.signaturemakerpros.ScreenWaits.forgetFileProviderRoots;
import static com.ixnetro.signaturemakerpros.ScreenWaits.settle;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Open a PDF: the viewer screen loads the file it is handed and shows its page count; a PDF another app sends (VIEW
 * with a content Uri, the intent filter's route) opens under its own name; night mode from the actions popup turns the
 * shown page dark; a picture on the page keeps its colours.
 */
@RunWith(RobolectricTestRunner.class)
public class PDFViewOpenJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        PDFViewSearchJobTest.closeOpened();
    }

    @Test
    public void theViewerShowsThePageCountOfTheOpenedPdf() throws Exception {
        PDFViewActivity activity = openThreePages("three.pdf");
        ShadowLooper.idleMainLooper();

        assertEquals("/ 3", ((TextView) activity.findViewById(R.id.tvPgCount)).getText().toString());
    }

    /** Go to page: the number typed in the page-number dialog moves the view there at once, kept within the document. */
    @Test
    public void aPageNumberTypedInTheGoToPageDialogJumpsThere() throws Exception {
        PDFViewActivity activity = openThreePages("jump.pdf");
        ((View) activity.pageNumberView.getParent()).performClick();
        ShadowLooper.idleMainLooper();

        activity.pageInput.setText("2");
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.pdfView.getCurrentPage());

        activity.pageInput.setText("9");
        ShadowLooper.idleMainLooper();
        assertEquals("3", activity.pageInput.getText().toString());
        assertEquals(2, activity.pdfView.getCurrentPage());
    }

    @Test
    public void aPdfAnotherAppSendsOpensUnderItsName() throws Exception {
        forgetFileProviderRoots();
        File file = PDFViewSearchJobTest.textPdf(context, "shared report.pdf", "One.", "Two.");
        Uri sent = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(sent, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setClass(context, PDFViewActivity.class);
        PDFViewActivity activity = PDFViewSearchJobTest.start(view);
        for (int i = 0; i < 50 && activity.pdfView.getPageCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();

        assertEquals(2, activity.pdfView.getPageCount());
        assertEquals("shared report.pdf", activity.toolbar.getTitle().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h1200dp")
    public void nightModeFromTheActionsPopupDarkensThePage() throws Exception {
        File file = PDFViewSearchJobTest.textPdf(context, "night.pdf", "Read at night.");
        PDFViewActivity activity = PDFViewSearchJobTest.open(context, file);
        settle();
        int x = activity.pdfView.getWidth() / 2;
        int y = (int) activity.pdfView.getCurrentYOffset() + 300;
        assertEquals(Color.WHITE, shot(activity).getPixel(x, y));

        activity.toolbar.getMenu().performIdentifierAction(R.id.pdf_more_actions, 0);
        ShadowLooper.idleMainLooper();
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.popup_list);
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            if (((MenuItem) actions.getAdapter().getItem(i)).getItemId() == R.id.day_mode) {
                actions.performItemClick(actions.getAdapter().getView(i, null, actions), i, i);
            }
        }

        assertEquals(Color.BLACK, shot(activity).getPixel(x, y));
    }

    /** A picture in the PDF (raw RGB samples) is shown in its own colours. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h1200dp")
    public void aPictureOnThePageKeepsItsColours() throws Exception {
        PDFBoxResourceLoader.init(context);
        File file = new File(context.getCacheDir(), "picture.pdf");
        Bitmap red = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.drawImage(LosslessFactory.createFromImage(document, red), 0, 0, 612, 792);
            }
            document.save(file);
        }
        PDFViewActivity activity = PDFViewSearchJobTest.open(context, file);
        settle();

        assertEquals(Color.RED, shot(activity).getPixel(activity.pdfView.getWidth() / 2, (int) activity.pdfView.getCurrentYOffset() + 300));
    }

    private static Bitmap shot(PDFViewActivity activity) {
        Bitmap shot = Bitmap.createBitmap(activity.pdfView.getWidth(), activity.pdfView.getHeight(), Bitmap.Config.ARGB_8888);
        activity.pdfView.draw(new Canvas(shot));
        return shot;
    }

    /** Opens a new three-page PDF of that name in the viewer and waits for its pages. */
    private PDFViewActivity openThreePages(String name) throws Exception {
        PDFBoxResourceLoader.init(context);
        File file = new File(context.getCacheDir(), name);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                document.addPage(new PDPage());
            }
            document.save(file);
        }
        Intent start = new Intent(context, PDFViewActivity.class).putExtra("external_document_request_uri", Uri.fromFile(file));
        PDFViewActivity activity = Robolectric.buildActivity(PDFViewActivity.class, start).setup().get();
        for (int i = 0; i < 50 && activity.pdfView.getPageCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }
}
