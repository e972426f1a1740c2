/*
 * Passes the id of whichever view was clicked to the dispatcher held by host.
 */
package app.pdf.toolbar;

import android.view.View;

public final class ToolIdForwardListener implements View.OnClickListener {
    public final DoneClickListener host;

    public ToolIdForwardListener(DoneClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dispatcher.dispatch(v.getId());
    }
}
