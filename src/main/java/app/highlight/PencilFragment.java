package app.highlight;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.MultiTypeHandler;
import app.pdf.actions.PdfMenuHandler;

import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.google.android.material.slider.Slider;

public final class PencilFragment extends Fragment {

    public Slider sizeSlider;
    public TextView valueText;
    public SharedPreferences prefs;

    public PencilFragment() {
    }

    /**
     * Constructing the fragment alone switches into pencil editing. Signature state and selection
     * are cleared first, then the same state is set on the PDF view and the editor owner, so no
     * earlier signature or selection carries into pencil mode.
     */
    public PencilFragment(PdfMenuHandler editorOwner, PDFView pdfView) {
         int yellow = Color.parseColor("#ffff99");
         int mint = Color.parseColor("#90ee90");
         int blue = Color.parseColor("#add8e6");
         int grey = Color.parseColor("#d3d3d3");
         int pink = Color.parseColor("#ff6961");

        pdfView.signatureOverlay.pendingFlag = false;
        int editState = 2131363540;
        pdfView.clearSelection();
        pdfView.setEditState(editState);

        editorOwner.performAction(editState, null);
    }

    // The onCreate method of the PencilFragment sets up the fragment's shared preferences
    // and gets the parent activity's shared preferences
    @Override
    public final void onCreate(Bundle bundle) {
        // prefs stays null until here, and onCreateView reads it. Preferences are the app-wide
        // defaults, shared with HighlightPenFragment.
        super.onCreate(bundle);
        // Setting up the fragment's shared preferences
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Getting parent activity's shared preferences
        requireActivity().getSharedPreferences("PencilFragment", 0);
    }

    // The onCreateView method inflates the fragment's layout and sets up the UI components
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131558693, container, false);

        // initialize view elements and load user preferences
        // Getting a reference to the fragment's layout elements
        sizeSlider = (Slider) rootView.findViewById(2131363848);
        LinearLayout panelLayout = (LinearLayout) rootView.findViewById(2131363440);

        valueText = (TextView) rootView.findViewById(2131363125);
        // Loading the saved value of the Trackmain preference
        int index = prefs.getInt("trackMain", 0);

        // Loading the saved value of the slider progress preference
        float progress = prefs.getFloat("sliderProgress", 0);
        // Setting the slider's initial value to the saved value
        sizeSlider.setValue(progress);

        // Setting up the color selection view with a listener that responds to user color changes
        ((ColorView) rootView.findViewById(2131362368)).setColorViewListener(new MultiTypeHandler(this, 15));

        // Setting a listener that responds to changes in the slider value
        sizeSlider.addOnChangeListener(new SliderChangeListener(this, 1));
        return rootView;
    }

}
