/*
 * Opens a PDF in PDFView and runs reading, annotating, placing, saving, sharing and read-aloud
 * around it, with this activity acting as the view's load, page and tap listener. Intent data, an
 * intent extra or the system picker all lead to openDocument, which starts a fresh
 * PdfChangeTracker before loading. applyEdit turns the overlay's screen box into page coordinates,
 * writes the object into the document under a random id and records a PageMark for undo and redo.
 * Saving exports to a timestamped folder and inserts a Files row when none exists, and sharing
 * prefers the tracker's copy in the cache folder inProg. onCreate must build the panels before any
 * document loads, since the load callbacks use them.
 */
package com.ixnetro.signaturemakerpros.pdfeditor.activity;

import app.ads.InterstitialManager;

import annotations.TextAnnotationInfo;

import app.data.DataHolder;
import app.data.repo.OverlayAction;
import app.data.repo.PageHelper;

import app.files.handlers.MultiTaskCallback;

import app.highlight.CommentsDialog;

import app.image.DateFormats;
import app.image.MultiPurposeHolder;

import app.pdf.actions.AnnotateClickListener;
import app.pdf.actions.BackPressListener;
import app.pdf.actions.BookmarkClickListener;
import app.pdf.actions.DialogCancelListener;
import app.pdf.actions.DialogClickHandler;
import app.pdf.actions.FabClickListener;
import app.pdf.actions.OpenAutoSignatureListener;
import app.pdf.actions.OpenManualSignatureListener;
import app.pdf.actions.OpenScanSignatureListener;
import app.pdf.actions.PageNavClickListener;
import app.pdf.actions.PdfActionCallback;
import app.pdf.actions.PdfCallbacks;
import app.pdf.actions.PdfDialogClickListener;
import app.pdf.actions.PdfMenuHandler;
import app.pdf.actions.PdfViewActionListener;
import app.pdf.actions.PdfViewClickListener;
import app.pdf.actions.PdfViewRunnable;
import app.pdf.actions.PrintClickListener;
import app.pdf.actions.SearchEditorActionListener;
import app.pdf.actions.SearchNextClickListener;
import app.pdf.actions.SearchPrevClickListener;
import app.pdf.actions.SearchTextWatcher;
import app.pdf.actions.ShareClickListener;
import app.pdf.actions.SignClickListener;
import app.pdf.actions.TtsInitListener;

import app.pdf.toolbar.AnnotationToolbar;
import app.pdf.toolbar.CloseClickListener;
import app.pdf.toolbar.ColorPanel;
import app.pdf.toolbar.ColorSwatchClickListener;
import app.pdf.toolbar.ExtraToolsClickListener;
import app.pdf.toolbar.FontSizeSliderListener;
import app.pdf.toolbar.OpacitySliderListener;
import app.pdf.toolbar.RotateLeftListener;
import app.pdf.toolbar.RotateRightListener;
import app.pdf.toolbar.ShapeToolPanel;
import app.pdf.toolbar.StrokeToolPanel;
import app.pdf.toolbar.TextStylePanel;
import app.pdf.toolbar.ToolbarController;

import app.pdf.view.DocumentLoader;
import app.pdf.view.GestureController;
import app.pdf.view.PageTask;
import app.pdf.view.PdfFile;
import app.pdf.view.SignatureOverlay;
import app.pdf.view.TextEditorOverlay;

import app.listeners.BackPressHandler;

import dialogs.DismissClickListener;

import app.pdf.handler.ActionDispatcher;

import edits.ImageMarkRedo;

import app.editor.listeners.EditorListener;

import app.imagefilter.ImageEffects;

import files.FileUtils;

import app.support.MultiTypeDispatcher;

import app.imaging.ImageFileUtils;

import listeners.PageIndicator;
import listener.LoadCompleteListener;

import app.scanner.model.ImageItem;

import pdf.annotate.PageMark;
import pdf.annotate.PdfChangeTracker;

import app.util.FileHelpers;

import app.tiles.TileRenderer;

import results.ActivityResultHandler;

import app.pdf.scroll.PdfScrollHandle;

import seekbar.EraserSizeListener;
import pdfactions.PageInputWatcher;

import app.items.AppSettings;

import signature.SignatureData;
import signature.SignatureListener;

import speech.PdfPageSpeech;

import tasks.ColorPanelAutoClose;

import app.adapter.DelegatingHandler;

import app.database.schema.MultiRoleListener;

import app.pdf.bridge.DelegatingWrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ShareCompat;
import androidx.activity.EdgeToEdge;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;


import com.garvatro.android.pdfreader.pdfium.PdfPasswordException;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.ixnetro.signaturemakerpros.pdfeditor.worker.InProgressFilesWorker;
import com.google.android.gms.common.util.Strings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executors;



/**
 * The implemented interfaces make this activity the target of PDFView's load and page callbacks,
 * of two signature listener types and of the toolbar action callback, so the helper listener
 * classes built in onCreate are constructed with this activity.
 */
public class PDFViewActivity extends AppCompatActivity implements LoadCompleteListener, PageIndicator, SignatureListener, app.signature.SignatureListener, PdfActionCallback {

    public static final int DEFAULT_VALUE = 0;
    /** The text mode the share listeners start from. */
    public static final int DEFAULT_TEXT_MODE = DEFAULT_VALUE;

    /**
     * Request codes: onActivityResult matches REQUEST_SIGNATURE, REQUEST_SHARE_FILE,
     * REQUEST_INSERT_IMAGE and REQUEST_BROWSE_FILE, plus the literal codes 42, 5051 and 9092.
     * REQUEST_CAMERA goes with the camera permission request, and REQUEST_PERMISSION_CODE is the
     * only code onRequestPermissionsResult reacts to, so a new code must differ from all of these.
     */
    private static final int REQUEST_PERMISSION_CODE = 42042;
    private static final int REQUEST_SIGNATURE = 604;
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_SHARE_FILE = 2405;
    private static final int REQUEST_INSERT_IMAGE = 2309547;
    private static final int REQUEST_BROWSE_FILE = 2234;


    /**
     * Registered in a field initializer, so the registration happens during construction, before
     * the activity is started, as registerForActivityResult requires; results go to an
     * ActivityResultHandler built with this activity and kind 20.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(this, 20));
    public final ArrayList unusedList = new ArrayList();
    /**
     * Handed to ActivityCompat.requestPermissions together with REQUEST_CAMERA when
     * onCameraRequested finds the camera permission missing.
     */
    public final String[] cameraPermissions = {"android.permission.CAMERA"};
    /**
     * Sentences of the page being read aloud, stored by speakChunks on every step, so that
     * speakPages can resume from startPage in this same array.
     */
    public String[] pageTexts;
    /**
     * Replaced on every speakFrom call after the previous engine is shut down; resetViewState
     * shuts it down but keeps the reference.
     */
    public TextToSpeech textToSpeech;
    /**
     * Starts true and is cleared by the first password dialog. While it is true the "incorrect
     * password" toast is held back, so the first PdfPasswordException only asks for the password,
     * and each later one also reports the wrong entry.
     */
    public boolean passwordPrompted = true;
    /**
     * Created anew by each openDocument call and given to the loader as its edit tracker, so
     * reopening a document starts an empty undo and redo history. saveRecentFile sets its
     * saveActivity and filePath, and updateUndoRedoState reads its two stacks.
     */
    public PdfChangeTracker changeTracker;
    /**
     * Row id of this document in the recent-files table, read from the "document_request_id" extra
     * or taken from the row saveRecentFile inserts. onDestroy stores the last page under it and
     * shareDocument looks the row up again with it; null means no row is known.
     */
    public Integer documentRequestId;
    public boolean findBarShown = false;    // Tracks whether the search bar is currently visible
    public boolean toolbarHidden = false;   // Tracks whether the main toolbar is currently hidden
    /**
     * Built in onCreate over the shape, annotation and stroke panels; the same object is also kept
     * in panelManager. The numbers 1 to 4 passed to its show and hide calls are the panel flags
     * used throughout this class.
     */
    public ToolbarController toolbarController;
    public PDFView pdfView;
    /**
     * Its enabled flag is set back to false after each commit or cancel of a placed object
     * (applyEdit, closeSignature), and onCreate hands PDFView this same panel as its toolPanel.
     */
    public StrokeToolPanel strokeToolPanel;
    /** The stroke panel's width slider position at its last release (MultiTypeDispatcher kind 14). */
    public int lastProgress;
    /** The go-to-page dialog's number field, watched by a PageInputWatcher (DispatchRunnable kind 4). */
    public EditText pageInput;
    /** Set while a typed page number's jump runs (DispatchRunnable kind 4), cleared 500 ms later (TaskRunnable kind 7). */
    public boolean pageJumped;
    public ShapeToolPanel shapeToolPanel;
    public AnnotationToolbar annotationToolbar;
    /**
     * Set through setHasChanges; while it is true, the close button opens the save-changes dialog
     * instead of finishing.
     */
    public boolean pendingEdit = false;
    public boolean internalRequest = false; // Indicates whether the document request originated from an internal source
    public EditText searchInput;
    public ImageView actionButtonA, actionButtonB;
    public MaterialToolbar toolbar;
    /**
     * Cleared by hideSearchPanels when it hides the find-and-replace container.
     */
    public boolean searchPanelShown = false;
    public FloatingActionButton fab;
    /**
     * The find bar (findingBar): shown by showSearch, hidden by hideSearchPanels and by the back
     * key in onKeyDown. searchContainer below is the separate find-and-replace layout holding
     * replaceInput.
     */
    public LinearLayout searchBar;
    public LinearLayout searchContainer;
    public LinearLayout loadingLayout;
    /**
     * Non-cancelable dialog built in onCreate from the page_loading layout; speakFrom shows it
     * before creating a speech engine, and dismissLoading is the matching call that takes it down.
     */
    public AlertDialog loadingDialog;
    public EditText replaceInput;
    public ImageView searchDownButton;
    public ImageView searchUpButton;
    /**
     * The password last passed to openDocument, null when the document opened without one.
     * splitToPageFiles and the print-on-start path reuse it, and saveRecentFile stores whether it
     * is non-null as the protected flag.
     */
    public String password;
    public Handler handler;
    /**
     * Filled by onPagesLoaded with addAll, so each load appends the view's table of contents to
     * what the list already holds.
     */
    public ArrayList tableOfContents;
    /**
     * Shows the page total as "/ N" next to pageNumberView; set in onPagesLoaded.
     */
    public TextView pageCountText;
    /**
     * The document URI from the intent, an extra or a picker result, used by openWith, the
     * print-on-start path and the reload paths. pendingUri holds the URI actually handed to the
     * last openDocument call.
     */
    public Uri documentUri;
    public int initialMode = 1;
    public CommentsDialog commentsDialog;
    public String documentName;

    /**
     * Zero-based index of the visible page, kept current by onPageChanged. openDocument uses it as
     * the loader's default page, speakChunks advances it while reading across pages, and onDestroy
     * stores it as the row's last page.
     */
    public Integer currentPageIndex = 0;
    /** Sentences read aloud to the end since the activity started. */
    public Integer spokenSentenceCount = 0;
    public TextView pageNumberView;
    public Integer lastPageIndex = 0;
    /**
     * Mirrors the flag given to setTitleForEditing: true while the title shows the editing label
     * instead of the document name.
     */
    public boolean titleShowsLabel = false;

    /**
     * Opened under the default preferences name in private mode, so it is the same file
     * getDefaultSharedPreferences returns, where applyEdit also keeps box sizes and reads colours.
     */
    public SharedPreferences preferences;

    /**
     * Cleared by resetViewState together with the read-aloud icon.
     */
    public boolean ttsActive = false;
    /**
     * startPage is the sentence index and resumePage the page index where reading last stood, both
     * written by speakChunks. A resumePage of -1 makes speakPages start afresh on the current
     * page; the read-aloud button and resetViewState set it back to -1.
     */
    public int startPage = -1;
    public int resumePage = -1;
    /**
     * The transparent loading dialog from showLoadingDialog; onDestroy dismisses it if it is still
     * showing.
     */
    public androidx.appcompat.app.AlertDialog messageDialog;
    public NativeBannerSmall adBanner;
    /**
     * The recent-files row for this document, or null until one is found or inserted. Its width
     * field is what this class uses as the row id (scheduleWorker's "recentFileId",
     * documentRequestId after an insert), and its thumbnailUri is used as the file location.
     */
    public ImageItem currentRecentFile;
    /**
     * The URI most recently passed to openDocument; shareDocument falls back to it when no
     * recent-file row exists.
     */
    public Uri pendingUri;

    public PDFViewActivity() {
        new Handler();
        new PdfCallbacks(this);  // created but return value unused
        new ArrayList();
    }

    /**
     * Offers several PDF URIs in one ACTION_SEND_MULTIPLE chooser, for example the list
     * splitToPageFiles returns. The URIs must be ones the receiving app can open, such as
     * FileProvider content URIs.
     */
    public static void shareMultiplePages(PDFViewActivity activity, ArrayList uris) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PDF Pages");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

        // resolveActivity returns null when no installed app accepts the intent; then nothing is
        // started and no message is shown.
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(shareIntent, "Share PDF Pages using:"));
        }
    }

    /**
     * Writes each page of the PDF as its own one-page file in the source file's folder, named
     * page_1.pdf up to page_N.pdf, and returns a FileProvider content URI for each file in page
     * order. For a 3-page file the result is page_1.pdf, page_2.pdf and page_3.pdf beside it, and
     * files with the same names from an earlier split are overwritten.
     */
    public static ArrayList splitToPageFiles(PDFViewActivity activity, File file) {
        ArrayList<Uri> uris = new ArrayList<>();
        PdfReader pdfReader = null;
        try {
            String parentFilePathBase = file.getParent();
            // A non-blank activity password is passed to the reader as bytes; otherwise the reader
            // gets null as the password.
            if (!Strings.isEmptyOrWhitespace(activity.password)) {
                pdfReader = new PdfReader(file.getAbsolutePath(), activity.password.getBytes());
            } else {
                pdfReader = new PdfReader(file.getAbsolutePath(), null);
            }
            int n = pdfReader.getNumberOfPages();
            // PdfReader numbers pages from 1, so the loop runs from 1 to n inclusive and the file
            // names follow the same one-based numbers.
            for (int i = 1; i <= n; i++) {
                int index = i;
                // Each page gets a fresh Document and PdfCopy: the page is imported from the
                // shared reader and added, and closing the document completes that file.
                Document document = new Document();
                File newFile = new File(parentFilePathBase, "page_" + index + ".pdf");
                FileOutputStream fos = new FileOutputStream(newFile);
                try {
                    PdfCopy instance = new PdfCopy(document, fos);
                    document.open();
                    instance.addPage(instance.getImportedPage(pdfReader, index));
                    document.close();
                } finally {
                    // The stream is closed even when the copy throws, so a failing page leaves no
                    // open file handle before the exception reaches the outer catch.
                    fos.close();
                }
                // The authority is the package name plus ".provider", which must match the
                // provider declared for the app; shareDocument's last step, shareFile and openWith
                // build it the same way.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", newFile);
                uris.add(uri);
            }
        } catch (Exception ex) {
            // Any failure stops the loop and is only printed; the caller gets the URIs of the
            // pages written before it, which may be an empty list.
            ex.printStackTrace();
        } finally {
            // The reader is closed on both paths; it is still null when its constructor failed.
            if (pdfReader != null) {
                pdfReader.close();
            }
        }

        return uris;
    }

    /**
     * Only View.VISIBLE changes anything, by showing the banner; any other value leaves the banner
     * as it is.
     */
    public final void showAdBanner(int i) {
        if (i == View.VISIBLE) {
            adBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each of the two search panels is torn down only if it is present and visible, so repeated
     * calls, or calls before the views are found, do nothing. Hiding the find bar also hides its
     * keyboard; hiding the replace panel also empties replaceInput, hides its keyboard and clears
     * searchPanelShown.
     */
    public final void hideSearchPanels() {
        View bar = searchBar;
        if (bar != null && bar.getVisibility() == View.VISIBLE) {
            searchBar.setVisibility(View.GONE);
            app.storage.AppFolders.hideKeyboard(this, searchInput);
        }

        LinearLayout container = searchContainer;
        if (container != null && container.getVisibility() == View.VISIBLE) {
            searchContainer.setVisibility(View.GONE);
            replaceInput.setText("");
            app.storage.AppFolders.hideKeyboard(this, replaceInput);
            searchPanelShown = false;
        }
    }

    /**
     * View mode is PDFView state 1: the selection is dropped, links are disabled and the fab goes
     * away. The toolbarHidden guard makes the toolbar hide and the search teardown happen once;
     * showToolbar reverses them.
     */
    public final void enterViewMode() {
        pdfView.setStateMode(1);
        pdfView.clearSelection();
        pdfView.setOutLinkEnability(false);
        fab.hide();
        if (!toolbarHidden) {
            toolbar.setVisibility(View.GONE);
            hideSearchPanels();
            toolbarHidden = true;
        }
    }

    public boolean ttsAutoRead = false;

    /**
     * Reads pageTexts aloud from startIndex through a new TextToSpeech engine whose init listener
     * receives the sentences, the start index and the auto-advance flag. A start index at or past
     * the end returns at once, with no engine and no dialog.
     */
    public final void speakFrom(String[] pageTexts, int startIndex, boolean autoAdvance) {
        if (startIndex >= pageTexts.length) return;

        // Stop existing TTS engine
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }

        loadingDialog.show();

        // Create new TTS engine
        textToSpeech = new TextToSpeech(PDFViewActivity.this, new TtsInitListener(PDFViewActivity.this, pageTexts, startIndex, autoAdvance));
    }

    /**
     * Puts the text marked in the view on the clipboard as plain text under the label_text label
     * and confirms with a long toast.
     */
    public final void copyMarkedText() {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(getString(R.string.label_text), pdfView.getMarkedTextValue()));

        Toast.makeText(this, getString(R.string.state_copied), Toast.LENGTH_LONG).show();
    }

    /**
     * Dismisses the loading dialog only when it exists and is showing; any exception from dismiss
     * is swallowed, so callers need no guard of their own.
     */
    public final void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * Loads a document with this activity registered for every listener role the loader offers.
     * Name, password and pendingUri are recorded first, and a new PdfChangeTracker is created
     * before the loader because the loader takes it as its edit tracker, so any earlier history is
     * dropped. The default page is currentPageIndex, so a reload lands on the page last reported
     * by onPageChanged, and load() must stay the last step because the fields above configure it.
     */
    public final void openDocument(Uri uri, String ownerPassword) {
        this.documentName = getFileDisplayName(uri);
        this.password = ownerPassword;
        this.pendingUri = uri;
        this.changeTracker = new PdfChangeTracker(this.pdfView, this);
        DocumentLoader loader = this.pdfView.fromUri(uri);
        loader.defaultPage = this.currentPageIndex;
        loader.pageChangeListener = this;
        loader.annotationRendering = true;
        loader.loadCompleteListener = this;
        loader.errorListener = this;
        loader.scrollHandle = new PdfScrollHandle(this);
        loader.editTracker = this.changeTracker;
        loader.spacing = 10;
        loader.renderListener = this;
        loader.tapListener = this;
        loader.password = ownerPassword;
        loader.drawListener = this;
        loader.pageScrollListener = this;
        loader.linkHandler = this;
        loader.load();
    }

    /**
     * Makes the top toolbar and the fab visible again and leaves toolbarHidden false, so the next
     * enterViewMode or enterAnnotateMode hides them once more.
     */
    public final void showToolbar() {
        toolbarHidden = true;
        toolbar.setVisibility(View.VISIBLE);
        toolbarHidden = false;
        fab.show();
    }

    /**
     * Asks whether to leave with unsaved edits. The exit button goes to PdfDialogClickListener
     * kind 0 and the other button to kind 1, while cancelling by back or an outside tap goes to
     * DialogCancelListener; the shown dialog is kept in editPopup.
     */
    public final void showConfirmDialog() {
        LayoutInflater inflater = this.getLayoutInflater();
        inflater.inflate(R.layout.dialog_save, null);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        String title = getString(R.string.title_save_changes);
        builder.setTitle(title);
        builder.setMessage(getString(R.string.message_save_changes));
        builder.setPositiveButton(getString(R.string.btn_exit), new PdfDialogClickListener(this, 0));
        builder.setNegativeButton(2132017545, new PdfDialogClickListener(this, 1));
        builder.setCancelable(true);
        builder.setOnCancelListener(new DialogCancelListener());
        editPopup = builder.show();
    }

    /**
     * Annotate mode is PDFView state 2 with the selection cleared and links off; fab and toolbar
     * are hidden once, as in enterViewMode, then panel 1 of the toolbar controller is shown.
     * onCreate calls it when ImageEffects.hasPurchased is set or a cached bitmap waits, and
     * setEditMode(true) calls it too.
     */
    public final void enterAnnotateMode() {

        pdfView.setStateMode(2);
        pdfView.clearSelection();
        pdfView.setOutLinkEnability(false);
        showAdBanner(View.GONE);
        fab.hide();

        if (!toolbarHidden) {
            toolbar.setVisibility(View.GONE);
            hideSearchPanels();
            toolbarHidden = true;
        }

        toolbarController.show(1);
    }

    /**
     * The same state change as enterAnnotateMode without showing panel 1. In onCreate's
     * cached-bitmap path it runs right after enterAnnotateMode; toolbarHidden is already true
     * then, so only the PDFView calls and the fab hide repeat.
     */
    public final void prepareEditMode() {

        pdfView.setStateMode(2);
        pdfView.clearSelection();
        pdfView.setOutLinkEnability(false);
        showAdBanner(View.GONE);
        fab.hide();

        if (!toolbarHidden) {
            toolbar.setVisibility(View.GONE);
            hideSearchPanels();
            toolbarHidden = true;
        }
    }

    // Fetch the readable display name of a document from its URI
    public final String getFileDisplayName(Uri uri) {
        try {
            String displayName = null;

            // If URI is a content:// type, query the ContentProvider
            if (uri.getScheme().equals("content")) {
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                try {
                    // Move cursor to first row
                    if (cursor != null && cursor.moveToFirst()) {
                        // Get the column index for the display name
                        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        displayName = cursor.getString(nameIndex);
                    }
                } finally {
                    if (cursor != null) {
                        // The cursor is closed in finally, also when reading the column throws.
                        cursor.close();
                    }
                }
            }

            // If display name is still null (e.g., file:// URI), derive it from last path segment
            if (displayName == null) {
                return uri.getLastPathSegment();
            }

            return displayName;
        } catch (Exception ex) {
            // On error, fallback to timestamp + .pdf as name
            return new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss").format(new Date()) + ".pdf";
        }
    }


    /**
     * Queues one InProgressFilesWorker run whose input data holds "recentFileId": the current
     * row's id, or -1 when no recent-file row is known yet. Any failure, for example WorkManager
     * not being initialised, is printed and sent to Crashlytics instead of reaching the caller.
     */
    public final void scheduleWorker() {
        try {
            HashMap dataMap = new HashMap();
            ImageItem myRecentFile = this.currentRecentFile;
            dataMap.put("recentFileId", myRecentFile == null ? -1 : myRecentFile.width);
            WorkManager wm = WorkManager.getInstance(this);
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(InProgressFilesWorker.class);
            Data data = new Data.Builder().putAll(dataMap).build();
            builder.setInputData(data);
            wm.enqueue(builder.build());
        } catch (Throwable e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Commits the object the signature overlay is placing and then returns the toolbars to the
     * annotate layout. Overlay modes 6 (typed text) and 7 (bitmap) are rendered to a tile, saved
     * to the cache and inserted as an image; every other mode is written as free text from the
     * overlay's strokes, and only when the overlay is neither being dragged nor resized. Each
     * written object gets a random UUID as its name and a PageMark in the change tracker, so undo
     * and redo can find it.
     */
    public final void applyEdit() {

        SignatureOverlay overlay = pdfView.signatureOverlay;
        PDFView pv = overlay.pdfView;
        int mode = overlay.mode;

        // The labelled block lets an empty typed text leave early with break while the toolbar
        // reset after the block still runs.
        applyBlock:
        {
            if (mode != 6 && mode != 7) {
                // While the box is being dragged or resized nothing is written, but the toolbar
                // reset below still runs and disables the stroke panel.
                if (!overlay.isDragging && !overlay.resizeMode) {
                    GestureController g = pv.gestureController;
                    // Screen position of the box's origin: the view offset plus the page-space
                    // position times zoom. At zoom 2, an x offset of -100 and a pageX of 300 give
                    // a left of 500.
                    float left = (int) (pv.getCurrentXOffset() + pv.getZoom() * overlay.pageX);
                    float top = (int) (pv.getCurrentYOffset() + pv.getZoom() * overlay.pageY);
                    Point p1 = g.toPagePoint(left, top);
                    // The second corner lies one box width and height back from the first on
                    // screen. After conversion the code takes p1.x - p2.x as the box width on the
                    // page and p2.y - p1.y as its height, so page y grows the other way from
                    // screen y.
                    Point p2 = g.toPagePoint(left - pv.getZoom() * overlay.pixelWidth,
                            top - pv.getZoom() * overlay.pixelHeight);

                    PdfFile pdfFile = pv.pdfFile;
                    // The font size is the smaller of the two page-per-screen ratios times the
                    // overlay's scale, then multiplied by zoom again below. A 50 by 30 page box
                    // from a 100 by 60 pixel box at zoom 2 gives two ratios of 0.25, so a scale of
                    // 40 gives 10, and 20 is passed on.
                    float fontSize = Math.min(((float) p1.x - p2.x) / (pv.getZoom() * overlay.pixelWidth),
                            ((float) p2.y - p1.y) / (pv.getZoom() * overlay.pixelHeight)) * overlay.scale;
                    float scaledFontSize = pv.getZoom() * fontSize;
                    // fitScale compares the page box with the signature's own size: a 50 by 30 box
                    // over a 200 by 100 signature gives min(0.25, 0.3) = 0.25.
                    float fitScale = Math.min(((float) p1.x - p2.x) / overlay.signatureWidth.intValue(),
                            ((float) p2.y - p1.y) / overlay.signatureHeight.intValue());
                    long objnum = pdfFile.pdfiumCore.addFreeText(pdfFile.pdfDocument, overlay.pageIndex, (float) p1.x, (float) p1.y,
                            scaledFontSize, overlay.red, overlay.green, overlay.blue, overlay.strokes, fitScale);

                    // The same size and scale are computed again for the TextAnnotationInfo
                    // attached to the PageMark below, which stores the overlay's red, green and
                    // blue values under color, opacity and style, along with page, position, text
                    // and scale.
                    float infoFontSize = Math.min(((float) p1.x - p2.x) / (pv.getZoom() * overlay.pixelWidth),
                            ((float) p2.y - p1.y) / (pv.getZoom() * overlay.pixelHeight)) * overlay.scale;
                    float infoFitScale = Math.min(((float) p1.x - p2.x) / overlay.signatureWidth.intValue(),
                            ((float) p2.y - p1.y) / overlay.signatureHeight.intValue());
                    TextAnnotationInfo info = new TextAnnotationInfo();
                    info.page = overlay.pageIndex;
                    info.x = p1.x;
                    info.y = p1.y;
                    info.size = pv.getZoom() * infoFontSize;
                    info.color = overlay.red;
                    info.opacity = overlay.green;
                    info.style = overlay.blue;
                    info.text = overlay.strokes;
                    info.scale = infoFitScale;

                    // The UUID becomes the object's name in the document, and the PageTask and the
                    // OverlayAction of kind 7 are built with it, so later actions can address this
                    // exact object; the page is then reloaded from the document.
                    String objectId = UUID.randomUUID().toString();
                    pv.pdfFile.pdfiumCore.setPathName(objnum, pv.pdfFile.pdfDocument, objectId);
                    int pageIndex = overlay.pageIndex;
                    pv.pdfFile.reloadPage(pageIndex);

                    // Page-space rectangle of the new text, from p2.x, p1.y to p1.x, p2.y.
                    // removePageTiles drops the view's tiles for this rectangle before the view is
                    // invalidated.
                    RectF mark = new RectF(p2.x, p1.y, p1.x, p2.y);
                    PageTask pageTask = new PageTask(overlay, pageIndex, objectId, p2, p1);
                    OverlayAction removeAction = new OverlayAction(7, overlay, objectId, false);
                    PageMark pageMark = new PageMark(mark, pageTask, removeAction, overlay.pageIndex);
                    pageMark.textInfo = info;
                    ((PdfChangeTracker) pv.changesListener).recordChange(pageMark);
                    pv.removePageTiles(overlay.pageIndex, mark);
                    pv.invalidate();
                    overlay.release();

                    // Remember the box size per mode
                    String suffix = "_" + overlay.mode;
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pv.getContext());
                    prefs.edit().putInt("sign_screen_h" + suffix, overlay.pixelHeight).apply();
                    prefs.edit().putInt("sign_screen_w" + suffix, overlay.pixelWidth).apply();
                }
            } else {

                TileRenderer provider = overlay.refresher;
                TextEditorOverlay te = overlay.signatureInput;
                String text;

                // For typed text the keyboard is hidden and the text trimmed; an empty result
                // releases the overlay and jumps past the write, so nothing is added for a blank
                // box.
                if (mode == 6) {
                    app.storage.AppFolders.hideKeyboard(pv.activity, te.editText);
                    text = te.editText.getText().toString().trim();
                    if (text.isEmpty()) {
                        overlay.release();
                        pv.invalidate();
                        break applyBlock;
                    }
                } else {
                    // Mode 7 writes no text; the empty string is still passed on to ImageMarkRedo.
                    text = "";
                }

                // The top-left corner is pageX times zoom plus the offset; the bottom-right one
                // adds the EditText's measured size (mode 6) or the signature size times zoom
                // (mode 7). Both corners convert to page points p1 (top-left) and p2
                // (bottom-right).
                int left = (int) ((overlay.pageX * pv.getZoom()) + pv.getCurrentXOffset());
                int top = (int) ((overlay.pageY * pv.getZoom()) + pv.getCurrentYOffset());
                int right, bottom;

                GestureController g = pv.gestureController;
                Point p1 = g.toPagePoint(left, top);

                if (overlay.mode == 6) {
                    right = te.editText.getWidth() + left;
                    bottom = te.editText.getHeight() + top;
                } else {
                    right = (int) ((overlay.signatureWidth.intValue() * pv.getZoom()) + left);
                    bottom = (int) ((overlay.signatureHeight.intValue() * pv.getZoom()) + top);
                }

                Point p2 = g.toPagePoint(right, bottom);

                Rect setRect = new Rect(left, top, right, bottom);

                Bitmap newBitmap;
                if (overlay.mode == 6) {
                    newBitmap = provider.drawTile(te.cachedBitmap, setRect);
                } else {
                    // A bitmap is capped at four times the screen box. One that fits within the
                    // cap is drawn as it is, and a larger one is first drawn into a bitmap of
                    // exactly the cap size: with a 150 by 60 box the cap is 600 by 240, so a 1200
                    // by 400 bitmap is drawn into a 600 by 240 one.
                    int requiredWidth = setRect.width() * 4;
                    int requiredHeight = setRect.height() * 4;

                    if (overlay.bitmap.getWidth() <= requiredWidth && overlay.bitmap.getHeight() <= requiredHeight) {
                        newBitmap = provider.drawTile(overlay.bitmap, setRect);
                    } else if (requiredWidth > 0 && requiredHeight > 0) {
                        Bitmap scaledBitmap = Bitmap.createBitmap(requiredWidth, requiredHeight, Bitmap.Config.ARGB_8888);
                        Paint whitePaint = new Paint();
                        whitePaint.setColor(Color.WHITE);
                        whitePaint.setStyle(Paint.Style.FILL);
                        Canvas canvas = new Canvas(scaledBitmap);
                        Rect targetRect = new Rect(0, 0, requiredWidth, requiredHeight);
                        newBitmap = null;
                        // If the drawing throws, newBitmap stays null, nothing is written and only
                        // the toolbar reset runs.
                        try {
                            canvas.drawBitmap(
                                    overlay.bitmap,
                                    new Rect(0, 0, overlay.bitmap.getWidth(), overlay.bitmap.getHeight()),
                                    targetRect,
                                    whitePaint
                            );
                            newBitmap = provider.drawTile(scaledBitmap, setRect);
                            // The intermediate bitmap is recycled once drawTile has produced the
                            // tile from it.
                            scaledBitmap.recycle();
                        } catch (Exception e) {
                        }
                    } else {
                        newBitmap = provider.drawTile(overlay.bitmap, setRect);
                    }
                }

                // The tile is saved to the cache under a random .jpg name and recycled right away,
                // so from here on only the saved file is used.
                if (newBitmap != null) {
                    Context context = overlay.context;
                    String value = "texttoadd";
                    String imageName = UUID.randomUUID().toString() + ".jpg";

                    Uri uri = ImageFileUtils.saveBitmapToCache(context, newBitmap, value, imageName);

                    newBitmap.recycle();

                    File file = new File(uri.getPath());
                    // Nothing is written when no file exists at the saved URI's path.
                    if (file.exists()) {
                        try {
                            // Saved sign or text colour
                            int colorToFill;
                            // The ink colour comes from the default preferences, keyed by the
                            // decimal string of a layout id: the highlight layout's id while
                            // AnnotationToolbar.signColorMode is set, the editor layout's
                            // otherwise, and black when nothing was stored.
                            if (AnnotationToolbar.signColorMode) {
                                colorToFill = PreferenceManager.getDefaultSharedPreferences(pv.getContext())
                                        .getInt(String.valueOf(R.id.highlight_layout), Color.BLACK);
                            } else {
                                colorToFill = PreferenceManager.getDefaultSharedPreferences(pv.getContext())
                                        .getInt(String.valueOf(R.id.editor_layout), Color.BLACK);
                            }

                            // The saved file is opened read-only, and its descriptor is handed to
                            // the native addImage call.
                            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                            long objnum;
                            if (overlay.mode == 6) {
                                PdfFile pdfFile = pv.pdfFile;
                                // Typed text passes its font size in page units, the EditText's
                                // pixel size divided by zoom and truncated: 48 px at zoom 2 gives
                                // 24.
                                int ff = (int) (te.editText.getTextSize() / pv.getZoom());
                                // The image is anchored at (p1.x, p2.y) with size (p2.x - p1.x) by
                                // (p1.y - p2.y). Typed text sends its text and colour along, while
                                // a bitmap sends size 0, the label "image added" and colour 0.
                                objnum = pdfFile.pdfiumCore.addImage(
                                        pdfFile.pdfDocument,
                                        fd,
                                        overlay.pageIndex,
                                        p1.x,
                                        p2.y,
                                        (float) (p2.x - p1.x),
                                        (float) (p1.y - p2.y),
                                        ff,
                                        text,
                                        colorToFill
                                );
                            } else {
                                PdfFile pdfFile = pv.pdfFile;
                                objnum = pdfFile.pdfiumCore.addImage(
                                        pdfFile.pdfDocument,
                                        fd,
                                        overlay.pageIndex,
                                        p1.x,
                                        p2.y,
                                        (float) (p2.x - p1.x),
                                        (float) (p1.y - p2.y),
                                        0,
                                        "image added",
                                        0
                                );
                            }

                            pv.pdfFile.reloadPage(overlay.pageIndex);

                            // The id is set after the page refresh and then used by PageTask and
                            // ImageMarkRedo, so later actions can address this object.
                            String objectId = UUID.randomUUID().toString();
                            pv.pdfFile.pdfiumCore.setPathName(objnum, pv.pdfFile.pdfDocument, objectId);

                            int pageIndex = overlay.pageIndex;
                            pv.pdfFile.reloadPage(pageIndex);

                            // Rectangle in page space from p1.x, p2.y to p2.x, p1.y. The PageMark
                            // pairs it with a PageTask and an ImageMarkRedo carrying the corners,
                            // the text, the colour and the id, and it keeps the cached image path.
                            RectF mark = new RectF(p1.x, p2.y, p2.x, p1.y);
                            PageTask pageTask = new PageTask(overlay, objectId, pageIndex, p1, p2);
                            ImageMarkRedo imageRedo = new ImageMarkRedo(overlay, p1, p2, text, colorToFill, objectId);

                            PageMark pageMark = new PageMark(mark, pageTask, imageRedo, overlay.pageIndex);
                            pageMark.imagePath = uri.getPath();

                            ((PdfChangeTracker) pv.changesListener).recordChange(pageMark);
                            pv.removePageTiles(overlay.pageIndex, mark);
                            pv.invalidate();

                            overlay.release();

                        } catch (FileNotFoundException e) {
                            // A missing file only prints the trace; the overlay is not released,
                            // and the toolbar reset still runs.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Every path ends here, whether or not something was written: panels 3 and 4 hide, panel 1
        // shows, the view returns to edit state 0, the stroke panel is disabled and the
        // controller's root is made visible.
        toolbarController.hide(3);
        toolbarController.hide(4);
        toolbarController.show(1);
        toolbarController.refresh();
        pdfView.setEditState(0);
        strokeToolPanel.enabled = false;
        toolbarController.rootView.setVisibility(View.VISIBLE);
    }


    /**
     * Opens the system document picker limited to PDFs. onActivityResult copies the pick into app
     * storage under REQUEST_BROWSE_FILE and finishes the activity when the pick is cancelled.
     */
    public final void pickPdfFile() {
        try {
            Intent openIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            openIntent.addCategory(Intent.CATEGORY_OPENABLE);
            openIntent.setType("application/pdf");
            startActivityForResult(openIntent, REQUEST_BROWSE_FILE);
        } catch (Exception ex) {
            // Starting the picker throws when no app handles ACTION_OPEN_DOCUMENT; the catch shows
            // a short toast, and the activity stays open with no document.
            Toast.makeText(this, "Application not found to handle",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only a PdfPasswordException opens the password dialog. Null or any other error shows a short
     * toast instead, which is the path loadIntentDocument takes when it finds no document URI.
     */
    public final void showPasswordDialog(Throwable t) {
        boolean wrongPassword = t != null && t instanceof PdfPasswordException;
        if (wrongPassword) {
            // The first failure finds passwordPrompted true, so it only asks and clears the flag;
            // a second failure after a wrong entry shows the "incorrect" toast and asks again.
            if (!passwordPrompted) {
                Context context = this.getApplicationContext();
                Toast.makeText(context, this.getString(R.string.message_password_incorrect), Toast.LENGTH_SHORT).show();
            }

            this.passwordPrompted = false;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getString(R.string.dialog_title_password));
            builder.setMessage(this.getString(R.string.message_password));

            final EditText editText = new EditText(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            editText.setLayoutParams(params);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Side padding is 25 dp in pixels, rounded: at density 2.0 it is 25 × 2 + 0.5 = 50.5,
            // truncated to 50 px. Top and bottom stay at a raw 25 px.
            float density = this.getResources().getDisplayMetrics().density;
            int padding = (int) (density * 25 + 0.5f);
            editText.setPadding(padding, 25, padding, 25);
            editText.setHint(this.getString(R.string.hint_password));
            editText.requestFocus();
            editText.setCursorVisible(true);
            // The cursor drawable is set by reflection on a private TextView field; where the
            // field is missing or access is refused, the exception is ignored and the default
            // cursor stays.
            try {
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(editText, R.drawable.cursor);
            } catch (Exception ignored) {
            }

            builder.setView(editText);
            // OK hands the EditText to DialogClickHandler kind 0 and Cancel goes to
            // PdfDialogClickListener kind 5; the dialog is not cancelable, so the user has to pick
            // one of the two.
            builder.setPositiveButton(this.getString(R.string.btn_ok), new DialogClickHandler(0, this, editText));
            builder.setCancelable(false);
            builder.setNegativeButton(this.getString(R.string.btn_cancel), new PdfDialogClickListener(this, 5));
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();
            // getButton only returns the buttons after show(), so the tint comes afterwards; -2
            // and -1 are the negative and positive button constants of the dialog.
            dialog.getButton(-2).setTextColor(this.getResources().getColor(R.color.colorAccent));
            dialog.getButton(-1).setTextColor(this.getResources().getColor(R.color.colorAccent));
            app.storage.AppFolders.showKeyboard(this, editText);
            return;
        }

        Toast.makeText(this, this.getString(2132018621), Toast.LENGTH_SHORT).show();
    }

    /**
     * The flag is inverted in the tint call: setToolbarVisible(true) passes false for both toolbar
     * buttons, the same sense setUndoEnabled uses.
     */
    public final void setToolbarVisible(boolean visible) {
        toolbarController.setIconTint(R.id.toolbar_button_1, !visible);
        toolbarController.setIconTint(R.id.toolbar_button_2, !visible);
    }

    /**
     * Finds the document to show from the launch intent. Intent data opens directly. Without data
     * the toolbar layout is hidden and the extras decide: "external_document_request_uri" (a copy
     * made by copyUriToFile) updates that file's last-view date and password flag, and otherwise
     * "document_request_id" selects a stored row whose file and name are used. Any exception in
     * the extras part, including missing extras, is swallowed and leaves documentUri as it was.
     */
    public final void loadIntentDocument() {
        this.documentUri = this.getIntent().getData();

        String documentTitle = "";
        if (this.documentUri == null) {
            this.findViewById(R.id.toolbar_layout).setVisibility(View.GONE);

            try {
                if (this.getIntent().getExtras().containsKey("internal_document_request_uri")) {
                    this.internalRequest = this.getIntent().getBooleanExtra("internal_document_request_uri", false);
                }

                if (this.getIntent().getExtras().containsKey("external_document_request_uri")) {
                    this.documentUri = (Uri) this.getIntent().getExtras().get("external_document_request_uri");
                    ImageItem currentFile = PageHelper.getInstance(this).findLocalFile(this.documentUri.toString());
                    if (currentFile != null) {
                        PageHelper.getInstance(this).updateLastView(currentFile.width, new Date());
                        PageHelper.getInstance(this).updatePasswordProtected(currentFile.width, this.password != null);
                    }
                } else {
                    this.documentRequestId = this.getIntent().getExtras().getInt("document_request_id");
                    ImageItem myRecentFile = DataHolder.getInstance(this).getRecentFileById(this.documentRequestId);
                    this.pdfView.filePath = myRecentFile.thumbnailUri.getPath();
                    this.documentUri = myRecentFile.thumbnailUri;
                    documentTitle = myRecentFile.name;
                }
            } catch (Exception ex) {
            }
        }

        this.pdfView.setBackgroundColor(Color.LTGRAY);
        // With no URI found the password dialog is called with null, which only shows the error
        // toast.
        if (this.documentUri != null) {
            this.openDocument(this.documentUri, null);
        } else {
            this.showPasswordDialog(null);
        }

        // A non-empty name from the stored row wins as the title; otherwise the name openDocument
        // took from the URI is used, which is null when no document was opened.
        if (!TextUtils.isEmpty(documentTitle)) {
            this.toolbar.setTitle(documentTitle);
        } else {
            this.toolbar.setTitle(this.documentName);
        }
    }

    /**
     * Copies a picked document into the app's external files folder and reopens it from there. The
     * name is cut at its first ".pdf" and ".pdf" is appended again, so "report.pdf" and "report"
     * both give report.pdf; if that file exists a counter is added, giving report0.pdf, then
     * report1.pdf. The copy's file URI goes into the intent as "external_document_request_uri",
     * and loadIntentDocument picks it up.
     */
    public final void copyUriToFile(Uri uri) {
        File dir = this.getExternalFilesDir("");
        String fileName = new File(FileUtils.getFileName(this, uri)).getName();
        String fileNameWithoutExtn = fileName.split("\\.pdf")[0];
        String newFileName = fileNameWithoutExtn + ".pdf";
        File file = new File(dir, newFileName);

        int i = 0;
        // The first candidate has no number; i starts at 0 and grows until a free name is found.
        while (file.exists()) {
            newFileName = fileNameWithoutExtn + i + ".pdf";
            file = new File(dir, newFileName);
            ++i;
        }

        String absolutePath = dir.getAbsolutePath() + "/" + newFileName;

        try {
            // A null descriptor means nothing is copied and nothing is shown.
            ParcelFileDescriptor descriptor = this.getContentResolver().openFileDescriptor(uri, "r");

            if (descriptor != null) {
                try {
                    FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor());
                    try {
                        File outputFile = new File(absolutePath);
                        FileUtils.copyStream(outputFile, inputStream);
                        Uri outputUri = Uri.fromFile(outputFile);
                        this.getIntent().putExtra("external_document_request_uri", outputUri);
                        this.loadIntentDocument();
                    } finally {
                        inputStream.close();
                    }
                } finally {
                    descriptor.close();
                }
            }
        } catch (IOException ex) {
            // A failed copy shows a dialog whose positive button goes to PdfDialogClickListener
            // kind 3 and whose negative button goes to kind 2.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(R.string.title_copy_file_failed);
            builder.setMessage(R.string.message_error_copy_file);
            builder.setPositiveButton(R.string.btn_again, new PdfDialogClickListener(this, 3));
            builder.setNegativeButton(2132017381, new PdfDialogClickListener(this, 2));
            builder.show();
        }
    }

    /**
     * Exports the edited document to externalFiles/pdfs/<milliseconds>/<cleaned name> and, when no
     * recent-file row exists yet, inserts one. Every character other than letters, digits,
     * underscore, hyphen and dot becomes an underscore, so "My Doc (1).pdf" is saved as
     * "My_Doc__1_.pdf". With overwriteOriginal the view jumps to page 0, and the row's original
     * URI is the opened document instead of the new file.
     */
    public final void saveRecentFile(boolean overwriteOriginal) {
        long datetime = new Date().getTime();
        String dirPath = "pdfs/";

        String fixedTitle = documentName.replaceAll("[^a-zA-Z0-9_\\-\\.]", "_");

        File recentFileToSave = new File(this.getExternalFilesDir(null), dirPath + datetime + "/" + fixedTitle);
        // The timestamped folder normally makes the path new; a file left at the same path is
        // deleted before the empty target is created.
        if (recentFileToSave.exists()) {
            recentFileToSave.delete();
        }
        File main = new File(this.getExternalFilesDir(null), "pdfs");
        if (!main.exists()) {
            main.mkdirs();
        }
        this.getCacheDir();
        File dir = new File(this.getExternalFilesDir(null), dirPath + datetime);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            recentFileToSave.createNewFile();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // exportDocument writes the document to that path. If it throws or returns null, no row is
        // inserted and the tracker is not touched, though the empty target file stays.
        File savedFile;
        try {
            savedFile = this.pdfView.exportDocument(recentFileToSave.getAbsolutePath());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            savedFile = null;
        }

        if (savedFile != null) {
            Uri savedUri = Uri.parse(savedFile.toURI().toString());
            if (overwriteOriginal) {
                this.pdfView.jumpTo(0, false);
            }

            // The row is inserted in a transaction and read back by its new id with the helper's
            // column list, so currentRecentFile and documentRequestId hold the stored values; an
            // existing row is not updated here.
            if (this.currentRecentFile == null) {
                DataHolder helper = DataHolder.getInstance(this);
                String name = this.documentName;
                Long size = savedFile.length();
                Date lastView = new Date();
                int isProtected = this.password != null ? 1 : 0;
                Uri originalUri;
                if (overwriteOriginal) {
                    originalUri = this.documentUri;
                } else {
                    originalUri = savedUri;
                }

                ContentValues values = new ContentValues();
                values.put("_name", name);
                values.put("_size", size);
                values.put("_last_view", Long.valueOf(lastView.getTime()));
                values.put("_uri", savedUri.toString());
                values.put("_is_password_protected", Integer.valueOf(isProtected));
                values.put("_original_uri", originalUri.toString());
                SQLiteDatabase db = (SQLiteDatabase) helper.second;
                db.beginTransaction();
                long insert = db.insert("Files", null, values);
                db.setTransactionSuccessful();
                db.endTransaction();
                Cursor cursor = db.query("Files", (String[]) helper.first, "_id = " + insert, null, null, null, null);
                cursor.moveToFirst();
                ImageItem inserted = DataHolder.readRecentFile(cursor);
                cursor.close();
                this.documentRequestId = inserted.width;
                this.currentRecentFile = inserted;
            }

            PdfChangeTracker tracker = this.changeTracker;
            tracker.saveActivity = this;
            if (this.currentRecentFile != null) {
                this.currentRecentFile.thumbnailUri.getPath();
                this.changeTracker.filePath = new File(getCacheDir(), "inProg").getPath() + "/" + new File(this.currentRecentFile.name).getName();
            }
        }

        // Logs the row's file path and the tracker's path after every call, whether or not the
        // export succeeded.
        StringBuilder logBuilder = new StringBuilder("mRecentFile = ");
        String recentPath = this.currentRecentFile != null ? this.currentRecentFile.thumbnailUri.getPath() : null;

        Log.e("-----1", logBuilder.append(recentPath).toString());
        Log.e("-----2", "changesPath = " + (String) this.changeTracker.filePath);
    }

    /**
     * Sets the activity title to the editing label or the document name and records the choice in
     * titleShowsLabel; leaving editing also clears the text selection.
     */
    public final void setTitleForEditing(boolean isEditing) {
        this.titleShowsLabel = isEditing;
        String titleToSet = isEditing ? this.getString(R.string.label_editing) : this.documentName;
        this.setTitle(titleToSet);
        if (!isEditing) {
            this.pdfView.clearSelection();
        }
    }

    // Show the search bar and bring up the keyboard
    public final void showSearch() {
        // findBarShown records that the find bar is up; PdfViewRunnable kind 2 runs 100 ms later
        // on a new Handler of the main thread.
        findBarShown = true;

        // Show the search input bar
        searchBar.setVisibility(View.VISIBLE);

        // Clear any previously typed text
        searchInput.setText("");

        // Show keyboard and focus input field
        app.storage.AppFolders.showKeyboard(this, searchInput);

        // Run post-focus behavior with a small delay to ensure keyboard is shown
        new Handler().postDelayed(new PdfViewRunnable(this, 2), 100);
    }

    /**
     * Builds a cancelable dialog from arrow_dialog with the loading message, makes both the view
     * and the window background transparent, and keeps it in messageDialog so onDestroy can
     * dismiss it.
     */
    public final void showLoadingDialog() {
        MaterialAlertDialogBuilder holder = new MaterialAlertDialogBuilder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.arrow_dialog, null);
        TextView tvLoading = (TextView) dialogView.findViewById(R.id.pg_loading_message);
        tvLoading.setText(this.getString(R.string.whitelabel_loading_message));
        Drawable transparent = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        dialogView.setBackground(transparent);
        holder.setView(dialogView);
        messageDialog = holder.create();
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        messageDialog.setCancelable(true);
        messageDialog.show();
    }


    /**
     * Picks what to share in this order: a file in the cache folder inProg, then the recent-file
     * row's file, then pendingUri. A row file inside the cache folder is shared through
     * FileProvider with the row's name as subject, with the raw row URI as a second try; anything
     * else is shared as it is, after a file URI has been turned into a content URI.
     */
    public final void shareDocument() {
        File filesDir = new File(getCacheDir(), "inProg");


        // listFiles returns entries in no guaranteed order, so with several files present any one
        // of them may be shared.
        if (filesDir.exists() && filesDir.listFiles().length != 0) {
            Uri outPutUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", filesDir.listFiles()[0]);
            sharePdf(outPutUri);
            return;
        }

        ImageItem share = this.currentRecentFile;

        Uri shareUri;
        if (share == null) {
            shareUri = this.pendingUri;
        } else {
            shareUri = share.thumbnailUri;
        }


        // This branch needs a known row id and a file inside the app's cache folder, such as
        // cache/inProg/report.pdf. It always returns, even when both share attempts fail and only
        // traces are printed.
        if (this.documentRequestId != null && shareUri.getPath().startsWith(this.getApplicationContext().getCacheDir().getPath())) {
            Integer requestId = this.documentRequestId;
            DataHolder helper = DataHolder.getInstance(this);
            PageHelper.getInstance(this);
            try {
                ImageItem myRecentFile = helper.getRecentFileById(requestId);
                final ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(this);
                Intent shareIntent = builder.getIntent();
                shareIntent.setType("application/pdf");
                File recentFile = new File(myRecentFile.thumbnailUri.getPath());
                // The authority here is a fixed string rather than the package-based one used
                // elsewhere; if getUriForFile throws, the second attempt shares the row URI
                // directly.
                Uri fileUri = FileProvider.getUriForFile(this, "com.ixnetro.signaturemakerpro.provider", recentFile);
                builder.setStream(fileUri);
                shareIntent.putExtra("android.intent.extra.SUBJECT", myRecentFile.name);
                builder.setChooserTitle(this.getText(R.string.label_share));
                startActivity(builder.createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (Exception ex) {
                ex.printStackTrace();

                try {
                    ImageItem myRecentFile = helper.getRecentFileById(requestId);
                    final ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(this);
                    Intent shareIntent = builder.getIntent();
                    shareIntent.setType("application/pdf");
                    builder.setStream(myRecentFile.thumbnailUri);
                    shareIntent.putExtra("android.intent.extra.SUBJECT", myRecentFile.name);
                    builder.setChooserTitle(this.getText(R.string.label_share));

                    startActivity(builder.createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                } catch (Exception ex2) {

                    ex2.printStackTrace();
                }
            }
            return;
        }

        shareUri.getPath().startsWith(this.getApplicationContext().getCacheDir().getPath());
        // A file URI is wrapped in a FileProvider content URI, because newer Android releases
        // refuse to pass file URIs to other apps; content URIs pass unchanged.
        if ("file".equals(shareUri.getScheme())) {
            shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(shareUri.getPath()));
        }
        sharePdf(shareUri);
    }

    /**
     * Starts reading aloud. The zoom is reset to 1 and the view moved to the top. If resumePage is
     * 0 or more the view jumps back there and speakFrom resumes at sentence startPage with the
     * stored auto-read flag; otherwise the current page's text is split into sentences and read
     * from the first one with auto-advance on.
     */
    public final void speakPages() {
        // Reset zoom and scroll before speaking
        pdfView.zoom = 1f;
        pdfView.moveTo(0f, 0f, true);

        if (resumePage >= 0) {
            pdfView.jumpTo(resumePage, false);
            speakFrom(pageTexts, startPage, ttsAutoRead); // Continue from where it left off
            return;
        }

        pdfView.jumpTo(pdfView.currentPage, false);
        long speechStartMss = System.currentTimeMillis();
        int i = currentPageIndex;

        String text = pdfView.selectionHighlighter.getPageText(i);
        // Sentences end at a full stop or ideographic full stop followed by whitespace, and split
        // drops both characters: "One. Two.\nThree" gives "One", "Two" and "Three", while a stop
        // at the very end stays on its sentence.
        String[] pageTexts = text.split("[.\u3002][\\s]");

        // Start speaking from the first sentence of the current page
        speakFrom(pageTexts, 0, true);
    }

    /**
     * Places a newly created signature: the overlay takes the bitmap, its pendingFlag is set, and
     * the view enters the edit state of the sign button.
     */
    @Override
    public final void onSignatureCreated(Bitmap bitmap, SignatureData data) {
        ImageFileUtils.showToast(R.string.message_image_added, this.getApplicationContext());
        this.pdfView.signatureOverlay.setBitmap(bitmap);
        this.pdfView.signatureOverlay.pendingFlag = true;
        this.pdfView.setEditState(R.id.btnSign);
    }

    /**
     * Reads one sentence and moves on. The arguments are stored first (sentences, index, current
     * page, auto flag) so that speakPages can resume here. A non-empty sentence, with line breaks
     * turned into spaces, goes into a PdfPageSpeech whose language ML Kit identifies
     * asynchronously; the success and failure listeners take over from there, and this call
     * returns. An empty sentence is skipped by recursion to the next index, or, at the end of the
     * array, to the next page.
     */
    public final void speakChunks(String[] words, int i, boolean z, DelegatingHandler onComplete) {
        this.pageTexts = words;
        this.startPage = i;
        this.resumePage = this.pdfView.currentPage;
        this.ttsAutoRead = z;
        String text = words[i].replaceAll("(\r\n|\n|\r)", " ");

        if (!TextUtils.isEmpty(text)) {
            PdfPageSpeech pdfPageSpeech = new PdfPageSpeech();
            pdfPageSpeech.activity = this;
            pdfPageSpeech.index = i;
            pdfPageSpeech.sentences = words;
            pdfPageSpeech.autoAdvance = z;
            pdfPageSpeech.onComplete = onComplete;
            pdfPageSpeech.text = text;

            PdfPageSpeech finalPdfPageSpeech = pdfPageSpeech;

            LanguageIdentification.getClient().identifyLanguage(finalPdfPageSpeech.text)
                    .addOnSuccessListener(new EditorListener(finalPdfPageSpeech, 12))
                    .addOnFailureListener(new MultiRoleListener(finalPdfPageSpeech));
            return;
        }

        int index = i + 1;
        // At the end of the array currentPageIndex is advanced first. With 5 pages, leaving index
        // 3 reads index 4 from sentence 0, while leaving index 4 reaches 5, equal to the count,
        // and releases onComplete instead. Without auto-advance onComplete is released right away,
        // and the index has still been advanced.
        if (index == words.length) {
            int next = currentPageIndex.intValue() + 1;

            currentPageIndex = next;
            if (next != PDFViewActivity.this.pdfView.getPageCount() && z) {
                String[] splitArray = PDFViewActivity.this.pdfView.selectionHighlighter.getPageText(currentPageIndex).split("[.\u3002][\\s]");
                speakChunks(splitArray, 0, z, onComplete);
            } else {
                onComplete.releaseResources();
            }
        } else {
            speakChunks(words, index, z, onComplete);
        }
    }


    /**
     * Ends read-aloud and search state: the read-aloud icon comes back, ttsActive, resumePage and
     * the auto-read flag are cleared, search marks are reset, the loading layout is hidden, the
     * speech engine is shut down with errors ignored, and the toolbar is shown. onDestroy calls it
     * as well.
     */
    public final void resetViewState() {
        ImageView speaker = findViewById(R.id.read_aloud_btn);
        speaker.setImageDrawable(getResources().getDrawable(R.drawable.read_aloud));
        ttsActive = false;

        resumePage = -1;
        ttsAutoRead = false;

        if (pdfView != null) {
            pdfView.resetSearch();
        }

        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        try {
            if (textToSpeech != null) {
                textToSpeech.shutdown();
            }
        } catch (Exception ignored) {}

        showToolbar();
    }

    /**
     * With the camera permission granted, ImageEffects.isDrawing is set and the scanner activity
     * starts with "isfromscan" true. Without it the permission is requested under REQUEST_CAMERA,
     * which onRequestPermissionsResult does not act on, so after a grant the scanner opens on the
     * next request.
     */
    @Override
    public final void onCameraRequested() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            ImageEffects.isDrawing = true;
            this.startActivity((new Intent(this, com.ixnetro.signaturemakerpros.Activities.Scanner_Activity.class)).putExtra("isfromscan", true));
        } else {
            ActivityCompat.requestPermissions(this, this.cameraPermissions, PDFViewActivity.REQUEST_CAMERA);
        }
    }

    /**
     * Offers four choices in a bottom sheet: decline, manual, scan and automatic signature.
     * autoSignatueBtn and AutoSignatueBtn are two different ids: the first goes to the scan
     * listener, the second to the automatic one.
     */
    @Override
    public final void onSignatureRequested() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.sign_menu_view);
        View v1 = sheet.findViewById(R.id.NoThanksBtn);
        View v2 = sheet.findViewById(R.id.autoSignatueBtn);
        View v3 = sheet.findViewById(R.id.makeManualBtn);
        View v4 = sheet.findViewById(R.id.AutoSignatueBtn);
        v1.setOnClickListener(new DismissClickListener(sheet, 1));
        v3.setOnClickListener(new OpenManualSignatureListener(this, sheet));
        v2.setOnClickListener(new OpenScanSignatureListener(this, sheet));
        v4.setOnClickListener(new OpenAutoSignatureListener(this, sheet));
        sheet.show();
    }

    /**
     * Asks any app that offers images for one; the result comes back under REQUEST_INSERT_IMAGE
     * and is put on the overlay the same way as a created signature.
     */
    @Override
    public final void onImageRequested() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_image)), REQUEST_INSERT_IMAGE);

    }

    /**
     * Dispatches results by request code; at most one branch of the first chain runs, and
     * REQUEST_BROWSE_FILE is checked separately afterwards. Code 42 opens the returned document
     * directly, while REQUEST_BROWSE_FILE first copies it into app storage.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 42) {
            if ((resultCode == Activity.RESULT_OK)) {
                documentUri = data.getData();
                openDocument(documentUri, null);
            }

        } else if (requestCode == REQUEST_SIGNATURE) {
            if (resultCode == Activity.RESULT_OK) {
                // A "createSignText" equal to the sign string selects overlay mode 0 and the first
                // of two edit states; any other text selects mode 1 and the second. Either way the
                // draw tool is highlighted.
                final String value = data.getStringExtra("createSignText");
                boolean isSignature = value.equals(getString(R.string.sign));
                pdfView.signatureOverlay.setMode(isSignature ? 0 : 1);


                ImageFileUtils.showToast(R.string.message_image_added, this.getApplicationContext());
                pdfView.signatureOverlay.pendingFlag = true;
                pdfView.setEditState(isSignature
                        ? 2131364859
                        : 2131364858);

                annotationToolbar.highlightTool(R.id.draw_btn);
            }
        } else if (requestCode == REQUEST_SHARE_FILE) {
            if (resultCode == Activity.RESULT_OK) {
                // sharingMode 0 shares the file; 1 shares a plain-text message made of the
                // formatted owner line followed by the link, or shows a not-supported toast when
                // the link is empty. Any other mode does nothing.
                int shareType = data.getIntExtra("sharingMode", -1);
                if (shareType == 0) {
                    shareDocument(); //  share file
                } else if (shareType == 1) {
                    // share Link
                    String owner = data.getStringExtra("owner");
                    String linkToShare = data.getStringExtra("linkToShare");

                    if (TextUtils.isEmpty(linkToShare)) {
                        Toast.makeText(this, getString(R.string.error_not_supported),
                                Toast.LENGTH_LONG).show();
                    } else {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                String.format(getString(R.string.message_shared_with_you_sfe), owner) + linkToShare);

                        Intent shareIntent = Intent.createChooser(sendIntent,
                                getString(2132018464));
                        startActivity(shareIntent);
                    }

                }

            }

        } else if (requestCode == 5051) {

            // The bookmarks screen returns a page index as a long. A missing extra or -1 leaves
            // the view where it is; otherwise zoom is reset to 1 and the view jumps there with the
            // animation flag set.
            if (data == null || !data.hasExtra("extra_bookmarks_page")) {
                return;
            }

            long bmPage = data.getLongExtra("extra_bookmarks_page", -1);
            if (bmPage > -1) {
                pdfView.zoom = 1f;
                pdfView.jumpTo((int) bmPage, true);
            }

        } else if (requestCode == 9092 && resultCode == Activity.RESULT_OK) {
            // A result with anything other than exactly one image returns early; a single image
            // leads to nothing further in this branch.
            if (data.getExtras().getStringArray("images").length != 1) {
                return;
            }

        } else if (requestCode == REQUEST_INSERT_IMAGE && resultCode == Activity.RESULT_OK) {
            // The picked image is decoded at full size. A read error or a refused access shows a
            // long toast, a null bitmap from undecodable data is dropped without a message, and a
            // decoded one goes to the overlay in the sign-button edit state.
            Uri imageUri = data.getData();
            try {
                getContentResolver().takePersistableUriPermission(imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (SecurityException e) {
                // Not every picker grants a persistable permission
                e.printStackTrace();
            }
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
                Toast.makeText(this, "Can't access image. Please grant storage permission.", Toast.LENGTH_LONG).show();
            }
            if (bitmap != null) {
                ImageFileUtils.showToast(R.string.message_image_added, this.getApplicationContext());
                pdfView.signatureOverlay.setBitmap(bitmap);
                pdfView.signatureOverlay.pendingFlag = true;
                pdfView.setEditState(R.id.btnSign);
            }
        }

        // Without a URI, or when the picker was cancelled, the activity finishes; copy errors only
        // show a toast and keep it open.
        if (requestCode == REQUEST_BROWSE_FILE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                documentUri = uri;

                if (documentUri != null) {
                    try {
                        copyUriToFile(documentUri);
                    } catch (Exception ex) {
                        Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else if (requestCode == REQUEST_BROWSE_FILE) {
            finish();
        }

    }

    // ============================================================
    //  ONCREATE - The main UI entry point
    // ============================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Builds the screen in a fixed order: layout and insets, toolbar and menu, ads for users
        // without premium, the loading dialog, colours, views, the three tool panels and the
        // toolbar controller, the click and text listeners, and only then the document. Start-up
        // extras then print or share, and a bitmap left in ImageEffects sends the screen straight
        // into annotate mode. Loading must stay after the panel setup, because enterAnnotateMode
        // and the load callbacks use toolbarController.
        super.onCreate(savedInstanceState);

        // Edge-to-edge is enabled before the content view is set, and DateFormats.applyInsets then
        // receives the root layout and the window.
        EdgeToEdge.enable(this);
        this.setContentView(R.layout.activity_viewer);

        LinearLayout rootLayout = findViewById(R.id.layout);
        DateFormats.applyInsets(rootLayout, this.getWindow());

        adBanner = findViewById(R.id.native_banner_small);

        this.toolbar = this.findViewById(R.id.toolbar);

        this.toolbar.setNavigationOnClickListener(new BackPressListener(this));

        // Get the toolbar menu action item that contains the page number
        MenuItem pageField = this.toolbar.getMenu().findItem(2131362896);

        // The page-number action view supplies pageNumberView and a click listener when it holds a
        // page_number_container; onPageChanged writes to pageNumberView, so it has to be found
        // here.
        if (pageField != null) {
            // Get the actionView (wrapper container) and find the FrameLayout inside it
            View actionView = pageField.getActionView();
            FrameLayout container = actionView.findViewById(R.id.page_number_container);

            if (container != null) {
                // Find the TextView inside the container
                pageNumberView = container.findViewById(R.id.page_number);

                container.setOnClickListener(new PdfViewActionListener(this));
            }
        }



        // Handle menu item clicks
        this.toolbar.setOnMenuItemClickListener(new PdfMenuHandler(this));


        String adUnitForRewardedInterstitial = "ca-app-pub-0000000000000000/0000000000";

        // If user hasn't purchased premium version
        if (!AppSettings.getInstance().isPremium) {
            // Load interstitial if not already loaded
            if (!InterstitialManager.companion.getInstance().isLoaded()) {
                // The interstitial is loaded only for users without premium and only when none is
                // loaded yet.
                InterstitialManager.companion.getInstance()
                        .load(this, adUnitForRewardedInterstitial);
            }

            // Hide banner initially, then load it
            adBanner.setVisibility(View.GONE);
            // The banner stays hidden while it loads; showAdBanner with View.VISIBLE is what shows
            // it.
            adBanner.b(
                    this,
                    "ca-app-pub-0000000000000000/1111111111",
                    true
            );
        }

        // Build custom loading dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back and outside taps leave it up and only dismissLoading takes it
        // down.
        builder.setCancelable(false); // Prevent dismissal by tapping outside
        builder.setView(R.layout.page_loading); // Inflate custom loading view
        loadingDialog = builder.create();

        preferences = getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(this),
                android.content.Context.MODE_PRIVATE
        );
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        FirebaseMessaging instance;
        // Subscribes this installation to a messaging topic, getting the messaging instance inside
        // a lock on the FirebaseMessaging class.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }

        instance.subscribeToTopic("com.garvatro.android.pdfreader.clean");

        View decorView = this.findViewById(android.R.id.content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Light status and navigation bars
            decorView.setSystemUiVisibility(-2147475440);
        } else {
            // Light status bar
            decorView.setSystemUiVisibility(-2147475456);
        }

        // colorPrimary is resolved with reference resolution on, so typedValue.data holds a colour
        // value; bars and search layouts take the primary colour, tool strips the accent colour.
        int colorAccent = ContextCompat.getColor(this, R.color.colorAccent);
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
        int colorPrimary = typedValue.data;
        getSupportActionBar();

        findViewById(R.id.toolbar_layout).setBackgroundColor(colorPrimary);
        findViewById(R.id.searchLayout).setBackgroundColor(colorPrimary);
        findViewById(R.id.btnShare).setBackgroundColor(colorPrimary);
        findViewById(R.id.findingBar).setBackgroundColor(colorPrimary);
        findViewById(R.id.shape_toolbar).setBackgroundColor(colorAccent);
        findViewById(2131362369).setBackgroundColor(colorAccent);
        findViewById(2131362777).setBackgroundColor(colorAccent);
        findViewById(R.id.editcontrols).setBackgroundColor(colorAccent);
        findViewById(R.id.pdf_navigation_controls).setBackgroundColor(colorAccent);
        findViewById(R.id.controls_pg).setBackgroundColor(colorAccent);


        this.tableOfContents = new ArrayList();
        new ArrayList();
        this.pdfView = this.findViewById(R.id.pdfView);
        this.searchBar = this.findViewById(R.id.findingBar);
        this.searchInput = this.findViewById(2131362896);
        this.pageCountText = this.findViewById(R.id.tvPgCount);
        this.searchContainer = this.findViewById(R.id.searchLayout);
        this.replaceInput = this.findViewById(R.id.replaceTxt);
        this.searchDownButton = this.findViewById(R.id.srcDown);
        this.searchUpButton = this.findViewById(R.id.srcUp);
        this.actionButtonA = this.findViewById(R.id.actionButtonA);
        this.actionButtonB = this.findViewById(R.id.actionButtonB);
        this.fab = this.findViewById(R.id.fab);
        // The view keeps a reference to this activity, which applyEdit uses through the view to
        // hide the keyboard.
        this.pdfView.activity = this;
        this.loadingLayout = this.findViewById(R.id.edit_layout);


        View shapeToolbar = this.findViewById(R.id.shape_toolbar);
        View editcontrols = this.findViewById(R.id.editcontrols);

        // Shape panel: each shape's layout sends clicks to the panel itself, its colour choices go
        // to an EditorListener of kind 11 and its edit controls to an ActionDispatcher of kind 12;
        // tintValue and tintColor are the fill and black resource colours.
        EditorListener shapeListener = new EditorListener(this, 11);
        ShapeToolPanel shapePanel = new ShapeToolPanel();
        shapePanel.rootView = shapeToolbar;
        shapePanel.colorDispatcher = shapeListener;
        shapePanel.toolActions = new TextStylePanel(editcontrols);
        shapePanel.toolActions.listener = new ActionDispatcher(shapePanel, 12);
        shapePanel.headerIcon = shapeToolbar.findViewById(R.id.square_shape_btn);
        shapePanel.headerPanel = shapeToolbar.findViewById(R.id.square_shape_layout);
        shapePanel.headerPanel.setOnClickListener(shapePanel);
        shapePanel.strikeIcon = shapeToolbar.findViewById(R.id.circle_shape_btn);
        shapePanel.strikePanel = shapeToolbar.findViewById(R.id.circle_shape_layout);
        shapePanel.strikePanel.setOnClickListener(shapePanel);
        shapePanel.circleIcon = shapeToolbar.findViewById(R.id.line_shape_btn);
        shapePanel.penPanel = shapeToolbar.findViewById(R.id.line_shape_layout);
        shapePanel.penPanel.setOnClickListener(shapePanel);
        shapePanel.underlineIcon = shapeToolbar.findViewById(R.id.arrow_shape_btn);
        shapePanel.underlinePanel = shapeToolbar.findViewById(R.id.arrow_shape_layout);
        shapePanel.underlinePanel.setOnClickListener(shapePanel);
        shapePanel.imageIcon = shapeToolbar.findViewById(R.id.triangle_shape_btn);
        shapePanel.imagePanel = shapeToolbar.findViewById(R.id.triangle_shape_layout);
        shapePanel.imagePanel.setOnClickListener(shapePanel);
        shapePanel.penIcon = shapeToolbar.findViewById(R.id.heart_shape_btn);
        shapePanel.lineSubPanel = shapeToolbar.findViewById(R.id.heart_shape_layout);
        shapePanel.lineSubPanel.setOnClickListener(shapePanel);
        shapePanel.freehandIcon = shapeToolbar.findViewById(R.id.draw_shape_btn);
        shapePanel.actionPanel = shapeToolbar.findViewById(2131362368);
        shapePanel.actionPanel.setOnClickListener(new ExtraToolsClickListener(shapePanel));
        shapePanel.tintValue = ContextCompat.getColor(shapePanel.headerIcon.getContext(), R.color.fillColor);
        shapePanel.tintColor = ContextCompat.getColor(shapePanel.headerIcon.getContext(), R.color.colorBlack);
        this.shapeToolPanel = shapePanel;

        View navigationControls = this.findViewById(R.id.pdf_navigation_controls);
        View annotationEditControls = this.findViewById(2131362777);
        View colorControls = this.findViewById(R.id.colorcontrols);
        PdfMenuHandler menuHandler = new PdfMenuHandler(this);
        AnnotationToolbar annotationToolbar1 = new AnnotationToolbar();
        annotationToolbar1.lastClickedId = -1;
        annotationToolbar1.rootView = navigationControls;

        annotationToolbar1.actionDispatcher = menuHandler;
        annotationToolbar1.activity = this;
        annotationToolbar1.textStylePanel = new TextStylePanel(annotationEditControls);

        // Five fixed colours are offered as swatches; a selectedIndex of -1 means none has been
        // chosen yet.
        ColorPanel colorPanel = new ColorPanel();
        colorPanel.selectedIndex = -1;
        colorPanel.colors = new int[]{Color.parseColor("#FFBF00"), Color.parseColor("#87CEFA"), Color.parseColor("#00FF00"), Color.parseColor("#000000"), Color.parseColor("#FF0000")};
        colorPanel.handler = new Handler();
        colorPanel.rootView = colorControls;
        colorPanel.preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(colorControls.getContext());

        Slider freeTextSlider = colorControls.findViewById(R.id.freeTextOpacitySizePag);
        Slider commonSlider = colorControls.findViewById(R.id.commonOpacitySizePag);

        LinearLayout colorList = colorControls.findViewById(R.id.colorScrollViewList);
        TextView freeTextValue = colorControls.findViewById(R.id.freeTextSeekValue);
        TextView normalValue = colorControls.findViewById(R.id.normalSeekValue);

        freeTextSlider.addOnChangeListener(new FontSizeSliderListener(colorPanel, freeTextValue));
        commonSlider.addOnChangeListener(new OpacitySliderListener(colorPanel, normalValue, colorList));

        // Each swatch is a 100 by 100 px view with 16 px margins, coloured from the array, with
        // its own ColorSwatchClickListener built from the panel and the list.
        int i = 0;
        for (int count = colorPanel.colors.length; i < count; i++) {
            final Context context = colorControls.getContext();
            ImageView imageView = new ImageView(context);

            int size = 100;

            LinearLayout.MarginLayoutParams params = new LinearLayout.LayoutParams(size, size);
            int marginInPixels = 16;

            params.setMargins(marginInPixels, marginInPixels, marginInPixels, marginInPixels);
            imageView.setLayoutParams(params);
            final int colorValue = colorPanel.colors[i];
            imageView.setBackgroundColor(colorValue);
            final LinearLayout innerParentFill = colorList;
            imageView.setOnClickListener(new ColorSwatchClickListener(colorPanel, innerParentFill));
            colorList.addView(imageView);
        }
        // The colour panel is shown with flag 3 and closed again after 5000 ms; earlier callbacks
        // on its handler are removed first, so only this close is pending.
        colorPanel.show(3);
        Handler colorHandler = colorPanel.handler;
        colorHandler.removeCallbacksAndMessages(null);
        colorHandler.postDelayed(new ColorPanelAutoClose(colorPanel, 1), 5000);


        annotationToolbar1.colorPanel = colorPanel;

        // The annotation toolbar receives its style panel's events through a DelegatingWrapper of
        // kind 14, and each tool's layout sends clicks to the toolbar itself.
        annotationToolbar1.textStylePanel.listener = new DelegatingWrapper(annotationToolbar1, 14);
        View toolbarRoot = annotationToolbar1.rootView;
        annotationToolbar1.rectIcon = toolbarRoot.findViewById(R.id.square_shape_btn);
        annotationToolbar1.rectPanel = toolbarRoot.findViewById(R.id.textSquareBtn);
        annotationToolbar1.rectPanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.lineIcon = toolbarRoot.findViewById(R.id.line_shape_btn);
        annotationToolbar1.lineSubPanel = toolbarRoot.findViewById(R.id.line_shape_layout);
        annotationToolbar1.lineSubPanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.arrowIcon = toolbarRoot.findViewById(R.id.arrow_shape_btn);
        annotationToolbar1.arrowPanel = toolbarRoot.findViewById(R.id.arrow_shape_layout);
        annotationToolbar1.arrowPanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.underlineIcon = toolbarRoot.findViewById(R.id.triangle_shape_btn);
        annotationToolbar1.underlinePanel = toolbarRoot.findViewById(R.id.triangle_shape_layout);
        annotationToolbar1.underlinePanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.strikeIcon = toolbarRoot.findViewById(R.id.heart_shape_btn);
        annotationToolbar1.strikePanel = toolbarRoot.findViewById(R.id.heart_shape_layout);
        annotationToolbar1.strikePanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.circleIcon = toolbarRoot.findViewById(R.id.circle_shape_btn);
        annotationToolbar1.circlePanel = toolbarRoot.findViewById(R.id.circle_shape_layout);
        annotationToolbar1.circlePanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.penIcon = toolbarRoot.findViewById(R.id.draw_btn);
        annotationToolbar1.penPanel = toolbarRoot.findViewById(R.id.textHighlightBtn);
        annotationToolbar1.penPanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.eraseDrawIcon = toolbarRoot.findViewById(R.id.undrew_btn);
        annotationToolbar1.eraseDrawPanel = toolbarRoot.findViewById(R.id.undrew_layout);
        annotationToolbar1.eraseDrawPanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.imageIcon = toolbarRoot.findViewById(R.id.redrew_btn);
        annotationToolbar1.imagePanel = toolbarRoot.findViewById(R.id.redrew_layout);
        annotationToolbar1.imagePanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.highlightIcon = toolbarRoot.findViewById(R.id.highlight_btn);
        annotationToolbar1.highlightPanel = toolbarRoot.findViewById(R.id.highlight_layout);
        annotationToolbar1.highlightPanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.eraserIcon = toolbarRoot.findViewById(R.id.eraser_btn);
        annotationToolbar1.eraserPanel = toolbarRoot.findViewById(R.id.erasePenBtn);
        annotationToolbar1.eraserPanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.textIcon = toolbarRoot.findViewById(R.id.text_btn);
        annotationToolbar1.textPanel = toolbarRoot.findViewById(R.id.text_layout);
        annotationToolbar1.textPanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.noteIcon = toolbarRoot.findViewById(R.id.comment_btn);
        annotationToolbar1.notePanel = toolbarRoot.findViewById(R.id.highlightSection);
        annotationToolbar1.notePanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.freehandIcon = toolbarRoot.findViewById(R.id.difference_btn);
        annotationToolbar1.freehandPanel = toolbarRoot.findViewById(R.id.difference_layout);
        annotationToolbar1.freehandPanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.stampIcon = toolbarRoot.findViewById(R.id.editor_btn);
        annotationToolbar1.stampPanel = toolbarRoot.findViewById(R.id.tool_stamp_btn);
        annotationToolbar1.stampPanel.setOnClickListener(annotationToolbar1);
        // The date-stamp button has no field of its own; it only shares the toolbar's click
        // handling.
        toolbarRoot.findViewById(R.id.tool_date_stamp_btn).setOnClickListener(annotationToolbar1);
        annotationToolbar1.signatureIcon = toolbarRoot.findViewById(R.id.btnSign);
        annotationToolbar1.signaturePanel = toolbarRoot.findViewById(R.id.btnSign_layout);
        annotationToolbar1.signaturePanel.setOnClickListener(annotationToolbar1);
        annotationToolbar1.overlayIcon = toolbarRoot.findViewById(R.id.closeToolBtn);
        annotationToolbar1.optionsPanel = (LinearLayout) annotationEditControls;
        annotationToolbar1.closeLayout = toolbarRoot.findViewById(2131362368);
        annotationToolbar1.closeLayout.setOnClickListener(new CloseClickListener(annotationToolbar1));
        annotationToolbar1.activeColor = ContextCompat.getColor(annotationToolbar1.penIcon.getContext(), R.color.colorRuber);
        annotationToolbar1.inactiveColor = ContextCompat.getColor(annotationToolbar1.penIcon.getContext(), R.color.colorBlack);
        TextStylePanel stylePanel = annotationToolbar1.textStylePanel;
        // The style panel's two extra buttons are wired to RotateLeftListener and
        // RotateRightListener.
        stylePanel.extraButtonA.setOnClickListener(new RotateLeftListener(annotationToolbar1));
        stylePanel.extraButtonB.setOnClickListener(new RotateRightListener(annotationToolbar1));
        this.annotationToolbar = annotationToolbar1;

        View strokeControls = this.findViewById(R.id.controls_pg);
        // Stroke panel: its actions go to an ActionDispatcher of kind 9, the width seek bar to a
        // MultiTypeDispatcher of kind 14 and the second bar to EraserSizeListener; the strip's
        // undo and redo buttons also send clicks to the panel.
        ActionDispatcher strokeListener = new ActionDispatcher(this, 9);
        StrokeToolPanel strokeToolPanel = new StrokeToolPanel();
        strokeToolPanel.enabled = false;
        strokeToolPanel.rootView = strokeControls;
        strokeToolPanel.strokeActions = strokeListener;
        strokeToolPanel.boldButton = strokeControls.findViewById(R.id.pen);
        strokeToolPanel.italicButton = strokeControls.findViewById(R.id.eraser_pg);
        strokeToolPanel.underlineButton = strokeControls.findViewById(R.id.text_pg);
        strokeToolPanel.fontButton = strokeControls.findViewById(R.id.comment_pg);
        strokeToolPanel.widthSeekBar = strokeControls.findViewById(R.id.strokeSeekBar_pg);
        strokeToolPanel.opacitySeekBar = strokeControls.findViewById(R.id.eraseSeekBar_pg);
        strokeToolPanel.widthSeekBar.setOnSeekChangeListener(new MultiTypeDispatcher(strokeToolPanel, 14));

        strokeToolPanel.opacitySeekBar.setOnSeekChangeListener(new EraserSizeListener(strokeToolPanel));

        strokeToolPanel.boldButton.setOnClickListener(strokeToolPanel);
        strokeToolPanel.italicButton.setOnClickListener(strokeToolPanel);
        strokeToolPanel.underlineButton.setOnClickListener(strokeToolPanel);
        strokeToolPanel.fontButton.setOnClickListener(strokeToolPanel);
        strokeToolPanel.colorButton = strokeControls.findViewById(R.id.btnUndo);
        strokeToolPanel.sizeButton = strokeControls.findViewById(R.id.btnRedo);
        strokeToolPanel.colorButton.setOnClickListener(strokeToolPanel);
        strokeToolPanel.sizeButton.setOnClickListener(strokeToolPanel);

        View toolButton = strokeControls.findViewById(R.id.draw_btn_pg);
        strokeToolPanel.strokePanel = strokeControls.findViewById(R.id.draw_layout_pg);
        strokeToolPanel.strokePanel.setOnClickListener(strokeToolPanel);
        toolButton = strokeControls.findViewById(R.id.eraser_btn_pg);
        strokeControls.findViewById(R.id.eraser_layout_pg).setOnClickListener(strokeToolPanel);
        toolButton = strokeControls.findViewById(R.id.text_btn_pg);
        strokeControls.findViewById(R.id.text_layout_pg).setOnClickListener(strokeToolPanel);
        toolButton = strokeControls.findViewById(R.id.comment_btn_pg);
        strokeControls.findViewById(R.id.comment_layout_pg).setOnClickListener(strokeToolPanel);
        strokeToolPanel.enabled = strokeToolPanel.enabled;
        this.strokeToolPanel = strokeToolPanel;
        PDFView controllerPdfView = this.pdfView;
        // PDFView gets the same panel object, so the view and this activity share one enabled
        // flag.
        controllerPdfView.toolPanel = strokeToolPanel;

        View toolbarLayout = this.findViewById(R.id.toolbar_layout);
        ShapeToolPanel controllerShapes = this.shapeToolPanel;
        AnnotationToolbar controllerAnnotations = this.annotationToolbar;
        StrokeToolPanel controllerStrokes = this.strokeToolPanel;
        View controllerActionView = this.findViewById(2131362777);
        // The toolbar controller joins the view, both tool panels, the stroke panel and the
        // edit-control strip; its actions go to a MultiTypeDispatcher of kind 12, and it starts
        // disabled.
        MultiTypeDispatcher controllerListener = new MultiTypeDispatcher(this, 12);
        ToolbarController toolbarController = new ToolbarController();
        toolbarController.enabled = false;
        toolbarController.pdfView = controllerPdfView;
        toolbarController.rootView = toolbarLayout;
        toolbarController.toolPanelOne = controllerShapes;
        toolbarController.toolPanelTwo = controllerAnnotations;
        toolbarController.strokePanel = controllerStrokes;
        toolbarController.panelView = controllerActionView;
        toolbarController.actionHandler = controllerListener;

        toolbarController.titleText = toolbarLayout.findViewById(R.id.toolbar_title);

        // selectedTint comes from index 1 of the requested attributes, colorPrimaryDark, with a
        // colour resource as fallback; normalTint is a fixed resource colour.
        int[] attrs = {androidx.appcompat.R.attr.colorPrimary, com.google.android.material.R.attr.colorPrimaryDark, com.google.android.material.R.attr.colorPrimaryContainer};
        TypedValue typedValue1 = new TypedValue();
        TypedArray array = controllerPdfView.getContext().obtainStyledAttributes(typedValue1.data, attrs);
        int fallbackColor = ContextCompat.getColor(controllerPdfView.getContext(), 2131099897);
        int idleColor = ContextCompat.getColor(controllerPdfView.getContext(), 2131099891);
        toolbarController.selectedTint = array.getColor(1, fallbackColor);
        toolbarController.normalTint = idleColor;

        // Tab 1 (Top Controls)
        toolbarController.containerLayout = toolbarLayout.findViewById(R.id.controller_layout);
        // Each tab icon starts tinted with true, and the tab layouts, save, undo, redo and done
        // all send their clicks to the controller.
        toolbarController.setIconTint(R.id.toolbar_button_1, true);
        toolbarController.containerLayout.setOnClickListener(toolbarController);

        // Tab 2 (Middle Controls)
        toolbarController.headerLayout = toolbarLayout.findViewById(R.id.middle_controls_layout);
        toolbarController.setIconTint(R.id.toolbar_button_2, true);
        toolbarController.headerLayout.setOnClickListener(toolbarController);

        // Tab 3 (Bottom Controls)
        ((LinearLayout) toolbarLayout.findViewById(R.id.pdf_bottom_controls)).setOnClickListener(toolbarController);
        toolbarController.setIconTint(R.id.file_pgview, true);

        ((LinearLayout) toolbarLayout.findViewById(R.id.action_save)).setOnClickListener(toolbarController);
        // The edit bar's undo and redo icons carry the ids MultiTypeDispatcher 12 undoes and redoes on.
        toolbarLayout.findViewById(R.id.undo).setOnClickListener(toolbarController);
        toolbarLayout.findViewById(R.id.redo).setOnClickListener(toolbarController);
        // The edit bar's discard button carries the id (2131362254) MultiTypeDispatcher 12 leaves editing on.
        toolbarLayout.findViewById(R.id.done_button).setOnClickListener(toolbarController);
        this.toolbarController = toolbarController;
        // Both fields refer to the same controller.
        this.panelManager = toolbarController;

        // Open directly in annotate mode when requested
        if (ImageEffects.hasPurchased) {
            enterAnnotateMode();
        }

        this.fab.setOnClickListener(new FabClickListener(this));
        this.findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this));
        this.findViewById(R.id.signButton).setOnClickListener(new SignClickListener(this));
        this.actionButtonA.setOnClickListener(new AnnotateClickListener(this));
        this.actionButtonB.setOnClickListener(new PrintClickListener(this));
        // The read-aloud button clears resumePage first, so it always starts from the current page
        // rather than resuming.
        this.findViewById(R.id.read_aloud_btn).setOnClickListener(v -> { resumePage = -1; speakPages(); });

        this.handler = new Handler();
        // SearchTextWatcher kind 1 watches the find field and kind 0 the replace field; the
        // replace field's editor action goes to SearchEditorActionListener kind 0.
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));
        this.replaceInput.addTextChangedListener(new SearchTextWatcher(this, 0));
        this.replaceInput.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        this.searchDownButton.setOnClickListener(new SearchNextClickListener(this));
        this.searchUpButton.setOnClickListener(new SearchPrevClickListener(this));
        View prevButton = this.findViewById(R.id.prev_btn_pg);
        PageNavClickListener pageNavListener = new PageNavClickListener(this);
        prevButton.setOnClickListener(pageNavListener);
        View bookmarksButton = this.findViewById(R.id.btnBookMarks);
        BookmarkClickListener bookmarkListener = new BookmarkClickListener(this);
        bookmarksButton.setOnClickListener(bookmarkListener);
        View closeButton = this.findViewById(R.id.btnClosePDF);
        PdfViewClickListener closeListener = new PdfViewClickListener(this);
        closeButton.setOnClickListener(closeListener);

        final BackPressHandler onBackPressedCallback = new BackPressHandler(this, 2);


        // The back callback is tied to this activity's lifecycle and is removed when the activity
        // is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Intent data or any extras lead to loadIntentDocument; an intent with neither opens the
        // PDF picker.
        if (this.getIntent().getData() != null) {
            this.loadIntentDocument();
        } else if (this.getIntent().getExtras() != null) {
            this.loadIntentDocument();
        } else {
            this.pickPdfFile();
        }

        Bundle extra = this.getIntent().getExtras();
        if (extra != null) {
            // printOnStart prints the file at documentUri's path with the stored password;
            // otherwise shareOnStart shares the document.
            boolean printDoc = extra.getBoolean("printOnStart");
            if (printDoc) {
                String pdfPath = this.documentUri.getPath();
                File pdfFile = new File(pdfPath);
                FileHelpers.printPdf(this, pdfFile, this.password);
            } else {
                boolean shareDoc = extra.getBoolean("shareOnStart");
                if (shareDoc) {
                    shareDocument();
                } else {
                    boolean fromMail = extra.getBoolean("isOfficeConversion");
                }

            }


        }

        Bitmap cached = ImageEffects.cachedBitmap;

        // A non-empty bitmap in ImageEffects.cachedBitmap puts the screen into annotate mode with
        // the sign button shown and TextStylePanel.hasPendingBitmap set, and PdfViewRunnable kind
        // 0 runs after 2 seconds.
        if (cached != null && cached.getWidth() > 0 && ImageEffects.cachedBitmap.getHeight() > 0) {
            enterAnnotateMode();
            prepareEditMode();
            this.strokeToolPanel.updateButtonVisibility(R.id.btnSign);
            TextStylePanel.hasPendingBitmap = true;

            new Handler().postDelayed(new PdfViewRunnable(this, 0), 2000);
        }

    }

    @Override
    public final void onDestroy() {
        // Teardown: the loading dialog is dismissed and the read-aloud state reset before the last
        // page is saved for the row (errors go to Crashlytics). The static ImageEffects fields are
        // cleared afterwards, so the bitmaps and the purchase flag read by onCreate and onResume
        // do not carry over to the next viewer.
        if (messageDialog != null && messageDialog.isShowing())
            messageDialog.dismiss();
        resetViewState();
        try {
            if (currentPageIndex != null && documentRequestId != null) {
                DataHolder helper = DataHolder.getInstance(this);
                // The row id is widened to long for updateLastPage, and the zero-based
                // currentPageIndex is stored as it is.
                long requestId = documentRequestId.intValue();
                helper.updateLastPage(currentPageIndex, requestId);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        ImageEffects.cachedBitmap = null;
        ImageEffects.processedBitmap = null;
        ImageEffects.hasPurchased = false;
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press hides the find bar if it is up; the event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                if (this.searchBar != null && this.searchBar.getVisibility() == View.VISIBLE) {
                    this.searchBar.setVisibility(View.GONE);
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQUEST_PERMISSION_CODE is handled: a granted first result reloads the document,
        // while a denial or an empty result changes nothing.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadIntentDocument();
            }
        }

    }


    @Override
    public final void onResume() {
        super.onResume();


        // A bitmap in ImageEffects.processedBitmap is put on the overlay in the sign-button edit
        // state on resume; within this class it is cleared only in onDestroy.
        if (ImageEffects.processedBitmap != null) {
            ImageFileUtils.showToast(R.string.message_image_added, this.getApplicationContext());
            this.pdfView.signatureOverlay.setBitmap(ImageEffects.processedBitmap);
            this.pdfView.signatureOverlay.pendingFlag = true;
            this.pdfView.setEditState(R.id.btnSign);

        }
    }

    @Override
    public final void onPageChanged(int pageIndex, int pageCount) {
        // PDFView reports zero-based pages and the label shows them one-based, so index 0 shows
        // "1".
        this.currentPageIndex = pageIndex;
        String pageText = String.valueOf(pageIndex + 1);

        this.pageNumberView.setText(pageText);
    }

    @Override
    public final void onPagesLoaded(int pageCount) {

        // Runs once the document is parsed. Except for internal requests it shows "Editing: " plus
        // the name in the controller title, cut to 13 characters plus "..." when longer than 14:
        // "quarterly_report.pdf" becomes "Editing: quarterly_rep...", while a 14-character name
        // shows whole. It then posts PdfViewRunnable kinds 3, 5 (after 1 s) and 0, and with a
        // non-empty table of contents runs kind 4 on a new single-thread executor and jumps to
        // page 0.
        this.pageCountText.setText("/ " + this.pdfView.getPageCount());
        if (!this.internalRequest) {
            new Handler().post(new PdfViewRunnable(this, 3));
            if (this.documentName != null) {
                if (this.documentName.length() > 14) {
                    new String();
                    String shortName = this.documentName.substring(0, 13);
                    ToolbarController controller = this.toolbarController;
                    String title = "Editing: " + shortName + "...";
                    controller.titleText.setText(title);
                } else {
                    ToolbarController controller = this.toolbarController;
                    String title = "Editing: " + this.documentName;
                    controller.titleText.setText(title);
                }
            }

            new Handler().postDelayed(new PdfViewRunnable(this, 5), 1000);
            // A picture handed over from the image flow is placed once the document is here.
            new Handler().post(new PdfViewRunnable(this, 0));
            this.tableOfContents.addAll(this.pdfView.getTableOfContents());
            ArrayList contents = this.tableOfContents;
            if (contents != null && contents.size() > 0) {
                Executors.newSingleThreadExecutor().execute(new PdfViewRunnable(this, 4));
                this.pdfView.jumpTo(0, false);
            }
        }

    }

    @Override
    public final void onBitmapSelected(Bitmap bitmap) {
        // Same placement steps as onSignatureCreated and the image result: the overlay takes the
        // bitmap, pendingFlag is set and the view enters the sign-button edit state.
        ImageFileUtils.showToast(R.string.message_image_added, this.getApplicationContext());
        this.pdfView.signatureOverlay.setBitmap(bitmap);
        this.pdfView.signatureOverlay.pendingFlag = true;
        this.pdfView.setEditState(R.id.btnSign);

    }

    /** The stored-signature sheet (SignaturePickerSheet) hands the picked signature on: placed as a picked picture. */
    @Override
    public final void onSignatureSelected(Bitmap bitmap) {
        onBitmapSelected(bitmap);
    }

    /** The stored-signature sheet's "add" tile: make a new signature. */
    @Override
    public final void onSelectionChanged() {
        onSignatureRequested();
    }

    @Override
    public final void onAttachedToWindow() {
    }

    /** Whether the text-selection actions of the toolbar menu are shown. */
    public boolean textMenuShown = false;
    /** Toolbar and system bars hidden by a tap on the page. */
    public boolean fullScreen = false;

    /** Set once the "out of memory" dialog of a page render has been shown (DispatchRunnable kind 11). */
    public boolean errorDialogShown;

    /** Shows or hides the toolbar menu's actions on the selected text (copy, mark up, read aloud). */
    public final void toggleTextMenu(boolean show) {
        // The visibility of the text-selection menu group follows the flag, and textMenuShown
        // records it.
        this.textMenuShown = show;
        this.toolbar.getMenu().setGroupVisible(R.id.text_selection_group, show);
    }

    /** Full-screen reading: the status and navigation bars go away until the next tap. */
    public final void hideSystemUi() {
        // With immersive sticky mode a swipe from the edge shows the bars only for a moment; they
        // hide again without any call here.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Drops the object being placed and returns the toolbars to the annotate layout. */
    public final void closeSignature() {
        // Unlike applyEdit, nothing is written: the overlay is released and the view redrawn, then
        // the same toolbar reset runs, without making the controller's root visible.
        pdfView.signatureOverlay.release();
        pdfView.invalidate();
        toolbarController.hide(3);
        toolbarController.hide(4);
        toolbarController.show(1);
        toolbarController.refresh();
        pdfView.setEditState(0);
        strokeToolPanel.enabled = false;
    }

    /** Called by the change tracker when the document gets its first unsaved edit, or is saved. */
    public final void setHasChanges(boolean hasChanges) {
        // The toolbar refresh is skipped while no controller exists yet.
        this.pendingEdit = hasChanges;
        if (toolbarController != null) {
            toolbarController.refresh();
        }
    }

    /** Shows the panel of the tools that place objects (flag 4 of the toolbar controller). */
    public final void showInsertTools() {
        toolbarController.show(4);
    }

    /** Shows the panel of the text and drawing tools (flag 3 of the toolbar controller). */
    public final void showTextEditor() {
        toolbarController.show(3);
    }

    /** Ends the current editing tool: the object being placed and the selection go away. */
    public final void exitEditMode() {
        // Uses edit state -1 here, where applyEdit and closeSignature use 0; panel 1 stays as it
        // is.
        pdfView.signatureOverlay.release();
        pdfView.clearSelection();
        pdfView.setEditState(-1);
        toolbarController.hide(3);
        toolbarController.hide(4);
        pdfView.invalidate();
    }

    /** Enters annotate mode, or leaves it for reading (links work again, toolbars back). */
    public final void setEditMode(boolean editing) {
        if (editing) {
            enterAnnotateMode();
            return;
        }
        // Reading mode is PDFView state 0 with links enabled; all four panels hide, the
        // controller's root goes away, and showToolbar brings back the top toolbar and the fab.
        pdfView.setStateMode(0);
        pdfView.setEditState(-1);
        pdfView.setOutLinkEnability(true);
        toolbarController.hide(1);
        toolbarController.hide(2);
        toolbarController.hide(3);
        toolbarController.hide(4);
        toolbarController.rootView.setVisibility(View.GONE);
        showToolbar();
    }

    /**
     * Any nonzero mode means editing.
     */
    public final void setEditMode(int mode) {
        setEditMode(mode != 0);
    }

    /** Asks for a page number and goes there. */
    public final void showGoToPageDialog() {
        final EditText input = new EditText(this);
        // Page numbers are typed one-based and converted, so "5" goes to jumpTo(4). An empty or
        // non-numeric entry shows the invalid-page toast, and a number outside 1 to N is passed to
        // jumpTo as it is; the field is also stored in pageInput and watched by a
        // PageInputWatcher.
        input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        input.setHint("1 - " + pdfView.getPageCount());
        this.pageInput = input;
        input.addTextChangedListener(new PageInputWatcher(this));
        new AlertDialog.Builder(this)
                .setTitle(R.string.label_go_to_page)
                .setView(input)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                    try {
                        pdfView.jumpTo(Integer.parseInt(input.getText().toString().trim()) - 1, false);
                    } catch (NumberFormatException ignored) {
                        Toast.makeText(this, R.string.message_invalid_page, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    /** Sends the PDF to an app the user picks. */
    public final void sharePdf(Uri uri) {
        // The read grant lets the receiving app open a content URI such as a FileProvider one.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getText(R.string.label_share)));
    }

    /** Sends a PDF file to an app the user picks, through the app's file provider. */
    public final void shareFile(File file) {
        // The authority is the package name plus ".provider", as in splitToPageFiles.
        sharePdf(FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
    }

    /** Opens the document in another PDF app the user picks (actions popup, "open with"). */
    public final void openWith() {
        // Does nothing without a document URI. A file URI is wrapped in a FileProvider content URI
        // first, because newer Android releases refuse to pass file URIs to other apps.
        Uri uri = documentUri;
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(uri.getPath()));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getText(R.string.open_with)));
    }

    /** The "save changes?" dialog while it is up; the save after the reward ad closes it. */
    public android.app.Dialog editPopup;

    /** Marks the tool with this id as the chosen one in the annotation strip; 0 chooses none. */
    public final void selectTool(int toolId) {
        // Delegates to the annotation toolbar's highlightTool, the same call the signature result
        // uses.
        annotationToolbar.highlightTool(toolId);
    }

    /** Tints undo as usable or not (the toolbar shows "selected" while there is nothing to undo). */
    public final void setUndoEnabled(boolean enabled) {
        // The controller's tint flag is inverted here: enabled passes false.
        toolbarController.setIconTint(R.id.undo, !enabled);
    }

    /** Tints redo as usable or not. */
    public final void setRedoEnabled(boolean enabled) {
        toolbarController.setIconTint(R.id.redo, !enabled);
    }

    /** Retints undo and redo from the change history. */
    public final void updateUndoRedoState() {
        // Undo is usable while the tracker's undoStack is not empty and redo while its buffer is
        // not; with no tracker both are tinted as unusable.
        PdfChangeTracker tracker = this.changeTracker;
        setUndoEnabled(tracker != null && !((java.util.Stack) tracker.undoStack).isEmpty());
        setRedoEnabled(tracker != null && !((java.util.Stack) tracker.buffer).isEmpty());
    }

    /** Brings the toolbar icons up to date after an edit, an undo or a save. */
    public final void refreshToolbar() {
        // Also invalidates the options menu, so the toolbar menu is prepared again.
        toolbarController.refresh();
        invalidateOptionsMenu();
    }

    /** The same as refreshToolbar. */
    public final void updateToolbar() {
        refreshToolbar();
    }

    /** Drops the rendered tiles so every visible page is drawn again from the document. */
    public final void refreshPages() {
        pdfView.clearRenders();
    }

    /** Writes the edits made so far into the document file, then retints undo and redo. */
    public final void saveDocument() {
        // Order matters: the tracker writes first, the renders are cleared so the pages are drawn
        // from the saved document, and only then are undo and redo retinted from the stacks.
        changeTracker.saveChanges();
        refreshPages();
        updateUndoRedoState();
    }

    /** The page number in the toolbar was tapped: ask for a page to go to. */
    public final void onActionClick() {
        showGoToPageDialog();
    }

    /** "Share the PDF" in the share sheet. */
    public final void onBackClick() {
        shareDocument();
    }

    /** The close button: asks about unsaved edits first, else leaves the viewer. */
    public final void onViewClick() {
        // Without unsaved edits the activity finishes at once.
        if (pendingEdit) {
            showConfirmDialog();
            return;
        }
        finish();
    }

    /** The same controller as toolbarController, under the name the stroke toolbar uses. */
    public ToolbarController panelManager;

    /** Fonts offered in the font sheet of the text tool (files under filesDir/fonts). */
    public final ArrayList fontList = new ArrayList();

    /** Drops the text selection and any pending search marks. */
    public final void resetSelection() {
        pdfView.clearSelection();
    }

    /** The same as refreshToolbar. */
    public final void refreshState() {
        refreshToolbar();
    }
}
