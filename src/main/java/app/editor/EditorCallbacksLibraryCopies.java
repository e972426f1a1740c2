package app.editor;

import stampeditor.StickerListener;
import stampeditor.StickerOperationListener;
import stampsticker.StampSticker;
import app.sticker.StickerBase;
import F.p_2;
import U2.k_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import app.dispatch.CaptureError;
import F.C0_2;
import F.m_2;
import F.n_2;
import F.o_2;
import Ha.b_2;
import Ha.c_2;
import Sb.h_2;
import ae.j;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CaptureResult;
import android.net.Uri;
import android.view.MotionEvent;
import androidx.cardview.widget.CardView;
import bd.i_2;
import com.google.android.gms.internal.mlkit_common.zzss;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.xiaopo.flying.sticker.StickerView;
import java.io.File;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.NoSuchPaddingException;

/**
 * Library internals that were merged into EditorCallbacks, moved here verbatim and left out of the build:
 * flying-sticker ZoomIconEvent on the library's StickerView (A, d, u), CameraX ImageSaver (overwriteFile) and capture
 * result defaults (a, m, n, s, v), CardView's padding helper (applyCardPadding), RasmView's render request
 * (buildRasmRequest), a clock / event-store source (b, c, e, f), Tink's JCE engine factories (g, h, o, x), Okio
 * ByteString (stringToBytes, hexToBytes), Firebase component registrars (p), a Volley error listener (r) and the ML
 * Kit text-common transform (zza).
 */
final class EditorCallbacksLibraryCopies {
    private int mode;

    @Override
    public void A(StickerView stickerView, MotionEvent motionEvent) {
        float scale;
        Sb.g_2 sticker = stickerView.r0;
        Matrix matrix = stickerView.w0;
        if (sticker != null) {
            scale = StickerView.c(stickerView.u0.x, stickerView.u0.y, motionEvent.getX(), motionEvent.getY()) / stickerView.x0;
            matrix.set(stickerView.y);
            PointF pointF = stickerView.u0;
            matrix.postScale(scale, scale, pointF.x, pointF.y);
            stickerView.r0.n.set(matrix);
        }
    }

    public static Uri overwriteFile(File source, File outputFile) throws CaptureError {
        if (outputFile.exists()) {
            outputFile.delete();
        }
        if (!source.renameTo(outputFile)) {
            throw new CaptureError(
                    "Failed to overwrite the file: " + outputFile
                            .getAbsolutePath(), null);
        }
        return Uri.fromFile(outputFile);
    }

    public void applyCardPadding(f5.d_2 delegate, float elevation) {
        Y.a_2 background = (Y.a_2) delegate.b;
          CardView cardView = (CardView) delegate.c;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        if (elevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = elevation;
            background.f = useCompatPadding;
            background.g = preventCornerOverlap;
            background.b(null);
            background.invalidateSelf();
        }
        if (!cardView.getUseCompatPadding()) {
            delegate.r(0, 0, 0, 0);
            return;
        }
        Y.a_2 drawable = (Y.a_2) ((Drawable) delegate.b);
        float f = drawable.e;
        float f2 = drawable.a;
        int iCeil = (int) Math.ceil(Y.b_2.a(f, f2, cardView.getPreventCornerOverlap()));
        int iCeil2 = (int) Math.ceil(Y.b_2.b(f, f2, cardView.getPreventCornerOverlap()));
        delegate.r(iCeil, iCeil2, iCeil, iCeil2);
    }

    public static b_2 buildRasmRequest(
            Aa.a_2 canvasContext) {
        i_2.f(canvasContext, "rasmContext");
        Matrix matrix = canvasContext.d;
        if (canvasContext.a == null) {
            return null;
        }
        // Which bitmap of the context is drawn depends on the context's flag
        if (!canvasContext.b.b) {
            List layers = Nc.h_2.N(new c_2[]{new b_2(
                    canvasContext.g, new Rect(0, 0, canvasContext.d(), canvasContext.c())), new Ha.a_2((Bitmap) canvasContext.a.b)});
            Ha.a_2 group = new Ha.a_2();
            group.b = layers;
            b_2 result = new b_2(matrix, group);
            return result;
        }
        List layers = Nc.h_2.N(
                new c_2[]{new b_2(canvasContext.g,
                        new Rect(0, 0, canvasContext.d(), canvasContext.c())),
                        new Ha.a_2((Bitmap) canvasContext.a.i)});
        Ha.a_2 group = new Ha.a_2();
        group.b = layers;
        b_2 result = new b_2(matrix, group);
        return result;
    }

    @Override
    public C0_2 a() {
        return C0_2.b;
    }

    @Override
    public void b(G.j listener) {
        A2.j.m(this, listener);
    }

    @Override
    public long c() {
        return -1;
    }

    @Override
    public void d(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public long e() {
        return System.currentTimeMillis();
    }

    @Override
    public int f() {
        return 1;
    }

    @Override
    public Cipher g(String str) throws
            NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance(str);
    }

    @Override
    public KeyAgreement h(String str) throws NoSuchAlgorithmException {
        return KeyAgreement.getInstance(str);
    }

    public static j stringToBytes(String receiver) {
        i_2.f((Object) receiver, "<this>");
        byte[] bytes = receiver.getBytes(kd.a_2.a);
        i_2.e(bytes, "getBytes(...)");
        j jVar = new j(bytes);
        jVar.c = receiver;
        return jVar;
    }

    @Override
    public CaptureResult m() {
        return null;
    }

    @Override
    public n_2
    n() {
        return  n_2.UNKNOWN;
    }

    @Override
    public KeyFactory o(String str) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(str);
    }

    @Override
    public Object p(Ca.a_2 container) {
        switch (mode) {
            case 11:
                return new O8.i_2();
            case 12:
                Object obj = M8.a_2.b;
                O8.h_2 dependency = (O8.h_2) container.a(O8.h_2.class);
                zzss.zzb("common");
                return new M8.a_2(0);
            default:
                return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
        }
    }

    @Override
    public void r(U2.n_2 error) {
        i_2.f(error, "error");
        U2.g_2 response = error.a;
        if (response != null) {
            byte[] data = response.a;
            if (data != null) {
                i_2.e(data, "data");
                new String(data, kd.a_2.a);
            }
        }
    }

    @Override
    public Object zza(Object obj) {
        zzsa zzsaVar = (zzsa) obj;
        return new a9.d_2(zzsaVar);
    }

    @Override
    public o_2 s() {
        return o_2.UNKNOWN;
    }

    @Override
    public void u(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.getOnStickerOperationListener();
    }

    @Override
    public m_2 v() {
        return m_2.UNKNOWN;
    }

    @Override
    public AlgorithmParameters x(String str) throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(str);
    }

    public static j hexToBytes(String str) {
        if (str.length() % 2 == 0) {
            byte[] bArr = new byte[str.length() / 2];
            int length = str.length() / 2;
            for (int i = 0; i < length; i++) {
                bArr[i] = (byte) (be.b_2.a(str.charAt((i * 2) + 1)) + (be.b_2.a(str.charAt(i * 2)) << 4));
            }
            return new j(bArr);
        }
        throw new IllegalArgumentException("Unexpected hex string: ".concat(str));
    }

    // Flying-sticker icon events (RotateIconEvent, ZoomIconEvent, DeleteIconEvent) as copied into the app's
    // sticker views
    @Override
    public void onActionDown(
            com.ixnetro.signaturemakerpros.Activities.sticker.StickerView stickerView,
            MotionEvent motionEvent) {
    }
    @Override
    public void onActionDown(
            com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView stickerView,
            MotionEvent motionEvent) {
    }

    // Rotates the handled stamp sticker around the touch midpoint unless it is locked
    @Override
    public void onActionMove(
            com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView stickerView,
            MotionEvent motionEvent) {
        StampSticker sticker = stickerView.handlingSticker;
        Matrix matrix = stickerView.moveMatrix;
        if (sticker != null && !sticker.locked) {
            PointF midPoint = stickerView.midPoint;
            float rotation = com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView.calculateRotation(
                    midPoint.x, midPoint.y, motionEvent.getX(), motionEvent.getY());
            matrix.set(stickerView.downMatrix);
            float angle = rotation - stickerView.oldRotation;
            PointF pointF = stickerView.midPoint;
            matrix.postRotate(angle, pointF.x, pointF.y);
            stickerView.handlingSticker.setMatrix(matrix);
            return;
        }
        stickerView.onNoStickerMove();
    }
    @Override
    public void onActionUp(
            com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView stickerView,
            MotionEvent motionEvent) {
        if (stickerView.getOnStickerOperationListener() != null) {
            StickerOperationListener onStickerOperationListener =
                    stickerView.getOnStickerOperationListener();
            stickerView.getCurrentSticker();
            onStickerOperationListener.getClass();
        }
    }
    @Override
    public void onActionUp(
            com.ixnetro.signaturemakerpros.Activities.sticker.StickerView stickerView,
            MotionEvent motionEvent) {
        stickerView.getOnStickerOperationListener();
    }

    // Scales the handled sticker by the change of the touch distance from the midpoint
    @Override
    public void onActionMove(
            com.ixnetro.signaturemakerpros.Activities.sticker.StickerView stickerView,
            MotionEvent motionEvent) {
        StickerBase sticker = stickerView.handlingSticker;
        Matrix matrix = stickerView.moveMatrix;
        if (sticker != null) {
            PointF midPoint = stickerView.midPoint;
            float distance = com.ixnetro.signaturemakerpros.Activities.sticker.StickerView.calculateDistance(
                    midPoint.x, midPoint.y, motionEvent.getX(), motionEvent.getY());
            matrix.set(stickerView.downMatrix);
            float scale = distance / stickerView.oldDistance;
            PointF pointF = stickerView.midPoint;
            matrix.postScale(scale, scale, pointF.x, pointF.y);
            stickerView.handlingSticker.matrix.set(matrix);
            return;
        }
        stickerView.onNoStickerMove();
    }
}
