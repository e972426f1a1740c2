package com.lorbevik.maker.creator.WaterMark;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settle;
import static com.ixnetro.signaturemakerpros.ScreenWaits.forgetFileProviderRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampSaveViewActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A saved stamp as the watermark: a stamp designed from a template and saved from the stamp maker's
 * save sheet is listed in the watermark screen's saved-stamps sheet, and the tapped tile becomes the stamp mark.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedStampWatermarkTest {

    @Before
    public void forgetOtherTestsFolders() throws Exception {
        forgetFileProviderRoots();
    }

    @Test
    public void stampSavedInTheMakerIsPickedAsTheWatermark() throws Exception {
        StampMakerActivity maker = Robolectric.buildActivity(StampMakerActivity.class).setup().visible().get();
        settle();
        maker.findViewById(R.id.select_stamps_template_tool_button).performClick();
        settle();
        RecyclerView templates = ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.recycler);
        templates.measure(0, 0);
        templates.layout(0, 0, 1080, 600);
        templates.getChildAt(0).performClick();
        settle();
        shadowOf(maker).clickMenuItem(R.id.action_option);
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_sign).performClick();
        Intent saved = shadowOf(maker).getNextStartedActivity();
        assertEquals(StampSaveViewActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals("Saved to " + saved.getStringExtra("stamp"), ShadowToast.getTextOfLatestToast());
        Bitmap stamp = BitmapFactory.decodeFile(saved.getStringExtra("stamp"));

        WatermarkActivity screen = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        File pdf = new File(screen.getCacheDir(), "report.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        screen.findViewById(R.id.choose_file_layout).performClick();
        Uri picked = FileProvider.getUriForFile(screen, screen.getPackageName() + ".provider", pdf);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        settle();
        screen.findViewById(R.id.tab_stamp).performClick();
        screen.findViewById(R.id.card_file).performClick();
        settle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView tiles = sheet.findViewById(R.id.recyclerView);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 600);
        // The add tile and the saved stamp.
        assertEquals(2, tiles.getAdapter().getItemCount());
        tiles.getChildAt(1).findViewById(R.id.imageViewPreview).performClick();
        settle();

        assertNotNull(screen.stampBitmap);
        assertEquals(stamp.getWidth(), screen.stampBitmap.getWidth());
        assertEquals(stamp.getPixel(stamp.getWidth() / 2, stamp.getHeight() / 2),
                screen.stampBitmap.getPixel(stamp.getWidth() / 2, stamp.getHeight() / 2));
        assertFalse(sheet.isShowing());
    }
}
