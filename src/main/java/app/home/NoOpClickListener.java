/*
 * Click listener whose onClick does nothing. Attaching it still makes the view clickable.
 */
package app.home;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
