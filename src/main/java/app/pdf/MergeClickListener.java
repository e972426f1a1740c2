package app.pdf;

import android.content.ActivityNotFoundException;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;
import com.ixnetro.signaturemakerpros.R;

import java.util.Objects;

import com.google.android.material.snackbar.Snackbar;

/**
 * Click dispatcher for top-level actions in the merge screen.
 *
 * <p>Action 0 goes back; any other action opens the file picker and shows a
 * message when no app can handle the request.
 *
 * @see MergeStartClickListener
 */
public final class MergeClickListener implements View.OnClickListener {
    public final int action;
    public final MergePdfActivity activity;

    /**
     * i selects the action: 0 goes back, any other value opens the file picker.
     */
    public MergeClickListener(MergePdfActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        MergePdfActivity activity = this.activity;
        switch (currentAction) {
            case 0:
                {
                    activity.onBackPressed();
                    return;
                }
            default:
                {
                    try {
                        activity.openFilePicker();
                        return;
                    } catch (ActivityNotFoundException e) {
                        AppCompatActivity host = activity.activity;
                        // Fails with NullPointerException if the host reference is null, before
                        // the message is built.
                        Objects.requireNonNull(host);
                        // Anchored to the window content view, with 0 as the last argument.
                        Snackbar.make(host.findViewById(android.R.id.content), R.string.no_app_to_open_pdf, 0).show();
                        return;
                    }
                }
        }
    }
}
