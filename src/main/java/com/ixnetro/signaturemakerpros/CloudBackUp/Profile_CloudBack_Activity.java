package com.ixnetro.signaturemakerpros.CloudBackUp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.backup.drive.AuthResultHandler;
import app.backup.drive.BackupClickListener;
import app.backup.drive.CloudProfileBinding;
import app.backup.drive.ProfileClickListener;
import app.backup.drive.ProfileWorkCallback;
import app.doc2pdf.MultiActionClickListener;
import app.editor.FunctionObserver;
import app.listener.ClickActionListener;
import app.format.ItemFormatter;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;
import com.ixnetro.signaturemakerpros.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

/**
 * The cloud backup screen, opened from the settings tab: the signed-in Google account, one-tap
 * backup and restore of the app's files to Google Drive (BackupWorker, RestoreBackupWorker), and
 * two-way sync (SyncBackupWorker) with its interval, network and new-file options. While a job
 * runs the option rows give way to its animation; the work callbacks (ProfileWorkCallback) bring
 * them back when the job ends. Without a Drive access token it asks for Drive authorization first.
 */
public class Profile_CloudBack_Activity extends AppCompatActivity {
    /** Read by the click and work callbacks only to make sure this class is loaded. */
    public static int initMarker = 0;
    public static final int DEFAULT_INT = 0;

    /** Default-preference keys of the sync options (BackupWorker reads "wifi" too). */
    public final String intervalKey = "interval";
    public final String wifiKey = "wifi";
    public final String newFileAddedKey = "newFileAdded";
    public final String syncOnKey = "syncon";

    public View backupButton;
    public View restoreBackupButton;
    public View backupAnimation;
    public View restoreAnimation;
    /** The sync animation (the callbacks name it both ways). */
    public View cloudAnimation;
    public View syncAnimation;
    public ItemFormatter formatter;
    public ActivityResultLauncher<IntentSenderRequest> activityLauncher;

    private CloudProfileBinding binding;
    private View animationContainer;
    private View profileContainer;
    private View loadingIndicator;

    public CloudProfileBinding getBinding() {
        return binding;
    }

    public View getAnimationContainer() {
        return animationContainer;
    }

    public View getProfileContainer() {
        return profileContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_cloud_back);
        setSupportActionBar((MaterialToolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding = new CloudProfileBinding(findViewById(R.id.main));
        animationContainer = findViewById(R.id.animation_container);
        profileContainer = findViewById(R.id.profile_container);
        loadingIndicator = findViewById(R.id.loading_indicator);
        backupButton = findViewById(R.id.backup_button);
        restoreBackupButton = findViewById(R.id.restore_button);
        backupAnimation = findViewById(R.id.backup_animation);
        restoreAnimation = findViewById(R.id.restore_animation);
        cloudAnimation = findViewById(R.id.cloud_animation);
        syncAnimation = cloudAnimation;
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new AuthResultHandler(this));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        formatter = new ItemFormatter(preferences, this);
        showAccount();

        Ref.ObjectRef<TextView> backupSummary = textRef(R.id.backup_summary);
        backupSummary.element.setText(formatter.format("lastBackupTimeText", getString(R.string.last_backup_in_progress), getString(R.string.enter_backup_info_here)));
        backupButton.setOnClickListener(new BackupClickListener(this, preferences, backupSummary, 1));

        Ref.ObjectRef<TextView> restoreSummary = textRef(R.id.restore_summary);
        restoreSummary.element.setText(formatter.format("abc1", getString(R.string.last_restore_in_progress), getString(R.string.enter_restore_info_here)));
        restoreBackupButton.setOnClickListener(new BackupClickListener(this, preferences, restoreSummary, 0));

        String[] intervals = getResources().getStringArray(R.array.shb_sync_intervals);
        String[] networks = getResources().getStringArray(R.array.shb_sync_networks);
        Ref.ObjectRef<TextView> intervalText = textRef(R.id.interval_text);
        intervalText.element.setText(intervals[Math.min(preferences.getInt(intervalKey, 0), intervals.length - 1)]);
        findViewById(R.id.interval_row).setOnClickListener(new BackupClickListener(this, preferences, intervalText, 3));
        Ref.ObjectRef<TextView> networkText = textRef(R.id.network_text);
        networkText.element.setText(networks[Math.min(preferences.getInt(wifiKey, 0), networks.length - 1)]);
        findViewById(R.id.network_row).setOnClickListener(new BackupClickListener(this, preferences, networkText, 2));

        SwitchMaterial newFileSwitch = findViewById(R.id.new_file_switch);
        newFileSwitch.setChecked(preferences.getBoolean(newFileAddedKey, false));
        findViewById(R.id.new_file_row).setOnClickListener(new ClickActionListener(3, newFileSwitch, preferences, this));

        // A tap on the sync row (MultiActionClickListener kind 1) flips the switch: on shows the sync
        // rows and schedules the sync work, off hides them and cancels all work. The new-file row
        // flips its switch through ClickActionListener kind 3.
        View syncLayout = findViewById(R.id.sync_layout);
        SwitchMaterial syncSwitch = findViewById(R.id.sync_switch);
        syncSwitch.setChecked(preferences.getBoolean(syncOnKey, false));
        syncLayout.setVisibility(syncSwitch.isChecked() ? View.VISIBLE : View.GONE);
        findViewById(R.id.sync_row).setOnClickListener(new MultiActionClickListener(1, syncSwitch, preferences, syncLayout, this));

        // Sync now: the start time goes under "abc", the key the summary is formatted from.
        Ref.ObjectRef<TextView> syncSummary = textRef(R.id.sync_summary);
        syncSummary.element.setText(formatter.format("abc", getString(R.string.last_sync_in_progress), getString(R.string.enter_sync_info_here)));
        Ref.ObjectRef<Button> syncButton = new Ref.ObjectRef<>();
        syncButton.element = binding.syncButton;
        syncButton.element.setOnClickListener(new MultiActionClickListener(2, syncButton, preferences, syncSummary, this));

        findViewById(R.id.history_button).setOnClickListener(new ProfileClickListener(this, 0));
        findViewById(R.id.sign_out_button).setOnClickListener(new ProfileClickListener(this, 1));

        if (new TokenManager(this).getAccessToken() == null) {
            requestDriveAuthorization();
        }
    }

    private Ref.ObjectRef<TextView> textRef(int id) {
        Ref.ObjectRef<TextView> ref = new Ref.ObjectRef<>();
        ref.element = findViewById(id);
        return ref;
    }

    /** The account saved at sign-in: name, e-mail and photo. */
    private void showAccount() {
        TokenManager tokenManager = new TokenManager(this);
        if (tokenManager.getDisplayName() != null) {
            ((TextView) findViewById(R.id.profile_name)).setText(tokenManager.getDisplayName());
        }
        if (tokenManager.getUserEmail() != null) {
            ((TextView) findViewById(R.id.profile_email)).setText(tokenManager.getUserEmail());
        }
        if (tokenManager.getProfileUri() != null) {
            Glide.with(this).load(tokenManager.getProfileUri()).into((ImageView) findViewById(R.id.profile_image));
        }
    }

    /**
     * Asks Google for Drive access (DriveAuthHelper's request). The result either needs the
     * user's consent (launched through activityLauncher) or carries the token at once; both are
     * handled by ProfileWorkCallback kind 2, failures by AuthResultHandler.
     */
    public void requestDriveAuthorization() {
        loadingIndicator.setVisibility(View.VISIBLE);
        ProfileWorkCallback callback = new ProfileWorkCallback(this, 2);
        Identity.getAuthorizationClient(this)
                .authorize(DriveAuthHelper.INSTANCE.getAuthorizationRequest())
                .addOnSuccessListener(callback::invoke)
                .addOnFailureListener(new AuthResultHandler(this));
    }

    public void hideLoadingIndicator() {
        loadingIndicator.setVisibility(View.GONE);
    }

    private static final String PERIODIC_SYNC = "periodic_sync";
    private static final String SYNC_NOW = "sync_now";
    private static final String SCHEDULED_RESTORE = "scheduled_restore";

    /** Constraints from the saved network option (0 Wi-Fi, 1 Wi-Fi or cellular). */
    private Constraints networkConstraints() {
        int option = PreferenceManager.getDefaultSharedPreferences(this).getInt(wifiKey, 0);
        return new Constraints.Builder()
                .setRequiredNetworkType(option == 0 ? NetworkType.UNMETERED : NetworkType.CONNECTED)
                .build();
    }

    private static Data input(String type) {
        return new Data.Builder().putString("backup_type", type).build();
    }

    /**
     * Restores from Drive every `minutes` from now on (the restore button with a sync interval
     * set); the restore row is idle again once the work is scheduled.
     */
    public void scheduleBackupWork(int minutes, Constraints constraints) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(RestoreBackupWorker.class, minutes, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setInputData(input("daily"))
                .build();
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(SCHEDULED_RESTORE, ExistingPeriodicWorkPolicy.UPDATE, request);
        restoreAnimation.setVisibility(View.INVISIBLE);
        binding.restoreIdleView.setVisibility(View.VISIBLE);
        restoreBackupButton.setEnabled(true);
        animationContainer.setVisibility(View.GONE);
        profileContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Runs a sync now (ProfileWorkCallback kind 0 resets the sync row when it ends) and, for a
     * daily, weekly or monthly interval, keeps a periodic sync scheduled with the chosen network.
     */
    public void scheduleDailySync() {
        WorkManager workManager = WorkManager.getInstance(this);
        Constraints constraints = networkConstraints();
        int interval = PreferenceManager.getDefaultSharedPreferences(this).getInt(intervalKey, 0);
        long minutes = interval == 1 ? 1440L : interval == 2 ? 10080L : interval == 3 ? 43200L : 0L;
        if (minutes > 0) {
            PeriodicWorkRequest periodic = new PeriodicWorkRequest.Builder(SyncBackupWorker.class, minutes, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .setInputData(input("Daily Sync"))
                    .build();
            workManager.enqueueUniquePeriodicWork(PERIODIC_SYNC, ExistingPeriodicWorkPolicy.UPDATE, periodic);
        } else {
            workManager.cancelUniqueWork(PERIODIC_SYNC);
        }
        OneTimeWorkRequest now = new OneTimeWorkRequest.Builder(SyncBackupWorker.class)
                .setConstraints(constraints)
                .setInputData(input("Sync Now"))
                .build();
        workManager.getWorkInfoByIdLiveData(now.getId()).observe(this, new FunctionObserver(new ProfileWorkCallback(this, 0), 2));
        workManager.enqueueUniqueWork(SYNC_NOW, ExistingWorkPolicy.REPLACE, now);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
