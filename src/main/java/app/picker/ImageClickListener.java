/*
 * Handles a tap on an image row. When config.y is true, it toggles the image in the adapter's
 * selectedImages, posts payloads so the affected rows redraw, and passes the list to the
 * activity's view model. Otherwise it hands the activity a new one-item list through G. Adding is
 * refused with a message once the list holds config.o0 images.
 */
package app.picker;

import android.view.View;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.V_2;

import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import app.listener.ImageListener;
import app.message.ValueFactory;
import app.screen.ImagePickerViewModel;

import bd.i_2;

import java.util.ArrayList;
import java.util.Arrays;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final Image image;
    public final int position;

    public ImageClickListener(ImageAdapter adapter, Image image, int position) {
        this.adapter = adapter;
        this.image = image;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ImageAdapter adapter = this.adapter;
        I_2 context = adapter.activity;
        V_2 observable = adapter.a;
        ImageListener listener = adapter.listener;
        ArrayList selectedImages = adapter.selectedImages;
        Config config = adapter.config;
        boolean multipleMode = config.y;
        Image image = this.image;
        // Selection matches on the path field i, the same way ImageAdapter finds an image's
        // number.
        if (multipleMode) {
            i_2.g(selectedImages, "images");
            int size = selectedImages.size();
            int selectedIndex = 0;
            while (true) {
                if (selectedIndex >= size) {
                    selectedIndex = -1;
                    break;
                }
                if (i_2.a(((Image) selectedImages.get(selectedIndex)).i, image.i)) {
                    break;
                }
                selectedIndex++;
            }

            int pos = this.position;
            if (selectedIndex != -1) {
                selectedImages.remove(selectedIndex);
                // The StampElement payload makes ImageAdapter.i clear the mark on the deselected
                // row.
                observable.d(pos, 1, new StampElement());
                ArrayList images = adapter.images;
                i_2.g(images, "images");
                // Positions of the images still selected, so their numbers get refreshed
                ArrayList indexes = new ArrayList();
                int selectedCount = selectedImages.size();
                int i = 0;
                while (i < selectedCount) {
                    Object item = selectedImages.get(i);
                    i++;
                    Image selected = (Image) item;
                    int imageCount = images.size();
                    // Only the first row with a matching path is refreshed, and a selected image
                    // missing from images gets no refresh.
                    for (int j = 0; j < imageCount; j++) {
                        if (i_2.a(((Image) images.get(j)).i, selected.i)) {
                            indexes.add(Integer.valueOf(j));
                            break;
                        }
                    }
                }

                int indexCount = indexes.size();
                int k = 0;
                while (k < indexCount) {
                    Object item = indexes.get(k);
                    k++;
                    Integer index = (Integer) item;
                    i_2.b(index, "index");
                    // Each CheckedPayload redraws that row's number from its new place: with A, B
                    // and C selected and A removed, B and C change from 2 and 3 to 1 and 2.
                    observable.d(index, 1, new CheckedPayload());
                }
            } else {
                // The limit is checked before adding, so with config.o0 set to 3 a fourth image is
                // refused and nothing changes.
                if (selectedImages.size() >= config.o0) {
                    String message = config.s0;
                    if (message == null) {
                        // A non-null config.s0 is used as the message as it is; otherwise a
                        // resource template is formatted with the limit.
                        String template = context.getResources().getString(2132017832);
                        i_2.b(template, "context.resources.getStr\u2026epicker_msg_limit_images)");
                        message = String.format(template, Arrays.copyOf(new Object[]{Integer.valueOf(config.o0)}, 1));
                    }

                    ValueFactory.showMessage(context, message);
                    return;
                }

                selectedImages.add(image);
                observable.d(pos, 1, new CheckedPayload());
            }

            // The listener must be an ImagePickerActivity, or the cast throws ClassCastException.
            ImagePickerActivity activity = (ImagePickerActivity) listener;
            ImagePickerViewModel viewModel = activity.c;
            // A null view model ends in i_2.m and then a NullPointerException from throw null,
            // after selectedImages has already been changed.
            if (viewModel == null) {
                i_2.m("viewModel");
                throw null;
            }

            viewModel.getSelectedImages().k(selectedImages);
            return;
        }

        // Single mode leaves selectedImages untouched and returns the tapped image on its own.
        ImagePickerActivity activity = (ImagePickerActivity) listener;
        ArrayList picked = new ArrayList();
        picked.add(image);
        activity.G(picked);
    }
}
