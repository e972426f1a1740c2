package app.split;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.pages.PageRange;

import com.ixnetro.signaturemakerpros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Split job, fixed-size mode: the plus and minus steps cut the pages into chunks of that many pages. */
@RunWith(RobolectricTestRunner.class)
public class NumberPickerViewTest {
    @Test
    public void stepsCutTenPagesIntoChunksAndStopAtTheBounds() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        NumberPickerView picker = new NumberPickerView(context, null, 0);
        picker.upperLimit = 1;
        picker.currentNumber = 1;
        LayoutInflater.from(context).inflate(R.layout.number_picker_layout, picker, true);
        picker.currentNumberView = picker.findViewById(R.id.edit_current_number);
        picker.findViewById(R.id.image_view_plus).setOnClickListener(new NumberStepListener(picker, 0));
        picker.findViewById(R.id.image_view_minus).setOnClickListener(new NumberStepListener(picker, 1));
        List<List<PageRange>> published = new ArrayList<>();
        picker.setOnPageRangeChanged(ranges -> {
            published.add((List<PageRange>) ranges);
            return null;
        });
        picker.setUpperLimit(10);

        picker.findViewById(R.id.image_view_plus).performClick();
        picker.findViewById(R.id.image_view_plus).performClick();

        List<PageRange> ranges = published.get(published.size() - 1);
        assertEquals(4, ranges.size());
        assertEquals("Range 1", ranges.get(0).label);
        assertEquals(1, ranges.get(0).startPage);
        assertEquals(3, ranges.get(0).endPage);
        assertEquals(7, ranges.get(2).startPage);
        assertEquals(10, ranges.get(3).startPage);
        assertEquals(10, ranges.get(3).endPage);
        assertEquals("3", ((TextView) picker.findViewById(R.id.edit_current_number)).getText().toString());

        for (int i = 0; i < 4; i++) {
            picker.findViewById(R.id.image_view_minus).performClick();
        }
        assertEquals(1, picker.currentNumber);
        assertEquals(10, picker.getPageRanges().size());
    }
}
