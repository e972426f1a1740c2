/*
 * Sends one document as a multipart/form-data POST to a fixed conversion endpoint and hands the
 * raw reply to a ConvertCallback. getBody wraps the file in a FilePart under the field name
 * document, and writeParts serialises each part between boundary lines. parseNetworkResponse keeps
 * the whole NetworkResponse, so deliverResponse forwards it to onResponse, while failures reach
 * onErrorResponse through deliverError.
 */
package app.doc2pdf;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MultipartDocRequest extends Request {
    public final HashMap headers;
    public final String fileName;
    public final byte[] data;
    public final String mimeType;
    public final String boundary;
    public final ConvertCallback listener;
    public final ConvertCallback errorListener;

    public MultipartDocRequest(HashMap headers, String fileName, byte[] data, String mimeType, ConvertCallback listener, ConvertCallback errorListener) {
        super(Request.Method.POST, "https://api.docconvert.example/api/converters/doc2pdf", errorListener);
        // The boundary comes from the clock at construction and is reused by getBodyContentType
        // and every body line, so both must agree for the server to split the parts.
        this.boundary = "apiclient-" + System.currentTimeMillis();
        this.headers = headers;
        this.fileName = fileName;
        this.data = data;
        this.mimeType = mimeType;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public final void deliverError(VolleyError httpError) {
        this.errorListener.onErrorResponse(httpError);
    }

    @Override
    public final void deliverResponse(Object obj) {
        this.listener.onResponse((NetworkResponse) obj);
    }

    @Override
    public final byte[] getBody() {
        ByteArrayOutputStream bytesOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(bytesOutputStream);
        try {
            HashMap hashMap = new HashMap();
            String fileName = this.fileName;
            byte[] data = this.data;
            String mimeType = this.mimeType;
            FilePart filePart = new FilePart();
            filePart.fileName = fileName;
            filePart.data = data;
            filePart.mimeType = mimeType;
            hashMap.put("document", filePart);
            if (hashMap.size() > 0) {
                writeParts(dataOutputStream, hashMap);
            }
            // The final boundary carries a trailing -- to mark the end of the multipart body.
            dataOutputStream.writeBytes("--" + this.boundary + "--\r\n");
            return bytesOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the stack trace is printed and a null body is returned.
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return "multipart/form-data;boundary=" + this.boundary;
    }

    @Override
    public final Map getHeaders() {
        // The caller's map is returned as given, so it supplies all request headers.
        return this.headers;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse networkResponse) {
        Cache.Entry parseCacheHeaders;
        try {
            parseCacheHeaders = HttpHeaderParser.parseCacheHeaders(
                    networkResponse
            );
            return Response.success(
                    networkResponse,
                    parseCacheHeaders
            );
        } catch (Exception e) {
            // Any exception while parsing cache headers becomes a ParseError for the error
            // listener.
            return Response.error(
                    new ParseError(e)
            );
        }
    }

    public final void writeParts(DataOutputStream dataOutputStream, HashMap hashMap) throws IOException {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            FilePart dataPart = (FilePart) entry.getValue();
            String name = (String) entry.getKey();
            dataOutputStream.writeBytes("--" + this.boundary + "\r\n");
            // Each part header names the form field and the file name in quotes. A Content-Type
            // line follows only when the MIME type is non-blank.
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + dataPart.fileName + "\"\r\n");
            String contentType = dataPart.mimeType;
            if (contentType != null && !contentType.trim().isEmpty()) {
                dataOutputStream.writeBytes("Content-Type: " + contentType + "\r\n");
            }
            dataOutputStream.writeBytes("\r\n");
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(dataPart.data);
            // Copies the data in chunks of at most 1048576 bytes. For example, 1500000 bytes go
            // out as 1048576 then 451424, after which available is 0 and the next read ends the
            // loop. An empty array writes nothing.
            int min = Math.min(byteArrayInputStream.available(), 1048576);
            byte[] buffer = new byte[min];
            for (int read = byteArrayInputStream.read(buffer, 0, min); read > 0; read = byteArrayInputStream.read(buffer, 0, min)) {
                dataOutputStream.write(buffer, 0, min);
                min = Math.min(byteArrayInputStream.available(), 1048576);
            }
            // The CRLF after the data separates it from the next boundary line.
            dataOutputStream.writeBytes("\r\n");
        }
    }
}
