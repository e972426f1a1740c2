package app.media.cache;

import ad.Function2;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import Mc.Unit;

import nd.CoroutineScope;

import Qc.Continuation;

import Sc.SuspendLambda;

/**
 * Coroutine that shows an already decoded bitmap in a file row's thumbnail through Glide.
 */
public final class ThumbnailLoadCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final RecyclerView.ViewHolder holder;

    public final FileAdapter adapter;

    /**
     * The holder must be a FileViewHolder, because invokeSuspend casts it to one.
     */
    public ThumbnailLoadCoroutine(FileAdapter fileAdapter, Bitmap bitmap, RecyclerView.ViewHolder viewHolder, Continuation continuation) {
        super(2, continuation);
        this.adapter = fileAdapter;
        this.bitmap = bitmap;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ThumbnailLoadCoroutine coroutine = (ThumbnailLoadCoroutine) l((Continuation) obj2, coroutineScope);
        Unit unit = Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        // Each call builds a fresh instance bound to the new continuation and carries over the
        // same adapter, bitmap and holder.
        return new ThumbnailLoadCoroutine(this.adapter, this.bitmap, this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
              k2.f_2.D(obj);
              // Glide loads from the in-memory bitmap, and this request replaces any earlier
              // request on the same ImageView.
              Glide.e(adapter.context).m(this.bitmap).C(((FileViewHolder) this.holder).thumbnail);
        return Unit.a;
    }
}
