// Left out of the build (listed in build/left-out.txt). Cases of app/brush/ActionDispatcher.java moved here verbatim that
// no caller builds: kind 0 (a page bitmap cache's matrix offset; its owner app.cache.PageCache is in no file). The
// default (a page-range thumbnail list's selection) is back in ActionDispatcher.
package app.brush.orphancases;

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

final class ActionDispatcher {
	public final Object owner;
	public final int kind;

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
      }
	}
}
