/*
 * Click handler that clears ImageEffects.documentRef and shows a dialog offering auto, manual or
 * scan signature creation.
 */
package app.gallery;

import android.content.Context;
import android.view.View;

import app.image.MultiPurposeHolder;
import app.imagefilter.ImageEffects;
import app.pdf.actions.DialogClickHandler;

public final class SignatureTypeClickListener implements View.OnClickListener {
    public final DocumentPickerFragment fragment;

    public SignatureTypeClickListener(DocumentPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        ImageEffects.documentRef = null;
        String[] options = {"Auto Signature", "Manual Signature", "Scan Signature"};
        Context context = view.getContext();
        MultiPurposeHolder builder = new MultiPurposeHolder(context);
        builder.setTitle("Select One:-");
        // The dialog is built from the clicked view's context, and DialogClickHandler handles the
        // choice with this listener and that view.
        builder.setItems(options, new DialogClickHandler(3, this, view));
        builder.buildDialog().show();
    }

}
