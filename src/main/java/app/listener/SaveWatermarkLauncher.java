package app.listener;

import android.widget.EditText;

import common.VoidResult;
import continuation.SuspendedCall;
import coroutine.SuspendBlock;
import dispatch.BackgroundDispatcher;
import dispatch.DispatcherBase;
import functions.BinaryFunction;
import launch.DispatcherHolder;
import launch.Launcher;
import launch.TaskScope;
import results.ResultChecks;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;

/**
 * Reads the file name from the save dialog's EditText and starts SaveWatermarkCoroutine on
 * BackgroundDispatcher.
 */
public final class SaveWatermarkLauncher extends SuspendBlock implements BinaryFunction {

    public final ImageWatermarkActivity activity;

    public final EditText editText;

    public SaveWatermarkLauncher(ImageWatermarkActivity activity, EditText editText, SuspendedCall continuation) {
        super(2, continuation);
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskScope scope = (TaskScope) obj;
        SaveWatermarkLauncher saveWatermarkLauncher = (SaveWatermarkLauncher) create((SuspendedCall) obj2, scope);
        VoidResult unit = VoidResult.INSTANCE;
        saveWatermarkLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final SuspendedCall create(SuspendedCall continuation, Object obj) {
        return new SaveWatermarkLauncher(this.activity, this.editText, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // The text is read before the launch, so the save uses the name as it stood at this
        // moment, even if it is blank.
        String text = this.editText.getText().toString();
        int defaultZero = ImageWatermarkActivity.DEFAULT_ZERO;
        DispatcherBase dispatcher = DispatcherHolder.defaultDispatcher;
        // The save gets its own scope on BackgroundDispatcher instead of running in this one. The
        // null and 3 are passed to Launcher as they stand.
        Launcher.launch(Launcher.scopeOf(BackgroundDispatcher.INSTANCE), null, new SaveWatermarkCoroutine(text, this.activity, null), 3);
        return VoidResult.INSTANCE;
    }
}
