/*
 * Sends the clicked view's id to the dispatcher held by host, so one listener can serve many
 * buttons.
 */
package app.pdf.toolbar;

import android.view.View;

public final class ToolIdClickListener implements View.OnClickListener {
    public final DoneClickListener host;

    public ToolIdClickListener(DoneClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dispatcher.dispatch(v.getId());
    }
}
