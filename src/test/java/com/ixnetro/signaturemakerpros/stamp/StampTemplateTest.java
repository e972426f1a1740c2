package com.ixnetro.signaturemakerpros.stamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnetro.signaturemakerpros.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stamp.StampText;

/**
 * Applying a stamp template: the stamp maker's template tool lists the bundled previews, and picking
 * one replaces the design with the template's elements read from its JSON asset, its text drawn at the canvas centre;
 * the old design's selection goes with it (its index past the template's elements used to crash the maker).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StampTemplateTest {

    @Test
    public void pickedTemplateReplacesTheDesignWithItsTextCentred() throws Exception {
        StampMakerActivity maker = Robolectric.buildActivity(StampMakerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A design of four shapes, the last one added selected: past the template's three elements.
        for (int i = 0; i < 4; i++) maker.findViewById(R.id.add_rectangle_tool_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StampView view = maker.findViewById(R.id.stamp_view);
        assertEquals(Integer.valueOf(3), view.getSelectedStampIndex());
        maker.findViewById(R.id.select_stamps_template_tool_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = sheet.findViewById(R.id.recycler);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 600);
        String[] previews = maker.getAssets().list("templates/stamppreviews");
        assertEquals(previews.length, grid.getAdapter().getItemCount());
        grid.getChildAt(Arrays.asList(previews).indexOf("round_seal.png")).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(view.getSelectedStampIndex());
        List<String> texts = new ArrayList<>();
        for (Object element : view.getStampsToDraw()) {
            if (element instanceof StampText) texts.add(((StampText) element).text);
        }
        assertEquals(Arrays.asList("APPROVED"), texts);

        // The seal's text (its colour, in a band around the centre that the rings stay out of) is drawn, centred on
        // the canvas.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int halfWidth = (int) (0.18f * view.getWidth()), halfHeight = (int) (0.06f * view.getWidth());
        int left = view.getWidth(), right = -1, top = view.getHeight(), bottom = -1;
        for (int y = view.getHeight() / 2 - halfHeight; y < view.getHeight() / 2 + halfHeight; y++) {
            for (int x = view.getWidth() / 2 - halfWidth; x < view.getWidth() / 2 + halfWidth; x++) {
                if (drawn.getPixel(x, y) == 0xFFC62828) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        assertTrue("text " + left + ".." + right + ", " + top + ".." + bottom, right - left > view.getWidth() / 5);
        assertEquals(view.getWidth() / 2f, (left + right) / 2f, 3f);
        assertEquals(view.getHeight() / 2f, (top + bottom) / 2f, 3f);
    }
}
