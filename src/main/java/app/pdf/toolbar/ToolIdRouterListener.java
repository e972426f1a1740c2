/*
 * Routes a click to host's dispatcher by passing along the clicked view's id.
 */
package app.pdf.toolbar;

import android.view.View;

public final class ToolIdRouterListener implements View.OnClickListener {
    public final DoneClickListener host;

    public ToolIdRouterListener(DoneClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dispatcher.dispatch(v.getId());
    }
}
