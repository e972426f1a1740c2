package com.ixnetro.signaturemakerpros.stamp;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import com.ixnetro.signaturemakerpros.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stamp.StampText;

/** Undo in the stamp maker takes back a text added from the text sheet, as it takes back an added line. */
@RunWith(RobolectricTestRunner.class)
public class StampUndoAddTest {

    @Test
    public void undoTakesBackAnAddedText() throws Exception {
        StampMakerActivity maker = Robolectric.buildActivity(StampMakerActivity.class).setup().visible().get();
        settle();
        StampView view = maker.findViewById(R.id.stamp_view);
        int before = view.getStampsToDraw().size();

        maker.findViewById(R.id.add_text_tool_button).performClick();
        settle();
        Dialog textSheet = ShadowDialog.getLatestDialog();
        ((EditText) textSheet.findViewById(R.id.stamp_text_input)).setText("PAID");
        textSheet.findViewById(R.id.stamp_text_done).performClick();
        settle();
        assertEquals("PAID", ((StampText) view.getStampsToDraw().get(before)).text);

        shadowOf(maker).clickMenuItem(R.id.action_undo);
        assertEquals(before, view.getStampsToDraw().size());
    }
}
