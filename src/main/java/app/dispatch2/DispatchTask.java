package app.dispatch2;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;
import org.json.JSONObject;

/**
 * Runs one of several actions chosen by kind, with target and argument cast to the types that kind
 * expects. A mismatched pair fails with ClassCastException, which run() rethrows. The app's action is kind 22 (the
 * PDF-to-Word status message); the CameraX capture internals, the datatransport job, futures and surface/image
 * reader plumbing once merged here are in DispatchTaskLibraryCopies, and the multi-shot capture callbacks (8, 9), which
 * only those internals started and which CaptureSavedCallback now does, in DispatchTaskOrphanCases.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target, argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Every failure, checked or not, leaves run() as the original throwable, not a wrapper.
        try {
            switch (kind) {
                // JSONObject.get throws JSONException when "message" is absent. It leaves run()
                // unwrapped. Android expects view updates like setText on the thread that owns the
                // view.
                case 22 -> {
                    JSONObject jSONObject = (JSONObject) argument;

                    Pdf2DocActivity converterActivity = (Pdf2DocActivity) target;
                    int i = Pdf2DocActivity.NO_FLAGS;
                    converterActivity.getBinding().messageText.setText(jSONObject.get("message").toString());
                }

            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the tasks unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is. The
        // return type lets callers write throw.
        throw (T) thrown;
    }
}
