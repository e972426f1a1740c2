/*
 * Reacts to a PDF chosen by the user and to the viewer finishing loading it. f takes a Uri,
 * switches the screen from file picking to preview and settings, configures the viewer and starts
 * the load, and registers a new listener of this class on it. When loading completes,
 * onPagesLoaded writes the page count into the status text.
 */
package app.pdftoimages;

import app.pdf.view.DocumentLoader;

import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity;
import com.ixnetro.signaturemakerpros.R;

import app.data.repo.PageHelper;

import java.util.Arrays;
import java.util.Locale;
import android.view.View;

public final class PdfLoadListener implements listener.LoadCompleteListener {
    public final PdfToImagesActivity activity;

    public PdfLoadListener(PdfToImagesActivity activity) {
        this.activity = activity;
    }

    // Loads the picked PDF into the viewer and shows its name
    public void f(Object obj) {
        // A null Uri, such as a cancelled pick, leaves the screen unchanged.
        Uri uri = (Uri) obj;
        if (uri != null) {
            PdfToImagesActivity activity = this.activity;
            activity.getPdfView().setVisibility(View.VISIBLE);
            activity.getBinding().previewLayout.setVisibility(View.VISIBLE);
            activity.getBinding().settingsLayout.setVisibility(View.VISIBLE);
            activity.getBinding().selectFileLayout.setVisibility(View.GONE);
            // Stores the chosen Uri on the activity and resets the file name, so other parts of
            // the activity read the current document.
            activity.outputUri = uri;
            activity.fileName = "";
            // The loader is set up field by field, and nothing is read until load() is called at
            // the end.
            DocumentLoader configurator = activity.getPdfView().fromUri(uri);
            configurator.swipeHorizontal = false;
            configurator.swipeEnabled = true;
            configurator.defaultPage = 0;
            configurator.pageSnap = false;
            configurator.scrollHandle = null;
            configurator.annotationRendering = true;
            // A new listener bound to the same activity gets the completion callback, which fills
            // in the page count.
            configurator.loadCompleteListener = new PdfLoadListener(activity);
            configurator.password = "";
            configurator.spacing = 0;
            configurator.load();
            // The display name read from the Uri becomes both the prefix for the images and the
            // title shown.
            activity.imagePrefix = PageHelper.ofUri(activity, uri).getDisplayName();
            activity.getBinding().titleTextView.setText(activity.imagePrefix);
        }
    }

    // Shows the page count once the document has loaded
    @Override
    public void onPagesLoaded(int i) {
        PdfToImagesActivity activity = this.activity;
        // The count comes from the viewer, not from the argument; for a 12-page file, 12 is
        // formatted into the selected_pages string with the default locale.
        activity.getBinding().statusText.setText(String.format(Locale.getDefault(), activity.getString(R.string.selected_pages), Arrays.copyOf(new Object[]{Integer.valueOf(activity.getPdfView().getPageCount())}, 1)));
    }
}
