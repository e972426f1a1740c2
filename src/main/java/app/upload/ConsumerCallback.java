package app.upload;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The error side of the PDF converter's upload (app.doc2pdf.MultipartUploadRequest): hands a failed upload on to
 * the reply handler, which stops the timeout and shows the failure.
 */
public final class ConsumerCallback implements Response.ErrorListener {
    public final Response.ErrorListener replyHandler;

    public ConsumerCallback(Response.ErrorListener replyHandler) {
        this.replyHandler = replyHandler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.replyHandler.onErrorResponse(error);
    }
}
