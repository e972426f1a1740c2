package app.backup.drive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SyncEventViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final View divider;

    public SyncEventViewHolder(View itemView) {
        super(itemView);
        View viewRequireViewById = itemView.findViewById(2131362723);
        // checkNotNullExpressionValue throws if a lookup returns null, so a row layout that lacks
        // any of these four views fails at construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewRequireViewById, "findViewById(...)");
        // The casts expect the first id to name an ImageView and the next two to name TextViews;
        // any other view type throws ClassCastException here.
        this.icon = (ImageView) viewRequireViewById;
        View viewRequireViewById2 = itemView.findViewById(2131362724);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewRequireViewById2, "findViewById(...)");
        this.title = (TextView) viewRequireViewById2;
        View viewRequireViewById3 = itemView.findViewById(2131362722);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewRequireViewById3, "findViewById(...)");
        this.subtitle = (TextView) viewRequireViewById3;
        View viewRequireViewById4 = itemView.findViewById(2131364441);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewRequireViewById4, "findViewById(...)");
        this.divider = viewRequireViewById4;
    }
}
