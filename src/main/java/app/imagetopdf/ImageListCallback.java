/*
 * Handles picker results and toolbar clicks for one ImageToPdfActivity. A non-empty pick is
 * appended to the activity's selectedImages, and the toolbar items and preview area are shown. The
 * adapter is then pointed at that same list and refreshed, and the first such pick also attaches
 * drag reordering. Menu clicks either start conversion (directly for premium users, through a
 * credit dialog otherwise) or launch the images-only picker.
 */
package app.imagetopdf;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import credit.AdForCreditFriendlyClass;
import app.items.AppSettings;
import app.cache.DelegateHolder;
import app.scanner.ui.ReorderCallback;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf.ImageToPdfActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import android.view.View;

public final class ImageListCallback
implements Toolbar.OnMenuItemClickListener,
ActivityResultCallback<List<Uri>> {
    public final ImageToPdfActivity activity;
    /**
     * Null until the first non-empty pick; kept so later picks reuse this helper instead of
     * attaching another one.
     */
    private ItemTouchHelper itemTouchHelper;

    public ImageListCallback(ImageToPdfActivity imageToPdfActivity) {
        this.activity = imageToPdfActivity;
    }

    @Override
    public void onActivityResult(List<Uri> object) {
        List list = (List)object;
        int n2 = ImageToPdfActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(list, "uris");
        Collection collection = (Collection)list;
        // An empty result changes nothing. selectedImages is an ArrayList, so picking the same
        // image twice adds it twice.
        if (!collection.isEmpty()) {
            ImageToPdfActivity imageToPdfActivity = this.activity;
            ArrayList selectedImages = imageToPdfActivity.selectedImages;
            selectedImages.addAll(collection);
            // Makes two toolbar items visible by raw resource id, then swaps the empty-state
            // container for the preview.
            imageToPdfActivity.getBinding().toolbar.getMenu().findItem(2131361923).setVisible(true);
            imageToPdfActivity.getBinding().toolbar.getMenu().findItem(2131361907).setVisible(true);
            imageToPdfActivity.getBinding().fabContainer.setVisibility(View.GONE);
            imageToPdfActivity.getBinding().previewContainer.setVisibility(View.VISIBLE);
            ImageAdapter imageAdapter = imageToPdfActivity.imageAdapter;
            if (imageAdapter != null) {
                // Sharing one list reference keeps the adapter and the activity in step, so later
                // removals from selectedImages need only a notify.
                imageAdapter.items = selectedImages;
                imageAdapter.notifyDataSetChanged();
                // The first non-empty pick attaches an ItemTouchHelper built on a ReorderCallback to
                // the recycler view.
                if (this.itemTouchHelper == null) {
                    ReorderCallback reorderCallback = new ReorderCallback(new DelegateHolder((Object)imageToPdfActivity));
                    this.itemTouchHelper = new ItemTouchHelper(reorderCallback);
                    this.itemTouchHelper.attachToRecyclerView(imageToPdfActivity.getBinding().imageList);
                }
            } else {
                // Reached only when the activity's adapter was never assigned; this throws the
                // Kotlin uninitialised-property exception.
                Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                throw null;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int n2 = ImageToPdfActivity.defaultIndex;
        int itemId = item.getItemId();
        ImageToPdfActivity activity = this.activity;
        if (itemId == R.id.convert) {
            // Premium users convert at once. Others get an AdForCreditFriendlyClass dialog built
            // from entry 9 of CreditUtils.creditList, with savePdf passed in as its action.
            if (AppSettings.getInstance().premium) {
                activity.savePdf();
            } else {
                Object object = CreditUtils.creditList.get(9);
                Intrinsics.checkNotNullExpressionValue(object, "get(...)");
                CreditModel model = (CreditModel)object;
                AdForCreditFriendlyClass pageCache = new AdForCreditFriendlyClass(activity, model, "Image to Pdf", "Watch Ad & Convert", activity::savePdf, null);
                pageCache.show();
            }
            return true;
        }
        if (itemId == R.id.add_images) {
            activity.imagePickerLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        }
        // Every item id, including ids not matched above, is reported as handled.
        return true;
    }
}
