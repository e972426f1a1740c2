/*
 * A list row that inflates its layout into itself and exposes the title text as a plain string. It
 * can also show a list of page numbers as comma-separated text.
 */
package app.split;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.List;

import com.ixnetro.signaturemakerpros.R;

public final class RangeRowView extends LinearLayout {

    public final TextView titleView;

    /**
     * Returns the title's current text converted to a String.
     */
    public String getTextvalue(){
        return titleView.getText().toString();
    }

    public void setTextValue(String value) {
        this.titleView.setText(value);
    }

    /** Shows the chosen pages, in order, e.g. [1, 3, 4] gives "1, 3, 4"; nulls are skipped. */
    public void setTextValue(List<Integer> pages) {
        StringBuilder text = new StringBuilder();
        // A null list fails here with NullPointerException. Choosing the separator by whether the
        // builder is still empty means skipped nulls never leave a leading comma.
        for (Integer page : pages) {
            if (page != null) {
                text.append(text.length() == 0 ? "" : ", ").append(page);
            }
        }
        setTextValue(text.toString());
    }

    public RangeRowView(Context context) {
        super(context);
        // With attachToRoot set to true, the inflated layout becomes a child of this row.
        LayoutInflater.from(context).inflate(2131558599, this, true);
        // The lookup must follow the inflation; before it, the title view is not among this row's
        // children.
        this.titleView = (TextView) findViewById(R.id.dynamicRangeTitleView);
    }
}
