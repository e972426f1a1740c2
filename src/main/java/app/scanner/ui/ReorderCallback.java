/*
 * Drag-to-reorder callback for RecyclerView lists on several screens. The mode field picks the
 * behavior, and owner holds the screen, or a DelegateHolder, whose list is being reordered. Each
 * constructor chains to the flags constructor before setting mode and owner. onMove moves the item
 * in the owner's backing list and then reports the same move to that list's adapter, which keeps
 * data and rows in step. Swiping is off: every getMovementFlags result passes 0 as swipe flags,
 * and onSwiped does nothing.
 */
package app.scanner.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.DelegateHolder;

import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf.ImageToPdfActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ReorderCallback extends ItemTouchHelper.Callback {
    /**
     * Drag directions for getMovementFlags in every mode except 3, which uses its own constant.
     */
    public final int $flags;
    /**
     * Mode 0 expects a BatchDocActivity owner, 1 a CropOrganizePDFActivity and 2 an
     * OrganizePDFActivity. Any other value takes onMove's default branch, which expects a
     * DelegateHolder wrapping an ImageToPdfActivity.
     */
    public int mode;
    /**
     * Must match mode, or the cast in onMove throws ClassCastException on the first drag.
     */
    public Object owner;

    public ReorderCallback(androidx.appcompat.app.AppCompatActivity activity, int mode) {
        // Chains with 15 as the drag flags; the caller's mode must be one whose owner cast accepts
        // this activity.
        this(15);
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Mode 3 undoes what onSelectedChanged set during a drag, putting alpha back to 1 and
        // elevation to 0; other modes only run the base cleanup.
        switch (mode) {
            case 3: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                super.clearView(recyclerView, viewHolder);
                View itemView = viewHolder.itemView;
                itemView.setAlpha(1.0f);
                // Remove the shadow
                ViewCompat.setElevation(itemView, 0f);
                return;
            }
            default:
                super.clearView(recyclerView, viewHolder);
                return;
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        switch (mode) {
            case 3: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // Mode 3 ignores $flags, so the 12 set by the DelegateHolder constructor is not
                // used here.
                int dragFlags = 0b111111; // 63
                return makeMovementFlags(dragFlags, 0);
            }
            default:
                return makeMovementFlags($flags, 0);
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // This branch reads getAdapterPosition, while the other branches read
                // getBindingAdapterPosition.
                int adapterPosition = viewHolder.getAdapterPosition();
                int targetPosition = target.getAdapterPosition();
                BatchDocActivity activity = (BatchDocActivity) this.owner;
                // Positions past the end of selectedItems are ignored. This mode returns false
                // even after moving; the other modes return true.
                if (adapterPosition < activity.selectedItems.size() && targetPosition < activity.selectedItems.size()) {
                    activity.selectedItems.add(targetPosition, activity.selectedItems.remove(adapterPosition));
                    // Adapter shuffles the view
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    adapter.notifyItemMoved(adapterPosition, targetPosition);
                }
                return false;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // Both positions are read before the list changes, so notifyItemMoved reports the
                // same from and to indices as the list move.
                int fromPosition = viewHolder.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                CropOrganizePDFActivity activity = (CropOrganizePDFActivity) this.owner;
                ArrayList pages = activity.pages;
                // This removes at the source and inserts at the target: [A,B,C] from 0 to 2 gives
                // [B,C,A], matching the adapter move from 0 to 2.
                pages.add(toPosition, pages.remove(fromPosition));
                RecyclerView.Adapter pagesAdapter = activity.pagesAdapter;
                Intrinsics.checkNotNull(pagesAdapter);
                pagesAdapter.notifyItemMoved(fromPosition, toPosition);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                int fromPosition = viewHolder.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                OrganizePDFActivity activity = (OrganizePDFActivity) this.owner;
                ArrayList pages = activity.pages;
                pages.add(toPosition, pages.remove(fromPosition));
                RecyclerView.Adapter pagesAdapter = activity.pageAdapter;
                Intrinsics.checkNotNull(pagesAdapter);
                pagesAdapter.notifyItemMoved(fromPosition, toPosition);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // Any mode other than 0, 1 or 2 ends up here, and the owner's delegate must be an
                // ImageToPdfActivity.
                DelegateHolder holder = (DelegateHolder) this.owner;
                int fromPosition = viewHolder.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                ImageToPdfActivity activity = (ImageToPdfActivity) holder.delegate;
                ArrayList images = activity.selectedImages;
                images.add(toPosition, images.remove(fromPosition));
                RecyclerView.Adapter imageAdapter = activity.imageAdapter;
                // The list has already been reordered when this check throws for an unset adapter,
                // so the rows are not told of the move.
                if (imageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
                imageAdapter.notifyItemMoved(fromPosition, toPosition);
                break;
            }
        }
        // Returning true tells ItemTouchHelper that the item was moved.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only mode 3 restyles the row: a drag sets alpha 0.5 and elevation 10, and clearView
        // resets both.
        switch (mode) {
            case 3:
                if (actionState == 2) {
                    if (viewHolder != null) {
                        View view = viewHolder.itemView;
                        if (view != null) {
                            view.setAlpha(0.5f);
                        }
                    }
                    // Throws if the drag state arrives with a null holder; the alpha step above
                    // already skips null.
                    Intrinsics.checkNotNull(viewHolder);
                    View itemView = viewHolder.itemView;
                    // Lift the dragged item with an elevation shadow
                    ViewCompat.setElevation(itemView, 10f);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swipe flags are always 0, so nothing needs to happen here.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public ReorderCallback(DelegateHolder delegateHolder) {
        // Sets 12 as the drag flags, but mode 3's getMovementFlags uses its own constant instead.
        this(12);
        this.mode = 3;
        this.owner = delegateHolder;
    }

    public ReorderCallback(BatchDocActivity batchDocActivity) {
        // Mode 0 reorders the activity's selectedItems, the list that BatchToPdfJob later writes
        // out in order.
        this(51);
        this.mode = 0;
        this.owner = batchDocActivity;
    }

    /**
     * Leaves mode at 0 and owner null, so the chaining constructors set both right after this
     * call.
     */
    public ReorderCallback(int flags) {
        this.$flags = flags;
    }
}
