/*
 * Dismisses the AlertDialog given at construction and returns Unit. invoke uses create to bind a
 * fresh copy to the supplied continuation and runs its body at once, so the dialog reference is
 * shared by both copies.
 */
package app.scanner.ui;

public final class DismissDialogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissDialogCoroutine(androidx.appcompat.app.AlertDialog alertDialog, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialog = alertDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissDialogCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DismissDialogCoroutine(this.dialog, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is thrown here, so dismiss is skipped and the dialog stays
        // shown.
        kotlin.ResultKt.throwOnFailure(obj);
        this.dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
