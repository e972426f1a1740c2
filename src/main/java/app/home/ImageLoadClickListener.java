/*
 * Handles clicks on a saved signature in the viewer activity and picks the action by mode. Mode 0
 * decodes the signature file into the static ImageEffects.previewBitmap and then opens the file
 * selection dialog. Every other mode shares that same file.
 */
package app.home;

import android.graphics.BitmapFactory;
import android.view.View;

import app.database.schema.SignatureModelWord;
import app.imagefilter.ImageEffects;
import com.ixnetro.signaturemakerpros.Activities.ViewActivity;

import java.io.File;

public final class ImageLoadClickListener implements View.OnClickListener {

    // 0 loads the signature image, anything else shares the file
    public final int mode;

    public final ViewActivity activity;

    public final SignatureModelWord signature;

    public ImageLoadClickListener(ViewActivity viewActivity, SignatureModelWord signatureModelWord, int i) {
        this.mode = i;
        this.activity = viewActivity;
        this.signature = signatureModelWord;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SignatureModelWord signature = this.signature;
        ViewActivity viewActivity = this.activity;
        switch (mode) {
            case 0:
                {
                    // Calling getClass() only forces a NullPointerException if the activity
                    // reference is null, before it is used.
                    viewActivity.getClass();
                    // decodeFile returns null for a missing or unreadable file, so previewBitmap
                    // can be null when the dialog opens.
                    ImageEffects.previewBitmap = BitmapFactory.decodeFile(signature.signaturePath);
                    viewActivity.showSelectFileDialog();
                    return;
                }
            case 1:
                {
                    viewActivity.getClass();
                    viewActivity.shareImage(new File(signature.signaturePath));
                    return;
                }
            // Any mode other than 0 and 1 behaves exactly like 1.
            default:
                {
                    viewActivity.getClass();
                    viewActivity.shareImage(new File(signature.signaturePath));
                    return;
                }
        }
    }
}
