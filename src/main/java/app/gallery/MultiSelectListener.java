/*
 * Spinner selection listener shared by two screens and chosen by kind. With kind 0 it switches a
 * SignatureStyleFragment between its ColorView and a list of gradient presets. With any other kind
 * it stores the chosen font category and reloads fonts for the owning FontListFragment. owner and
 * target are cast according to kind, so callers must pass the matching types.
 */
package app.gallery;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.imagefilter.ImageEffects;
import app.items.DelegatingHandler;
import app.callbacks.StylePanelListener;
import app.gradients.GradientPresets;
import downloads.FontListLoader;
import app.recycler.adapters.DocumentListAdapter;

import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category.Category;

public final class MultiSelectListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 selects the style-panel branch; every other value selects the font-category branch.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public MultiSelectListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }


    private final void resetSelection(AdapterView adapterView) {
    }

    private final void clearSelection(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int pos, long id) {
        switch (kind) {
            case 0:
                SignatureStyleFragment servi = (SignatureStyleFragment) this.owner;
                StylePanelListener viewLifeCycle = servi.listener;
                ColorView releaseList = (ColorView) this.target;
                DelegatingHandler groupview;
                // Position 0 shows the color picker. Positions 1, 2 and 4 put linear, sweep and
                // radial presets into fontList, and 3 changes nothing.
                switch (pos) {
                    case 0:
                        releaseList.setVisibility(View.VISIBLE);
                        servi.fontList.setVisibility(View.GONE);

                        break;
                    case 1:
                        servi.callback = new DocumentListAdapter(GradientPresets.linear(), null);
                        servi.fontList.setAdapter(servi.callback);
                        servi.fontList.setVisibility(View.VISIBLE);
                        releaseList.setVisibility(View.GONE);
                        break;
                    case 2:
                        servi.callback = new DocumentListAdapter(GradientPresets.sweep(), null);
                        servi.fontList.setAdapter(servi.callback);
                        servi.fontList.setVisibility(View.VISIBLE);
                        releaseList.setVisibility(View.GONE);
                        break;
                    case 3:
                        break;
                    case 4:
                        servi.callback = new DocumentListAdapter(GradientPresets.radial(), null);
                        servi.fontList.setAdapter(servi.callback);
                        servi.fontList.setVisibility(View.VISIBLE);
                        releaseList.setVisibility(View.GONE);
                        break;

                }

                // Runs for every position, so even after position 0 or 3 a previously set adapter
                // gets a fresh DelegatingHandler around the fragment's listener.
                DocumentListAdapter fontAdapter = servi.callback;
                if (fontAdapter != null) {
                    groupview = new DelegatingHandler(viewLifeCycle, 4);
                    fontAdapter.context = groupview;
                }
                break;
            default:
                // Reads the spinner's selected item rather than pos, and that item must be a
                // Category.
                Category selectItem = (Category) adapterView.getSelectedItem();
                // The id goes to the static stampType and is saved under font_key with apply(),
                // which writes asynchronously.
                ImageEffects.stampType = selectItem.id;
                ((SharedPreferences) this.target).edit().putString("font_key", selectItem.id).apply();
                CategoryObserver categoryObserver = (CategoryObserver) this.owner;
                // Fonts are reloaded for the fragment held in the observer's payload, which must
                // be a FontListFragment.
                FontListLoader.loadFonts(((FontListFragment) categoryObserver.payload).getActivity());
                break;
        }


    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        switch (kind) {
            case 0:

                break;
            default:

                break;
        }
    }


}
