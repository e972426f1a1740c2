/*
 * Removes a preview row's image when its remove button is clicked. The Uri is read from the button
 * tag that ImageAdapter set, and the first equal entry is removed from the activity's
 * selectedImages. The whole adapter is then refreshed; it shows the change once ImageListCallback
 * has pointed its items at that list. If the adapter was never assigned, this throws the Kotlin
 * uninitialised-property exception.
 */
package app.imagetopdf;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf.ImageToPdfActivity;

public final class RemoveImageClickListener
implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final ImageViewHolder holder;

    public RemoveImageClickListener(ImageAdapter imageAdapter, ImageViewHolder imageViewHolder) {
        this.adapter = imageAdapter;
        this.holder = imageViewHolder;
    }

    @Override
    public void onClick(View view) {
        Object object = (Uri)view.getTag();
        ImageToPdfActivity imageToPdfActivity = this.adapter.owner;
        this.holder.getBindingAdapterPosition();
        imageToPdfActivity.getClass();
        Intrinsics.checkNotNullParameter((Uri)object, "uri");
        imageToPdfActivity.selectedImages.remove((Uri)object);
        object = imageToPdfActivity.imageAdapter;
        if (object != null) {
            ((RecyclerView.Adapter)object).notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
        throw null;
    }
}
