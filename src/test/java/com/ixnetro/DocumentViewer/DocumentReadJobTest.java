package com.ixnetro.DocumentViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Office reader (J4/J5): a Word file handed to DocumentReadActivity shows its text; the file sheet renames it. */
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

        assertFalse(file.exists());
        assertTrue(new File(dir, "minutes.docx").exists());
        controller.pause().stop().destroy();
    }
}
