/*
 * Routes callbacks from several screens to one delegate object whose class depends on the caller.
 * Each callback casts delegate to the type it expects: a Context, a SignatureStyleFragment, a crop
 * or organize activity, a FileListFragment or a SplitPdfPagesActivity. A delegate of another class
 * makes that cast throw ClassCastException. type is used only by openOrganizer, which run also
 * calls, to choose which activity shows an interstitial ad.
 */
package app.config;

import app.listeners.ActivityTask;

import app.ui.binding.OptionsBinding;


import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.SplashActivity;




import app.adapter.DocumentListAdapter;
import app.adapter.OnItemActionListener;

import app.files.ModelFile;

import app.filebrowser.FileListFragment;

import app.gallery.SignatureStyleFragment;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;






import app.split.PageRangesListener;





import app.gradients.ShapeItem;


import app.ads.InterstitialManager;





public class TypeSwitchingHandler implements OnItemActionListener, Runnable, com.getkeepsafe.taptargetview.TapTargetSequence.Listener {
    /**
     * Fixed at construction and read only in openOrganizer; the other callbacks ignore it.
     */
    public final int type;
    /**
     * Not final and never checked; each callback trusts the caller to have passed the matching
     * class.
     */
    public Object delegate;

    public TypeSwitchingHandler(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }








    /**
     * The scan-and-draw screen's first-run hint on the threshold slider (type 7): once it is seen through, the "scan"
     * preference that gates it is set, so it is not shown again.
     */
    @Override
    public void onSequenceFinish() {
        // Uses the delegate as a Context for the default shared preferences. apply updates the
        // in-memory value at once and writes it to disk asynchronously.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences((android.content.Context) this.delegate).edit()
                .putBoolean("scan", true).apply();
    }

    @Override
    public void onSequenceStep(com.getkeepsafe.taptargetview.TapTarget lastTarget, boolean targetClicked) {
    }

    @Override
    public void onSequenceCanceled(com.getkeepsafe.taptargetview.TapTarget lastTarget) {
        // A cancelled sequence is also recorded as seen, so dismissing the hint keeps it from
        // coming back.
        onSequenceFinish();
    }

    public void register(ShapeItem shape) {
        SignatureStyleFragment fragment = (SignatureStyleFragment) this.delegate;
        // Passes the chosen shape to the fragment's listener unchanged.
        fragment.listener.onGradientSelected(shape);
    }

    /** The credit dialog's "use" action (type 6): the same as openOrganizer. */
    @Override
    public void run() {
        openOrganizer(true);
    }

    public void openOrganizer(boolean isOrganize) {
        // With type 6 the delegate must be a CropOrganizePDFActivity and its ActivityTask is built
        // with 7. Every other type expects an OrganizePDFActivity and builds the task with 16. The
        // task is handed to showAd together with the activity.
        switch (this.type) {
            case 6:
                InterstitialManager adManager = InterstitialManager.companion.getInstance();
                CropOrganizePDFActivity cropActivity = (CropOrganizePDFActivity) this.delegate;
                adManager.showAd(cropActivity, new ActivityTask(cropActivity, 7));
                return;
            default:
                InterstitialManager interstitialAdManager = InterstitialManager.companion.getInstance();
                OrganizePDFActivity activity = (OrganizePDFActivity) this.delegate;
                interstitialAdManager.showAd(activity, new ActivityTask(activity, 16));
                return;
        }
    }



    @Override
    public void onItemClick(int position, ModelFile file) {
        FileListFragment fragment = (FileListFragment) this.delegate;
        // Shows the options menu for the tapped file and position, anchored to the fragment's host
        // activity.
        fragment.showFileOptions(file, position, fragment.getActivity());
    }

    public void setPageRanges(List pageRanges) {
        Intrinsics.checkNotNullParameter(pageRanges, "pageRanges");

        SplitPdfPagesActivity activity = (SplitPdfPagesActivity) this.delegate;
        // The ranges are stored on the activity before the adapter is rebuilt, so the activity and
        // the list hold the same list object.
        activity.pageRanges = pageRanges;
        Uri pdfUri = activity.pdfUri;
        DocumentListAdapter adapter;
        // An adapter is built only when the activity has a pdfUri. Otherwise null is set on the
        // RecyclerView, which clears any adapter it showed before.
        if (pdfUri != null) {
            adapter = new DocumentListAdapter(pageRanges, activity, pdfUri, activity.password);
        } else {
            adapter = null;
        }

        OptionsBinding viewBinding = activity.binding;
        // A null binding means the view has not been inflated.
        // throwUninitializedPropertyAccessException throws in that case, so the throw after it is
        // never reached.
        if (viewBinding != null) {
            ((RecyclerView) viewBinding.listOne).setAdapter(adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }



    @Override
    public void onItemLongClick(int position, ModelFile file) {
        FileListFragment fragment = (FileListFragment) this.delegate;
        String path = file.path;
        // The extension is whatever follows the last dot. For "scan.v2.pdf" it is "pdf". For a
        // path with no dot, lastIndexOf returns -1 and the whole path is used.
        String extension = path.substring(path.lastIndexOf(".") + 1);

        // Exceptions from openFile are logged and reported to the user.
        try {
            fragment.openFile(extension, position, file);
        } catch (Exception e) {
            Log.e("TypeSwitchingHandler", "Unable to open file", e);
            // getContext returns null once the fragment is detached, so the toast is skipped then;
            // the error is logged in either case.
            Context context = fragment.getContext();
            if (context != null) {
                Toast.makeText(context, "Unable to open file", Toast.LENGTH_SHORT).show();
            }
        }

    }











}
