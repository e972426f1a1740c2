/*
 * Flips firstIcon's selected state on click and reports the three icon states to the
 * TextStylePanel listener in the order second, third, first, so the clicked icon fills the last
 * slot. The host target must be a PDFViewActivity; with no listener only the icon changes.
 */
package app.pdf.actions;

import android.view.View;
import android.widget.ImageView;

import app.pdf.handler.ActionDispatcher;
import app.pdf.toolbar.TextStylePanel;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class SelectionToggleCab implements View.OnClickListener {

    public final ActionDispatcher host;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    public SelectionToggleCab(ActionDispatcher actionDispatcher, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        this.host = actionDispatcher;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
    }

    @Override
    public final void onClick(View view) {
        // Example: with first false, second true and third true, first becomes true and the report
        // is (true, true, true).
        this.firstIcon.setSelected(!this.firstIcon.isSelected());
        TextStylePanel textStylePanel = ((PDFViewActivity) this.host.target).annotationToolbar.textStylePanel;
        ImageView imageView = this.secondIcon;
        boolean isSelected = imageView.isSelected();
        boolean isSelected2 = this.thirdIcon.isSelected();
        boolean isSelected3 = this.firstIcon.isSelected();
        if (textStylePanel.listener != null) {
            textStylePanel.listener.onFlagsChanged(isSelected, isSelected2, isSelected3);
        }
    }
}
