package app.highlight;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.pdf.actions.PdfMenuHandler;

import com.google.android.material.slider.Slider;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.util.Locale;

/**
 * Cover panel of the viewer's annotation bar: an opaque grey (left) or white (right) pen that hides what lies
 * under it. It draws as the viewer's ink, so its colour and width go under the ink's keys
 * (String.valueOf(2131362867) and "2131362867_size"); its own choices stay under "selectedCoverColor" and
 * "2131361920_size".
 */
public final class CoverFragment extends Fragment {
    public final PdfMenuHandler editorOwner;
    public final PDFView pdfView;
    public SharedPreferences prefs;
    public View leftButton;
    public View rightButton;
    public TextView sizeText;
    public Slider sizeSlider;
    public View preview;

    /** Like the other panels, creating it already puts the viewer into ink editing. */
    public CoverFragment(PdfMenuHandler editorOwner, PDFView pdfView) {
        this.editorOwner = editorOwner;
        this.pdfView = pdfView;
        editorOwner.performAction(2131362866, null);
        pdfView.setEditState(2131362866);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cover, container, false);
        leftButton = root.findViewById(R.id.cover_color_left);
        rightButton = root.findViewById(R.id.cover_color_right);
        sizeText = root.findViewById(R.id.cover_size_text);
        sizeSlider = root.findViewById(R.id.cover_size_slider);
        preview = root.findViewById(R.id.cover_preview);
        leftButton.setOnClickListener(new ColorPresetAClickListener(this));
        rightButton.setOnClickListener(new ColorPresetBClickListener(this));
        float size = Math.max(sizeSlider.getValueFrom(), Math.min(sizeSlider.getValueTo(), prefs.getInt("2131361920_size", 10)));
        sizeSlider.setValue(size);
        sizeText.setText(String.format(Locale.getDefault(), "%.0fpt", size));
        sizeSlider.addOnChangeListener(new SliderChangeListener(this, 0));
        // The saved preset is chosen again, which also writes its colour for the ink.
        if (prefs.getInt("selectedCoverColor", leftButton.getId()) == rightButton.getId()) {
            rightButton.callOnClick();
        } else {
            leftButton.callOnClick();
        }
        updatePreview();
        return root;
    }

    /** Marks button as the chosen preset with its selected background; the other preset goes back to plain. */
    public final void selectButton(View button, int selectedBackground) {
        leftButton.setBackgroundResource(R.drawable.rounded_button_left);
        rightButton.setBackgroundResource(R.drawable.rounded_button_right);
        button.setBackgroundResource(selectedBackground);
    }

    /** The cover colour becomes the ink colour; the preview shows it. */
    public final void applyColor(int color) {
        prefs.edit().putInt(String.valueOf(2131362867), color).apply();
        if (preview != null) {
            preview.setBackgroundColor(color);
        }
        pdfView.invalidate();
    }

    /** The cover width becomes the ink width, at once for the open viewer; the preview bar takes that height. */
    public final void updatePreview() {
        int size = prefs.getInt("2131361920_size", 10);
        prefs.edit().putInt("2131362867_size", size).apply();
        if (pdfView.inkState != null) {
            pdfView.inkState.size = size;
        }
        if (preview != null) {
            ViewGroup.LayoutParams params = preview.getLayoutParams();
            params.height = Math.max(1, Math.round(size * getResources().getDisplayMetrics().density));
            preview.setLayoutParams(params);
        }
        pdfView.invalidate();
    }
}
