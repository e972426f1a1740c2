package com.ixnetro.signaturemakerpros.stamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnetro.signaturemakerpros.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stamp.StampText;

/**
 * Applying a stamp template (issue 8, J8): the stamp maker's template tool lists the bundled previews, and picking
 * one replaces the design with the template's elements read from its JSON asset.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StampTemplateTest {

    @Test
    public void pickedTemplateReplacesTheDesign() throws Exception {
        StampMakerActivity maker = Robolectric.buildActivity(StampMakerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        maker.findViewById(R.id.select_stamps_template_tool_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = sheet.findViewById(R.id.recycler);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 600);
        assertEquals(maker.getAssets().list("templates/stamppreviews").length, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        StampView view = maker.findViewById(R.id.stamp_view);
        List<String> texts = new ArrayList<>();
        for (Object element : view.getStampsToDraw()) {
            if (element instanceof StampText) texts.add(((StampText) element).text);
        }
        assertTrue(texts.toString(), texts.contains("PAID"));
    }
}
