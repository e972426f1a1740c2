package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of a background request. Kind 18: identifying a page's language failed; the
 * page just keeps no language, and the failure is logged.
 */
public final class ErrorHandler implements OnFailureListener {
    public final int kind;

    public ErrorHandler(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("PDFView", "language identification failed (" + kind + ")", e);
    }
}
