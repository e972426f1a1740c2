package app.backup.drive;

import android.view.View;
import android.widget.Button;

import com.ixnetro.signaturemakerpros.R;

/**
 * The views of the cloud profile screen (layout activity_profile_cloud_back) that the work
 * callbacks switch between idle and busy: the idle pictures of the backup, restore and sync rows,
 * the sync button and the group of option rows hidden while a sync runs.
 */
public final class CloudProfileBinding {
    public final View root;
    public final View backupIdleView;
    public final View restoreIdleView;
    public final View syncIdleView;
    public final Button syncButton;
    public final View contentGroup;

    public CloudProfileBinding(View root) {
        this.root = root;
        this.backupIdleView = root.findViewById(R.id.backup_idle_view);
        this.restoreIdleView = root.findViewById(R.id.restore_idle_view);
        this.syncIdleView = root.findViewById(R.id.sync_idle_view);
        this.syncButton = root.findViewById(R.id.sync_now_button);
        this.contentGroup = root.findViewById(R.id.content_group);
    }
}
