/*
 * Shows a bottom sheet with a navigation bar and a content area, and fills that area with the
 * drawing tool the user last picked. The selection is read back from default shared preferences
 * and the bar is set to it. A Cover, HighlightPen or Pencil fragment is then built with the
 * sheet's viewModel and pdfView and placed in the content container through the child fragment
 * manager. Later taps on the bar go to a NavigationListener.
 */
package app.highlight;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.NavigationListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.pdf.actions.PdfMenuHandler;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavFragment extends BottomSheetDialogFragment {

    public PDFView pdfView;
    public PdfMenuHandler viewModel;
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Loaded in onCreate, which the fragment lifecycle runs before onCreateView, so prefs is
        // ready when the saved selection is read.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Fragment fragment;
        View inflate = layoutInflater.inflate(R.layout.fragment_bottom_nav, viewGroup, false);
        BottomNavigationView bottomNav = (BottomNavigationView) inflate.findViewById(R.id.bottom_nav);
        ((ImageView) inflate.findViewById(R.id.close_icon)).setOnClickListener(new CloseClickListener(this));
        // Falls back to the pencil tool when no selection has been saved yet, for example on the
        // first open.
        int selectedItemId = this.prefs.getInt("selectedItemId", R.id.menu_pencil);
        // Set before the listener is attached, so restoring the saved item is not reported to
        // NavigationListener.
        bottomNav.setSelectedItemId(selectedItemId);
        bottomNav.setOnNavigationItemSelectedListener(new NavigationListener(this, 23));
        // Maps the saved id to its tool; an id that matches none of the three leaves fragment null
        // and the container empty. The tool fragment gets pdfView and viewModel as they stand at
        // this point.
        if (selectedItemId != R.id.menu_cover) {
            if (selectedItemId != R.id.menu_draw) {
                if (selectedItemId != R.id.menu_pencil) {
                    fragment = null;
                } else {
                    fragment = new PencilFragment(this.viewModel, this.pdfView);
                }
            } else {
                fragment = new HighlightPenFragment(this.viewModel, this.pdfView);
            }
        } else {
            fragment = new CoverFragment(this.viewModel, this.pdfView);
        }
        if (fragment != null) {
            // show the tool fragment of the selected item in the content container
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.content_container, fragment, null);
            transaction.commit();
        }
        return inflate;
    }
}
