package app.listener;

import android.content.Intent;
import android.view.View;

import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;

/**
 * The sources of the PDF editor's "add signature" sheet; each opens a screen for request 10, whose
 * picture comes back in ImageEffects.processedBitmap. Source 0: an image from the device, cleaned up
 * on the scan screen; 1: a photo taken for a signature; 2: a photo cleaned up and cropped on the scan
 * screen.
 */
public final class SignatureSourceClickListener implements View.OnClickListener {
    public final SignatureDialogFragment fragment;
    public final int source;

    public SignatureSourceClickListener(SignatureDialogFragment fragment, int source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (source) {
            case 0:
                intent = new Intent(fragment.requireContext(), ScanSignActivity.class);
                intent.putExtra("key_open_gallery", true);
                intent.putExtra(ImageEffects.fromAddSignExtra, true);
                break;
            case 1:
                intent = new Intent(fragment.requireContext(), TakePicturesActivity.class);
                intent.putExtra("PictureFor", "Signature");
                break;
            default:
                intent = new Intent(fragment.requireContext(), ScanSignActivity.class);
                intent.putExtra("key_open_camera", true);
                intent.putExtra(ImageEffects.fromAddSignExtra, true);
                break;
        }
        fragment.startActivityForResult(intent, fragment.getRequestCode());
    }
}
