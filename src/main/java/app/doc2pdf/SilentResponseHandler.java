package app.doc2pdf;

import androidx.lifecycle.o_2;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Handles a reply whose content is not used; success and error both set openReaderOnResume.
 */
public final class SilentResponseHandler implements U2.l_2, U2.k_2 {
    public final Pdf2DocActivity activity;

    public SilentResponseHandler(Pdf2DocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void r(U2.n_2 error) {
        final Pdf2DocActivity activity = this.activity;
        activity.openReaderOnResume = true;
        // The flag is set first, so the direct onResume call sees it. That call runs only when the
        // lifecycle check against RESUMED passes.
        if (activity.getLifecycle().b().a(o_2.RESUMED)) {
            activity.onResume();
        }
        final String converterTag = activity.converterTag;
        final StringBuilder sb = new StringBuilder("Error: ");
        sb.append(error.getMessage());
        U2.q_2.a(converterTag, sb.toString());
    }

    @Override
    public void R(Object o) {
        final JSONObject jsonObject = (JSONObject)o;
        final Pdf2DocActivity activity = this.activity;
        activity.openReaderOnResume = true;
        if (activity.getLifecycle().b().a(o_2.RESUMED)) {
            activity.onResume();
        }
        Objects.toString(jsonObject);
    }
}
