/*
 * Builds authenticated Volley requests that return the body as a string, in a mode set by the
 * public constructors: deleting a converted file described by the activity's DataResponse, or
 * fetching fonts for a category. mode selects the form parameters, while the Authorization header
 * is the same in both modes. token and payload must be set before Volley asks for headers and
 * parameters.
 */
package app.doc2pdf;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class TokenRequest extends Request {
    // 0: delete a converted file, 1: list fonts of a category
    public int mode;
    public String token;
    public Object payload;
    /**
     * Guards reads of listener in deliverResponse.
     */
    public final Object lock;
    public final Response.Listener listener;

    public TokenRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, errorListener);
        this.lock = new Object();
        this.listener = listener;
    }

    @Override
    public final void deliverResponse(Object obj) {
        // The listener is read under the lock and called outside it. With a null listener the
        // response is dropped.
        String str = (String) obj;
        Response.Listener listener;
        synchronized (this.lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(str);
        }
    }

    @Override
    public final Map getHeaders() {
        switch (mode) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("Authorization", "Bearer " + this.token);
                return hashMap;
            default:
                Map hashMap2 = new HashMap();
                hashMap2.put("Authorization", "Bearer " + this.token);
                return hashMap2;
        }
    }

    @Override
    public final Map getParams() {
        Map hashMap;
        switch (mode) {
            case 0:
                hashMap = new HashMap();
                // Mode 0 reads the activity's dataResponse when parameters are built, so it must
                // be set by then or a NullPointerException follows.
                hashMap.put("input_filename", ((SignDoc2PdfActivity) this.payload).dataResponse.getInput_filename());
                hashMap.put("output_filename", ((SignDoc2PdfActivity) this.payload).dataResponse.getOutput_filename());
                hashMap.put("file_path", ((SignDoc2PdfActivity) this.payload).dataResponse.getFile_path());
                return hashMap;
            default:
                hashMap = new HashMap();
                // Mode 1 requests page 0 with 500 results per page in descending order for the
                // given category.
                hashMap.put("results_per_page", "500");
                hashMap.put("current_page", "0");
                hashMap.put("order_by", "desc");
                hashMap.put("category_id", (String) this.payload);
                return hashMap;
        }
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse networkResponse) {
        String body;
        byte[] data = networkResponse.data;

        try {
            // Decodes with the charset from the Content-Type header, defaulting to ISO-8859-1. An
            // unsupported name falls back to the platform default charset.
            body = new String(data, HttpHeaderParser.parseCharset(networkResponse.headers, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            body = new String(data);
        }
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(
                networkResponse));
    }

    public TokenRequest(Response.Listener listener, Response.ErrorListener errorListener, String token, String categoryId) {
        // Font-list mode: payload holds the category id used in getParams.
        this("https://fonts.appbackend.example/api/fonts", listener, errorListener);
        this.mode = 1;
        this.token = token;
        this.payload = categoryId;
    }

    public TokenRequest(String token, SignDoc2PdfActivity signDoc2PdfActivity, Response.Listener listener, Response.ErrorListener errorListener) {
        // Delete mode: payload holds the activity whose dataResponse supplies the file names and
        // path.
        this("https://api.docconvert.example/api/converters/delete_file", listener, errorListener);
        this.mode = 0;
        this.token = token;
        this.payload = signDoc2PdfActivity;
    }
}
