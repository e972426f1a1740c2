/*
 * Callback that receives the recognized Text from ML Kit; either action writes its full text into
 * the OCR result view.
 */
package app.ui.listeners;

import com.ixnetro.signaturemakerpros.Activities.NewUI.ImageOcrActivity;

import com.google.mlkit.vision.text.Text;

public final class ImageOcrTextListener implements kotlin.jvm.functions.Function1 {

    public final int action;

    public final ImageOcrActivity activity;

    public ImageOcrTextListener(ImageOcrActivity imageOcrActivity, int action) {
        this.action = action;
        this.activity = imageOcrActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Text result = (Text) obj;
        switch (this.action) {
            case 0:
                ImageOcrActivity activity = this.activity;
                activity.getBinding().ocrResultText.setText(result.getText());
                break;
            default:
                ImageOcrActivity activity2 = this.activity;
                activity2.getBinding().ocrResultText.setText(result.getText());
                break;
        }
        // A Kotlin Function1 must return an object, so Unit is returned.
        return kotlin.Unit.INSTANCE;
    }
}
