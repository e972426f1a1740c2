package com.ixnetro.signaturemakerpros.stamp;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import com.ixnetro.signaturemakerpros.R;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stamp.StampRectangle;
import stamp.StampText;

/**
 * Designing a stamp (issue 8): a text typed in the stamp maker's text sheet and a rectangle from its shape tool are put
 * on the canvas, and the save sheet's PDF row writes the design as a one-page PDF of the canvas size where the user
 * chose to save it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StampDesignJobTest {

    @Test
    public void aTypedTextAndARectangleAreSavedAsAOnePagePdf() throws Exception {
        StampMakerActivity maker = Robolectric.buildActivity(StampMakerActivity.class).setup().visible().get();
        settle();

        maker.findViewById(R.id.add_text_tool_button).performClick();
        settle();
        Dialog textSheet = ShadowDialog.getLatestDialog();
        ((EditText) textSheet.findViewById(R.id.stamp_text_input)).setText("APPROVED");
        textSheet.findViewById(R.id.stamp_text_done).performClick();
        settle();
        maker.findViewById(R.id.add_rectangle_tool_button).performClick();
        settle();

        StampView view = maker.findViewById(R.id.stamp_view);
        List<String> kinds = new ArrayList<>();
        for (Object element : view.getStampsToDraw()) {
            if (element instanceof StampText) kinds.add("text " + ((StampText) element).text);
            if (element instanceof StampRectangle) kinds.add("rectangle");
        }
        assertEquals(List.of("text APPROVED", "rectangle"), kinds);

        shadowOf(maker).clickMenuItem(R.id.action_option);
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_sign_pdf).performClick();
        ShadowActivity.IntentForResult create = shadowOf(maker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        File chosen = new File(maker.getCacheDir(), "seal.pdf");
        shadowOf(maker).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));

        PdfReader reader = new PdfReader(chosen.getPath());
        assertEquals(1, reader.getNumberOfPages());
        Rectangle page = reader.getPageSize(1);
        assertEquals(view.getWidth(), page.getWidth(), 0.5f);
        assertEquals(view.getHeight(), page.getHeight(), 0.5f);
        assertTrue(view.getWidth() > 0);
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
}
