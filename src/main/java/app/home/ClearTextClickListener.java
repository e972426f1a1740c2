/*
 * On click, empties the activity's input field by setting an empty string. The field is read at
 * click time, so it must exist by then.
 */
package app.home;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;

public final class ClearTextClickListener implements View.OnClickListener {

    public final AutoSignatureActivity activity;

    public ClearTextClickListener(final AutoSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.inputText.setText((CharSequence) "");
    }
}
