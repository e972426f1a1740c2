/*
 * Forwards the clicked view's id to host's dispatcher; the view id alone selects what happens.
 */
package app.pdf.toolbar;

import android.view.View;

public final class ToolIdDispatchListener implements View.OnClickListener {
    public final DoneClickListener host;

    public ToolIdDispatchListener(DoneClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dispatcher.dispatch(v.getId());
    }
}
