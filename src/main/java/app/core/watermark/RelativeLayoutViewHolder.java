/*
 * Caches a row's RelativeLayout with id layout, found once at construction so binding needs no
 * lookup; a row missing that id throws immediately, and a view of another type fails the cast.
 */
package app.core.watermark;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;

public final class RelativeLayoutViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout layout;

    public RelativeLayoutViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.layout = (RelativeLayout) findViewById;
    }
}
