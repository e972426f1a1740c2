/*
 * Handles a click on one of three style icons by flipping firstIcon's selected state. It then
 * reports all three states to the listener of the activity's TextStylePanel in the order first,
 * second, third. The host's target must be a PDFViewActivity or the cast throws; with no listener
 * set, the icon still flips but nothing is reported.
 */
package app.pdf.actions;

import android.view.View;
import android.widget.ImageView;

import app.pdf.handler.ActionDispatcher;
import app.pdf.toolbar.StyleListener;
import app.pdf.toolbar.TextStylePanel;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class SelectionToggleAbc implements View.OnClickListener {

    public final ActionDispatcher host;
    public final ImageView     firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    public SelectionToggleAbc(final ActionDispatcher actionDispatcher,
                              final ImageView imageView,
                              final ImageView imageView2,
                              final ImageView imageView3) {
        this.host = actionDispatcher;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
    }

    @Override
    public final void onClick(final View view) {
        // Example: with first false, second true and third false, the click flips first and
        // reports (true, true, false).
        this.firstIcon.setSelected(!this.firstIcon.isSelected());
        final TextStylePanel textStylePanel = ((PDFViewActivity) host.target).annotationToolbar.textStylePanel;
        final ImageView imageView = this.firstIcon;
        final boolean isSelected = imageView.isSelected();
        final boolean isSelected2 = this.secondIcon.isSelected();
        final boolean isSelected3 = this.thirdIcon.isSelected();
        final StyleListener listener = textStylePanel.listener;
        if (listener != null) {
            listener.onFlagsChanged(isSelected, isSelected2, isSelected3);
        }
    }
}
