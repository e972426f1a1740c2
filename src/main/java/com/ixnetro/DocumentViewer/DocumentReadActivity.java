/*
 * Runs a document viewer screen. onCreate inflates a layout and checks that every required child
 * view exists, throwing on the first missing one. It then builds a DocumentReadBinding, colors the
 * system bars, toolbar and overlay, adds an AppFrame to the preview container and, when the intent
 * has a "path" extra, posts an ActivityRunnable to that frame. The DocumentOfficeCallback held in
 * controller supplies the control that showInputDialog, onCreateDialog, onRestart and onDestroy
 * reach through, so onCreate must finish first. onRestart reopens the page in currentPage, and
 * onActivityResult copies the file at filePath into the URI returned in a result.
 */
package com.ixnetro.DocumentViewer;

import views.ViewFinder;

import app.pdf.actions.DialogClickHandler;

import app.telemetry.CrashReporter;

import app.callbacks.CallbackDispatcher;

import com.google.android.material.elevation.SurfaceColors;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.runnables.ActivityRunnable;

import androidx.appcompat.app.ActionBar;
import com.documentreader.docxreader.xs.extensions.ObjectUtil;
import com.documentreader.docxreader.xs.fc.util.IOUtils;
import com.documentreader.docxreader.xs.officereader.AppFrame;
import com.documentreader.docxreader.xs.pg.control.PGControl;
import com.documentreader.docxreader.xs.wp.control.WPControl;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import app.docviewer.ui.BackClickListener;
import app.docviewer.ui.DocumentOfficeCallback;
import app.docviewer.ui.PageNumberClickListener;

import data.DocumentReadBinding;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

public class DocumentReadActivity extends AppCompatActivity {

    public String fileName;
    public DocumentOfficeCallback controller;
    public RelativeLayout loadingLayout;
    public TextView statusText;
    public FrameLayout filePreviewlayout;
    public String filePath;
    public AppFrame appFrame;
    /**
     * Set on the first onCreateOptionsMenu call and then serves as the flag that stops later calls
     * from inflating the menu again.
     */
    public Menu optionsMenu;
    /**
     * Assigned from findViewById in onCreate, then replaced by the TextView inside the menu's
     * page-number action view once the menu is built.
     */
    public TextView pageText;
    /**
     * Treated as a 1-based page number: onRestart passes currentPage - 1 to the control and treats
     * 0 or less as no page to restore.
     */
    public int currentPage = 0;
    public String pageTitle;
    public DocumentReadBinding viewBinding;
    public static final int DEFAULT_INDEX = 0;
    public boolean isReady = false;

    /**
     * Rounds to at most two decimals and drops trailing zeros, using DecimalFormat's default
     * HALF_EVEN rounding and the default locale's separator. For example, 3.456 gives "3.46", 2.5
     * gives "2.5" and 4.0 gives "4".
     */
    public static String formatNumber(double value) {
        DecimalFormat decimalformat = new DecimalFormat("#.##");
        return decimalformat.format(value);
    }

    /**
     * Does nothing when the controller has no control. Otherwise it builds an alert around the
     * input_dialog layout and gives that layout's EditText to a DialogClickHandler with code 2,
     * which is the positive button's listener.
     */
    public final void showInputDialog() {
        if (ObjectUtil.isNull(controller.getControl())) return;
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        alertdialog.setTitle(R.string.sys_input);
        LayoutInflater layoutinflater = getLayoutInflater();
        View view = layoutinflater.inflate(R.layout.input_dialog, null);
        alertdialog.setView(view);
        final EditText inputContent = (EditText) view
                .findViewById(R.id.input_content);
        alertdialog.setPositiveButton(R.string.sys_ok,
                new DialogClickHandler(2, this, inputContent));
        alertdialog.create();
        alertdialog.show();
    }


    /**
     * Clears fitsSystemWindows on the view and on its direct children only, so deeper descendants
     * keep their setting. A null view is ignored.
     */
    public void adaptFitsSystemWindows(View v) {
        if (v != null) {
            v.setFitsSystemWindows(false);
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                int count = vg.getChildCount();
                for (int i = 0; i < count; i++) {
                    vg.getChildAt(i).setFitsSystemWindows(false);
                }
            }
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 21342 with RESULT_OK and a non-null data Intent. Every other result
        // is handled by super alone.
        if (requestCode == 21342 && resultCode == RESULT_OK && data != null) {
            // The source is opened first, so a missing or null filePath fails before the
            // destination is touched. Try-with-resources closes this stream on every path.
            try (FileInputStream fileInputStream = new FileInputStream(filePath)) {
                Uri uri = data.getData();
                // Opens the returned URI for writing. A null descriptor skips both the copy and
                // the toast without any message.
                ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "w");
                if (parcelFileDescriptor != null) {
                    FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                    IOUtils.copy(fileInputStream, fileOutputStream);
                    fileOutputStream.close();
                    parcelFileDescriptor.close();
                    Toast.makeText(this, "Document Saved", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Failures from opening either side or from the copy are printed and recorded with
                // CrashReporter. The user gets no message.
                e.printStackTrace();
                CrashReporter.getInstance().recordException(e);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // A visible overlay is hidden first and the back press is consumed. Default back handling
        // runs only when the overlay is not visible.
        if (((RelativeLayout) viewBinding.overlayLayout).getVisibility() == View.VISIBLE) {
            ((RelativeLayout) viewBinding.overlayLayout).setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent so that every lookup and the binding are complete before
        // setContentView.
        View root = getLayoutInflater().inflate(2131558444, null, false);
        // Each required child is looked up in turn; the first missing one is reported below.
        int missingId;
        // Each failed lookup leaves missingId holding the ID that failed and breaks to the throw
        // after this block. Only a full success reaches the return inside it.
        bindViews:
        {
            missingId = 2131361834;
            RelativeLayout loadingView = (RelativeLayout) ViewFinder.findChildViewById(root, missingId);
            if (loadingView == null) break bindViews;
            FrameLayout rootLayout = (FrameLayout) root;
            missingId = 2131362061;
            // Some views are only checked for presence and are not kept in the binding.
            if ((AppBarLayout) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = 2131362120;
            FrameLayout topFrame = (FrameLayout) ViewFinder.findChildViewById(root, missingId);
            if (topFrame == null) break bindViews;
            missingId = 2131362116;
            if ((NativeBannerSmall) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = 2131362194;
            ImageView firstImage = (ImageView) ViewFinder.findChildViewById(root, missingId);
            if (firstImage == null) break bindViews;
            missingId = 2131362196;
            ImageView secondImage = (ImageView) ViewFinder.findChildViewById(root, missingId);
            if (secondImage == null) break bindViews;
            missingId = 2131362198;
            ImageView thirdImage = (ImageView) ViewFinder.findChildViewById(root, missingId);
            if (thirdImage == null) break bindViews;
            missingId = 2131362199;
            ImageView fourthImage = (ImageView) ViewFinder.findChildViewById(root, missingId);
            if (fourthImage == null) break bindViews;
            missingId = 2131362594;
            FrameLayout middleFrame = (FrameLayout) ViewFinder.findChildViewById(root, missingId);
            if (middleFrame == null) break bindViews;
            missingId = 2131362681;
            EditText inputText = (EditText) ViewFinder.findChildViewById(root, missingId);
            if (inputText == null) break bindViews;
            missingId = 2131362974;
            if ((ImageView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = 2131363356;
            if ((LinearLayout) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = 2131363442;
            FrameLayout previewFrame = (FrameLayout) ViewFinder.findChildViewById(root, missingId);
            if (previewFrame == null) break bindViews;
            missingId = 2131363445;
            if ((TextView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = 2131363520;
            TextView statusView = (TextView) ViewFinder.findChildViewById(root, missingId);
            if (statusView == null) break bindViews;
            missingId = 2131363957;
            if ((ProgressBar) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = 2131364227;
            RelativeLayout overlayView = (RelativeLayout) ViewFinder.findChildViewById(root, missingId);
            if (overlayView == null) break bindViews;
            missingId = 2131364709;
            MaterialToolbar toolbarView = (MaterialToolbar) ViewFinder.findChildViewById(root, missingId);
            if (toolbarView == null) break bindViews;

            // The root FrameLayout is passed as both the first and the third constructor argument.
            viewBinding = new DocumentReadBinding(rootLayout, loadingView, rootLayout, topFrame, firstImage,
                    secondImage, thirdImage, fourthImage, middleFrame, inputText, previewFrame, statusView,
                    overlayView, toolbarView);
            setContentView(rootLayout);
            // Gives pageText a first value from the content view. onCreateOptionsMenu later
            // replaces it with the menu's own page text view.
            pageText = (EditText) findViewById(R.id.file_pagetext);
            View decor = findViewById(android.R.id.content);
            Window window = getWindow();

            // System bar backgrounds must be drawn by the window for the status and navigation bar
            // colors set below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // From API 27 (O_MR1) both bars get dark icons, and on older versions only the status
            // bar does. The assignment replaces any system UI flags already set on the content
            // view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                decor.setSystemUiVisibility(flags);
            } else {
                int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decor.setSystemUiVisibility(flags);
            }

            // One surface color is read from the theme and shared by the status bar, navigation
            // bar, toolbar and overlay.
            int color = SurfaceColors.SURFACE_2.getColor(this);
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);
            ((MaterialToolbar) viewBinding.toolbar).setBackgroundColor(color);
            ((RelativeLayout) viewBinding.overlayLayout).setBackgroundColor(color);
            setSupportActionBar((MaterialToolbar) viewBinding.toolbar);
            ((MaterialToolbar) viewBinding.toolbar).setSubtitle(getResources().getString(R.string.zoom));
            // The title is cleared so the bar stays blank unless a "filename" extra sets it below.
            getSupportActionBar().setTitle("");
            ((MaterialToolbar) viewBinding.toolbar).setNavigationOnClickListener(new BackClickListener(this));
            ((MaterialToolbar) viewBinding.toolbar).setOnMenuItemClickListener(new CallbackDispatcher(this, 21));
            if (getIntent().getStringExtra("filename") != null) {
                fileName = getIntent().getStringExtra("filename");
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(fileName);
                }
            }

            statusText = (TextView) viewBinding.statusText;
            loadingLayout = (RelativeLayout) viewBinding.loadingLayout;
            loadingLayout.setVisibility(View.GONE);

            getIntent();
            filePreviewlayout = (FrameLayout) viewBinding.filePreviewLayout;

            // controller is created only here. showInputDialog, onCreateDialog, onRestart and
            // onDestroy dereference it without checking it for null, so none of them may run
            // before this line.
            controller = new DocumentOfficeCallback(this);
            appFrame = new AppFrame(getApplicationContext());
            // The AppFrame is built with the application context rather than the activity and
            // becomes a child of the preview container.
            filePreviewlayout.addView(appFrame);

            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("path")) {
                    filePath = getIntent().getExtras().getString("path");
                    try {
                        // post defers the ActivityRunnable (code 20) to a later pass of the UI
                        // thread, after this onCreate has returned.
                        appFrame.post(new ActivityRunnable(this, 20));
                        if (filePath.endsWith("doc") || filePath.endsWith("docx") || filePath.endsWith("pdf") || filePath.endsWith("txt") || filePath.endsWith("rtf") || filePath.endsWith("xls") || filePath.endsWith("xlsx")) {
                        }
                    } catch (Exception e) {
                        // Only exceptions thrown right here show the error toast. Failures inside
                        // the posted runnable happen later and are not caught by this block.
                        Toast.makeText(this, R.string.errorfileview, Toast.LENGTH_SHORT).show();
                    }
                }
                if (getIntent().hasExtra("_from")) {
                    getIntent().getStringExtra("_from");
                }
            }
            // The success path returns so that the missing-view exception below is never reached.
            return;
        }
        // Reached only through a break. The resource name of the failed ID goes into the exception
        // message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final Dialog onCreateDialog(int id) {
        // Dialogs come from the current document control, so controller.getControl() must be
        // non-null when the system asks for one.
        return controller.getControl().getDialog(this, id);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared and inflated only on the first call. Later calls just return true
        // and keep the stored menu.
        if (optionsMenu == null) {
            optionsMenu = menu;
            MenuInflater menuinflater = getMenuInflater();
            menu.clear();
            menuinflater.inflate(R.menu.apptoolbar, menu);
            MenuItem menuitem = menu.findItem(R.id.file_pagetext);
            // A missing item or container returns early, leaving pageText as onCreate set it and
            // adding no click listener.
            if (menuitem == null) return true;
            FrameLayout actionView = (FrameLayout) menuitem.getActionView().findViewById(R.id.page_number_container);
            if (actionView == null) return true;
            pageText = (TextView) actionView.findViewById(R.id.pageText);
            // Tapping the page-number container runs PageNumberClickListener.
            actionView.setOnClickListener(new PageNumberClickListener(this));
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // The controller is disposed before the superclass teardown runs.
        controller.dispose();
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // pagecount stays 0 unless the app control is a WPControl or a PGControl. With 0 pages,
        // any positive currentPage skips the restore.
        int pagecount = 0;
        if (controller.getControl().getAppControl() instanceof WPControl) {
            pagecount = ((WPControl) controller.getControl().getAppControl()).getPageCount();
        }
        if (controller.getControl().getAppControl() instanceof PGControl) {
            pagecount = ((PGControl) controller.getControl().getAppControl()).getPageCount();
        }

        // Restores only a page inside the document. For example, currentPage 5 with 12 pages shows
        // index 4, while currentPage 13 with 12 pages does nothing.
        if (pagecount >= currentPage) {
            if (!ObjectUtil.isEmpty(currentPage + "")) {
                int page = 0;
                try {
                    page = currentPage;
                } catch (Exception e) {
                    //ignore
                }
                // Page 0, the initial value, means there is nothing to restore. Otherwise the
                // 1-based number is turned into the control's 0-based index.
                if (page > 0) {
                    if (!ObjectUtil.isNull(controller.getControl())) {
                        // A WPControl restores through showPageView and a PGControl through
                        // showSlidePage, both with the same 0-based index.
                        if (controller.getControl().getAppControl() instanceof WPControl) {
                            ((WPControl) controller.getControl().getAppControl()).showPageView(page - 1);
                        }
                        if (controller.getControl().getAppControl() instanceof PGControl) {
                            ((PGControl) controller.getControl().getAppControl()).showSlidePage(page - 1);
                        }
                    }
                }
            }
        }
    }
}
