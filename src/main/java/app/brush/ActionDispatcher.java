/*
 * Routes one two-argument callback to one of two handlers chosen by kind, and both return Unit.
 * With kind 1 it applies a StampAction to the stamp at a position in the activity's StampView
 * list, then redraws the view. With any other kind it sets a page range item's selection flag in
 * PageThumbnailAdapter. It then keeps the adapter's selected page numbers sorted and free of
 * duplicates, refreshes that row and reports the new range summary to the optional listener.
 */
package app.brush;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.graphics.Matrix;

import androidx.recyclerview.widget.RecyclerView;

import app.ixverel.PageThumbnailAdapter;
import app.layers.StampAction;
import app.pages.PageRangeItem;
import app.split.LabelListener;
import stamp.Stamp;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;


/**
 * Performs one two-argument callback per kind. owner is cast according to kind, so the two must
 * match. Kind 1 is the stamp maker's layers list; the default (a page's tick on PageThumbnailAdapter) has no
 * caller: the adapter's check boxes go through its setPageSelected.
 */
public final class ActionDispatcher implements Function2 {

	/**
	 * Its runtime type must fit kind: StampMakerActivity for kind 1 and PageThumbnailAdapter
	 * otherwise. A mismatch fails with ClassCastException inside invoke.
	 */
	public final Object owner;
	  // Selects which two-argument callback this instance performs.
	  public final int kind;

	public ActionDispatcher(Object owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	/** A row's check box changed (ClickListener 21): the two-argument callback under the name its caller uses. */
	public final void onItemChecked(boolean checked, int position) {
		// The arguments go in the default branch's order (Boolean, Integer). With kind 1 the casts
		// in invoke expect (Integer, StampAction) and would throw ClassCastException.
		invoke(checked, position);
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		int kind = this.kind;
		int index = 0;
		Unit unit = Unit.INSTANCE;
		Object result = null;
		Object owner = this.owner;
      // The argument order differs per branch: kind 1 reads arg1 as the list position and arg2 as
      // the action, while the default branch reads arg1 as the checked state and arg2 as the
      // position.
      switch (kind) {
         case 1:
            StampMakerActivity activity = (StampMakerActivity)owner;
            int position = ((Integer)arg1).intValue();
            StampAction action = (StampAction)arg2;
            Intrinsics.checkNotNullParameter(action, "action");
            // Positions below zero and positions at or past the stamp count change nothing and
            // skip the redraw.
            if (position >= 0) {
               StampView stampView = activity.stampView;
               if (stampView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("stampView");
                  throw null;
               }
               if (position < stampView.getStampsToDraw().size()) {
                  Stamp stamp = (Stamp)stampView.getStampsToDraw().get(position);
                  // The branches are keyed on the enum's declaration order. Ordinals 0 and 1 set
                  // and clear the stamp's selected flag, and 1 also selects the stamp in the view
                  // when it is visible. Ordinal 2 deletes the stamp, 3 only selects it, 4 shows
                  // and selects it, and 5 hides it.
                  switch (action.ordinal()) {
                     case 0:
                        stamp.selected = true;
                        break;
                     case 1:
                        stamp.selected = false;
                        if (stamp.visible) {
                           if (stampView == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("stampView");
                              throw null;
                           }
                           // indexOf returns the first element equal to this stamp, which is
                           // position unless an earlier stamp compares equal.
                           stampView.setSelectedStampIndex(stampView.getStampsToDraw().indexOf(stamp));
                        }
                        break;
                     case 2:
                        if (stampView == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("stampView");
                           throw null;
                        }
                        // The stamp is removed before notifyItemRemoved so that the adapter sees
                        // the shortened list. The later invalidate then draws without it.
                        stampView.getStampsToDraw().remove(position);
                        RecyclerView.Adapter layersAdapter = activity.layersAdapter;
                        if (layersAdapter == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("layersAdapter");
                           throw null;
                        }
                        layersAdapter.notifyItemRemoved(position);
                        break;
                     case 3:
                        if (stampView == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("stampView");
                           throw null;
                        }
                        stampView.setSelectedStampIndex(stampView.getStampsToDraw().indexOf(stamp));
                        break;
                     case 4:
                        stamp.visible = true;
                        if (stampView == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("stampView");
                           throw null;
                        }
                        stampView.setSelectedStampIndex(stampView.getStampsToDraw().indexOf(stamp));
                        break;
                     case 5:
                        stamp.visible = false;
                        break;
                     default:
                        throw new NoWhenBranchMatchedException();
                  }

                  if (stampView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("stampView");
                     throw null;
                  }

                  // Every in-range action ends with a redraw, so flag changes show at once.
                  stampView.invalidate();
               }
            } else {
               // A negative position leaves both the stamps and the layers list untouched.
               activity.getClass();
            }

            return unit;
         default:
            PageThumbnailAdapter adapter = (PageThumbnailAdapter)owner;
            boolean selected = ((Boolean)arg1).booleanValue();
            int position2 = ((Integer)arg2).intValue();
            ArrayList pageRanges = adapter.pageRanges;
            List selectedPages = adapter.selectedPages;
            // position2 must index pageRanges, or get throws IndexOutOfBoundsException.
            PageRangeItem item = (PageRangeItem)pageRanges.get(position2);
            item.selected = selected;
            int page = item.pageNumber;
            if (selected) {
               // The contains check stops a page number from being added twice when a row is
               // checked again.
               if (!selectedPages.contains(Integer.valueOf(page))) {
                  selectedPages.add(Integer.valueOf(page));
               }
            } else {
               // Boxing to Integer picks remove(Object), so the page number is removed by value. A
               // plain int would remove by index: with [3, 7], remove(3) would throw instead of
               // dropping page 3.
               selectedPages.remove(Integer.valueOf(page));
            }

            // Sorting keeps the list ascending whatever the click order, so selecting page 5 and
            // then page 2 gives [2, 5].
            Collections.sort(selectedPages);
            adapter.notifyItemChanged(position2);
            // The summary is sent only when a listener is set.
            LabelListener listener = adapter.listener;
            if (listener != null) {
               listener.onLabelChanged(adapter.getRangeSummary());
            }

            return unit;
      }
	}
}
