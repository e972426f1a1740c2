package app.brush;

import Mc.g_2;
import Mc.w_2;
import Nc.n_2;

import ad.p_2;

import android.graphics.Matrix;

import androidx.recyclerview.widget.U;

import app.cache.PageCache;
import app.exceptions.ExhaustiveCaseException;
import app.split.LabelListener;
import app.layers.StampAction;
import app.pages.PageRangeItem;
import stamp.Stamp;
import app.ixverel.PageThumbnailAdapter;

import bd.i_2;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kd.d_2;
import kd.l_2;

import nd.a0_2;
import nd.i0_2;
import nd.t_2;

import sd.r_2;

/**
 * Performs one two-argument callback per kind. owner is cast according to kind, so the two must
 * match.
 */
public final class ActionDispatcher implements p_2 {

	public final Object owner;
	  // Selects which two-argument callback this instance performs.
	  public final int kind;

	public ActionDispatcher(Object owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object j(Object arg1, Object arg2) {
		int kind = this.kind;
		int index = 0;
		w_2 unit = w_2.a;
		Object result = null;
		Object owner = this.owner;
      switch (kind) {
         case 0:
            // Kind 0: both arguments are Float offsets, applied after the matrix's existing
            // transform.
            PageCache cache = (PageCache)owner;
            float dx = ((Float)arg1).floatValue();
            float dy = ((Float)arg2).floatValue();
            ((Matrix)cache.matrix).postTranslate(dx, dy);
            return unit;
         case 1:
            // Kind 1: applies a StampAction to the stamp at position. A negative or out-of-range
            // position changes nothing.
            StampMakerActivity activity = (StampMakerActivity)owner;
            int position = ((Integer)arg1).intValue();
            StampAction action = (StampAction)arg2;
            int requestCode = StampMakerActivity.REQUEST_CODE;
            i_2.f(action, "action");
            if (position >= 0) {
               StampView stampView = activity.stampView;
               if (stampView == null) {
                  i_2.m("stampView");
                  throw null;
               }
               if (position < stampView.getStampsToDraw().size()) {
                  Stamp stamp = (Stamp)stampView.getStampsToDraw().get(position);
                  // Deselecting a visible stamp still makes it the view's selected index. Hiding
                  // leaves the selected index unchanged.
                  switch (action.ordinal()) {
                     case 0:
                        stamp.selected = true;
                        break;
                     case 1:
                        stamp.selected = false;
                        if (stamp.visible) {
                           if (stampView == null) {
                              i_2.m("stampView");
                              throw null;
                           }
                           stampView.setSelectedStampIndex(stampView.getStampsToDraw().indexOf(stamp));
                        }
                        break;
                     case 2:
                        if (stampView == null) {
                           i_2.m("stampView");
                           throw null;
                        }
                        // Removal shifts later stamps down, so the adapter is told about this same
                        // position right away.
                        stampView.getStampsToDraw().remove(position);
                        U layersAdapter = activity.layersAdapter;
                        if (layersAdapter == null) {
                           i_2.m("layersAdapter");
                           throw null;
                        }
                        layersAdapter.g(position);
                        break;
                     case 3:
                        if (stampView == null) {
                           i_2.m("stampView");
                           throw null;
                        }
                        stampView.setSelectedStampIndex(stampView.getStampsToDraw().indexOf(stamp));
                        break;
                     case 4:
                        stamp.visible = true;
                        if (stampView == null) {
                           i_2.m("stampView");
                           throw null;
                        }
                        stampView.setSelectedStampIndex(stampView.getStampsToDraw().indexOf(stamp));
                        break;
                     case 5:
                        stamp.visible = false;
                        break;
                     default:
                        throw new ExhaustiveCaseException(2);
                  }

                  if (stampView == null) {
                     i_2.m("stampView");
                     throw null;
                  }

                  // Redraws after every action, removal included.
                  stampView.invalidate();
               }
            } else {
               activity.getClass();
            }

            return unit;
         default:
            // Default: toggles one page's selection and keeps selectedPages free of duplicates.
            PageThumbnailAdapter adapter = (PageThumbnailAdapter)owner;
            boolean selected = ((Boolean)arg1).booleanValue();
            int position2 = ((Integer)arg2).intValue();
            ArrayList pageRanges = adapter.pageRanges;
            List selectedPages = adapter.selectedPages;
            PageRangeItem item = (PageRangeItem)pageRanges.get(position2);
            item.selected = selected;
            int page = item.page;
            if (selected) {
               if (!selectedPages.contains(Integer.valueOf(page))) {
                  selectedPages.add(Integer.valueOf(page));
               }
            } else {
               // Boxing matters here: remove(Integer) drops the page number, while remove(int)
               // would drop by index.
               selectedPages.remove(Integer.valueOf(page));
            }

            n_2.N(selectedPages);
            // Refreshes the row at position and, if a listener is set, reports the updated labels.
            adapter.e(position2);
            LabelListener listener = adapter.listener;
            if (listener != null) {
               listener.onLabelsChanged(adapter.getLabels());
            }

            return unit;
      }
	}
}
