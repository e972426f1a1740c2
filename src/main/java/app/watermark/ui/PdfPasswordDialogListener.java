/*
 * Handles a dialog's positive button, with the action chosen by mode. Mode 0 shows an interstitial
 * ad and passes an ActivityTask along; mode 1 deletes a file and finishes its screen; every other
 * mode unlocks a password-protected PDF. Each unlock branch reads the document from a content URI
 * held by the screen passed as source. It opens the document with the password typed into the
 * EditText in target, clears its security, saves a copy and opens that copy in PDFViewActivity
 * through a FileProvider URI. If any step inside fails, the source screen is asked to prompt again
 * with payload. childFile keeps each saved name inside its folder.
 */
package app.watermark.ui;

import app.gallery.DocumentListFragment;
import app.gallery.DocumentPickerFragment;
import app.gallery.FileListFragment;
import app.gallery.GalleryFragment;
import app.docviewer.ui.FileTypes;
import app.ads.InterstitialManager;
import app.listeners.ActivityTask;
import app.files.FileNameUtil;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import app.state.EditorState;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import app.storage.AppFolders;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.ViewActivity;
import com.ixnetro.signaturemakerpros.Activities.ViewActivity1;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class PdfPasswordDialogListener implements DialogInterface.OnClickListener {
    // Fields
    // mode selects which screen's dialog action this listener runs
    public final int mode;
    /**
     * In the unlock modes, the EditText holding the password; in mode 1, the File to delete; mode
     * 0 never reads it.
     */
    public final Object target;
    /**
     * In the unlock modes, a String handed back to the source screen's prompt method on failure;
     * in mode 1, the Context used for toasts; mode 0 ignores it.
     */
    public final Object payload;
    /**
     * The object each branch casts and acts on: the prompt listener in mode 0, FileTypes in mode
     * 1, and a fragment or activity holding the document URI in the others. A mode that does not
     * match its source's type fails with ClassCastException at the cast.
     */
    public final Object source;

    /**
     * Takes the password field as target, so a listener built here reads whatever is typed at
     * click time; mode 1 is built through the other constructor.
     */
    public PdfPasswordDialogListener(final Object source, final EditText target, String payload, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final int mode = this.mode;
        final Object payload = this.payload;
        final Object target = this.target;
        final Object source = this.source;

        switch (mode) {
            case 0:
                // Passes the prompt's activity to the ad manager, together with a task built from
                // this listener and 1; what runs after the ad is up to ActivityTask.
                InterstitialManager.companion.getInstance().showAd(((PasswordPromptClickListener) source).activity, new ActivityTask(this, 1));
                return;
            case 1:
                final File file = (File) target;
                final Context context = (Context) payload;
                final FileTypes fileTypes = (FileTypes) source;
                // Three outcomes: a missing file only shows a toast; a successful delete shows a
                // second toast and finishes the FileTypes screen; a failed delete shows a third
                // toast and leaves the screen open.
                if (!file.exists()) {
                    Toast.makeText(context, context.getString(2132018594), Toast.LENGTH_SHORT).show();
                } else if (file.delete()) {
                    Toast.makeText(context, 2132017698, Toast.LENGTH_SHORT).show();
                    fileTypes.activity.finish();
                } else {
                    Toast.makeText(context, 2132017636, Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                final FileListFragment fileListFragment = (FileListFragment) source;
                final EditText editText7 = (EditText) target;
                // String.valueOf reads the field at click time, so the password is whatever the
                // field holds when the button is pressed.
                final String pass9 = String.valueOf(editText7.getText());

                try {
                    // If the URI cannot be opened, openFileDescriptor throws
                    // FileNotFoundException, an IOException. That reaches the outer catch, which
                    // only prints a trace and shows no prompt. The AutoCloseInputStream closes the
                    // descriptor along with the stream.
                    final FileInputStream fileInputStream9 = new ParcelFileDescriptor.AutoCloseInputStream(fileListFragment.context.getContentResolver().openFileDescriptor(fileListFragment.selectedUri, "r"));
                    PDDocument pdfDocument14;
                    try {
                        // A wrong password makes load throw, and the catch below turns that into a
                        // fresh password prompt.
                        PDDocument pdfDocument15 = PDDocument.load(fileInputStream9, pass9);
                        pdfDocument14 = pdfDocument15;
                        // Security is cleared only for an encrypted document, so the saved copy
                        // needs no password; an unencrypted file is copied as it is.
                        if (pdfDocument15.isEncrypted()) {
                            pdfDocument15.setAllSecurityToBeRemoved(true);
                            pdfDocument14 = pdfDocument15;
                        }
                        // The copy goes to the root of the app's external files folder and takes
                        // the source document's display name.
                        final File fileStreamPath6 = fileListFragment.context.getApplicationContext().getExternalFilesDir("");
                        final String fileName5 = fileListFragment.getFileName(fileListFragment.selectedUri);
                        // childFile strips folder parts from the name and throws IOException for
                        // an unusable one; inside this try, that also ends in the retry prompt.
                        final File file10 = childFile(fileStreamPath6, fileName5);
                        if (!file10.exists()) {
                            file10.createNewFile();
                        }
                        // save writes the whole document to the file, which was created if
                        // missing. The document is closed straight after so its resources are
                        // freed before the viewer starts.
                        pdfDocument14.save(file10);
                        pdfDocument14.close();
                        final Context context4 = fileListFragment.context;
                        final String string8 = fileListFragment.context.getPackageName();
                        final StringBuilder sb4 = new StringBuilder();
                        sb4.append(string8);
                        sb4.append(".provider");
                        // The authority is the package name plus .provider and must match a
                        // provider declared for the app. Otherwise getUriForFile throws
                        // IllegalArgumentException, which the catch below treats as a failed
                        // unlock and reprompts.
                        final Uri uriForFile9 = FileProvider.getUriForFile(context4, sb4.toString(), file10);
                        fileListFragment.getFileName(uriForFile9);
                        final Intent intent9 = new Intent(fileListFragment.getActivity(), PDFViewActivity.class);
                        intent9.putExtra("external_document_request_uri", uriForFile9);
                        fileListFragment.startActivity(intent9);
                    } catch (Exception ex9) {
                        // Any failure in the block above, whether a wrong password or a write
                        // error, reopens the prompt with payload and a fixed message.
                        fileListFragment.showPasswordDialog((String) payload, "Invalid password. Enter Again");
                    } finally {
                        // Runs on every path, so the stream and its descriptor are closed whether
                        // or not the unlock worked; a failure while closing goes to the outer
                        // catch.
                        fileInputStream9.close();
                    }
                } catch (IOException ex7) {
                    // Only open and close failures arrive here; they are logged and no dialog is
                    // shown.
                    ex7.printStackTrace();
                }
                return;
            case 3:
                final DocumentPickerFragment documentPickerFragment = (DocumentPickerFragment) source;
                final EditText editText6 = (EditText) target;
                final String pass8 = String.valueOf(editText6.getText());

                try {
                    // Same steps as mode 2, but the URI is resolved through the fragment's host
                    // activity instead of a stored context.
                    final FileInputStream fileInputStream8 = new ParcelFileDescriptor.AutoCloseInputStream(documentPickerFragment.getActivity().getContentResolver().openFileDescriptor(documentPickerFragment.selectedUri, "r"));
                    PDDocument pdfDocument12;
                    try {
                        PDDocument pdfDocument13 = PDDocument.load(fileInputStream8, pass8);
                        pdfDocument12 = pdfDocument13;
                        if (pdfDocument13.isEncrypted()) {
                            pdfDocument13.setAllSecurityToBeRemoved(true);
                            pdfDocument12 = pdfDocument13;
                        }
                        // Here the external files folder comes from the host activity itself, not
                        // from the application context.
                        final File fileStreamPath5 = documentPickerFragment.getActivity().getExternalFilesDir("");
                        final String fileName4 = documentPickerFragment.getFileName(documentPickerFragment.selectedUri);
                        final File file9 = childFile(fileStreamPath5, fileName4);
                        if (!file9.exists()) {
                            file9.createNewFile();
                        }
                        pdfDocument12.save(file9);
                        pdfDocument12.close();
                        final Activity activity6 = documentPickerFragment.getActivity();
                        final String string7 = documentPickerFragment.getActivity().getPackageName();
                        final StringBuilder sb3 = new StringBuilder();
                        sb3.append(string7);
                        sb3.append(".provider");
                        final Uri uriForFile8 = FileProvider.getUriForFile(activity6, sb3.toString(), file9);
                        documentPickerFragment.getFileName(uriForFile8);
                        final Intent intent8 = new Intent(documentPickerFragment.getActivity(), PDFViewActivity.class);
                        intent8.putExtra("external_document_request_uri", uriForFile8);
                        documentPickerFragment.startActivity(intent8);
                    } catch (Exception ex8) {
                        // The retry passes payload with the same fixed text that mode 2 uses.
                        documentPickerFragment.showPasswordDialog((String) payload, "Invalid password. Enter Again");
                    } finally {
                        fileInputStream8.close();
                    }
                } catch (IOException ex6) {
                    ex6.printStackTrace();
                }
                return;
            case 4:
                final GalleryFragment galleryFragment = (GalleryFragment) source;
                final EditText editText5 = (EditText) target;
                final String pass7 = String.valueOf(editText5.getText());

                try {
                    // Gallery variant: it reads selectedUri through the fragment's stored context,
                    // as mode 2 does.
                    final FileInputStream fileInputStream7 = new ParcelFileDescriptor.AutoCloseInputStream(galleryFragment.context.getContentResolver().openFileDescriptor(galleryFragment.selectedUri, "r"));
                    PDDocument pdfDocument10;
                    try {
                        PDDocument pdfDocument11 = PDDocument.load(fileInputStream7, pass7);
                        pdfDocument10 = pdfDocument11;
                        if (pdfDocument11.isEncrypted()) {
                            pdfDocument11.setAllSecurityToBeRemoved(true);
                            pdfDocument10 = pdfDocument11;
                        }
                        // The copy is named by the gallery fragment's own getFileName for the
                        // selected URI.
                        final File fileStreamPath4 = galleryFragment.context.getApplicationContext().getExternalFilesDir("");
                        final String fileName3 = galleryFragment.getFileName(galleryFragment.selectedUri);
                        final File file8 = childFile(fileStreamPath4, fileName3);
                        if (!file8.exists()) {
                            file8.createNewFile();
                        }
                        pdfDocument10.save(file8);
                        pdfDocument10.close();
                        final Context context3 = galleryFragment.context;
                        final String string6 = galleryFragment.context.getPackageName();
                        final StringBuilder sb2 = new StringBuilder();
                        sb2.append(string6);
                        sb2.append(".provider");
                        final Uri uriForFile7 = FileProvider.getUriForFile(context3, sb2.toString(), file8);
                        galleryFragment.getFileName(uriForFile7);
                        final Intent intent7 = new Intent(galleryFragment.getActivity(), PDFViewActivity.class);
                        intent7.putExtra("external_document_request_uri", uriForFile7);
                        galleryFragment.startActivity(intent7);
                    } catch (Exception ex7) {
                        // On failure the gallery asks through showRenameDialog, with a message
                        // taken from string resources rather than the fixed text.
                        galleryFragment.showRenameDialog((String) payload, galleryFragment.getString(2132017863));
                    } finally {
                        fileInputStream7.close();
                    }
                } catch (IOException ex5) {
                    ex5.printStackTrace();
                }
                return;
            case 5:
                final DocumentListFragment documentListFragment = (DocumentListFragment) source;
                final EditText editText4 = (EditText) target;
                final String pass6 = String.valueOf(editText4.getText());

                try {
                    // The document list keeps its pending URI in pendingUri, not selectedUri, and
                    // it is read through the host activity.
                    final FileInputStream fileInputStream6 = new ParcelFileDescriptor.AutoCloseInputStream(documentListFragment.getActivity().getContentResolver().openFileDescriptor(documentListFragment.pendingUri, "r"));
                    PDDocument pdfDocument8;
                    try {
                        PDDocument pdfDocument9 = PDDocument.load(fileInputStream6, pass6);
                        pdfDocument8 = pdfDocument9;
                        if (pdfDocument9.isEncrypted()) {
                            pdfDocument9.setAllSecurityToBeRemoved(true);
                            pdfDocument8 = pdfDocument9;
                        }
                        final File fileStreamPath3 = documentListFragment.getActivity().getApplicationContext().getExternalFilesDir("");
                        // resolveFileName supplies the display name here, and the copy keeps the
                        // same name inside the external files folder.
                        final String resolveFileName3 = documentListFragment.resolveFileName(documentListFragment.pendingUri);
                        final File file7 = childFile(fileStreamPath3, resolveFileName3);
                        if (!file7.exists()) {
                            file7.createNewFile();
                        }
                        pdfDocument8.save(file7);
                        pdfDocument8.close();
                        final Activity activity5 = documentListFragment.getActivity();
                        final String string5 = documentListFragment.getActivity().getPackageName();
                        final StringBuilder sb = new StringBuilder();
                        sb.append(string5);
                        sb.append(".provider");
                        final Uri uriForFile6 = FileProvider.getUriForFile(activity5, sb.toString(), file7);
                        documentListFragment.resolveFileName(uriForFile6);
                        final Intent intent6 = new Intent(documentListFragment.getActivity(), PDFViewActivity.class);
                        intent6.putExtra("external_document_request_uri", uriForFile6);
                        documentListFragment.startActivity(intent6);
                    } catch (Exception ex6) {
                        // The retry goes through showInputDialog, with payload and a message from
                        // resources.
                        documentListFragment.showInputDialog((String) payload, documentListFragment.getString(2132017863));
                    } finally {
                        fileInputStream6.close();
                    }
                } catch (IOException ex4) {
                    ex4.printStackTrace();
                }
                return;
            case 6:
                final ViewActivity viewActivity2 = (ViewActivity) source;
                final EditText editText3 = (EditText) target;
                final String pass5 = String.valueOf(editText3.getText());

                try {
                    // ViewActivity reads its own documentUri through its content resolver, with no
                    // fragment in between.
                    final FileInputStream fileInputStream5 = new ParcelFileDescriptor.AutoCloseInputStream(viewActivity2.getContentResolver().openFileDescriptor(viewActivity2.documentUri, "r"));
                    // Starts as null so that the finally block can tell whether load returned a
                    // document.
                    PDDocument pdfDocument6 = null;
                    try {
                        PDDocument pdfDocument7 = PDDocument.load(fileInputStream5, pass5);
                        pdfDocument6 = pdfDocument7;
                        if (pdfDocument7.isEncrypted()) {
                            pdfDocument7.setAllSecurityToBeRemoved(true);
                            pdfDocument6 = pdfDocument7;
                        }
                        final File fileStreamPath2 = viewActivity2.getApplicationContext().getExternalFilesDir("");
                        final String pdfFileName5 = viewActivity2.getFileName(viewActivity2.documentUri);
                        final File file6 = childFile(fileStreamPath2, pdfFileName5);
                        if (!file6.exists()) {
                            file6.createNewFile();
                        }
                        pdfDocument6.save(file6);
                        pdfDocument6.close();
                        final Uri uriForFile5 = FileProvider.getUriForFile(viewActivity2, viewActivity2.getPackageName() + ".provider", file6);
                        viewActivity2.getFileName(uriForFile5);
                        final Intent intent5 = new Intent(viewActivity2, PDFViewActivity.class);
                        intent5.putExtra("external_document_request_uri", uriForFile5);
                        viewActivity2.startActivity(intent5);
                    } catch (Exception ex5) {
                        // The retry prompt on ViewActivity gets payload and a message from
                        // resources.
                        viewActivity2.showPasswordDialog((String) payload, viewActivity2.getString(2132017863));
                    } finally {
                        // Closes the document whenever load returned one, so it is also released
                        // when a later step such as save throws.
                        if (pdfDocument6 != null) {
                            pdfDocument6.close();
                        }
                        fileInputStream5.close();
                    }
                } catch (IOException ex3) {
                    ex3.printStackTrace();
                }
                return;
            case 7:
                final ViewActivity1 viewActivity1 = (ViewActivity1) source;
                final EditText editText2 = (EditText) target;
                final String pass4 = String.valueOf(editText2.getText());

                try {
                    // ViewActivity1 follows the same steps as ViewActivity, reading its own
                    // documentUri.
                    final FileInputStream fileInputStream4 = new ParcelFileDescriptor.AutoCloseInputStream(viewActivity1.getContentResolver().openFileDescriptor(viewActivity1.documentUri, "r"));
                    PDDocument pdfDocument4;
                    try {
                        PDDocument pdfDocument5 = PDDocument.load(fileInputStream4, pass4);
                        pdfDocument4 = pdfDocument5;
                        if (pdfDocument5.isEncrypted()) {
                            pdfDocument5.setAllSecurityToBeRemoved(true);
                            pdfDocument4 = pdfDocument5;
                        }
                        final File fileStreamPath = viewActivity1.getApplicationContext().getExternalFilesDir("");
                        final String pdfFileName4 = viewActivity1.getFileName(viewActivity1.documentUri);
                        final File file5 = childFile(fileStreamPath, pdfFileName4);
                        if (!file5.exists()) {
                            file5.createNewFile();
                        }
                        pdfDocument4.save(file5);
                        pdfDocument4.close();
                        final Uri uriForFile4 = FileProvider.getUriForFile(viewActivity1, viewActivity1.getPackageName() + ".provider", file5);
                        viewActivity1.getFileName(uriForFile4);
                        final Intent intent4 = new Intent(viewActivity1, PDFViewActivity.class);
                        intent4.putExtra("external_document_request_uri", uriForFile4);
                        viewActivity1.startActivity(intent4);
                    } catch (Exception ex4) {
                        // Unlike ViewActivity, this screen gets the fixed retry text rather than a
                        // resource string.
                        viewActivity1.showPasswordDialog((String) payload, "Invalid password. Enter Again");
                    } finally {
                        fileInputStream4.close();
                    }
                } catch (IOException ex2) {
                    ex2.printStackTrace();
                }
                return;
            default:
                // Every mode outside 0 to 7 lands here, so a listener for UnlockPdfActivity must
                // use one of those other modes or the cast fails.
                final UnlockPdfActivity unlockPdfActivity = (UnlockPdfActivity) source;
                final String pass = ((EditText) target).getText().toString();

                try {
                    // The outer catch for this branch takes any Exception, so problems with
                    // opening or closing are logged rather than passed to the caller.
                    final FileInputStream fileInputStream = new ParcelFileDescriptor.AutoCloseInputStream(unlockPdfActivity.getContentResolver().openFileDescriptor(unlockPdfActivity.fileUri, "r"));
                    try {
                        final PDDocument pdfDocument = PDDocument.load(fileInputStream, pass);
                        if (pdfDocument.isEncrypted()) {
                            pdfDocument.setAllSecurityToBeRemoved(true);
                        }
                        // The name comes from FileNameUtil for fileUri, not from a method on the
                        // screen.
                        final String fileName = FileNameUtil.getFileName(unlockPdfActivity, unlockPdfActivity.fileUri);
                        final MyApplication application = MyApplication.instance;
                        // Output goes under the saved folder, not the external files root; the
                        // trailing slash is added to the path before the directory is made.
                        final String outputPath = AppFolders.savedFolder().concat("/");
                        Log.e("TAG", "onClick: is Here " + fileName);
                        final File outputDir = new File(outputPath);
                        // mkdir makes only the last folder level. If its parent is missing, mkdir
                        // fails, createNewFile below throws IOException, and the user is prompted
                        // again.
                        if (!outputDir.exists()) {
                            outputDir.mkdir();
                        }
                        // As in the other branches, only the last segment of the name is used, so
                        // the copy stays inside the saved folder.
                        final File outputFile = childFile(outputDir, fileName);
                        if (!outputFile.exists()) {
                            outputFile.createNewFile();
                        }
                        pdfDocument.save(outputFile);
                        pdfDocument.close();
                        // The same package name plus .provider authority is used here, so the
                        // saved folder must also be covered by the provider's configured paths.
                        final Uri uriForFile = FileProvider.getUriForFile(unlockPdfActivity, unlockPdfActivity.getPackageName() + ".provider", outputFile);
                        Log.e("TAG", "onClick: file is here " + uriForFile);
                        // Clears the shared edited flag before the viewer opens the unlocked copy.
                        EditorState.edited = false;
                        final Intent intent = new Intent(unlockPdfActivity, PDFViewActivity.class);
                        intent.putExtra("external_document_request_uri", uriForFile);
                        unlockPdfActivity.startActivity(intent);
                    } catch (Exception ex) {
                        // Any failure between load and startActivity reopens the prompt with
                        // payload and a message from resources.
                        unlockPdfActivity.showPasswordDialog((String) payload, unlockPdfActivity.getString(2132017863));
                    } finally {
                        fileInputStream.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
        }
    }

    /**
     * Reduces name to its last path segment so the file lands directly in dir: for
     * sub/../report.pdf, getName gives report.pdf. A name that reduces to empty, a single dot or
     * two dots throws IOException; for example, a/.. gives two dots. A null name fails in the File
     * constructor with NullPointerException.
     */
    private static File childFile(final File dir, final String name) throws IOException {
        final String baseName = new File(name).getName();
        if (baseName.isEmpty() || baseName.equals(".") || baseName.equals("..")) {
            throw new IOException("Invalid file name: " + name);
        }
        return new File(dir, baseName);
    }

    /**
     * Builds a mode 1 listener: target is the file to delete, payload is the Context for messages,
     * and source is the FileTypes whose activity is finished after a delete.
     */
    public PdfPasswordDialogListener(final File target, final Context payload, final FileTypes source) {
        this.mode = 1;
        this.target = target;
        this.payload = payload;
        this.source = source;
    }
}
