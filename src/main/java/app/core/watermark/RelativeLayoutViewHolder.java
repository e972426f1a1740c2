package app.core.watermark;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.u0_2;

import com.ixnetro.signaturemakerpros.R;

/**
 * Holds the R.id.layout view of a row. The cast fails at construction when that view is not a
 * RelativeLayout.
 */
public final class RelativeLayoutViewHolder extends u0_2 {
    public final RelativeLayout layout;

    public RelativeLayoutViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.layout);
        bd.i_2.e(findViewById, "findViewById(...)");
        this.layout = (RelativeLayout) findViewById;
    }
}
