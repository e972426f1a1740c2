/*
 * Handles a dialog click by branching on the mode fixed at construction, with target and extra
 * cast to the objects that mode needs. Mode 0 opens the activity's document with the typed text, 1
 * renames a file, 2 jumps to a typed page in a word or slide document, 3 starts one of three
 * signature activities by list index, and 4 writes the picked PDF through DelegateHolder into the
 * saved folder and opens the result. No case handles another mode, so such a handler does nothing
 * on click.
 */
package app.pdf.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.documentreader.docxreader.xs.extensions.ObjectUtil;
import com.documentreader.docxreader.xs.pg.control.PGControl;
import com.documentreader.docxreader.xs.wp.control.WPControl;
import com.ixnetro.DocumentViewer.DocumentReadActivity;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import app.data.SharedDelegate;
import app.util.FileHelpers;
import app.gallery.SignatureTypeClickListener;
import app.listeners.DialogButtonListener;
import app.cache.DelegateHolder;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfReader;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * The types depend on mode. Mode 0 uses PDFViewActivity and EditText, 1 uses SharedDelegate
     * and EditText, 2 uses DocumentReadActivity and EditText, 3 uses SignatureTypeClickListener
     * and View, and 4 uses UnlockPdfActivity and View. A mismatch fails with ClassCastException at
     * click time.
     */
    public final Object target;
    public final Object extra;

    /**
     * Fixes mode 1. The delegate's primary must be the Activity and its secondary the File to
     * rename.
     */
    public DialogClickHandler(EditText editText, SharedDelegate sharedDelegate) {
        this.mode = 1;
        this.extra = editText;
        this.target = sharedDelegate;
    }

    /**
     * i is the clicked button or list item, and only mode 3 reads it.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        Object extra = this.extra;
        Object target = this.target;
        switch (mode) {
            case 0:
                String input = ((EditText) extra).getText().toString();
                // Empty text does nothing and leaves the dialog open. When no document URI is
                // stored yet, the picker opens instead and the typed text is not used.
                if (input.length() > 0) {
                    dialogInterface.cancel();
                    PDFViewActivity pdfActivity = (PDFViewActivity) target;
                    Uri uri = pdfActivity.documentUri;
                    if (uri != null) {
                        pdfActivity.openDocument(uri, input);
                        return;
                    } else {
                        pdfActivity.pickPdfFile();
                        return;
                    }
                }
                return;
            case 1:
                String newName = ((EditText) extra).getText().toString();
                if (newName.length() > 0) {
                    SharedDelegate sharedDelegate = (SharedDelegate) target;
                    // With a null delegate, nothing is renamed but the dialog still closes.
                    if (sharedDelegate != null) {
                        FileHelpers.renameFile((Activity) sharedDelegate.primary, (File) sharedDelegate.secondary, newName);
                    }
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 2:
                EditText editText = (EditText) extra;
                DocumentReadActivity documentReadActivity = (DocumentReadActivity) target;
                int pageNumber = 0;
                int pageCount = documentReadActivity.controller.getControl().getAppControl() instanceof WPControl ? ((WPControl) documentReadActivity.controller.getControl().getAppControl()).getPageCount() : 0;
                if (documentReadActivity.controller.getControl().getAppControl() instanceof PGControl) {
                    pageCount = ((PGControl) documentReadActivity.controller.getControl().getAppControl()).getPageCount();
                }
                // Text made only of spaces counts as empty. It shows the enter_page warning and
                // leaves this dialog open.
                if (editText.getText().toString().trim().length() <= 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(documentReadActivity);
                    builder.setTitle(documentReadActivity.getString(R.string.warning));
                    builder.setMessage(R.string.enter_page);
                    builder.setPositiveButton("OK", new DialogButtonListener(7));
                    builder.show();
                    return;
                } else if (pageCount < parsePageNumber(editText.getText().toString())) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(documentReadActivity);
                    builder2.setTitle(documentReadActivity.getString(R.string.warning));
                    builder2.setMessage(R.string.invalid_page);
                    builder2.setPositiveButton("OK", new DialogButtonListener(10));
                    builder2.show();
                    return;
                } else {
                    if (!ObjectUtil.isEmpty(editText.getText().toString().trim())) {
                        try {
                            // A value that passed the range check but is 0 or negative, such as
                            // "0", leaves pageNumber at 0 or below. In that case no page is shown,
                            // yet the dialog is still dismissed.
                            pageNumber = Integer.parseInt(editText.getText().toString().trim());
                        } catch (Exception ignored) {
                        }
                        if (pageNumber > 0 && !ObjectUtil.isNull(documentReadActivity.controller.getControl())) {
                            // Controls count pages from zero, so typing "3" shows index 2.
                            if (documentReadActivity.controller.getControl().getAppControl() instanceof WPControl) {
                                ((WPControl) documentReadActivity.controller.getControl().getAppControl()).showPageView(pageNumber - 1);
                            }
                            if (documentReadActivity.controller.getControl().getAppControl() instanceof PGControl) {
                                ((PGControl) documentReadActivity.controller.getControl().getAppControl()).showSlidePage(pageNumber - 1);
                            }
                        }
                    }
                    dialogInterface.dismiss();
                    return;
                }
            case 3:
                View view = (View) extra;
                SignatureTypeClickListener signatureTypeClickListener = (SignatureTypeClickListener) target;
                // Index 0 starts the auto, 1 the manual and 2 the scan signature screen, and any
                // other index starts nothing. Each is launched from the listener's fragment.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            signatureTypeClickListener.fragment.startActivity(new Intent(view.getContext(), ScanSignActivity.class));
                            return;
                        }
                        return;
                    }
                    signatureTypeClickListener.fragment.startActivity(new Intent(view.getContext(), ManualSignatureActivity.class));
                    return;
                }
                signatureTypeClickListener.fragment.startActivity(new Intent(view.getContext(), AutoSignatureActivity.class));
                return;
            case 4:
                View view2 = (View) extra;
                UnlockPdfActivity unlockPdfActivity = (UnlockPdfActivity) target;
                ParcelFileDescriptor parcelFileDescriptor = null;
                FileInputStream fileInputStream = null;
                PdfReader reader = null;
                FileOutputStream fileOutputStream = null;
                try {
                    parcelFileDescriptor = unlockPdfActivity.getContentResolver().openFileDescriptor(unlockPdfActivity.fileUri, "r");
                    fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                    reader = new PdfReader(fileInputStream);
                    String fileName = FileHelpers.getFileName(unlockPdfActivity, unlockPdfActivity.fileUri);
                    MyApplication instance = MyApplication.instance;
                    // mkdir creates only the last directory, so the parent of the saved folder
                    // must already exist.
                    File file = new File(app.storage.AppFolders.savedFolder().concat("/"));
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    // The output is named after the source file plus ".pdf". It is created before
                    // the password check, so it exists even when the passwords differ, and
                    // FileOutputStream later truncates any older content.
                    File file2 = new File(file, fileName + ".pdf");
                    if (!file2.exists()) {
                        file2.createNewFile();
                    }
                    Log.e("TAG", "onClick: is Here " + file2.getAbsolutePath());
                    EditText editText2 = (EditText) view2.findViewById(R.id.oldPass);
                    // Goes on only when the newPass text equals the oldPass text. Otherwise it
                    // shows password_not_match and opens nothing.
                    if (((EditText) view2.findViewById(R.id.newPass)).getText().toString().equals(editText2.getText().toString())) {
                        fileOutputStream = new FileOutputStream(file2);
                        // The writer reads from reader and writes to the new file. setDocumentId
                        // receives the bytes of the literal and of the oldPass text before
                        // saveDocument writes the output.
                        DelegateHolder writer = new DelegateHolder(reader, fileOutputStream);
                        writer.setDocumentId("123456".getBytes(), editText2.getText().toString().getBytes());
                        writer.saveDocument();
                        reader.close();
                        Intent intent = new Intent(unlockPdfActivity, PDFViewActivity.class);
                        // The new activity opens the written copy through this extra, not the
                        // original URI.
                        intent.putExtra("external_document_request_uri", Uri.fromFile(file2));
                        dialogInterface.dismiss();
                        unlockPdfActivity.startActivity(intent);
                        return;
                    }
                    Toast.makeText(unlockPdfActivity, unlockPdfActivity.getString(R.string.password_not_match), Toast.LENGTH_SHORT).show();
                    return;
                } catch (DocumentException e) {
                    // String.valueOf turns a null message into the text "null" rather than
                    // failing.
                    Toast.makeText(unlockPdfActivity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                } catch (IOException e2) {
                    Toast.makeText(unlockPdfActivity, String.valueOf(e2.getMessage()), Toast.LENGTH_SHORT).show();
                } finally {
                    if (reader != null) {
                        reader.close();
                    }
                    closeQuietly(fileOutputStream);
                    closeQuietly(fileInputStream);
                    closeQuietly(parcelFileDescriptor);
                }
        }
    }

    /**
     * Trims the text and parses it. Any text that is not an int, including "99999999999" which
     * overflows, becomes Integer.MAX_VALUE, so it always exceeds the page count.
     */
    private static int parsePageNumber(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Skips null and swallows an IOException from close, so one failed close does not stop the
     * rest from closing.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * General constructor. Modes 0 to 4 are handled by name, and any other value falls to the
     * color-picker branch, now in DialogClickHandlerLibraryCopies (the picker stand-in calls its listener).
     */
    public DialogClickHandler(int i, Object target, Object extra) {
        this.mode = i;
        this.target = target;
        this.extra = extra;
    }
}
