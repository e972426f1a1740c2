/*
 * Ignores every click, because onClick has an empty body.
 */
package app.home;

import android.view.View;

public final class MoreMenuNoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
