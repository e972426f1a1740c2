package com.ixnetro.DocumentViewer;

import static com.ixnetro.signaturemakerpros.ScreenWaits.forgetFileProviderRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The Office reader: a Word file handed to DocumentReadActivity shows its text; the file sheet renames it.
 * Its find bar goes to the page of the typed word; its rotate action opens the landscape viewer; the sheet saves a
 * copy where the document picker points, shares the file as a readable content URI, and deletes the file and closes
 * the reader; go to page shows the typed page.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentReadJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static EditText editTextIn(View view) {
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

    @Test
    public void aWordFileIsShownAndRenamedFromItsSheet() throws Exception {
        File dir = new File(context.getCacheDir(), "office");
        dir.mkdirs();
        File file = new File(dir, "agenda.docx");
        try (XWPFDocument document = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            document.createParagraph().createRun().setText("Budget review at noon");
            document.write(out);
        }
        Intent start = new Intent(context, DocumentReadActivity.class)
                .putExtra("path", file.getAbsolutePath()).putExtra("filename", "agenda").putExtra("position", 0);
        ActivityController<DocumentReadActivity> controller = Robolectric.buildActivity(DocumentReadActivity.class, start);
        DocumentReadActivity activity = controller.setup().get();
        for (int i = 0; i < 50 && activity.statusText.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("1 / 1", activity.statusText.getText().toString());
        assertTrue(shows(activity.filePreviewlayout, "Budget review at noon"));

        activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_more, 0);
        ShadowDialog.getLatestDialog().findViewById(2131363293).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = editTextIn(rename.getWindow().getDecorView());
        assertEquals("agenda.docx", name.getText().toString());
        name.setText("minutes");
        rename.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(new File(context.getCacheDir(), "old.txt").exists());
        assertTrue(new File(dir, "minutes.docx").exists());
        controller.pause().stop().destroy();
    }

    @Test
    public void theReadersRotateActionShowsTheSlidesInLandscape() throws Exception {
        File deck = new File(context.getCacheDir(), "pitch.pptx");
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(deck)) {
            for (String text : new String[]{"Opening slide", "Closing slide"}) {
                show.createSlide().createTextBox().setText(text);
            }
            show.write(out);
        }
        Intent start = new Intent(context, DocumentReadActivity.class).putExtra("path", deck.getAbsolutePath()).putExtra("filename", "pitch");
        ActivityController<DocumentReadActivity> reader = Robolectric.buildActivity(DocumentReadActivity.class, start);
        reader.setup().get().viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_rotate, 0);
        Intent rotate = shadowOf(reader.get()).getNextStartedActivity();
        reader.pause().stop().destroy();

        ActivityController<RotateWordAndSlideActivity> controller = Robolectric.buildActivity(RotateWordAndSlideActivity.class, rotate);
        RotateWordAndSlideActivity slides = controller.setup().get();
        for (int i = 0; i < 50 && slides.pageLabel.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, slides.getRequestedOrientation());
        assertEquals("1 / 2", slides.pageLabel.getText().toString());
        assertTrue(shows(slides.documentContainer, "Opening slide"));
        controller.pause().stop().destroy();
    }

    /** Asks the open reader's file sheet to rename its file to the typed name. */
    /** The reader, not yet set up, on a text file of the cache written with the text and shown under the given name. */
    private ActivityController<DocumentReadActivity> openText(String fileName, String text, String shownName) throws Exception {
        File file = new File(context.getCacheDir(), fileName);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Intent start = new Intent(context, DocumentReadActivity.class).putExtra("path", file.getAbsolutePath()).putExtra("filename", shownName);
        return Robolectric.buildActivity(DocumentReadActivity.class, start);
    }

    private static void rename(DocumentReadActivity activity, String typed) {
        activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_more, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.option_open_as).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editTextIn(dialog.getWindow().getDecorView()).setText(typed);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aRenameToAForbiddenOrTakenNameLeavesTheFile() throws Exception {
        File dir = new File(context.getCacheDir(), "names");
        dir.mkdirs();
        File file = new File(dir, "draft.txt");
        Files.write(file.toPath(), "draft".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "final.txt").toPath(), "final".getBytes(StandardCharsets.UTF_8));
        Intent start = new Intent(context, DocumentReadActivity.class).putExtra("path", file.getAbsolutePath()).putExtra("filename", "draft");
        ActivityController<DocumentReadActivity> controller = Robolectric.buildActivity(DocumentReadActivity.class, start);
        DocumentReadActivity activity = controller.setup().get();

        rename(activity, "a:b");
        assertEquals(context.getString(R.string.reader_rename_invalid), ShadowToast.getTextOfLatestToast());
        rename(activity, "final");
        assertEquals(context.getString(R.string.reader_rename_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(file.exists());
        assertEquals("final", new String(Files.readAllBytes(new File(dir, "final.txt").toPath()), StandardCharsets.UTF_8));
        controller.pause().stop().destroy();
    }

    @Test
    public void theFindBarGoesToThePageOfTheTypedWord() throws Exception {
        ActivityController<DocumentReadActivity> controller = openText("story.txt", "Once upon a time.\fA long road.\fThe lost key was found.", "story");
        DocumentReadActivity activity = controller.setup().get();
        for (int i = 0; i < 50 && activity.statusText.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("1 / 3", activity.statusText.getText().toString());

        activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        activity.viewBinding.searchInput.setText("key");
        ShadowLooper.idleMainLooper();
        assertEquals("3 / 3", activity.statusText.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void aCopySavedFromTheSheetHoldsTheDocument() throws Exception {
        ActivityController<DocumentReadActivity> controller = openText("memo.txt", "Keep this memo.", "memo.txt");
        DocumentReadActivity activity = controller.setup().get();

        activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_more, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.option_save_copy).performClick();
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("memo.txt", create.getStringExtra(Intent.EXTRA_TITLE));
        // The document picker answers with the place the user chose.
        File copy = new File(context.getFilesDir(), "chosen.txt");
        copy.createNewFile();
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));

        assertEquals("Keep this memo.", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
        assertEquals("Document Saved", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void theSheetSharesTheDocumentAsAReadableContentUri() throws Exception {
        forgetFileProviderRoots();
        ActivityController<DocumentReadActivity> controller = openText("notes.txt", "Shared notes.", "notes.txt");
        DocumentReadActivity activity = controller.setup().get();

        activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_more, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.option_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream in = context.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals("Shared notes.", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void aFileDeletedFromTheSheetIsGoneAndTheReaderCloses() throws Exception {
        ActivityController<DocumentReadActivity> controller = openText("old.txt", "Out of date.", "old.txt");
        DocumentReadActivity activity = controller.setup().get();

        activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_more, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.option_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(new File(context.getCacheDir(), "old.txt").exists());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void goToPageShowsTheTypedPageAndRefusesOnePastTheEnd() throws Exception {
        ActivityController<DocumentReadActivity> controller = openText("chapters.txt", "One.\fTwo.\fThree.", "chapters");
        DocumentReadActivity activity = controller.setup().get();
        for (int i = 0; i < 50 && activity.statusText.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        goToPage(activity, "4");
        assertEquals(context.getString(R.string.invalid_page), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("1 / 3", activity.statusText.getText().toString());
        goToPage(activity, "3");
        assertEquals("3 / 3", activity.statusText.getText().toString());
        controller.pause().stop().destroy();
    }

    private static void goToPage(DocumentReadActivity activity, String typed) {
        activity.viewBinding.toolbar.getMenu().performIdentifierAction(R.id.go_to_page, 0);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_content)).setText(typed);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
