/*
 * Volley POST request that uploads one file as multipart/form-data and reports upload progress to
 * a Pdf2DocActivity. getBody builds the whole body in memory, writing each part through writePart
 * and then the closing boundary. writePart copies the file in 8 KB chunks and queues a
 * ProgressUpdater on the activity's UI thread after each chunk. The raw NetworkResponse is passed
 * unparsed to the ResponseConsumer, and errors go to the ConsumerCallback.
 */
package app.doc2pdf;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;

import app.upload.ConsumerCallback;
import app.dispatch.ResponseConsumer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.upload.FileData;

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

public final class MultipartUploadRequest extends Request {
    public final HashMap headers;
    public final String boundary;
    public final String fileName;
    public final byte[] fileBytes;
    public final String mimeType;
    public final ResponseConsumer listener;
    public final ConsumerCallback errorListener;
    /**
     * Used only to reach its activity when reporting progress.
     */
    public final SilentResponseHandler responseHandler;

    public MultipartUploadRequest(String url, HashMap headers, String fileName, byte[] fileBytes, String mimeType, SilentResponseHandler responseHandler, ResponseConsumer listener, ConsumerCallback errorListener) {
        super(Request.Method.POST, url, errorListener);
        // Made unique per request from the millisecond clock, for example apiclient-123456. The
        // same string goes into getBodyContentType and every delimiter in the body, so the two
        // must match.
        this.boundary = "apiclient-" + System.currentTimeMillis();
        this.headers = headers;
        this.fileName = fileName;
        this.fileBytes = fileBytes;
        this.mimeType = mimeType;
        this.listener = listener;
        this.errorListener = errorListener;
        this.responseHandler = responseHandler;
    }

    @Override
    public final Map getHeaders() {
        // Returns the caller's map itself, so Volley sends exactly the headers supplied.
        return this.headers;
    }

    @Override
    public final void deliverError(final VolleyError httpError) {
        this.errorListener.onErrorResponse(httpError);
    }

    @Override
    public final void deliverResponse(final Object o) {
        // The cast relies on parseNetworkResponse wrapping the raw NetworkResponse as the result.
        this.listener.onResponse((NetworkResponse)o);
    }

    @Override
    public final Response parseNetworkResponse(final NetworkResponse httpResponse) {
        try {
            // No decoding takes place; the status code, headers and bytes reach the consumer as
            // received.
            return Response.success(httpResponse, HttpHeaderParser.parseCacheHeaders(httpResponse));
        }
        catch (Exception ex) {
            return Response.error(new ParseError(ex));
        }
    }

    @Override
    public final String getBodyContentType() {
        return "multipart/form-data;boundary=" + this.boundary;
    }

    @Override
    public final byte[] getBody() {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final DataOutputStream outputStream = new DataOutputStream(out);
        try {
            // A single entry named file is added, and the loop hands each entry to writePart.
            final HashMap hashMap = new HashMap();
            final String fileName = this.fileName;
            final byte[] fileBytes = this.fileBytes;
            final String mimeType = this.mimeType;
            final FileData value = new FileData();
            value.fileName = fileName;
            value.data = fileBytes;
            value.mimeType = mimeType;
            hashMap.put("file", value);
            if (hashMap.size() > 0) {
                for (final Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    try {
                        this.writePart(outputStream, (FileData)entry.getValue(), (String)entry.getKey());
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                }
            }
            // The closing delimiter carries two trailing dashes, which ends the multipart body.
            outputStream.writeBytes("--" + this.boundary + "--\r\n");
            return out.toByteArray();
        }
        catch (Exception ex2) {
            // Any other failure makes getBody return null, and Volley then sends no body.
            ex2.printStackTrace();
            return null;
        }
    }

    /**
     * Writes one part: the opening boundary, a Content-Disposition line with field and file names,
     * an optional Content-Type line, a blank line, the file bytes, and a CRLF before the next
     * boundary.
     */
    public final void writePart(final DataOutputStream outputStream, final FileData fileData, final String partName) throws IOException {
        outputStream.writeBytes("--" + this.boundary + "\r\n");
        final String name = fileData.fileName;
        final byte[] data = fileData.data;
        // This header is encoded as UTF-8 bytes so non-ASCII file names survive; writeBytes keeps
        // only the low byte of each char.
        outputStream.write(("Content-Disposition: form-data; name=\"" + partName + "\"; filename=\"" + name + "\"\r\n").getBytes("UTF-8"));
        final String type = fileData.mimeType;
        // A null or blank mime type leaves out the Content-Type line.
        if (type != null && !type.trim().isEmpty()) {
            outputStream.writeBytes("Content-Type: " + type + "\r\n");
        }
        outputStream.writeBytes("\r\n");
        try (final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data)) {
            // A 20000-byte file is read as 8192, 8192 and 3616 bytes, reporting written values of
            // 8192, 16384 and 20000 against a total of 20000.
            final byte[] array = new byte[8192];
            long written = 0L;
            final long total = data.length;
            while (true) {
                final int read = byteArrayInputStream.read(array);
                if (read == -1) {
                    break;
                }
                outputStream.write(array, 0, read);
                written += read;
                // getBody runs on a Volley network thread, so progress is handed to the UI thread
                // instead of touching views here.
                final Pdf2DocActivity activity = this.responseHandler.activity;
                activity.runOnUiThread((Runnable)new ProgressUpdater(activity, written, total));
            }
        }
        outputStream.writeBytes("\r\n");
    }
}
