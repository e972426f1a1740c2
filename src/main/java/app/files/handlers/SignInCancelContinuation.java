package app.files.handlers;

import ad.p_2;

import android.widget.Toast;

import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.FilesFragment;

import nd.w_2;

/**
 * Shows a short toast when sign-in is cancelled. The error message is read but never shown.
 */
public final class SignInCancelContinuation extends Sc.j implements p_2 {
    public final E0.b_2 error;
    public final FilesFragment fragment;

    public SignInCancelContinuation(E0.b_2 error, FilesFragment fragment, Qc.c_2 completion) {
        super(2, completion);
        this.error = error;
        this.fragment = fragment;
    }

    @Override
    public final Object j(Object o, Object o1) {
        w_2 scope = (w_2) o;
        SignInCancelContinuation continuation = (SignInCancelContinuation) l((Qc.c_2) o1, scope);
        Mc.w_2 unit = Mc.w_2.a;
        continuation.n(unit);
        return unit;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, Object o) {
        return new SignInCancelContinuation(error, fragment, completion);
    }

    @Override
    public final Object n(Object o) {
        k2.f_2.D(o);
        error.getMessage();
        // requireContext throws if the fragment is detached. Duration 0 is LENGTH_SHORT.
        Toast.makeText(fragment.requireContext(), "Sign-in canceled.", 0).show();
        return Mc.w_2.a;
    }
}
