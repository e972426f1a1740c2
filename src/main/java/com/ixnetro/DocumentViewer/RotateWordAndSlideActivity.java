/*
 * Shows a document on a screen locked to landscape by driving a MainControl, which opens the file
 * from the "path" extra. As the IMainFrame, the activity answers the control's setting queries
 * with mostly fixed values and receives its callbacks. changePage updates the page label and
 * remembers the page, openFileFinish hides the status overlay and adds the document view under a
 * one-pixel divider, and error hides the label and overlay. onRestart uses the remembered page to
 * show the same page again. getBitmap hands out one reusable drawing buffer for the
 * IOfficeToPicture side.
 */
package com.ixnetro.DocumentViewer;

import com.google.android.material.elevation.SurfaceColors;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.documentreader.docxreader.xs.common.IOfficeToPicture;
import com.documentreader.docxreader.xs.extensions.ObjectUtil;
import com.documentreader.docxreader.xs.pg.control.PGControl;
import com.documentreader.docxreader.xs.res.ResKit;
import com.documentreader.docxreader.xs.system.IMainFrame;
import com.documentreader.docxreader.xs.system.MainControl;
import com.documentreader.docxreader.xs.wp.control.WPControl;

import app.docviewer.ui.LandscapeViewerBackClickListener;
import app.docviewer.ui.LandscapeViewerNoOpClickListener;

import java.io.File;
import java.util.List;

import app.data.SharedDelegate;

import com.google.android.material.snackbar.Snackbar;

public class RotateWordAndSlideActivity extends AppCompatActivity implements IMainFrame, IOfficeToPicture {


    public MainControl mainControl;
    /**
     * Starts true. The control reads and changes it through isWriteLog and setWriteLog.
     */
    public boolean writeLogEnabled = true;
    public boolean thumbnailMode;
    public LinearLayout documentContainer;
    public View dividerView;

    /**
     * Overlay made visible in onCreate. Only openFileFinish, error and isPopUpErrorDlg hide it.
     */
    public RelativeLayout statusLayout;

    public TextView pageLabel;

    /**
     * Returns the fixed color field declared below. Field initializers run at construction, so the
     * value is set before any caller can ask for it.
     */
    @Override
    public final Object getViewBackground() {
        return backgroundColor;
    }

    public Bitmap pageBitmap;

    /**
     * Returns null for a zero width or height. Otherwise it reuses one ARGB_8888 bitmap and
     * reallocates only when the size changes: two calls at 800x600 return the same object, and a
     * later 1024x768 call recycles it and returns a new one. A caller must not keep drawing into a
     * bitmap once a different size has been requested.
     */
    @Override
    public final Bitmap getBitmap(int width, int height) {
        if (width == 0 || height == 0) {
            return null;
        }
        if (pageBitmap != null) {
            if (pageBitmap.getWidth() != width || pageBitmap.getHeight() != height) {
                pageBitmap.recycle();
                pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
        } else {
            pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return pageBitmap;
    }

    @Override
    public final void callBack(Bitmap i) {
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    public final Integer backgroundColor = Color.parseColor("#e6e6e6");
    @Override
    public final String getAppName() {
        return getString(R.string.officereader);
    }

    public ImageView actionButton;

    public String pendingPath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.slide_activity);
        // Locks the screen to landscape regardless of how the device is held.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // -1 is the color int with every bit set, which is opaque white.
        toolbar.setTitleTextColor(-1);

        pageLabel = findViewById(R.id.pageLabel);
        statusLayout = findViewById(R.id.overlay_layout);
        actionButton = findViewById(R.id.next);
        // Kept visible while the file opens, until a control callback below hides it.
        statusLayout.setVisibility(View.VISIBLE);
        this.getIntent();
        mainControl = new MainControl(this, true);
        SharedDelegate pictureDelegate = new SharedDelegate();
        pictureDelegate.secondary = this;
        mainControl.setOffictToPicture(pictureDelegate);
        documentContainer = findViewById(R.id.slide_container);
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("path")) {
                // Without a "path" extra, openFile is never called.
                String path = getIntent().getExtras().getString("path");
                mainControl.openFile(path);
            }
        }
        this.actionButton.setOnClickListener(new LandscapeViewerBackClickListener(this));
        Window window = getWindow();
        View decor = findViewById(android.R.id.content);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // From API 27 (O_MR1) both bars get dark icons, and earlier only the status bar does. The
        // assignment replaces any existing system UI flags on the content view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            decor.setSystemUiVisibility(flags);
        } else {
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }

        int color = SurfaceColors.SURFACE_2.getColor(this);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        // Dialog IDs are resolved by the MainControl rather than by this activity.
        return this.mainControl.getDialog(this, id);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning true makes the inflated sheetmenu items show.
        getMenuInflater().inflate(R.menu.sheetmenu, menu);
        menu.findItem(R.id.sheet_find);
        menu.findItem(R.id.sheet_full);
        menu.findItem(R.id.sheet_update);
        return true;
    }

    /**
     * The page number last reported to changePage. onRestart treats it as 1-based and passes
     * lastPageNumber - 1 to the control, with 0 meaning nothing to restore.
     */
    public int lastPageNumber = 0;
    /**
     * Becomes true once the notice in changePage has been shown, so it appears at most once per
     * activity instance.
     */
    public boolean pageWarningShown = false;
    @Override
    public final void onRestart() {
        super.onRestart();
        int pagecount = 0;
        if (mainControl.getAppControl() instanceof WPControl) {
            pagecount = ((WPControl) mainControl.getAppControl()).getPageCount();
        }
        if (mainControl.getAppControl() instanceof PGControl) {
            pagecount = ((PGControl) mainControl.getAppControl()).getPageCount();
        }

        // For example, lastPageNumber 3 with 8 pages shows index 2, while a count of 0 from any
        // other control type skips the restore.
        if (pagecount >= lastPageNumber) {
            if (!ObjectUtil.isEmpty(lastPageNumber + "")) {
                int page = 0;
                try {
                    page = lastPageNumber;
                } catch (Exception e) {
                    //ignore
                }
                if (page > 0) {
                    if (!ObjectUtil.isNull(mainControl)) {
                        if (mainControl.getAppControl() instanceof WPControl) {
                            ((WPControl) mainControl.getAppControl()).showPageView(page - 1);
                        }
                        if (mainControl.getAppControl() instanceof PGControl) {
                            ((PGControl) mainControl.getAppControl()).showSlidePage(page - 1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final byte getPageListViewMovingPosition() {
        return (byte) 0;
    }

    @Override
    public final int getTopBarHeight() {
        return 0;
    }

    @Override
    public final int getBottomBarHeight() {
        return 0;
    }

    @Override
    public final boolean isShowPasswordDlg() {
        return true;
    }

    @Override
    public final boolean isShowTXTEncodeDlg() {
        return true;
    }

    @Override
    public final boolean isShowZoomingMsg() {
        return true;
    }

    @Override
    public final boolean isDrawPageNumber() {
        return true;
    }

    @Override
    public final boolean isIgnoreOriginalSize() {
        return false;
    }

    @Override
    public final boolean isZoomAfterLayoutForWord() {
        return true;
    }

    @Override
    public final boolean isChangePage() {
        return true;
    }

    @Override
    public final boolean isTouchZoom() {
        return true;
    }

    @Override
    public final boolean isZoom() {
        return false;
    }

    @Override
    public final boolean isShowFindDlg() {
        return true;
    }

    @Override
    public final byte getWordDefaultView() {
        return (byte) 0;
    }

    @Override
    public final byte getModeType() {
        return (byte) 1;
    }

    @Override
    public final boolean isShowProgressBar() {
        return false;
    }

    @Override
    public final boolean isWriteLog() {
        return writeLogEnabled;
    }

    @Override
    public final void setWriteLog(boolean enabled) {
        writeLogEnabled = enabled;
    }

    @Override
    public final boolean isThumbnail() {
        return thumbnailMode;
    }

    @Override
    public final void setThumbnail(boolean thumbnail) {
        this.thumbnailMode = thumbnail;
    }

    @Override
    public final String getTXTDefaultEncode() {
        // Reports GBK, a standard Chinese character set, as the default text encoding.
        return "GBK";
    }

    @Override
    public final File getTemporaryDirectory() {
        // Prefers the app-specific external files directory and falls back to internal storage
        // when getExternalFilesDir returns null.
        File externalFilesDir = this.getExternalFilesDir((String) null);
        return externalFilesDir != null ? externalFilesDir : this.getFilesDir();
    }

    @Override
    public final String getLocalString(String key) {
        // Strings come from the shared ResKit instance rather than from this activity's resources.
        return ResKit.instance().getLocalString(key);
    }

    @Override
    public final void setIgnoreOriginalSize(boolean ignoreOriginalSize) {
    }

    /**
     * Shows "current / total" in the page label, so 3 and 10 give "3 / 10", and stores the current
     * number for onRestart. When pageLabel is null, the number is not stored either.
     */
    @Override
    public final void changePage(final int currentPageNumber, final int totalPages) {
        if (pageLabel != null) {
            String label = currentPageNumber + " / " + totalPages;
            if (pageLabel.getVisibility() != View.VISIBLE) {
                pageLabel.setVisibility(View.VISIBLE);
            }
            pageLabel.setText(label);
            lastPageNumber = currentPageNumber;
        }
        // The notice needs a positive page count and the flag still clear. The flag is set before
        // the notice is shown.
        if(totalPages > 0 && !pageWarningShown) {
            // Word and slide documents get no notice; other formats show it once.
            if(!(mainControl.getAppControl() instanceof WPControl) && !(mainControl.getAppControl() instanceof PGControl)) {
                pageWarningShown = true;
                // -1 equals Snackbar.LENGTH_SHORT.
                byte duration = -1;
                Snackbar notice = Snackbar.make(this.pageLabel, 2132017773, duration);
                notice.setAction(notice.getContext().getText(2132017771), new LandscapeViewerNoOpClickListener(this));
                notice.show();}
        }
    }

    @Override
    public final void showProgressBar(boolean visible) {
        // Ignores the requested state and always hides the window's indeterminate progress
        // indicator.
        setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public final void updateToolsbarStatus() {
    }

    /**
     * An error hides both the page label and the status overlay.
     */
    @Override
    public final void error(int actionID) {
        pageLabel.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    public final boolean isPopUpErrorDlg() {
        // Hides the same views as error and always returns true.
        pageLabel.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);
        return true;
    }

    @Override
    public final boolean doActionEvent(int actionID, Object obj) {
        // Returns true for the listed action IDs and false for all others. No action is carried
        // out here.
        switch (actionID) {
            case 0:
            case 15:
            case 20:
            case 25:
            case 268435464:
            case 1073741828:
            case 536870912:
            case 536870913:
            case 536870937:
            case 536870938:
            case 536870939:
            case 536870940:
            case 536870941:
            case 788529152:
            case 788529153:
            case 788529154:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void completeLayout() {
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void fullScreen(boolean fullScreen) {
    }

    @Override
    public final boolean onEventMethod(View view, MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1, byte b) {
        // Returns false for every event.
        return false;
    }

    @Override
    public final void openFileFinish() {
        // Hides the overlay and appends a full-width divider one pixel high, followed by the
        // control's view at full width and height. ListPopupWindow.MATCH_PARENT has the same value
        // as LayoutParams.MATCH_PARENT.
        statusLayout.setVisibility(View.GONE);
        dividerView = new View(getApplicationContext());
        dividerView.setBackgroundColor(Color.parseColor("#e6e6e6"));
        documentContainer.addView(this.dividerView, new LinearLayout.LayoutParams(ListPopupWindow.MATCH_PARENT, 1));
        documentContainer.addView(mainControl.getView(), new LinearLayout.LayoutParams(ListPopupWindow.MATCH_PARENT, ListPopupWindow.MATCH_PARENT));
    }

    @Override
    public final void changeZoom() {
    }

    @Override
    public final void changePage() {
    }

    @Override
    public final void setFindBackForwardState(boolean enabled) {
    }

    @Override
    public final void setModeType(byte mode) {
    }

    @Override
    public final void updateViewImages(List list) {
    }

}
