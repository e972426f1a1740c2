package com.ixnetro.signaturemakerpros.stamp;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.slider.Slider;
import com.ixnetro.signaturemakerpros.Device;
import com.ixnetro.signaturemakerpros.R;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import app.imagefilter.ImageEffects;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stamp.StampPolyGon;
import stamp.StampRectangle;
import stamp.StampText;

/**
 * Designing a stamp: a text typed in the stamp maker's text sheet and a rectangle from its shape tool are put
 * on the canvas, and the save sheet's PDF row writes the design as a one-page PDF of the canvas size where the user
 * chose to save it (a new document the system creates under the name the sheet proposes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StampDesignJobTest {

    @Test
    public void aTypedTextAndARectangleAreSavedAsAOnePagePdf() throws Exception {
        try (Device device = new Device(List.of())) {
            StampMakerActivity maker = (StampMakerActivity) device.open(StampMakerActivity.class);
            device.walk("add_text_tool_button", "stamp_text_input=APPROVED", "stamp_text_done", "add_rectangle_tool_button");

            StampView view = maker.findViewById(R.id.stamp_view);
            List<String> kinds = new ArrayList<>();
            for (Object element : view.getStampsToDraw()) {
                if (element instanceof StampText) kinds.add("text " + ((StampText) element).text);
                if (element instanceof StampRectangle) kinds.add("rectangle");
            }
            assertEquals(List.of("text APPROVED", "rectangle"), kinds);

            // Save (in the toolbar's overflow), then the save sheet's PDF row: the new document the user names is written.
            device.walk("action_option", "save_sign_pdf");
            PdfReader reader = new PdfReader(new File(device.storage(), "Download/Stamp.pdf").getPath());
            assertEquals(1, reader.getNumberOfPages());
            Rectangle page = reader.getPageSize(1);
            assertEquals(view.getWidth(), page.getWidth(), 0.5f);
            assertEquals(view.getHeight(), page.getHeight(), 0.5f);
            assertTrue(view.getWidth() > 0);
        }
    }
    /** Editing a text already on the canvas: the text sheet shows that text (the sheet observes the maker's text). */
    @Test
    public void theTextSheetShowsTheSelectedText() throws Exception {
        StampMakerActivity maker = Robolectric.buildActivity(StampMakerActivity.class).setup().visible().get();
        settle();
        maker.findViewById(R.id.add_text_tool_button).performClick();
        settle();
        Dialog addSheet = ShadowDialog.getLatestDialog();
        ((EditText) addSheet.findViewById(R.id.stamp_text_input)).setText("APPROVED");
        addSheet.findViewById(R.id.stamp_text_done).performClick();
        settle();

        // The text tool's edit step (StampToolClickListener's text_extra_button branch) for the selected text.
        maker.updateTextStyleButtons(((StampView) maker.findViewById(R.id.stamp_view)).selectedIndex);
        settle();
        Dialog editSheet = ShadowDialog.getLatestDialog();
        assertTrue(editSheet != addSheet);
        assertEquals("APPROVED", ((EditText) editSheet.findViewById(R.id.stamp_text_input)).getText().toString());
    }

    /** The text sheet open while the device is rotated: the rebuilt sheet still edits the selected text. */
    @Test
    public void theTextSheetRebuiltAfterARotationEditsTheSelectedText() throws Exception {
        ActivityController<StampMakerActivity> controller = Robolectric.buildActivity(StampMakerActivity.class).setup().visible();
        settle();
        controller.get().findViewById(R.id.add_text_tool_button).performClick();
        settle();
        Dialog addSheet = ShadowDialog.getLatestDialog();
        ((EditText) addSheet.findViewById(R.id.stamp_text_input)).setText("APPROVED");
        addSheet.findViewById(R.id.stamp_text_done).performClick();
        settle();
        controller.get().updateTextStyleButtons(((StampView) controller.get().findViewById(R.id.stamp_view)).selectedIndex);
        settle();

        controller.recreate();
        settle();
        StampMakerActivity maker = controller.get();
        DialogFragment sheet = (DialogFragment) maker.getSupportFragmentManager()
                .findFragmentByTag("com.ixnetro.signaturemakerpros.stamp.bottomsheets.StampTextBottomSheetFragment");
        ((EditText) sheet.requireDialog().findViewById(R.id.stamp_text_input)).setText("REVISED");
        sheet.requireDialog().findViewById(R.id.stamp_text_done).performClick();
        settle();
        List<String> texts = new ArrayList<>();
        for (Object element : ((StampView) maker.findViewById(R.id.stamp_view)).getStampsToDraw()) {
            if (element instanceof StampText) texts.add(((StampText) element).text);
        }
        assertEquals(List.of("REVISED"), texts);
    }

    /** A polygon's rotate slider turns it and leaves its outline solid; its line-break slider dashes the outline. */
    @Test
    public void thePolygonSlidersRotateAndDashIt() throws Exception {
        StampMakerActivity maker = Robolectric.buildActivity(StampMakerActivity.class).setup().visible().get();
        settle();
        maker.findViewById(R.id.add_polygon_button).performClick();
        settle();
        StampPolyGon polygon = (StampPolyGon) ((StampView) maker.findViewById(R.id.stamp_view)).getStampsToDraw().get(0);

        maker.findViewById(R.id.polygon_rotate_button).performClick();
        ((Slider) maker.findViewById(R.id.polygonrotation_slider)).setValue(90f);
        settle();
        assertEquals(90f, polygon.rotation, 0f);
        assertFalse(polygon.strokeDotted);

        maker.findViewById(R.id.polygon_line_break).performClick();
        ((Slider) maker.findViewById(R.id.dotted_polygon_slider)).setValue(20f);
        settle();
        assertTrue(polygon.strokeDotted);
        assertEquals(20f, polygon.dashLength, 0f);
        assertEquals(90f, polygon.rotation, 0f);
    }

    /** The save sheet's texture switch: the PNG it saves has the worn texture cut out of the stamp that the canvas shows. */
    @Test
    public void theTextureSwitchCutsTheWornTextureOutOfTheSavedPng() throws Exception {
        try (Device device = new Device(List.of())) {
            StampMakerActivity maker = (StampMakerActivity) device.open(StampMakerActivity.class);
            device.walk("add_rectangle_tool_button", "action_option", "texture_switch", "save_sign");

            StampView view = maker.findViewById(R.id.stamp_view);
            Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(shown));
            File png = new File(maker.getExternalFilesDir(ImageEffects.signatureFolderName), "Stamp1.png");
            Bitmap saved = BitmapFactory.decodeFile(png.getPath());
            int[] shownPixels = new int[shown.getWidth() * shown.getHeight()];
            int[] savedPixels = new int[shownPixels.length];
            shown.getPixels(shownPixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
            saved.getPixels(savedPixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
            int drawn = 0;
            int kept = 0;
            for (int i = 0; i < shownPixels.length; i++) {
                if (Color.alpha(shownPixels[i]) == 255) {
                    drawn++;
                    if (Color.alpha(savedPixels[i]) == 255) kept++;
                }
            }
            assertTrue(drawn > 0);
            assertTrue("kept " + kept + " of " + drawn, kept > 0 && kept < drawn);
            // The next save sheet shows the choice that its saves will follow.
            device.walk("back", "action_option");
            assertTrue(((CompoundButton) device.find("texture_switch")).isChecked());
        }
    }
}
