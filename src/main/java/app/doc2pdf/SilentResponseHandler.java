/*
 * Response and error listener that ignores the reply's content. Either outcome sets
 * openReaderOnResume on the activity. When the activity is already resumed, it calls onResume
 * directly so the flag is handled now rather than at the next resume. Errors are also logged under
 * the activity's converterTag.
 */
package app.doc2pdf;

import androidx.lifecycle.Lifecycle;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;

import java.util.Objects;

import org.json.JSONObject;

public final class SilentResponseHandler implements Response.Listener, Response.ErrorListener {
    public final Pdf2DocActivity activity;

    public SilentResponseHandler(Pdf2DocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        final Pdf2DocActivity activity = this.activity;
        activity.openReaderOnResume = true;
        // When not yet resumed, the flag waits for the activity's own next onResume.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            activity.onResume();
        }
        final String converterTag = activity.converterTag;
        final StringBuilder sb = new StringBuilder("Error: ");
        sb.append(error.getMessage());
        Log.e(converterTag, sb.toString());
    }

    @Override
    public void onResponse(Object o) {
        final JSONObject jsonObject = (JSONObject)o;
        final Pdf2DocActivity activity = this.activity;
        activity.openReaderOnResume = true;
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            activity.onResume();
        }
        // The string is discarded; nothing from the JSON is used.
        Objects.toString(jsonObject);
    }
}
