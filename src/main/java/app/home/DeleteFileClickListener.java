package app.home;

import android.view.View;
import android.widget.Toast;

import com.ixnetro.signaturemakerpros.Activities.ViewActivity1;

import java.io.File;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final ViewActivity1 activity;

    public DeleteFileClickListener(ViewActivity1 activity) {
        this.activity = activity;
    }

    /**
     * Deletes the file at the activity's filePath, then closes the activity and shows a short
     * toast; a file that cannot be deleted leaves the screen open. Any exception is swallowed.
     */
    @Override
    public void onClick(View v) {
        ViewActivity1 activity = this.activity;

        File file = new File(activity.filePath);
        try {
            if (!file.delete()) {
                return;
            }
            activity.finish();
            Toast.makeText(activity, 2132017522, Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {}
    }
}
