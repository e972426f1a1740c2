package app.scanner.ui;

/**
 * Dismisses a dialog passed in by the caller.
 */
public final class DismissDialogCoroutine extends Sc.j implements ad.p_2 {
    public final androidx.appcompat.app.g_2 dialog;

    public DismissDialogCoroutine(androidx.appcompat.app.g_2 alertDialog, Qc.c_2 continuation) {
        super(2, continuation);
        this.dialog = alertDialog;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((DismissDialogCoroutine) l((Qc.c_2) obj2, (nd.w_2) obj)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        // The second argument is ignored; only the dialog and the new continuation carry over.
        return new DismissDialogCoroutine(this.dialog, continuation);
    }

    @Override
    public final Object n(Object obj) {
        k2.f_2.D(obj);
        this.dialog.dismiss();
        return Mc.w_2.a;
    }
}
