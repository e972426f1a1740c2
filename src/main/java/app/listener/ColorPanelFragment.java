/*
 * Bottom-sheet dialog that inflates a filter layout, hooks its color picker to a PageHelper and
 * its confirm button to ConfirmClickListener, and shows a horizontal list with spacing. The
 * fragment lifecycle sets the order. onAttach stores the context and listener first, and
 * onViewCreated then finds the views. onActivityCreated runs after that and configures the list
 * that onViewCreated found.
 */
package app.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.StylePanelListener;
import app.image.SpacingDecoration;
import app.data.repo.PageHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.ixnetro.signaturemakerpros.R;

/**
 * Dialog with a horizontal list and a color picker. The hosting context must implement
 * StylePanelListener, or onAttach throws ClassCastException.
 */
public class ColorPanelFragment extends BottomSheetDialogFragment {
    /**
     * Read by ConfirmClickListener on click to decide which host activity's panel to hide.
     */
    public Context context;
    /**
     * Null until onViewCreated assigns it; onActivityCreated relies on running afterwards to set
     * its layout manager.
     */
    public RecyclerView recyclerView;
    public StylePanelListener listener;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.recyclerView = (RecyclerView) view.findViewById(R.id.number_primitive_rv);
        ImageView selectButton = (ImageView) view.findViewById(R.id.dialog_confirm);
        ColorView colorView = (ColorView) view.findViewById(R.id.color_picker);
        // The picker reports to a PageHelper that holds both this fragment and the picker itself.
        colorView.setColorViewListener(new PageHelper(4, this, colorView, false));

        selectButton.setOnClickListener(new ConfirmClickListener(this));

        getResources().getIntArray(R.array.bg_array_image_text);

    }


    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.addItemDecoration(new SpacingDecoration());

    }

    @Override
    public final void onResume() {
        super.onResume();
        com.bumptech.glide.d_2.getInt(getActivity(), 52, getString(R.string.dialog_numberof_primitive));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.listener = (StylePanelListener) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("signature");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment machinery adds the returned view to its
        // container itself.
        return layoutInflater.inflate(R.layout.bottom_sheet_filter_layout, viewGroup, false);
    }

}
