/*
 * Applies a crop chosen in a dialog. On click it takes the cropped bitmap from the CropImageView
 * held in the Ref and shows it on the holder's overlay image. It then writes the bitmap into the
 * list kept in the adapter's context field at this listener's position and closes the dialog.
 */
package app.home;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import app.recycler.adapters.DocumentListAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Crop apply listener.
 */
public final class CropApplyListener implements View.OnClickListener {

    /**
     * Crop view.
     */
    public final Ref.ObjectRef cropView;

    /**
     * Holder.
     */
    public final ImageViewHolder holder;

    /**
     * Images.
     */
    public final DocumentListAdapter images;

    /**
     * Position.
     */
    public final int position;

    /**
     * Dialog.
     */
    public final Dialog dialog;

    // Initialize all the fields through the constructor
    public CropApplyListener(Ref.ObjectRef cropView, ImageViewHolder holder, DocumentListAdapter images, int position, Dialog dialog) {
        this.cropView = cropView;
        this.holder = holder;
        this.images = images;
        this.position = position;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View it) {
        // cropView.element is read at click time rather than at construction, so the Ref may be
        // filled after the listener is built, but it must hold a CropImageView by the time of the
        // click.
        Bitmap cropped = ((CropImageView) cropView.element).crop();
        holder.imageOverlay.setImageBitmap(cropped);

        ((ArrayList) images.context).set(position, cropped);
        // The dialog is dismissed only after the list slot at position is replaced, so the stored
        // bitmap matches what the overlay shows.
        dialog.dismiss();
    }
}
