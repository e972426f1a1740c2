/*
 * Handles the reply to the document-to-PDF upload. On success it reads the JSON envelope, stores
 * the parsed DataResponse on the activity, sets the bar to 50 and starts a PdfFileTask with the
 * returned PDF path. A rejected or malformed reply calls showInvalidFile. Transport and HTTP
 * failures instead reveal the error layout with a message and a retry label.
 */
package app.doc2pdf;

import android.util.Log;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category.DataResponse;
import com.ixnetro.signaturemakerpros.R;
import com.google.gson.Gson;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConvertCallback implements Response.Listener, Response.ErrorListener {
    public final SignDoc2PdfActivity activity;

    public ConvertCallback(SignDoc2PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        NetworkResponse networkResponse = (NetworkResponse) obj;
        // The body is decoded as UTF-8 regardless of the response headers.
        String result = new String(networkResponse.data, kotlin.text.Charsets.UTF_8);
        Log.e(activity.tag, "convertDoc2Pdf result: " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString and getBoolean throw JSONException when a key is missing, which lands in
            // the catch below.
            String inputString = jsonObject.getString("code");
            boolean error = jsonObject.getBoolean("error");
            String message = jsonObject.getString("message");
            // A message other than ok, in any letter case, counts as failure, and so does a true
            // error flag.
            if (!message.equalsIgnoreCase("ok") || error) {
                activity.showInvalidFile();
                return;
            }
            JSONObject response = jsonObject.getJSONObject("response");
            DataResponse dataResponse = new Gson().fromJson(
                    response.toString(), DataResponse.class
            );
            activity.getBinding().progressBar.setProgress(50);
            if (dataResponse != null) {
                activity.dataResponse = dataResponse;
            }
            // When the response has no pdf_path, nothing further starts and the bar stays at 50.
            String pdf_path = dataResponse != null ? dataResponse.getPdf_path() : null;
            if (pdf_path != null) {
                PdfFileTask task = new PdfFileTask();
                task.activity = activity;
                task.pdfPath = pdf_path;
                task.execute(new String[]{pdf_path});
            }
        } catch (JSONException e) {
            // A malformed reply is printed and shows the failure state.
            e.printStackTrace();
            activity.showInvalidFile();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        activity.getBinding().errorLayout.setVisibility(View.VISIBLE);
        String string = activity.getString(R.string.error_generic_label);
        String alertMessage = string;
        // With no network response there was no HTTP reply. The exact error class picks the label,
        // so subclasses of these errors fall back to the generic one.
        if (networkResponse == null) {
            if (error.getClass().equals(TimeoutError.class)) {
                alertMessage = activity.getString(R.string.error_generic_timeout);
            } else if (error.getClass().equals(AuthFailureError.class)) {
                alertMessage = activity.getString(R.string.error_auth_failure);
            }
            activity.getBinding().errorText.setText(alertMessage + " " + activity.getString(R.string.pdf_checker_conversion_error));
            activity.getBinding().retryButton.setText(activity.getString(R.string.retry));
        } else {
            String body = new String(networkResponse.data, kotlin.text.Charsets.UTF_8);
            Log.e(activity.tag, "convertDoc2Pdf errorResult: " + body);
            activity.getBinding().retryButton.setText(activity.getString(R.string.retry));
            // With an HTTP reply, the shown text comes from custom_error_message formatted with
            // the generic label, not from the server body, which is only logged.
            activity.getBinding().errorText.setText(activity.getString(R.string.custom_error_message, string));
        }
        error.printStackTrace();
    }
}
