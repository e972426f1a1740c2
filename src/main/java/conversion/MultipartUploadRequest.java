package conversion;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Multipart POST of one Office document to the doc-to-PDF converter: a single part "document" with
 * the file name and MIME type, under a boundary made from the current time. The raw reply goes to
 * the listener, failures to the error listener.
 */
public final class MultipartUploadRequest extends Request<NetworkResponse> {
    /** The converter's address (its host is a placeholder in the app; tests point it at a local server). */
    public static String serverUrl = "https://api.docconvert.example/api/converters/doc2pdf";

    public final Map<String, String> headers;
    public final String fileName;
    public final byte[] data;
    public final String mimeType;
    public final String boundary;
    public final ConversionCallback listener;
    public final ConversionCallback errorListener;

    public MultipartUploadRequest(Map<String, String> headers, String fileName, byte[] data, String mimeType,
                                  ConversionCallback listener, ConversionCallback errorListener) {
        super(Request.Method.POST, serverUrl, errorListener);
        this.boundary = "apiclient-" + System.currentTimeMillis();
        this.headers = headers;
        this.fileName = fileName;
        this.data = data;
        this.mimeType = mimeType;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeBytes("--" + boundary + "\r\n");
            out.write(("Content-Disposition: form-data; name=\"document\"; filename=\"" + fileName + "\"\r\n").getBytes("UTF-8"));
            // A null or blank MIME type leaves the Content-Type line out.
            if (mimeType != null && !mimeType.trim().isEmpty()) {
                out.writeBytes("Content-Type: " + mimeType + "\r\n");
            }
            out.writeBytes("\r\n");
            out.write(data);
            out.writeBytes("\r\n");
            out.writeBytes("--" + boundary + "--\r\n");
            return bytes.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }
}
