/*
 * Ignores every click, because onClick has an empty body.
 */
package app.home;

import android.view.View;

public final class NoOpViewClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
    }
}
