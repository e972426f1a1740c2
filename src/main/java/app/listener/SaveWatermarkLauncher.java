/*
 * Coroutine body that reads the name typed in an EditText and passes it, with the activity, to
 * saveWaterMark, which starts SaveWatermarkCoroutine to do the file writing. The text is read when
 * invokeSuspend runs, not when the launcher is built. invokeSuspend returns right after the launch
 * without waiting for the save.
 */
package app.listener;

import android.widget.EditText;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;

public final class SaveWatermarkLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ImageWatermarkActivity activity;

    public final EditText editText;

    public SaveWatermarkLauncher(ImageWatermarkActivity activity, EditText editText, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs it to completion, returning Unit.
        SaveWatermarkLauncher saveWatermarkLauncher = (SaveWatermarkLauncher) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveWatermarkLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveWatermarkLauncher(this.activity, this.editText, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String text = this.editText.getText().toString();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        saveWaterMark(this.activity, text);
        return Unit.INSTANCE;
    }

    /** Saves the watermarked photo under the name in a scope of its own on the IO dispatcher (SaveWatermarkCoroutine). */
    public static void saveWaterMark(ImageWatermarkActivity activity, String name) {
        // The scope is built from the IO dispatcher alone, so its job has no parent and ending the
        // caller's scope does not cancel the save; the returned Job is not kept.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new SaveWatermarkCoroutine(name, activity, null));
    }
}
