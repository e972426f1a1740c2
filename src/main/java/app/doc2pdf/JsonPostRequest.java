/*
 * Volley POST request that sends a JSON object as a UTF-8 body with a barrierToken header and
 * parses the reply into a JSONObject. The constructor turns the JSON into text once. Volley then
 * calls getHeaders, getBodyContentType and getBody while sending. It calls parseNetworkResponse on
 * its network thread, and deliverResponse passes the parsed object to the listener.
 */
package app.doc2pdf;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPostRequest extends Request {
    /**
     * Selects a header set in getHeaders; mode 0 and any other value produce the same two headers.
     */
    public final int mode;
    public final String barrierToken;
    /**
     * Per-instance monitor held while deliverResponse reads listener.
     */
    public final Object lock;
    public final Response.Listener listener;
    public final String body;

    public JsonPostRequest(String s, JSONObject jsonObject, String barrierToken, Response.Listener listener, Response.ErrorListener errorListener, int mode) {
        super(Request.Method.POST, s, errorListener);
        this.lock = new Object();
        this.mode = mode;
        this.barrierToken = barrierToken;
        // The url parameter variable is reused for the JSON text after super has already taken the
        // URL; a null jsonObject throws here.
        s = jsonObject.toString();
        this.listener = listener;
        this.body = s;
    }

    @Override
    public final Map getHeaders() {
        switch (this.mode) {
            default: {
                final HashMap hashMap = new HashMap();
                hashMap.put("Content-Type", "application/json; charset=utf-8");
                hashMap.put("barrierToken", this.barrierToken);
                return (Map)hashMap;
            }
            case 0: {
                final HashMap hashMap2 = new HashMap();
                hashMap2.put("Content-Type", "application/json; charset=utf-8");
                hashMap2.put("barrierToken", this.barrierToken);
                return (Map)hashMap2;
            }
        }
    }

    @Override
    public final Response parseNetworkResponse(final NetworkResponse httpResponse) {
        try {
            // Decodes with the charset named in the response's Content-Type header and falls back
            // to utf-8 when none is given.
            final String json = new String(httpResponse.data, HttpHeaderParser.parseCharset(httpResponse.headers, "utf-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(httpResponse));
        }
        catch (UnsupportedEncodingException ex) {
            // Both failures become a ParseError, so Volley sends them to the error listener rather
            // than the success listener.
            return Response.error(new ParseError(ex));
        }
        catch (JSONException ex2) {
            return Response.error(new ParseError(ex2));
        }
    }

    @Override
    public final void deliverResponse(Object response) {
        Response.Listener listener;
        synchronized (this.lock) {
            listener = this.listener;
        }
        // A null listener means the parsed response is dropped without notice.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final byte[] getBody() {
        final String body = this.body;
        // Returning null makes Volley send the request with no body.
        if (body == null) {
            return null;
        }
        try {
            return body.getBytes("utf-8");
        }
        catch (UnsupportedEncodingException ex) {
            // The encoding failure is logged and the request goes out without a body.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", new Object[] { body, "utf-8" });
            return null;
        }
    }
}
