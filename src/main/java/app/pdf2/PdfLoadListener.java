package app.pdf2;

import Q5.i_2;

import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity;
import com.ixnetro.signaturemakerpros.R;

import app.data.repo.PageHelper;

import java.util.Arrays;
import java.util.Locale;

public final class PdfLoadListener implements g.a_2, U5.a_2 {
    public final PdfToImagesActivity activity;

    public PdfLoadListener(PdfToImagesActivity activity) {
        this.activity = activity;
    }

    // Loads the picked PDF into the viewer and shows its name
    @Override
    public void f(Object obj) {
        Uri uri = (Uri) obj;
        int i = PdfToImagesActivity.zeroIndex;
        if (uri != null) {
            PdfToImagesActivity activity = this.activity;
            activity.getPdfView().setVisibility(0);
            activity.getBinding().previewLayout.setVisibility(0);
            activity.getBinding().optionsLayout.setVisibility(0);
            activity.getBinding().emptyStateLayout.setVisibility(8);
            activity.outputUri = uri;
            activity.fileName = "";
            i_2 configurator = activity.getPdfView().j(uri);
            configurator.v = false;
            configurator.g = true;
            configurator.e = 0;
            configurator.a = false;
            configurator.t = null;
            configurator.b = true;
            configurator.k = new PdfLoadListener(activity);
            configurator.s = "";
            configurator.u = 0;
            configurator.a();
            activity.imagePrefix = PageHelper.ofUri(activity, uri).getDisplayName();
            activity.getBinding().fileNameText.setText(activity.imagePrefix);
        }
    }

    // Shows the page count once the document has loaded
    @Override
    public void s(int i) {
        int i2 = PdfToImagesActivity.zeroIndex;
        PdfToImagesActivity activity = this.activity;
        activity.getBinding().pageCountText.setText(String.format(Locale.getDefault(), activity.getString(R.string.selected_pages), Arrays.copyOf(new Object[]{Integer.valueOf(activity.getPdfView().getPageCount())}, 1)));
    }
}
