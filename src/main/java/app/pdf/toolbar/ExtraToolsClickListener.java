/*
 * Answers any click by calling show with flags 4 on the host panel's TextStylePanel.
 */
package app.pdf.toolbar;

import android.view.View;

public final class ExtraToolsClickListener implements View.OnClickListener {
    public final ShapeToolPanel host;

    public ExtraToolsClickListener(ShapeToolPanel host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.toolActions.show(4);
    }
}
