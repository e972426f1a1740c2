/*
 * Receives the reply to the JSON conversion request for a Pdf2DocActivity. Each outcome first
 * removes timeoutTask from the activity's handler, so that pending step cannot run after a reply
 * has arrived. An error shows StatusRunnable step 2 and logs the message under converterTag. A
 * reply goes to a DispatchTask of kind 22 and may start the download.
 */
package app.doc2pdf;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.dispatch.DispatchTask;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class PdfResponseHandler implements Response.Listener, Response.ErrorListener {
    public final Pdf2DocActivity activity;
    /**
     * Runnable posted on activity.handler; removing it has no effect if it has already run.
     */
    public final StatusRunnable timeoutTask;

    public PdfResponseHandler(Pdf2DocActivity activity, StatusRunnable timeoutTask) {
        this.activity = activity;
        this.timeoutTask = timeoutTask;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StatusRunnable timeoutTask = this.timeoutTask;
        final Pdf2DocActivity activity = this.activity;
        activity.handler.removeCallbacks((Runnable)timeoutTask);
        // Step 2 only replaces the status text.
        activity.runOnUiThread((Runnable)new StatusRunnable(activity, 2));
        final String converterTag = activity.converterTag;
        final StringBuilder sb = new StringBuilder("Error: ");
        sb.append(error.getMessage());
        Log.e(converterTag, sb.toString());
    }

    @Override
    public void onResponse(Object o) {
        final JSONObject jsonObject = (JSONObject)o;
        StatusRunnable timeoutTask = this.timeoutTask;
        final Pdf2DocActivity activity = this.activity;
        activity.handler.removeCallbacks((Runnable)timeoutTask);
        try {
            // The JSON reaches DispatchTask kind 22 before its status is checked, so this runs for
            // every reply that arrives here.
            activity.runOnUiThread((Runnable)new DispatchTask(22, activity, jsonObject));
            // Only a "success" status stores data as the download path and starts the download. A
            // missing "status" or "data" key throws JSONException, which shows the failure below.
            if (Intrinsics.areEqual(jsonObject.get("status"), "success")) {
                final String data = jsonObject.get("data").toString();
                Intrinsics.checkNotNullParameter((Object)data, "<set-?>");
                activity.downloadPath = data;
                activity.downloadConvertedFile();
            }
            // The results are discarded, but a missing data or message key still throws
            // JSONException and shows step 5, even after the download has started.
            Objects.toString(jsonObject.get("data"));
            Objects.toString(jsonObject.get("message"));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            // Step 5 sets the title and status texts.
            activity.runOnUiThread((Runnable)new StatusRunnable(activity, 5));
        }
    }
}
