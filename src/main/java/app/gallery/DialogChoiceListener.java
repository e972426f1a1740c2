/*
 * Starts an activity for the item picked in a list dialog, and kind chooses the mapping. Kind 0
 * sends item 0 to ImageOcrActivity and item 1 to PdfOcrActivity. Any other kind sends item 0 to
 * ImageWatermarkActivity, item 1 to PdfWatermarkActivity1 and item 2 to PDFViewActivity. An index
 * outside those ranges starts nothing.
 */
package app.gallery;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixnetro.signaturemakerpros.Activities.NewUI.ImageOcrActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdfOcrActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GalleryFragment fragment;

    /**
     * The int becomes kind. The fragment is the one that starts each activity.
     */
    public DialogChoiceListener(GalleryFragment galleryFragment, int i) {
        this.kind = i;
        this.fragment = galleryFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Here i is the position of the clicked item in the dialog's list.
        switch (this.kind) {
            case 0:
                // Kind 0 builds its Intents from getActivity(), while the default branch uses the
                // fragment's stored context field.
                Fragment hostFragment = this.fragment;
                if (i != 0) {
                    if (i == 1) {
                        hostFragment.startActivity(new Intent(hostFragment.getActivity(), PdfOcrActivity.class));
                        return;
                    }
                    return;
                }
                hostFragment.startActivity(new Intent(hostFragment.getActivity(), ImageOcrActivity.class));
                return;
            // Every kind other than 0 lands here, kind 1 included.
            default:
                GalleryFragment galleryFragment = this.fragment;
                if (i != 0) {
                    if (i == 1) {
                        galleryFragment.startActivity(new Intent(galleryFragment.context, PdfWatermarkActivity1.class));
                        return;
                    } else if (i == 2) {
                        galleryFragment.startActivity(new Intent(galleryFragment.context, PDFViewActivity.class));
                        return;
                    } else {
                        return;
                    }
                } else {
                    galleryFragment.startActivity(new Intent(galleryFragment.context, ImageWatermarkActivity.class));
                    return;
                }
        }
    }
}
