/*
 * Caches two views of a row, the RelativeLayout with id layout and the TextView with id label,
 * both looked up once when the holder is built. Each lookup is null-checked before its cast, so a
 * row layout missing either id throws at construction.
 */
package app.core.watermark;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;

public final class RelativeTextViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout layout;
    public final TextView label;

    public RelativeTextViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.layout = (RelativeLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.label);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.label = (TextView) findViewById2;
    }
}
