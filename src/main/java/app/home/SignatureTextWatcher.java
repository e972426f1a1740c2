/*
 * On each edit, copies the typed text to the activity's savedText, to the static
 * ImageEffects.imagePath and to the font fragment when there is one. The preview shows the text
 * with one space on each side. When the text first grows past 30 characters, the preview size is
 * halved once. The flag is never reset, so shorter text later does not bring back the larger size.
 */
package app.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;

import app.gallery.FontListFragment;
import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;

public final class SignatureTextWatcher implements TextWatcher {
    public final AutoSignatureActivity activity;
    public boolean textSizeReduced;

    public SignatureTextWatcher(AutoSignatureActivity activity) {
        this.activity = activity;
        this.textSizeReduced = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String input = String.valueOf(s);
        activity.savedText = input;
        activity.signatureText.setText(" " + activity.savedText + " ");
        if (s.toString().length() > 30 && !textSizeReduced) {
            // getTextSize returns pixels, so setting the new size in PX units keeps the units
            // consistent. For example, 60 px becomes 30 px.
            float newSize = activity.signatureText.getTextSize() / 2.0f;
            activity.signatureText.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
            textSizeReduced = true;
        }
        String current = activity.savedText;
        ImageEffects.imagePath = current;
        FontListFragment fragment = activity.fontFragment;
        // The font fragment can be null, and in that case only the activity and ImageEffects get
        // the text.
        if (fragment != null) {
            fragment.setCurrentSignature(current);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
