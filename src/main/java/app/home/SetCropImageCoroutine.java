/*
 * Coroutine body that loads the bitmap stored at position in the adapter's context list into the
 * CropImageView held in the Ref. A launch calls invoke, which builds a fresh copy through create
 * with the given continuation and runs invokeSuspend. The body has no suspension points, so it
 * finishes in one step.
 */
package app.home;

import android.graphics.Bitmap;

import app.recycler.adapters.DocumentListAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Set crop image coroutine.
 */
public final class SetCropImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Crop view.
     */
    public final Ref.ObjectRef cropView;

    /**
     * Images.
     */
    public final DocumentListAdapter images;

    /**
     * Position.
     */
    public final int position;

    public SetCropImageCoroutine(Ref.ObjectRef cropView, DocumentListAdapter images, int position, Continuation continuation) {
        super(2, continuation);
        this.cropView = cropView;
        this.images = images;
        this.position = position;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each invoke works on a new instance, so the same lambda object can be launched more than
        // once without sharing state.
        return ((SetCropImageCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value_0, Continuation continuation) {
        DocumentListAdapter images = this.images;
        int position = this.position;

        return new SetCropImageCoroutine(cropView, images, position, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // throwOnFailure rethrows if the coroutine was resumed with a failed Result. The next line
        // touches a view, so the launcher must run this on the main thread, and the list must
        // already hold a Bitmap at position.
        kotlin.ResultKt.throwOnFailure(value);

        ((CropImageView) cropView.element).setImageToCrop((Bitmap) ((ArrayList) images.context).get(position));
        return Unit.INSTANCE;
    }
}
