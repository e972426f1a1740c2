/*
 * Bottom sheet for picking a stamp color and, when enabled, a gradient style. The host Context
 * must implement PickerCallback: onAttach casts it, the apply button calls onApply, and cancel
 * only dismisses. onViewCreated finds the views, wires the spinner, color view and buttons, fills
 * the color list from ImageEffects.savedSignatures, and shows either the gradient controls or the
 * empty text according to showGradient. onActivityCreated runs afterwards and gives both lists
 * horizontal layout managers.
 */
package stamp;

import app.adapter.MultiTypeHandler;
import app.color.ColorListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.imagefilter.ImageEffects;
import app.listeners.SelectionListener;
import app.support.MultiTypeDispatcher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.ixnetro.signaturemakerpros.R;

public class StampPickerDialog extends BottomSheetDialogFragment {


    public Context context;

    public TextView hintText;
    public RecyclerView colorList;

    public TextView emptyText;

    public ColorView colorView;

    /**
     * Always stores false, so dialogs made here start with the gradient list and spinner hidden;
     * onCreate reads the flag back.
     */
    public static StampPickerDialog newInstance() {
        StampPickerDialog fragment = new StampPickerDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_GRADIENT, false);
        fragment.setArguments(args);
        return fragment;
    }

    public Spinner typeSpinner;
    /**
     * Set in onAttach; a host that does not implement PickerCallback fails there with
     * ClassCastException.
     */
    public PickerCallback callback;

    public boolean showGradient;

    public RecyclerView gradientList;
    private static final String ARG_SHOW_GRADIENT = "showGradient";


    public final void setupColorList() {
        // Each element is unboxed through an int cast, so savedSignatures must hold Integer
        // values.
        int[] colors = new int[ImageEffects.savedSignatures.size()];
        // newest entries first
        for (int i = 0; i < ImageEffects.savedSignatures.size(); i++) {
            // Reads from the end, so a list [a, b, c] becomes the array [c, b, a].
            colors[i] = (int) ImageEffects.savedSignatures.get(ImageEffects.savedSignatures.size() - 1 - i);
        }

        // The third argument is -1 when there are zero or one saved colors and 0 otherwise.
        ColorListAdapter adapter = new ColorListAdapter(new MultiTypeHandler(this, 28), colors, ImageEffects.savedSignatures.size() <= 1 ? -1 : 0);
        colorList.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so both lists have already been found by findViewById; the
        // adapter set in setupColorList is laid out once this manager is in place.
        gradientList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        colorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The same host object serves as both Context and callback.
        this.callback = (PickerCallback) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, showGradient keeps its default of false.
        if (getArguments() != null) {
            showGradient = getArguments().getBoolean(ARG_SHOW_GRADIENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_stamp_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gradientList = view.findViewById(R.id.rv_gradient_list);
        hintText = view.findViewById(R.id.tv_hint_text);
        colorList = view.findViewById(R.id.rv_color_list);
        ImageView cancel = view.findViewById(R.id.ic_cancel);
        ImageView apply = view.findViewById(R.id.ic_apply);
        this.emptyText = view.findViewById(R.id.tv_empty_text);
        this.typeSpinner = view.findViewById(R.id.sp_type);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                R.array.spinnerItems, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        this.typeSpinner.setAdapter(adapter);
        typeSpinner.setOnItemSelectedListener(new SelectionListener(this, 6));

        //clicks
        apply.setOnClickListener(new ApplyClickListener(this));

        colorView = view.findViewById(R.id.color_picker);
        colorView.setColorViewListener(new MultiTypeDispatcher(this, 24));
        cancel.setOnClickListener(new CancelClickListener(this));
        // Uses colorList, so it must stay after the findViewById calls above.
        setupColorList();

        // Exactly one of two states is shown: the spinner and gradient list, or the empty text
        // alone.
        if (showGradient) {
            this.emptyText.setVisibility(View.GONE);
            this.typeSpinner.setVisibility(View.VISIBLE);
            this.gradientList.setVisibility(View.VISIBLE);
        } else {
            this.emptyText.setVisibility(View.VISIBLE);
            this.typeSpinner.setVisibility(View.GONE);
            this.gradientList.setVisibility(View.GONE);
        }
    }
}
