package conversion;

import android.util.Log;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category.DataResponse;
import com.ixnetro.signaturemakerpros.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.doc2pdf.PdfFileTask;

/**
 * Both outcomes of the conversion upload. A reply {code, error:false, message:"ok", response:{pdf_path,...}}
 * starts the download of pdf_path; any other reply shows the invalid-file state. A failed request
 * shows the error box with a timeout, sign-in or generic message.
 */
public final class ConversionCallback implements Response.Listener<NetworkResponse>, Response.ErrorListener {
    public final SignDoc2PdfActivity activity;

    public ConversionCallback(SignDoc2PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(NetworkResponse networkResponse) {
        String result = new String(networkResponse.data, StandardCharsets.UTF_8);
        Log.e(activity.tag, "convertDoc2Pdf result: " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A reply without "code", "error" or "message" throws here and shows the invalid-file state.
            jsonObject.getString("code");
            boolean error = jsonObject.getBoolean("error");
            String message = jsonObject.getString("message");
            if (!message.equalsIgnoreCase("ok") || error) {
                activity.showInvalidFile();
                return;
            }
            JSONObject response = jsonObject.getJSONObject("response");
            DataResponse dataResponse = new Gson().fromJson(response.toString(), DataResponse.class);
            activity.getBinding().progressBar.setProgress(50);
            if (dataResponse != null) {
                activity.dataResponse = dataResponse;
            }
            String pdfPath = dataResponse != null ? dataResponse.getPdf_path() : null;
            // Without a pdf_path nothing further happens; the progress stays at half.
            if (pdfPath != null) {
                PdfFileTask task = new PdfFileTask();
                task.activity = activity;
                task.pdfPath = pdfPath;
                task.execute(pdfPath);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showInvalidFile();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        activity.getBinding().errorLayout.setVisibility(View.VISIBLE);
        String label = activity.getString(R.string.error_generic_label);
        if (networkResponse == null) {
            String alertMessage = label;
            if (error.getClass().equals(TimeoutError.class)) {
                alertMessage = activity.getString(R.string.error_generic_timeout);
            } else if (error.getClass().equals(AuthFailureError.class)) {
                alertMessage = activity.getString(R.string.error_auth_failure);
            }
            activity.getBinding().errorText.setText(alertMessage + " " + activity.getString(R.string.pdf_checker_conversion_error));
        } else {
            // The server's error body is only logged; the user sees the generic label.
            Log.e(activity.tag, "convertDoc2Pdf errorResult: " + new String(networkResponse.data, StandardCharsets.UTF_8));
            activity.getBinding().errorText.setText(activity.getString(R.string.custom_error_message, label));
        }
        activity.getBinding().retryButton.setText(activity.getString(R.string.retry));
        activity.getBinding().retryButton.setOnClickListener(new ConversionClickListener(activity, 1));
        error.printStackTrace();
    }
}
