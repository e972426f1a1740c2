package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The free-use rule of the signature saves: once a tool's own free uses are spent, its save
 * prompt offers no "use" button, and with no ad to be had the save goes no further; the other tools keep theirs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class SaveCreditRuleTest {

    @After
    public void closeDatabase() {
        if (WordRoomDatabase.INSTANCE != null) {
            WordRoomDatabase.INSTANCE.close();
            WordRoomDatabase.INSTANCE = null;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The save prompt of a tool whose free uses are spent: no "use" button, and the ad cannot be had. */
    private static void assertLocked(Activity screen) {
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("No ad is available right now. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void spentFreeUsesLockOnlyTheirOwnToolsSave() throws Exception {
        for (CreditModel credit : CreditUtils.creditList) credit.usageCount = 0;
        CreditModel manual = CreditUtils.creditList.get(1);
        manual.usageCount = manual.freeLimit + 1;

        // Hand-drawn: locked.
        ManualSignatureActivity draw = Robolectric.buildActivity(ManualSignatureActivity.class).setup().get();
        View canvas = draw.findViewById(R.id.rasm_view);
        canvas.layout(0, 0, 400, 300);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, 50 + 100 * action, 80, 0);
            canvas.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
        shadowOf(draw).clickMenuItem(R.id.action_save);
        idle();
        assertLocked(draw);
        assertEquals(0, draw.getExternalFilesDir(app.imagefilter.ImageEffects.appName).listFiles().length);

        // Typed: its own free use is still there and is offered.
        AutoSignatureActivity typed = Robolectric.buildActivity(AutoSignatureActivity.class).setup().get();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.sign_txt)).setText("Jane Roe");
        ShadowDialog.getLatestDialog().findViewById(R.id.bntConfirm).performClick();
        idle();
        shadowOf(typed).clickMenuItem(R.id.action_save);
        idle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, prompt.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Scanned (re-processing a stored signature): locked once its uses are spent too.
        CreditModel scan = CreditUtils.creditList.get(2);
        scan.usageCount = scan.freeLimit + 1;
        File stored = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stored.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(stored)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScanSignActivity scanScreen = Robolectric.buildActivity(ScanSignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanSignActivity.class).putExtra("path", stored.getAbsolutePath())).setup().get();
        scanScreen.findViewById(R.id.compile_card).performClick();
        idle();
        assertLocked(scanScreen);
    }
}
