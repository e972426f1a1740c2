package com.ixnetro.signaturemakerpros.pdfeditor.activity;

import static com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewSearchJobTest.save;
import static com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewSearchJobTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Annotate: ink drawn with the annotation bar's pen on the viewer's page is saved into the PDF; an undone or discarded stroke is not, a redone square is; text dragged over with the highlighter is saved as a highlight; stamps from the strip are saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PDFViewAnnotateJobTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<PDFViewActivity> controller;
    private PDFViewActivity activity;

    @Test
    public void inkDrawnWithThePenIsSavedIntoThePdf() throws Exception {
        openAndDrawAStroke();

        List<PDAnnotation> annotations = saveAndReadAnnotations();
        assertEquals(1, annotations.size());
        assertEquals("Ink", annotations.get(0).getSubtype());
    }

    /** A straight drag with the pen is saved as ink around the drag: its /Rect and the drawn page both hold the stroke there and nowhere else. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStraightStrokeIsSavedUnderTheDrag() throws Exception {
        open();
        activity.actionButtonA.performClick();
        activity.findViewById(R.id.textHighlightBtn).performClick();
        // Dragged from (100, 600) to (300, 600) on the page (points, y upwards).
        float scale = activity.pdfView.getWidth() / 612f;
        float x = activity.pdfView.getCurrentXOffset();
        float y = activity.pdfView.getCurrentYOffset() + (792 - 600) * scale;
        long t = SystemClock.uptimeMillis();
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x + 100 * scale, y, 0));
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + 200 * scale, y, 0));
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x + 300 * scale, y, 0));
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + 300 * scale, y, 0));

        try (PDDocument document = PDDocument.load(save(activity))) {
            PDRectangle rect = document.getPage(0).getAnnotations().get(0).getRectangle();
            assertTrue(rect.toString(), rect.getLowerLeftX() > 90 && rect.getUpperRightX() < 310);
            assertTrue(rect.toString(), rect.getLowerLeftY() > 590 && rect.getUpperRightY() < 610);
            // Four pixels a point, y downwards: the stroke reaches both ends of the drag (x 100 and 300, row 193),
            // and below the text line the page is white away from it.
            Bitmap page = new PDFRenderer(document).renderImage(0, 4);
            assertTrue(page.getPixel(4 * 100 + 2, 4 * 193) != Color.WHITE && page.getPixel(4 * 300 - 3, 4 * 193) != Color.WHITE);
            for (int px = 0; px < 612; px += 4) {
                for (int py = 100; py < 792; py += 4) {
                    if (Math.abs(py - 192) > 12 || px < 88 || px > 312) {
                        assertEquals("ink at " + px + "," + py, Color.WHITE, page.getPixel(4 * px, 4 * py));
                    }
                }
            }
        }
    }

    @Test
    public void thePenKeepsTheColourPickedInTheStylePanel() throws Exception {
        open();
        activity.actionButtonA.performClick();
        activity.findViewById(R.id.textHighlightBtn).performClick();
        activity.annotationToolbar.textStylePanel.blueOption.performClick();
        // Picking the pen again replays its stored colour and size instead of red and size 1.
        activity.findViewById(R.id.textHighlightBtn).performClick();
        drawAStroke();

        PDAnnotationMarkup ink = (PDAnnotationMarkup) saveAndReadAnnotations().get(0);
        assertArrayEquals(new float[]{0f, 0f, 1f}, ink.getColor().getComponents(), 0.01f);
        assertEquals(3f, ink.getBorderStyle().getWidth(), 0.01f);
    }

    @Test
    public void anUndoneStrokeIsNotSaved() throws Exception {
        openAndDrawAStroke();
        activity.findViewById(R.id.undo).performClick();

        assertEquals(0, saveAndReadAnnotations().size());
    }

    @Test
    public void aStrokeTappedWithTheEraserIsNotSaved() throws Exception {
        openAndDrawAStroke();
        activity.findViewById(R.id.erasePenBtn).performClick();
        tap(activity, 65, 55);

        assertEquals(0, saveAndReadAnnotations().size());
    }

    @Test
    public void aStrokeDiscardedFromTheEditBarIsNotSaved() throws Exception {
        openAndDrawAStroke();
        activity.findViewById(R.id.done_button).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertEquals(0, saveAndReadAnnotations().size());
    }

    @Test
    public void textDraggedOverWithTheHighlighterIsSavedAsAHighlightInThePickedColour() throws Exception {
        open();
        activity.actionButtonA.performClick();
        activity.findViewById(R.id.highlight_layout).performClick();
        activity.annotationToolbar.textStylePanel.blueOption.performClick();
        ShadowLooper.idleMainLooper();
        // "HIGHLIGHT" runs from x 20 to about 284 on the line at y 720 (48 pt); the page is drawn
        // below the view's top, at its current offset, one view pixel per 612 / width points.
        float scale = activity.pdfView.getWidth() / 612f;
        float x = activity.pdfView.getCurrentXOffset();
        float y = activity.pdfView.getCurrentYOffset() + (792 - 735) * scale;
        long t = SystemClock.uptimeMillis();
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x + 25 * scale, y, 0));
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Dragged on to the space after the word: the character under the finger ends the selection.
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x + 290 * scale, y, 0));
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t + 350, MotionEvent.ACTION_UP, x + 290 * scale, y, 0));

        List<PDAnnotation> annotations = saveAndReadAnnotations();
        assertEquals(1, annotations.size());
        PDAnnotationTextMarkup highlight = (PDAnnotationTextMarkup) annotations.get(0);
        assertEquals("Highlight", highlight.getSubtype());
        assertArrayEquals(new float[]{0f, 0f, 1f}, highlight.getColor().getComponents(), 0.01f);
        // One quad (upper left, upper right, lower left, lower right) over the word, not over "ME".
        float[] quad = highlight.getQuadPoints();
        assertEquals(8, quad.length);
        assertTrue(quad[0] <= 21 && quad[2] >= 283 && quad[2] < 290);
        assertTrue(quad[1] >= 740 && quad[5] <= 720);
    }

    @Test
    public void aCommentTypedAtATappedPointIsSavedAsATextNote() throws Exception {
        open();
        activity.actionButtonA.performClick();
        activity.findViewById(R.id.highlightSection).performClick();
        tap(activity, 100, 200);
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.text_input_field)).setText("Check this page");
        note.findViewById(R.id.text_input_submit).performClick();

        List<PDAnnotation> annotations = saveAndReadAnnotations();
        assertEquals(1, annotations.size());
        assertEquals("Text", annotations.get(0).getSubtype());
        assertEquals("Check this page", annotations.get(0).getContents());
    }

    @Test
    public void textTypedInATextBoxIsSavedOnThePage() throws Exception {
        open();
        activity.actionButtonA.performClick();
        activity.findViewById(R.id.text_layout).performClick();
        tap(activity, 100, 200);
        activity.pdfView.signatureOverlay.signatureInput.editText.setText("Approved");
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.style_text_done_btn).performClick();

        List<PDAnnotation> annotations = saveAndReadAnnotations();
        assertEquals(1, annotations.size());
        PDResources resources = annotations.get(0).getNormalAppearanceStream().getResources();
        assertTrue(resources.getXObject(resources.getXObjectNames().iterator().next()) instanceof PDImageXObject);
    }

    @Test
    public void aSquarePlacedInThePickedColourIsSavedAsAPath() throws Exception {
        open();
        activity.actionButtonA.performClick();
        activity.findViewById(R.id.textSquareBtn).performClick();
        activity.annotationToolbar.textStylePanel.greenOption.performClick();
        tap(activity, 100, 200);
        activity.findViewById(R.id.style_text_done_btn).performClick();

        PDAnnotationMarkup square = (PDAnnotationMarkup) saveAndReadAnnotations().get(0);
        assertArrayEquals(new float[]{0f, 1f, 0f}, square.getColor().getComponents(), 0.01f);
        // One closed stroke of five corners (the square's stroke string).
        assertEquals(1, square.getInkList().length);
        assertEquals(10, square.getInkList()[0].length);
    }

    @Test
    public void thePlacementBarsUndoTakesBackTheLastEdit() throws Exception {
        openAndDrawAStroke();
        activity.findViewById(R.id.textSquareBtn).performClick();
        tap(activity, 100, 200);
        activity.findViewById(R.id.btnUndo).performClick();
        activity.findViewById(R.id.style_text_done_btn).performClick();

        List<PDAnnotation> annotations = saveAndReadAnnotations();
        assertEquals(1, annotations.size());
        assertEquals(1, ((PDAnnotationMarkup) annotations.get(0)).getInkList().length);
        assertEquals(10, ((PDAnnotationMarkup) annotations.get(0)).getInkList()[0].length);
    }

    /** Redo of a placed square writes it again from the recorded strokes, colour and style. */
    @Test
    public void anUndoneSquareRedoneIsSaved() throws Exception {
        open();
        activity.actionButtonA.performClick();
        activity.findViewById(R.id.textSquareBtn).performClick();
        tap(activity, 100, 200);
        activity.findViewById(R.id.style_text_done_btn).performClick();
        activity.findViewById(R.id.undo).performClick();
        activity.findViewById(R.id.redo).performClick();

        List<PDAnnotation> annotations = saveAndReadAnnotations();
        assertEquals(1, annotations.size());
        assertEquals(10, ((PDAnnotationMarkup) annotations.get(0)).getInkList()[0].length);
    }

    /** The tick with no strokes to place (a signature screen's result with no stored strokes) leaves the page as it was. */
    @Test
    public void theTickWithNothingPlacedAddsNothing() throws Exception {
        open();
        activity.actionButtonA.performClick();
        activity.onActivityResult(604, Activity.RESULT_OK, new Intent().putExtra("createSignText", activity.getString(R.string.sign)));
        activity.findViewById(R.id.style_text_done_btn).performClick();

        assertEquals(0, saveAndReadAnnotations().size());
    }

    /** A stamp and a date stamp picked from the strip's sheets, placed and applied, are saved as stamps. */
    @Test
    public void aStampAndADateStampFromTheStripAreSaved() throws Exception {
        open();
        activity.actionButtonA.performClick();
        for (int tool : new int[]{R.id.tool_stamp_btn, R.id.tool_date_stamp_btn}) {
            activity.findViewById(tool).performClick();
            ShadowLooper.idleMainLooper();
            RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.sheet_list);
            sheet.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            sheet.layout(0, 0, 1000, 1000);
            sheet.getChildAt(0).findViewById(R.id.imageView).performClick();
            ShadowLooper.idleMainLooper();
            tap(activity, 100, tool == R.id.tool_stamp_btn ? 300 : 600);
            activity.findViewById(R.id.style_text_done_btn).performClick();
        }

        List<PDAnnotation> annotations = saveAndReadAnnotations();
        assertEquals(2, annotations.size());
        assertEquals("Stamp", annotations.get(0).getSubtype());
        assertEquals("Stamp", annotations.get(1).getSubtype());
    }

    /** A save whose file cannot be written (its folder's name taken by a file) says so, and the drawn stroke is still an unsaved edit. */
    @Test
    public void aSaveThatCannotBeWrittenSaysSoAndKeepsTheEdit() throws Exception {
        openAndDrawAStroke();
        assertTrue(new File(activity.changeTracker.filePath.toString()).getParentFile().createNewFile());

        activity.findViewById(R.id.action_save).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Unable to save changes", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(activity.pendingEdit);
    }

    private void open() throws Exception {
        PDFBoxResourceLoader.init(context);
        File file = new File(context.getCacheDir(), "ink.pdf");
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(document, page)) {
                text.beginText();
                text.setFont(PDType1Font.HELVETICA_BOLD, 48);
                text.newLineAtOffset(20, 720);
                text.showText("HIGHLIGHT ME");
                text.endText();
            }
            document.save(file);
        }
        Intent start = new Intent(context, PDFViewActivity.class).putExtra("external_document_request_uri", Uri.fromFile(file));
        controller = Robolectric.buildActivity(PDFViewActivity.class, start).setup();
        activity = controller.get();
        for (int i = 0; i < 50 && activity.pdfView.getPageCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private void openAndDrawAStroke() throws Exception {
        open();
        activity.actionButtonA.performClick();
        activity.findViewById(R.id.textHighlightBtn).performClick();
        drawAStroke();
    }

    private void drawAStroke() {
        long t = SystemClock.uptimeMillis();
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 90, 70, 0));
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 140, 100, 0));
    }

    private List<PDAnnotation> saveAndReadAnnotations() throws Exception {
        try (PDDocument document = PDDocument.load(save(activity))) {
            return document.getPage(0).getAnnotations();
        }
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }
}
