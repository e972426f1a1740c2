// Stand-in for fab-speed-dial (io.github.yavski:fab-speed-dial), which no registry here serves: the listener a
// screen gives FabSpeedDial; it hears which menu item was chosen.
package io.github.yavski.fabspeeddial;

import android.view.MenuItem;

public abstract class SimpleMenuListenerAdapter {
    public abstract void onMenuItemClick(MenuItem item);
}
