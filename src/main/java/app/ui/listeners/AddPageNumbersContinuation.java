/*
 * Holds the saved locals and resume point of the activity's countPages while that call is
 * suspended. When resumed, it stores the incoming value and calls countPages again, passing
 * itself.
 */
package app.ui.listeners;

import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity;

import java.io.InputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AddPdfPageNumbersActivity.countPages.
public final class AddPageNumbersContinuation extends ContinuationImpl {
    public Object savedLocal;
    public InputStream stream;
    public Uri uri;
    public Object pendingValue$core_release;
    public int flags;
    public final AddPdfPageNumbersActivity activity;

    public AddPageNumbersContinuation(AddPdfPageNumbersActivity addPdfPageNumbersActivity, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.activity = addPdfPageNumbersActivity;
    }

    @Override
    public final Object invokeSuspend(Object pendingValue) {
        this.pendingValue$core_release = pendingValue;
        this.flags |= Integer.MIN_VALUE;
        // The arguments are passed as null because countPages gets its inputs back from this
        // object, where the incoming value was just stored.
        return this.activity.countPages(null, null, this);
    }
}
