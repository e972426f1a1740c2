/*
 * A chunk-size picker that divides pages 1 through upperLimit into consecutive ranges of
 * currentNumber pages each, with the final range shorter when the total does not divide evenly.
 * increment and decrement step the size by one within 1..upperLimit, then setCurrentNumber updates
 * the displayed number and republishes the ranges through onPageRangeChanged. setUpperLimit
 * republishes too. The constructor does not assign labelView or currentNumberView, so both must be
 * set before any setter that writes text.
 */
package app.split;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pages.PageRange;
import app.text.TextJoiner;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NumberPickerView extends LinearLayout {
    /**
     * upperLimit is the page count; currentNumber is the number of pages per range, kept between 1
     * and upperLimit by the step methods.
     */
    public int upperLimit;
    public int currentNumber;
    public TextView labelView;
    public TextView currentNumberView;
    /**
     * Receives a fresh List of PageRange each time the ranges are published; may be null, in which
     * case publishing only builds the list.
     */
    public Function1 onPageRangeChanged;

    /**
     * Lowers the size only while it is above 1, so the smallest chunk is one page per range.
     */
    public static void decrement(NumberPickerView picker) {
        if (picker.currentNumber > 1) {
            picker.currentNumber--;
            picker.setCurrentNumber(picker.currentNumber);
        }

    }

    /**
     * Raises the size only while it is below upperLimit; one range covering every page is the
     * largest.
     */
    public static void increment(NumberPickerView picker) {
        if (picker.currentNumber < picker.upperLimit) {
            picker.currentNumber++;
            picker.setCurrentNumber(picker.currentNumber);
        }

    }

    private final void setCurrentNumber(int number) {
        // Values outside 1..upperLimit are ignored, and the view and the listeners are left
        // unchanged.
        if (1 <= number && number <= this.upperLimit) {
            this.currentNumber = number;
            this.currentNumberView.setText(String.valueOf(number));
            this.publishPageRanges();
        }

    }

    /**
     * Builds the same list as getPageRanges and hands it to the callback; each call creates a new
     * list.
     */
    public final void publishPageRanges() {
        List ranges = new ArrayList();
        int rangeIndex = 1;

        for(int start = 1; start <= this.upperLimit; ++rangeIndex) {
            // Clamps the chunk end to the last page. With upperLimit 10 and currentNumber 3 this
            // yields 1-3, 4-6, 7-9 and 10-10, titled from indexes 1 through 4.
            int end = Math.min(start + this.currentNumber - 1, this.upperLimit);
            ranges.add(new PageRange(TextJoiner.join(rangeIndex, "Range "), start, end));
            // Moves the next range to begin just after this one, so ranges never overlap or leave
            // gaps.
            start = end + 1;
        }

        Function1 rangeChangedCallback = this.onPageRangeChanged;
        if (rangeChangedCallback != null) {
            rangeChangedCallback.invoke(ranges);
        }

    }

    /**
     * Returns the same ranges without notifying anyone. An upperLimit below 1 gives an empty list.
     */
    public final List<PageRange> getPageRanges() {
        List<PageRange> ranges = new ArrayList<>();
        int rangeIndex = 1;

        for(int start = 1; start <= this.upperLimit; ++rangeIndex) {
            int end = Math.min(start + this.currentNumber - 1, this.upperLimit);
            ranges.add(new PageRange(TextJoiner.join(rangeIndex, "Range "), start, end));
            start = end + 1;
        }

        return ranges;
    }

    public final int getUpperLimit() {
        return this.upperLimit;
    }

    public final Function1 getOnPageRangeChanged() {
        return this.onPageRangeChanged;
    }

    public final void setLabelTextView(String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.labelView.setText(label);
    }

    public final void setOnPageRangeChanged(Function1 callback) {
        this.onPageRangeChanged = callback;
    }

    /**
     * Republishes right away using the current chunk size, even if that size is now larger than
     * the new limit; the end clamp still keeps every range within the limit.
     */
    public final void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
        this.publishPageRanges();
    }

    public NumberPickerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
