package app.doc2pdf;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a JSON object and parses the reply as JSON. The body is captured as a string at
 * construction, so later changes to the object are not sent.
 */
public final class JsonPostRequest extends U2.j {
    public final int mode;
    public final String barrierToken;
    public final Object lock;
    public final U2.l_2 listener;
    public final String body;

    public JsonPostRequest(String s, JSONObject jsonObject, String barrierToken, U2.l_2 listener, U2.k_2 errorListener, int mode) {
        super(s, errorListener);
        this.lock = new Object();
        this.mode = mode;
        this.barrierToken = barrierToken;
        s = jsonObject.toString();
        this.listener = listener;
        this.body = s;
    }

    @Override
    public final Map h() {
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
    public final E1.p_2 n(final U2.g_2 httpResponse) {
        try {
            // An unsupported encoding or a reply that is not valid JSON becomes an error result
            // instead of a thrown exception.
            final String s = new String(httpResponse.a, android.support.v4.media.session.a_2.D("utf-8", httpResponse.b));
            return new E1.p_2(new JSONObject(s), android.support.v4.media.session.a_2.C(httpResponse));
        }
        catch (UnsupportedEncodingException ex) {
            return new E1.p_2(new U2.m_2(ex));
        }
        catch (JSONException ex2) {
            return new E1.p_2(new U2.m_2(ex2));
        }
    }

    @Override
    public final void c(Object response) {
        U2.l_2 listener;
        // The listener is read under the lock but called outside it, so a slow listener never
        // holds the lock.
        synchronized (this.lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.R(response);
        }
    }

    @Override
    public final String f() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final byte[] e() {
        final String body = this.body;
        // A null body means no request body. An encoding failure is logged and also yields null.
        if (body == null) {
            return null;
        }
        try {
            return body.getBytes("utf-8");
        }
        catch (UnsupportedEncodingException ex) {
            Log.wtf("Volley", U2.q_2.a("Unsupported Encoding while trying to get the bytes of %s using %s", new Object[] { body, "utf-8" }));
            return null;
        }
    }
}
