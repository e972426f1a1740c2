package app.data;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.ixnetro.signaturemakerpros.R;

/**
 * The views of the watermark-type panel (layout watermark_type) as the photo watermark screen's
 * text panel (app.listener.WatermarkTextFragment) reads them: the text and image radios and the
 * watermark text.
 */
public final class WatermarkTextBinding {
    public final LinearLayout root;
    public final RadioButton radioText;
    public final RadioButton radioImage;
    public final EditText editText;

    private WatermarkTextBinding(View root) {
        this.root = (LinearLayout) root;
        this.radioText = root.findViewById(R.id.textRadio);
        this.radioImage = root.findViewById(R.id.imageRadio);
        this.editText = root.findViewById(R.id.textInput);
    }

    public static WatermarkTextBinding inflate(LayoutInflater inflater) {
        return new WatermarkTextBinding(inflater.inflate(R.layout.watermark_type, null, false));
    }
}
