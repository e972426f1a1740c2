/*
 * Opens the next step for the gallery's current type when the options view is clicked. galleryType
 * maps to a position: 4 gives 0, 2 gives 1, 1 gives 3, and any other value gives 2. Position 0
 * shows the two watermark labels with DialogChoiceListener kind 0, and position 1 starts
 * PDFViewActivity at once. Position 3 shows the image-to-text and image-to-PDF labels with kind 1,
 * and position 2 does nothing.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import app.image.MultiPurposeHolder;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class OptionsClickListener implements View.OnClickListener {
    public final GalleryFragment fragment;

    public OptionsClickListener(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override
    public void onClick(View view) {
        GalleryFragment galleryFragment = this.fragment;
        // The builder is created on every click, even when no dialog is shown.
        MultiPurposeHolder builder = new MultiPurposeHolder(galleryFragment.context);
        builder.setTitleRes(R.string.edit_document);
        // Position of the gallery type
        int typeIndex = galleryFragment.galleryType == 4 ? 0 : galleryFragment.galleryType == 2 ? 1 : galleryFragment.galleryType == 1 ? 3 : 2;
        if (typeIndex != 0) {
            if (typeIndex == 1) {
                galleryFragment.startActivity(new Intent(galleryFragment.getActivity(), PDFViewActivity.class));
            } else if (typeIndex == 3) {
                builder.setItems(new String[]{galleryFragment.getString(R.string.image_to_text), galleryFragment.getString(R.string.image_to_pdf)}, new DialogChoiceListener(galleryFragment, 1));
                builder.buildDialog().show();
            }
        } else {
            builder.setItems(new String[]{galleryFragment.getString(R.string.image_watermark), galleryFragment.getString(R.string.pdf_watermark)}, new DialogChoiceListener(galleryFragment, 0));
            builder.buildDialog().show();
        }
    }
}
