package app.doc2pdf;

import c3.RequestQueue;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * One request class for two endpoints. The constructor used sets mode, and mode decides the
 * headers and form fields.
 */
public final class TokenRequest extends U2.j {
    // 0: delete a converted file, 1: list fonts of a category
    public int mode;
    public String token;
    public Object payload;
    public final Object lock;
    public final U2.l_2 listener;

    public TokenRequest(String url, U2.l_2 listener, U2.k_2 errorListener) {
        super(url, errorListener);
        this.lock = new Object();
        this.listener = listener;
    }

    @Override
    public final void c(Object obj) {
        String str = (String) obj;
        U2.l_2 listener;
        // Reading the listener under the lock keeps this callback in step with other code that
        // synchronizes on the same lock.
        synchronized (this.lock) {
            listener = this.listener;
        }
        // Without a listener, the decoded body is dropped.
        if (listener != null) {
            listener.R(str);
        }
    }

    @Override
    public final Map h() {
        switch (mode) {
            case 0:
                HashMap hashMap = new HashMap();
                // Both modes send the same bearer header. A null token is sent as the text "Bearer
                // null".
                hashMap.put("Authorization", "Bearer " + this.token);
                return hashMap;
            default:
                Map hashMap2 = new HashMap();
                hashMap2.put("Authorization", "Bearer " + this.token);
                return hashMap2;
        }
    }

    @Override
    public final Map i() {
        Map hashMap;
        switch (mode) {
            case 0:
                hashMap = new HashMap();
                // Mode 0 requires payload to be a SignDoc2PdfActivity whose dataResponse is
                // non-null. Otherwise a ClassCastException or NullPointerException is thrown here.
                hashMap.put("input_filename", ((SignDoc2PdfActivity) this.payload).dataResponse.getInput_filename());
                hashMap.put("output_filename", ((SignDoc2PdfActivity) this.payload).dataResponse.getOutput_filename());
                hashMap.put("file_path", ((SignDoc2PdfActivity) this.payload).dataResponse.getFile_path());
                return hashMap;
            default:
                hashMap = new HashMap();
                // Asks for page 0 with up to 500 entries in descending order, so a category is
                // expected to fit in a single page.
                hashMap.put("results_per_page", "500");
                hashMap.put("current_page", "0");
                hashMap.put("order_by", "desc");
                hashMap.put("category_id", (String) this.payload);
                return hashMap;
        }
    }

    @Override
    public final E1.p_2 n(U2.g_2 networkResponse) {
        String body;
        byte[] data = networkResponse.a;

        try {
            body = new String(data, android.support.v4.media.session.a_2.D("ISO-8859-1", networkResponse.b));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default charset.
            body = new String(data);
        }
        return new E1.p_2(body, android.support.v4.media.session.a_2.C(
                networkResponse));
    }

    public TokenRequest(RequestQueue listener, c2.DefaultConfig errorListener, String token, String categoryId) {
        this("https://fonts.appbackend.example/api/fonts", listener, errorListener);
        // Fonts listing: payload holds the category id sent as category_id.
        this.mode = 1;
        this.token = token;
        this.payload = categoryId;
    }

    public TokenRequest(String token, SignDoc2PdfActivity signDoc2PdfActivity, P2.DelegatingHandler listener, app.editor3.EditorCallbacks errorListener) {
        this("https://api.docconvert.example/api/converters/delete_file", listener, errorListener);
        // Delete request: the file names and path sent come from the activity's dataResponse at
        // send time.
        this.mode = 0;
        this.token = token;
        this.payload = signDoc2PdfActivity;
    }
}
