package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.i2hammad.admanagekit.admob.NativeBannerSmall;
import com.ixnetro.signaturemakerpros.R;

/**
 * The image-OCR screen's views (layout activity_image_ocr): the picture read (iconImage), the text found
 * (ocrResultText) and the four actions as ImageOcrActivity wires them (OcrActionListener 0-3): copy the text
 * (cardView), save it as a note (cardDetail), share it (cardFooter) and choose an image (cardAction: camera or
 * files).
 */
public final class ImageOcrBinding {
    public final View rootView;
    public final ImageView iconImage;
    public final EditText ocrResultText;
    /** The same field under the name the OCR action listeners (app.ui.listeners) use. */
    public final EditText ocrText;
    public final CardView cardView;
    public final CardView cardDetail;
    public final CardView cardFooter;
    public final CardView cardAction;
    public final NativeBannerSmall nativeBanner;

    public ImageOcrBinding(View rootView) {
        this.rootView = rootView;
        this.iconImage = rootView.findViewById(R.id.ocr_image);
        this.ocrResultText = rootView.findViewById(R.id.ocr_result_text);
        this.ocrText = this.ocrResultText;
        this.cardView = rootView.findViewById(R.id.card_copy_text);
        this.cardDetail = rootView.findViewById(R.id.card_scan_image);
        this.cardFooter = rootView.findViewById(R.id.card_share_text);
        this.cardAction = rootView.findViewById(R.id.card_pick_image);
        this.nativeBanner = rootView.findViewById(R.id.native_banner);
    }

    public static ImageOcrBinding inflate(LayoutInflater inflater) {
        return new ImageOcrBinding(inflater.inflate(R.layout.activity_image_ocr, null, false));
    }
}
