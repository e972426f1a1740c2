package app.data;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.ixnetro.signaturemakerpros.R;

/**
 * The views of the watermark-type panel (layout watermark_type) of the photo watermark screen: the
 * text and image radios, the watermark text and the close button.
 */
public final class WatermarkBinding {
    public final LinearLayout root;
    public final RadioButton textRadio;
    public final RadioButton imageRadio;
    public final EditText textInput;
    public final ImageView clearButton;

    private WatermarkBinding(View root) {
        this.root = (LinearLayout) root;
        this.textRadio = root.findViewById(R.id.textRadio);
        this.imageRadio = root.findViewById(R.id.imageRadio);
        this.textInput = root.findViewById(R.id.textInput);
        this.clearButton = root.findViewById(R.id.clearButton);
    }

    public static WatermarkBinding inflate(LayoutInflater inflater) {
        return new WatermarkBinding(inflater.inflate(R.layout.watermark_type, null, false));
    }
}
