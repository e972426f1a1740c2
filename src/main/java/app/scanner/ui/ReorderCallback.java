package app.scanner.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.DelegateHolder;

import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf.ImageToPdfActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import runtime.Intrinsics;
import viewcompat.ViewElevation;
import viewcompat.ViewRegistry;

/**
 * mode chooses how owner is cast: 0 is BatchDocActivity, 1 is CropOrganizePDFActivity, 2 is
 * OrganizePDFActivity, and any other mode is a DelegateHolder whose owner is an
 * ImageToPdfActivity. A mismatched owner fails with ClassCastException on the first move.
 */
public final class ReorderCallback extends androidx.recyclerview.widget.D_2 {
    public final int $flags;
    public int mode;
    public Object owner;

    public ReorderCallback(androidx.appcompat.app.i_2 activity, int mode) {
        // $flags is final, so every constructor goes through the int one first. Only d reads
        // $flags, and only when mode is not 3.
        this(15);
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public void a(RecyclerView recyclerView, androidx.recyclerview.widget.u0_2 viewHolder) {
        switch (mode) {
            case 3: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                super.a(recyclerView, viewHolder);
                View itemView = viewHolder.a;
                // This undoes the alpha and elevation that k sets for action state 2.
                itemView.setAlpha(1.0f);
                WeakHashMap viewMap = ViewRegistry.viewMap;
                // Remove the shadow
                ViewElevation.setElevation(itemView, 0f);
                return;
            }
            default:
                super.a(recyclerView, viewHolder);
                return;
        }
    }

    @Override
    public int d(RecyclerView recyclerView, androidx.recyclerview.widget.u0_2 viewHolder) {
        switch (mode) {
            case 3: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                int dragFlags = 0b111111; // 63
                // Mode 3 ignores $flags, so the 12 passed by its constructor has no effect here.
                return androidx.recyclerview.widget.D_2.h(dragFlags);
            }
            default:
                return androidx.recyclerview.widget.D_2.h($flags);
        }
    }

    @Override
    public final boolean j(RecyclerView recyclerView, androidx.recyclerview.widget.u0_2 viewHolder,
            androidx.recyclerview.widget.u0_2 target) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                int adapterPosition = viewHolder.c();
                int targetPosition = target.c();
                BatchDocActivity activity = (BatchDocActivity) this.owner;
                // Positions past the end of selectedItems are ignored. This mode returns false
                // even after swapping; the other modes return true.
                if (adapterPosition < activity.selectedItems.size() && targetPosition < activity.selectedItems.size()) {
                    Collections.swap(activity.selectedItems, adapterPosition, targetPosition);
                    // Adapter shuffles the view
                    androidx.recyclerview.widget.U adapter = recyclerView.getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    adapter.f(adapterPosition, targetPosition);
                }
                return false;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                int fromPosition = viewHolder.d();
                int toPosition = target.d();
                CropOrganizePDFActivity activity = (CropOrganizePDFActivity) this.owner;
                ArrayList pages = activity.pages;
                // This removes at the target and inserts at the source: [A,B,C] from 0 to 2 gives
                // [C,A,B], matching the adapter move from 2 to 0.
                pages.add(fromPosition, pages.remove(toPosition));
                androidx.recyclerview.widget.U pagesAdapter = activity.pagesAdapter;
                Intrinsics.checkNotNull(pagesAdapter);
                pagesAdapter.f(toPosition, fromPosition);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                int fromPosition = viewHolder.d();
                int toPosition = target.d();
                OrganizePDFActivity activity = (OrganizePDFActivity) this.owner;
                ArrayList pages = activity.pages;
                pages.add(fromPosition, pages.remove(toPosition));
                androidx.recyclerview.widget.U pagesAdapter = activity.pagesAdapter;
                Intrinsics.checkNotNull(pagesAdapter);
                pagesAdapter.f(toPosition, fromPosition);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                DelegateHolder holder = (DelegateHolder) this.owner;
                int fromPosition = viewHolder.d();
                int toPosition = target.d();
                ImageToPdfActivity activity = (ImageToPdfActivity) holder.owner;
                ArrayList images = activity.images;
                // This removes at the source and inserts at the target: [A,B,C] from 0 to 2 gives
                // [B,C,A].
                images.add(toPosition, images.remove(fromPosition));
                androidx.recyclerview.widget.U imageAdapter = activity.imageAdapter;
                // An unset imageAdapter throws after the list has already been reordered.
                if (imageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
                imageAdapter.f(fromPosition, toPosition);
                break;
            }
        }
        return true;
    }

    @Override
    public void k(androidx.recyclerview.widget.u0_2 viewHolder, int actionState) {
        switch (mode) {
            case 3:
                if (actionState == 2) {
                    if (viewHolder != null) {
                        View view = viewHolder.a;
                        if (view != null) {
                            view.setAlpha(0.5f);
                        }
                    }
                    // A null holder with action state 2 fails here; the check above only skips the
                    // alpha change.
                    Intrinsics.checkNotNull(viewHolder);
                    View itemView = viewHolder.a;
                    WeakHashMap viewMap = ViewRegistry.viewMap;
                    // Lift the dragged item with an elevation shadow
                    ViewElevation.setElevation(itemView, 10f);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void l(androidx.recyclerview.widget.u0_2 viewHolder) {
        // This only checks its argument; nothing else reacts to this callback.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public ReorderCallback(DelegateHolder delegateHolder) {
        this(12);
        this.mode = 3;
        this.owner = delegateHolder;
    }

    public ReorderCallback(BatchDocActivity batchDocActivity) {
        this(51);
        this.mode = 0;
        this.owner = batchDocActivity;
    }

    public ReorderCallback(int flags) {
        this.$flags = flags;
    }
}
