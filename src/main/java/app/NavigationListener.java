package app;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.highlight.BottomNavFragment;
import app.highlight.CoverFragment;
import app.highlight.HighlightPenFragment;
import app.highlight.PencilFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnetro.signaturemakerpros.R;

/**
 * Tab choice in the viewer's annotation bar (BottomNavFragment, kind 23): the chosen tab is kept under
 * "selectedItemId", the tab the bar opens on next time, and its tool panel (cover, highlight pen or pencil)
 * replaces the one shown.
 */
public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final Object target;
    public final int kind;

    public NavigationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        BottomNavFragment bar = (BottomNavFragment) target;
        int id = item.getItemId();
        Fragment panel;
        if (id == R.id.menu_cover) {
            panel = new CoverFragment(bar.viewModel, bar.pdfView);
        } else if (id == R.id.menu_draw) {
            panel = new HighlightPenFragment(bar.viewModel, bar.pdfView);
        } else if (id == R.id.menu_pencil) {
            panel = new PencilFragment(bar.viewModel, bar.pdfView);
        } else {
            return false;
        }
        bar.prefs.edit().putInt("selectedItemId", id).apply();
        bar.getChildFragmentManager().beginTransaction().replace(R.id.content_container, panel, null).commit();
        return true;
    }
}
