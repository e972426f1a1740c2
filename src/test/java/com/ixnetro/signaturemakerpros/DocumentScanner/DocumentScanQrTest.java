package com.ixnetro.signaturemakerpros.DocumentScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import app.imagefilter.ImageEffects;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

/**
 * QR scan: in the scanner's "Qr Scan" mode a picture picked from the gallery, or taken with the camera, is
 * decoded into the result sheet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentScanQrTest {

    /** A picture of a QR code holding "scan me 42". */
    private static Bitmap qrPicture() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("scan me 42", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap code = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return code;
    }

    /** The scanner as the dashboard's QR card opens it: mode 6, a new document. */
    private static DocumentScanActivity qrScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        ImageEffects.selectedIndex = 6;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DocumentScanActivity.class)
                .putExtra("key_new_document", true);
        DocumentScanActivity activity = Robolectric.buildActivity(DocumentScanActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The QR result sheet's text, once the sheet shows. */
    private static String resultSheetText() throws InterruptedException {
        Dialog sheet = null;
        for (int i = 0; i < 100 && sheet == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            sheet = latest != null && latest.findViewById(2131363971) != null ? latest : null;
        }
        assertNotNull(sheet);
        return ((TextView) sheet.findViewById(2131363971)).getText().toString();
    }

    @Test
    public void aPickedQrCodeIsShownInTheResultSheet() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            qrPicture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DocumentScanActivity activity = qrScanner();
        activity.binding.previewImage.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(pick);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertEquals("scan me 42", resultSheetText());
    }

    @Test
    public void aQrCodeTakenWithTheCameraIsShownInTheResultSheet() throws Exception {
        DocumentScanActivity activity = qrScanner();
        CameraCaptureTest.deliverPicture(activity, qrPicture());

        assertEquals("scan me 42", resultSheetText());
    }
}
