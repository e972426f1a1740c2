/*
 * Hands the clicked view's id to host's dispatcher, with no other state read or changed.
 */
package app.pdf.toolbar;

import android.view.View;

public final class ToolIdHandlerListener implements View.OnClickListener {
    public final DoneClickListener host;

    public ToolIdHandlerListener(DoneClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dispatcher.dispatch(v.getId());
    }
}
