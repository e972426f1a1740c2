/*
 * Applies one changed page setting, passed in as a plain Object, to the image-to-PDF screen, with
 * kind choosing which setting. Kind 0 takes a PageSize and sets it on the adapter only. Kind 1
 * takes a MarginOption and any other kind takes an Orientation, each stored on both the activity
 * and the adapter. Every case then calls notifyDataSetChanged, so all rows rebind and re-measure
 * with the new value.
 */
package app.imagetopdf;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf.ImageToPdfActivity;

public final class SettingsUpdateListener
implements Function1<Object, Unit> {
    public final int kind;
    public final ImageToPdfActivity activity;

    public SettingsUpdateListener(ImageToPdfActivity imageToPdfActivity, int kind) {
        this.kind = kind;
        this.activity = imageToPdfActivity;
    }

    @Override
    public final Unit invoke(Object object) {
        switch (this.kind) {
            case 0: {
                // A value of a different type than the kind expects fails here with
                // ClassCastException.
                PageSize pageSize = (PageSize)object;
                ImageAdapter imageAdapter = this.activity.imageAdapter;
                // Kind 0 stores nothing before this check. The other kinds set the activity field
                // first, so a missing adapter leaves the activity updated and then throws.
                if (imageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
                imageAdapter.pageSize = pageSize;
                imageAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                MarginOption marginOption = (MarginOption)object;
                ImageToPdfActivity activity = this.activity;
                activity.marginType = marginOption;
                ImageAdapter imageAdapter = activity.imageAdapter;
                if (imageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
                imageAdapter.marginOption = marginOption;
                imageAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                Orientation orientation = (Orientation)object;
                ImageToPdfActivity activity = this.activity;
                activity.pageOrientation = orientation;
                ImageAdapter imageAdapter = activity.imageAdapter;
                if (imageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
                imageAdapter.orientation = orientation;
                imageAdapter.notifyDataSetChanged();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
