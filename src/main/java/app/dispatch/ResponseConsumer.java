package app.dispatch;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * The success side of the PDF converter's upload (app.doc2pdf.MultipartUploadRequest): reads the raw reply as a
 * JSON object (in the charset its headers name, UTF-8 by default) and hands it to the reply handler. A reply that
 * is not JSON goes to the handler's error side as a ParseError.
 */
public final class ResponseConsumer implements Response.Listener<NetworkResponse> {
    public final Response.Listener replyHandler;
    public final Response.ErrorListener errorHandler;

    public <T extends Response.Listener & Response.ErrorListener> ResponseConsumer(T replyHandler) {
        this.replyHandler = replyHandler;
        this.errorHandler = replyHandler;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        JSONObject reply;
        try {
            reply = new JSONObject(new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8")));
        } catch (JSONException | UnsupportedEncodingException e) {
            this.errorHandler.onErrorResponse(new ParseError(e));
            return;
        }
        this.replyHandler.onResponse(reply);
    }
}
