/*
 * Click handler that clears the shared static ImageEffects.documentRef and then starts
 * AutoSignatureActivity from the picker fragment's activity.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import app.imagefilter.ImageEffects;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;

public final class AutoSignatureClickListener implements View.OnClickListener {
    public final DocumentPickerFragment fragment;

    public AutoSignatureClickListener(DocumentPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Cleared before the launch so the new activity finds no document reference set.
        ImageEffects.documentRef = null;

        fragment.startActivity(new Intent(fragment.getActivity(), AutoSignatureActivity.class));
    }
}
