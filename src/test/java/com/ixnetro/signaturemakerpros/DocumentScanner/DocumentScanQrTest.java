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

/** QR scan (J8): in the scanner's "Qr Scan" mode a picture picked from the gallery is decoded into the result sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentScanQrTest {

    @Test
    public void aPickedQrCodeIsShownInTheResultSheet() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("scan me 42", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap code = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");

        // The dashboard's QR card sets mode 6 and opens a new document, whose screen opens the scanner.
        ImageEffects.selectedIndex = 6;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DocumentScanActivity.class)
                .putExtra("key_new_document", true);
        DocumentScanActivity activity = Robolectric.buildActivity(DocumentScanActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.previewImage.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(pick);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Dialog sheet = null;
        for (int i = 0; i < 100 && sheet == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            sheet = latest != null && latest.findViewById(2131363971) != null ? latest : null;
        }
        assertNotNull(sheet);
        assertEquals("scan me 42", ((TextView) sheet.findViewById(2131363971)).getText().toString());
    }
}
