package com.ixnetro.signaturemakerpros.pdfeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Viewer search and navigation: the find bar's typed word brings its page up; the page number asks for a
 * page; a table-of-contents entry or a tapped link opens its page; a long-pressed word is selected, read aloud
 * and copied; read aloud from the actions popup reads the page and goes on into the next, the speaker button
 * every page.
 */
@RunWith(RobolectricTestRunner.class)
public class PDFViewSearchJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static File textPdf(Context context, String name, String... pages) throws Exception {
        PDFBoxResourceLoader.init(context);
        File file = new File(context.getCacheDir(), name);
        try (PDDocument document = new PDDocument()) {
            for (String text : pages) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 14);
                    content.newLineAtOffset(60, 700);
                    content.showText(text);
                    content.endText();
                }
            }
            document.save(file);
        }
        return file;
    }

    /** Viewer screens a test opened; closed after it, so that none outlives it (a later night-mode switch recreates live screens). */
    static final List<ActivityController<PDFViewActivity>> OPENED = new ArrayList<>();

    static void closeOpened() {
        for (ActivityController<PDFViewActivity> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }

    static PDFViewActivity start(Intent start) {
        ActivityController<PDFViewActivity> controller = Robolectric.buildActivity(PDFViewActivity.class, start);
        OPENED.add(controller);
        return controller.setup().get();
    }

    static PDFViewActivity open(Context context, File file) throws Exception {
        PDFViewActivity activity = start(new Intent(context, PDFViewActivity.class).putExtra("external_document_request_uri", Uri.fromFile(file)));
        for (int i = 0; i < 50 && activity.pdfView.getPageCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on the page view, and the half second the tool takes to answer it. */
    public static void tap(PDFViewActivity activity, float x, float y) {
        long t = SystemClock.uptimeMillis();
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Saves through the toolbar's save and its confirmation; returns the saved file once written. */
    public static File save(PDFViewActivity activity) throws Exception {
        activity.findViewById(R.id.action_save).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        File saved = new File(activity.changeTracker.filePath.toString());
        for (int i = 0; i < 50 && !saved.exists(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return saved;
    }

    /** A one-line "Welcome aboard." page opened, its first word long-pressed. */
    private PDFViewActivity longPressWelcome(String name) throws Exception {
        PDFViewActivity activity = open(context, textPdf(context, name, "Welcome aboard."));
        // The page's text is loaded by the rendering thread; a press before it finds no word.
        for (int i = 0; i < 50 && !activity.pdfView.pdfFile.pdfDocument.textHandles.containsKey(0); i++) {
            Thread.sleep(100);
        }
        float x = activity.pdfView.getCurrentXOffset() + 70 * activity.pdfView.getWidth() / 612f;
        float y = activity.pdfView.getCurrentYOffset() + (792 - 705) * activity.pdfView.getWidth() / 612f;
        long t = SystemClock.uptimeMillis();
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, y, 0));
        return activity;
    }

    @After
    public void close() {
        closeOpened();
    }

    /** Closing the viewer after a search closes the text pages the search opened, and forgets their handles. */
    @Test
    public void closingTheViewerAfterASearchClosesItsTextPages() throws Exception {
        PDFViewActivity activity = open(context, textPdf(context, "closed.pdf", "Opening words.", "The hidden needle lies here."));
        activity.toolbar.getMenu().performIdentifierAction(R.id.pdf_search, 0);
        activity.searchInput.setText("needle");
        ShadowLooper.idleMainLooper();
        com.garvatro.android.pdfreader.pdfium.PdfDocument document = activity.pdfView.pdfFile.pdfDocument;
        long textPage = (Long) document.textHandles.get(1);
        java.lang.reflect.Method count = com.garvatro.android.pdfreader.pdfium.PdfiumNative.class.getDeclaredMethod("nativeTextCountChars", long.class);
        count.setAccessible(true);
        assertTrue((Long) count.invoke(null, textPage) > 0);

        closeOpened();
        assertTrue(document.textHandles.isEmpty());
        assertEquals(0L, count.invoke(null, textPage));
    }

    @Test
    public void theSearchedWordsPageComesUpAndGoToPageJumps() throws Exception {
        File file = textPdf(context, "search.pdf", "Opening words.", "Nothing here.", "The hidden needle lies here.");
        PDFViewActivity activity = open(context, file);

        activity.toolbar.getMenu().performIdentifierAction(R.id.pdf_search, 0);
        activity.searchInput.setText("needle");
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.pdfView.currentPage);

        activity.findViewById(R.id.page_number_container).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        editTextIn(dialog.getWindow().getDecorView()).setText("2");
        ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.pdfView.currentPage);
    }

    @Test
    public void aTableOfContentsEntryOpensItsPage() throws Exception {
        File file = textPdf(context, "chapters.pdf", "Preface.", "Chapter one.", "Chapter two.");
        try (PDDocument document = PDDocument.load(file)) {
            PDDocumentOutline outline = new PDDocumentOutline();
            String[] titles = {"Preface", "Chapter one", "Chapter two"};
            for (int page = 0; page < titles.length; page++) {
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle(titles[page]);
                item.setDestination(document.getPage(page));
                outline.addLast(item);
            }
            document.getDocumentCatalog().setDocumentOutline(outline);
            document.save(file);
        }
        PDFViewActivity activity = open(context, file);

        activity.findViewById(R.id.btnBookMarks).performClick();
        android.app.AlertDialog contents = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Chapter two", contents.getListView().getAdapter().getItem(2).toString().trim());
        contents.getListView().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.pdfView.currentPage);
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void aLongPressedWordIsReadAloudFromTheToolbar() throws Exception {
        PDFViewActivity activity = longPressWelcome("aloud.pdf");
        assertTrue(activity.toolbar.getMenu().findItem(R.id.pdf_read_selection).isVisible());

        activity.toolbar.getMenu().performIdentifierAction(R.id.pdf_read_selection, 0);
        ShadowLooper.idleMainLooper();
        TextToSpeech engine = activity.textToSpeech;
        // The host has no speech engine: the test answers for it that it is ready.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Welcome"), shadowOf(engine).getSpokenTextList());
    }

    /** Copy in the text-selection menu puts the long-pressed word on the clipboard. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void aLongPressedWordIsCopiedToTheClipboard() throws Exception {
        PDFViewActivity activity = longPressWelcome("copy.pdf");

        activity.toolbar.getMenu().performIdentifierAction(R.id.pdf_copy_selection, 0);

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Welcome", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The speaker button reads every page, also those not drawn yet (the third is below the screen). */
    @Test
    public void theSpeakerButtonReadsEveryPage() throws Exception {
        File file = textPdf(context, "pages.pdf", "First page.", "Second page.", "Third page.");
        PDFViewActivity activity = open(context, file);

        activity.findViewById(R.id.read_aloud_btn).performClick();
        ShadowLooper.idleMainLooper();
        TextToSpeech engine = activity.textToSpeech;
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("First page.", "Second page.", "Third page."), shadowOf(engine).getSpokenTextList());
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void aTappedLinkOpensThePageItPointsTo() throws Exception {
        File file = textPdf(context, "linked.pdf", "See the appendix.", "Body.", "Appendix.");
        try (PDDocument document = PDDocument.load(file)) {
            PDAnnotationLink link = new PDAnnotationLink();
            link.setRectangle(new PDRectangle(55, 690, 200, 30));
            PDPageFitDestination appendix = new PDPageFitDestination();
            appendix.setPage(document.getPage(2));
            PDActionGoTo goTo = new PDActionGoTo();
            goTo.setDestination(appendix);
            link.setAction(goTo);
            document.getPage(0).getAnnotations().add(link);
            document.save(file);
        }
        PDFViewActivity activity = open(context, file);
        float scale = activity.pdfView.getWidth() / 612f;
        tap(activity, activity.pdfView.getCurrentXOffset() + 100 * scale, activity.pdfView.getCurrentYOffset() + (792 - 705) * scale);

        assertEquals(2, activity.pdfView.currentPage);
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void readAloudFromTheActionsPopupReadsOnIntoTheNextPage() throws Exception {
        File file = textPdf(context, "story.pdf", "Once upon a time. A fox came by.", "The end.");
        PDFViewActivity activity = open(context, file);

        activity.toolbar.getMenu().performIdentifierAction(R.id.pdf_more_actions, 0);
        ShadowLooper.idleMainLooper();
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.popup_list);
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            if (((MenuItem) actions.getAdapter().getItem(i)).getItemId() == R.id.action_tts) {
                actions.performItemClick(actions.getAdapter().getView(i, null, actions), i, i);
            }
        }
        ShadowLooper.idleMainLooper();
        TextToSpeech engine = activity.textToSpeech;
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowLooper.idleMainLooper();
        // Sentences end at a full stop before a space; after the page's last one, the next page follows.
        assertEquals(List.of("Once upon a time", "A fox came by.", "The end."), shadowOf(engine).getSpokenTextList());
    }
}
