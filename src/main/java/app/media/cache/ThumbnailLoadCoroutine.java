/*
 * Suspend lambda that shows an already rendered bitmap as a file row's thumbnail. invoke builds a
 * fresh copy bound to the given continuation through create and runs its body at once.
 * invokeSuspend rethrows a failed result, then calls showThumbnail, which loads the bitmap with
 * Glide into the row's image view.
 */
package app.media.cache;

import kotlin.jvm.functions.Function2;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ThumbnailLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final RecyclerView.ViewHolder holder;

    public final FileAdapter adapter;

    public ThumbnailLoadCoroutine(FileAdapter fileAdapter, Bitmap bitmap, RecyclerView.ViewHolder viewHolder, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        this.adapter = fileAdapter;
        this.bitmap = bitmap;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ThumbnailLoadCoroutine coroutine = (ThumbnailLoadCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThumbnailLoadCoroutine(this.adapter, this.bitmap, this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
              ResultKt.throwOnFailure(obj);
              return showThumbnail(this.adapter, this.bitmap, this.holder);
    }

    /** The body of this task, for PdfThumbnailLoader: shows bitmap as the row's thumbnail. */
    public static Unit showThumbnail(FileAdapter adapter, Bitmap bitmap, RecyclerView.ViewHolder holder) {
              // The holder must be a FileViewHolder or the cast fails, and Glide's into must be
              // called on the main thread.
              Glide.with(adapter.context).load(bitmap).into(((FileViewHolder) holder).thumbnail);
        return Unit.INSTANCE;
    }
}
