/*
 * Bottom-sheet picker for a colour or a gradient. onAttach keeps the host context, which also
 * serves as the PageNumberStyleListener. onCreate reads the showGradient argument. onViewCreated
 * finds the views, wires the spinner, apply, close and colour listeners, and fills the
 * recent-colour row. onActivityCreated runs after the view exists and gives both lists a
 * horizontal layout.
 */
package app.pdf.tools;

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

import app.imagefilter.ImageEffects;
import app.listeners.SelectionListener;

import app.color.ColorListAdapter;

import app.picker.PageNumberStyleListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;

public class GradientPickerFragment extends BottomSheetDialogFragment {
    public boolean showGradient;
    public RecyclerView gradientList;
    public RecyclerView colorList;
    public TextView labelText;
    public ColorView colorView;
    public PageNumberStyleListener listener;
    public Spinner gradientSpinner;
    public Context context;
    public TextView colorLabel;

    public final void showRecentColors() {
        // The colours come from the shared savedSignatures list as Integer values; an empty list
        // gives an empty adapter.
        int size = ImageEffects.savedSignatures.size();
        int[] iArr = new int[size];
        // Most recently added colour first
        for (int i = 0; i < ImageEffects.savedSignatures.size(); i++) {
            // With stored colours [A, B, C], index 0 reads position 2, so the array becomes [C, B,
            // A].
            iArr[i] = ((Integer) ImageEffects.savedSignatures.get((ImageEffects.savedSignatures.size() - 1) - i)).intValue();
        }
        // The last argument is -1 when there is at most one colour and 0 otherwise; for example,
        // three colours pass 0.
        ColorListAdapter colorListAdapter = new ColorListAdapter(new GradientColorListener(this), iArr, size <= 1 ? -1 : 0);
        this.colorList.setAdapter(colorListAdapter);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Orientation 0 is horizontal. These calls need the lists found in onViewCreated, which
        // has already run at this point.
        this.gradientList.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        this.colorList.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host context must implement PageNumberStyleListener, or this cast throws ClassCastException.
        this.listener = (PageNumberStyleListener) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without an arguments bundle, showGradient keeps its false default, which gives the plain
        // colour layout.
        if (getArguments() != null) {
            this.showGradient = getArguments().getBoolean("showGradient");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131558677, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.gradientList = (RecyclerView) view.findViewById(2131362899);
        this.labelText = (TextView) view.findViewById(2131363996);
        this.colorList = (RecyclerView) view.findViewById(2131364026);
        ImageView imageView = (ImageView) view.findViewById(2131362225);
        ImageView imageView2 = (ImageView) view.findViewById(2131362233);
        this.colorLabel = (TextView) view.findViewById(2131364682);
        this.gradientSpinner = (Spinner) view.findViewById(2131362373);
        // The spinner entries come from the gradient_types array resource.
        ArrayAdapter createFromResource = ArrayAdapter.createFromResource(this.context, com.ixnetro.signaturemakerpros.R.array.gradient_types, 2131558579);
        createFromResource.setDropDownViewResource(17367049);
        this.gradientSpinner.setAdapter(createFromResource);
        // Spinner selections go to a SelectionListener that holds this fragment and code 9.
        this.gradientSpinner.setOnItemSelectedListener(new SelectionListener(this, 9));
        imageView2.setOnClickListener(new ApplyClickListener(this));
        ColorView colorView = (ColorView) view.findViewById(2131362362);
        this.colorView = colorView;
        // The colour view and the recent-colour row both report picks through a
        // GradientColorListener bound to this fragment.
        colorView.setColorViewListener(new GradientColorListener(this));
        imageView.setOnClickListener(new AutoSignatureDismissListener(this));
        getResources().getIntArray(com.ixnetro.signaturemakerpros.R.array.gradient_colors);
        // The recent-colour row is rebuilt each time the view is created, so it includes colours
        // saved since the sheet was last shown.
        showRecentColors();
        // Gradient mode hides the colour label and shows the spinner and the gradient list; plain
        // mode does the reverse.
        if (this.showGradient) {
            this.colorLabel.setVisibility(View.GONE);
            this.gradientSpinner.setVisibility(View.VISIBLE);
            this.gradientList.setVisibility(View.VISIBLE);
            return;
        }
        this.colorLabel.setVisibility(View.VISIBLE);
        this.gradientSpinner.setVisibility(View.GONE);
        this.gradientList.setVisibility(View.GONE);
    }
}
