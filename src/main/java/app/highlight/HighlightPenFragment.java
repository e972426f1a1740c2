package app.highlight;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import app.pdf.actions.PdfMenuHandler;
import app.pdf.toolbar.ActionCallback;
import app.support.MultiTypeDispatcher;

import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Highlight pen panel. Its settings live in the default SharedPreferences: the ARGB color under
 * String.valueOf(2131362867), the size under that key plus "_size", the opacity percent, and the
 * last chosen button.
 */
public final class HighlightPenFragment extends Fragment {

    public SharedPreferences prefs;
    public final PDFView pdfView;
    
    // this variable is for opacity bar
    public Slider opacitySlider;
    public TextView opacityText;

    // this variable is for thickness bar
    public Slider thicknessSlider;
    public TextView sizeText;
    public AppCompatImageView blackColorButton;

    public RelativeLayout colorPanel;
    public LinearLayout sizePanel;

    // state of the switch
    public boolean switchOn;
    public AppCompatImageView grayColorButton;
    public AppCompatImageView greenColorButton;
    public AppCompatImageView orangeColorButton;
    public AppCompatImageView redColorButton;
    public final ActionCallback editorOwner;
    public AppCompatImageView yellowColorButton;
    public AppCompatImageView blueColorButton;
    public AppCompatImageView purpleColorButton;

    /**
     * Creating the fragment already switches both the editor and the PDF view into this edit
     * state, before any view exists. onCreateView may switch them again from the saved switch.
     */
    public HighlightPenFragment(PdfMenuHandler editorOwner, PDFView pdfView) {
        this.editorOwner = editorOwner;
        this.pdfView = pdfView;

        editorOwner.performAction(2131362866, null);
        pdfView.setEditState(2131362866);
    }

    /**
     * prefs stays null until this runs. The listeners and onResume all use it, so none of them may
     * run before onCreate.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // get root view of the fragment
        View rootView = inflater.inflate(2131558689, container, false);

        // init views
        //get layout views that will hold the all UI
        SwitchMaterial stateSwitch = (SwitchMaterial) rootView.findViewById(2131362629);
        LinearLayout panelLayout = (LinearLayout) rootView.findViewById(2131363438); // 1
        colorPanel = (RelativeLayout) rootView.findViewById(2131362415); // 2
        sizePanel = (LinearLayout) rootView.findViewById(2131363524); // 3

        LinearLayout spacingPanel = rootView.findViewById(2131363440);
        spacingPanel.setVisibility(View.VISIBLE);
        sizePanel.setVisibility(View.VISIBLE);

        // this is button for color panel
        grayColorButton = rootView.findViewById(2131363172);
        redColorButton = rootView.findViewById(2131363178);
        yellowColorButton = rootView.findViewById(2131363179);
        greenColorButton = rootView.findViewById(2131363175);
        blueColorButton = rootView.findViewById(2131363173);
        orangeColorButton = rootView.findViewById(2131363174);
        purpleColorButton = rootView.findViewById(2131363176);
        blackColorButton = rootView.findViewById(2131363177);

        // id of the previously selected color button
        int defaultColorButtonId = prefs.getInt("selectedHighlightPenColor", 2131363172);

        // A saved id that matches no case yields null, which fails the instanceof check. Any
        // exception here is swallowed so the view still inflates.
        try {
            Drawable drawable;
            switch (defaultColorButtonId) {
                case 2131363172:
                    drawable = grayColorButton.getDrawable();
                    break;
                case 2131363173:
                    drawable = blueColorButton.getDrawable();
                    break;
                case 2131363174:
                    drawable = orangeColorButton.getDrawable();
                    break;
                case 2131363175:
                    drawable = greenColorButton.getDrawable();
                    break;
                case 2131363176:
                    drawable = purpleColorButton.getDrawable();
                    break;
                case 2131363177:
                    drawable = blackColorButton.getDrawable();
                    break;
                case 2131363178:
                    drawable = redColorButton.getDrawable();
                    break;
                case 2131363179:
                    drawable = yellowColorButton.getDrawable();
                    break;
                default:
                    drawable = null;
                    break;
            }
            if (drawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) drawable;
                colorDrawable.getColor();
            }
        } catch (Exception exception) {
        }

        // set listener
        // Map the instance classes that will handle clicks on each color button
        grayColorButton.setOnClickListener(new GrayColorClickListener(this));
        redColorButton.setOnClickListener(new RedColorClickListener(this));
        yellowColorButton.setOnClickListener(new YellowColorClickListener(this));
        greenColorButton.setOnClickListener(new GreenColorClickListener(this));
        blueColorButton.setOnClickListener(new BlueColorClickListener(this));
        purpleColorButton.setOnClickListener(new PurpleColorClickListener(this));
        orangeColorButton.setOnClickListener(new OrangeColorClickListener(this));
        blackColorButton.setOnClickListener(new BlackColorClickListener(this));
        
        // Thickness Slider//
        sizeText = (TextView) rootView.findViewById(2131363390);
        thicknessSlider = (Slider) rootView.findViewById(2131363389);

        // show the color panel
        colorPanel.setVisibility(View.VISIBLE);

        // Opacity Slider//
        opacitySlider = (Slider) rootView.findViewById(2131363848);
        opacityText = (TextView) rootView.findViewById(2131363125);

        // Set the color of the annotation if it's not already set
        if (!prefs.contains(String.valueOf(2131362867))) {
            // Seeds opaque yellow on first run, when no color has been stored yet.
            prefs.edit().putInt(String.valueOf(2131362867), Color.YELLOW).apply();
        }

        // init color view
        // where user can select colors
        ((ColorView) rootView.findViewById(2131362368)).setColorViewListener(new MultiTypeDispatcher(this, 13));

        // getting value which color was selected previous
        int trackIndex = prefs.getInt("trackHighlightPenColo", 0);

        // init switch
        stateSwitch.setOnCheckedChangeListener(new PenToolListener(this, 0));

        // get the switch state
        switchOn = prefs.getBoolean("switch_state", false);
        // The listener is attached first. Restoring a saved true state therefore also fires
        // PenToolListener; a saved false causes no change and no callback.
        stateSwitch.setChecked(switchOn);

        // apply the edit state matching the saved switch state
        if (switchOn) {
            // The saved switch picks one of two edit states. The false branch repeats what the
            // constructor set.
            editorOwner.performAction(2131361928, null);
            pdfView.setEditState(2131361928);
        } else {
            editorOwner.performAction(2131362866, null);
            pdfView.setEditState(2131362866);
        }

        // SEEKER start
        // Set the initial value of the slider
        // creates a slider listener for detecting when the user changes the slider's value
        float sliderProgress = prefs.getFloat("sliderProgress", 0);

        // Restored before the listener is added, so this does not rewrite prefs or the color. The
        // saved value must lie within the slider's range and step.
        opacitySlider.setValue(sliderProgress);
        // Update the text to display the selected values.
        String format = String.format("%d%%", (int) sliderProgress);
        opacityText.setText(format);

        opacitySlider.addOnChangeListener(new SliderValueListener(this, 0));

        thicknessSlider.addOnChangeListener(new SliderValueListener(this, 1));

        // based on what was saved in tha track preference
        // a specific color button can be clicked
        if (trackIndex == 0) {
            // Replays the saved button's click after both slider listeners are attached, so that
            // button's choice is stored again. An index outside 0–7 clicks nothing.
            grayColorButton.callOnClick();
        } else if (trackIndex == 1) {
            redColorButton.callOnClick();
        } else if (trackIndex == 2) {
            yellowColorButton.callOnClick();
        } else if (trackIndex == 3) {
            greenColorButton.callOnClick();
        } else if (trackIndex == 4) {
            blueColorButton.callOnClick();
        } else if (trackIndex == 5) {
            orangeColorButton.callOnClick();
        } else if (trackIndex == 6) {
            purpleColorButton.callOnClick();
        } else if (trackIndex == 7) {
            blackColorButton.callOnClick();
        }

        return rootView;
    }

    @Override
    public final void onResume() {
        // This method saves the thickness value to the app's preferences, 
        // and applies it to the PDF viewer
        super.onResume();

        // get the saved thickness value from the app's preferences
        float thickness = prefs.getFloat("linethicknessHighlightPenFragment", 10.0f);

        // The thickness listener is attached by now, so a value that differs from the slider's
        // current one also fires it.
        thicknessSlider.setValue(thickness);

        // This literal must equal String.valueOf(2131362867) + "_size" as written by
        // SliderValueListener.
        prefs.edit().putInt("2131362867_size", (int) thickness).apply();

        refreshPdfView();

    }

    // Walks the context chain and redraws the PDF view of the hosting activity
    public final void refreshPdfView() {
        // Unwraps ContextWrapper layers until a non-wrapper is reached. An activity is itself a
        // wrapper, so the loop continues past it. Each PDFViewActivity on the chain reloads its
        // pen paint and stroke and is redrawn. With no context (detached fragment) nothing
        // happens.
        Context iter = getContext();
        while (iter instanceof ContextWrapper) {
            if (iter instanceof PDFViewActivity) {
                PDFViewActivity pdfViewActivity = (PDFViewActivity) iter;
                pdfViewActivity.pdfView.inkState.reloadPaint();
                pdfViewActivity.pdfView.inkState.reloadStroke();
                pdfViewActivity.pdfView.invalidate();
            }
            iter = ((ContextWrapper) iter).getBaseContext();
        }
    }

    /**
     * The color is stored before the redraw, so the redraw reads the new value.
     */
    public static void switchColor(HighlightPenFragment pencilFragment, int color) {
        pencilFragment.prefs.edit().putInt(String.valueOf(2131362867), color).apply();
        Log.e("TAG", "switchColor: " + color);
        pencilFragment.refreshPdfView();
    }

    /**
     * Stores only the button id. onCreateView reads it back to pick the initial drawable,
     * defaulting to the gray button's id.
     */
    public static void saveColor(HighlightPenFragment pencilFragment, int colorId) {
        SharedPreferences.Editor pref = pencilFragment.prefs.edit();
        pref.putInt("selectedHighlightPenColor", colorId);
        pref.apply();
    }
}
