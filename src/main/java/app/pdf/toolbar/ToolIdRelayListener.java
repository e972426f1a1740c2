/*
 * Relays each click as the clicked view's id to the dispatcher that host holds.
 */
package app.pdf.toolbar;

import android.view.View;

public final class ToolIdRelayListener implements View.OnClickListener {
    public final DoneClickListener host;

    public ToolIdRelayListener(DoneClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dispatcher.dispatch(v.getId());
    }
}
