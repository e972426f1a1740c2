/*
 * Coroutine body that shows progress on the activity. It parses a numeric string into the progress
 * bar's value and writes a "current/max" label into the progress dialog. As with the
 * maximum-setting coroutine, invoke creates a fresh instance, runs it once and returns Unit.
 */
package app.rotate;

import android.app.Dialog;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RotatePDFPagesActivity activity;
    public final String progress;

    public ProgressUpdateCoroutine(RotatePDFPagesActivity rotatePDFPagesActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = rotatePDFPagesActivity;
        this.progress = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ProgressUpdateCoroutine continuation = (ProgressUpdateCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProgressUpdateCoroutine(this.activity, this.progress, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RotatePDFPagesActivity rotatePDFPagesActivity = this.activity;
        NumberProgressBar numberProgressBar = rotatePDFPagesActivity.progressBar;
        String str = this.progress;
        if (numberProgressBar != null) {
            // The string must hold a whole number. "3" sets progress to 3, while non-numeric text
            // makes parseInt throw NumberFormatException.
            numberProgressBar.setProgress(Integer.parseInt(str));
        }
        Dialog dialog = rotatePDFPagesActivity.progressDialog;
        if (dialog != null) {
            // The label is looked up by resource id inside the dialog's own layout and may be
            // absent.
            TextView textView = (TextView) dialog.findViewById(2131363948);
            if (textView != null) {
                // With progress "3" and a bar maximum of 10, the label reads "3/10".
                textView.setText(str + "/" + numberProgressBar.getMax());
            }
        }
        return Unit.INSTANCE;
    }
}
