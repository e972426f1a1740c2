package app.loader;

import android.os.Build;
import android.os.Environment;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ads.InterstitialManager;
import app.callback.OwnerCallback;
import app.filebrowser.FileScanTask;
import app.listeners.ActivityTask;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;
import app.split.PageChangeListener;
import app.unlock.UnlockActionHolder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;
import com.ixnetro.signaturemakerpros.DocumentViewer.DocumentViewerActivity;

/**
 * Callbacks of several screens in one class; {@code kind} picks the body.
 * Kind 2: DocumentViewerActivity's return from the all-files-access settings screen.
 * Kinds 8, 15 and 16 run a tool once the credit dialog lets it (run): 8 saves the unlock screen's file (ActivityTask 10,
 * after the interstitial), 15 compresses the compress screen's file (ActivityTask 15, after the interstitial), 16 rotates
 * the rotate screen's pages.
 * Kind 6: AutoSignatureActivity's bottom navigation (text dialog, font panel, colour panel, background dialog).
 * Kind 10: the page-change listener of a PageRangeView's rows; its owner is the PageRangeView.
 */
public final class SortListener extends OwnerCallback implements ActivityResultCallback<ActivityResult>, Runnable,
        PageChangeListener, BottomNavigationView.OnNavigationItemSelectedListener {
    public final int kind;
    public final Object host;

    public SortListener(Object host, int kind) {
        super(host);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 2: {
                DocumentViewerActivity activity = (DocumentViewerActivity) host;
                // The scan starts only once all-files access has been granted on the settings screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                    new FileScanTask(activity, activity).execute(new String[0]);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                UnlockPdfActivity activity = (UnlockPdfActivity) host;
                InterstitialManager.getInstance().showAd(activity, new ActivityTask(new UnlockActionHolder(activity), 10));
                break;
            }
            case 15: {
                CompressPDFActivity activity = (CompressPDFActivity) host;
                InterstitialManager.getInstance().showAd(activity, new ActivityTask(activity, 15));
                break;
            }
            case 16:
                RotatePDFPagesActivity.startRotation((RotatePDFPagesActivity) host);
                break;
            default:
                throw new IllegalStateException("SortListener kind " + kind + " is not a tool callback");
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (kind != 6) {
            return false;
        }
        AutoSignatureActivity activity = (AutoSignatureActivity) host;
        int id = item.getItemId();
        if (id == R.id.nav_auto_text) {
            activity.showTextInputDialog(activity.inputText.getText().toString());
        } else if (id == R.id.nav_auto_font) {
            activity.toggleFontPanel();
        } else if (id == R.id.nav_auto_color) {
            activity.toggleColorPanel();
        } else if (id == R.id.nav_auto_background) {
            activity.showSignatureSettings();
        } else {
            return false;
        }
        return true;
    }
}
