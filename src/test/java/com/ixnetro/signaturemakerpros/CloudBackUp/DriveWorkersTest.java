package com.ixnetro.signaturemakerpros.CloudBackUp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.work.Data;
import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;
import androidx.work.ProgressUpdater;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.backup.drive.SyncAction;
import app.backup.drive.SyncEvent;
import app.backup.drive.SyncEventViewHolder;
import app.backup.drive.SyncStatus;
import app.database.schema.SignatureModelWord;
import app.format.ItemFormatter;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.common.util.concurrent.ListenableFuture;
import com.ixnetro.signaturemakerpros.Device;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;

import drive.local.DriveReplacementServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Drive backup, restore and sync workers, run as WorkManager runs them, through the Drive v3 client against the
 * local Drive replacement server, on the device's Wi-Fi with its account signed in (Device's network and sign-in; not a
 * whole Device, whose start-up providers would add the stamp catalogue's files to what a backup mirrors).
 */
@RunWith(RobolectricTestRunner.class)
public class DriveWorkersTest {
    private static final String FOLDER = "application/vnd.google-apps.folder";
    private final Context context = RuntimeEnvironment.getApplication();
    private final DriveReplacementServer drive = new DriveReplacementServer();
    /** Told of each progress notification the worker posts (a backup posts one before each file). */
    private ForegroundUpdater foreground = (ctx, id, info) -> done();

    @Before
    public void setUp() throws Exception {
        drive.start();
        Device.network(true);
        Device.signIn(Device.ACCOUNT, null);
    }

    @After
    public void tearDown() {
        GoogleSignIn.setAccountForTest(null, null);
        drive.stop();
        if (WordRoomDatabase.INSTANCE != null) {
            WordRoomDatabase.INSTANCE.close();
            WordRoomDatabase.INSTANCE = null;
        }
    }

    /** Runs a worker on its own coroutine dispatcher while the test thread serves the main looper. */
    private ListenableWorker.Result run(BiFunction<Context, WorkerParameters, ListenableWorker> create) throws Exception {
        ProgressUpdater progress = (ctx, id, data) -> done();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
            new WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(),
            new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(),
            progress, foreground);
        ListenableFuture<ListenableWorker.Result> result = create.apply(context, parameters).startWork();
        long end = System.currentTimeMillis() + 60_000;
        while (!result.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result.get(1, TimeUnit.SECONDS);
    }

    private static ListenableFuture<Void> done() {
        SettableFuture<Void> future = SettableFuture.create();
        future.set(null);
        return future;
    }

    private static File write(File dir, String name, String text) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private DriveReplacementServer.Item find(String name, String parentId) {
        for (DriveReplacementServer.Item item : drive.files()) {
            if (item.name.equals(name) && (parentId == null || item.parents.contains(parentId))) {
                return item;
            }
        }
        return null;
    }

    private List<SyncEvent> history(String key) {
        ItemFormatter formatter = new ItemFormatter(PreferenceManager.getDefaultSharedPreferences(context), context);
        return "restore_history".equals(key) ? formatter.getRestoreHistory() : formatter.getSyncHistory();
    }

    private static String text(DriveReplacementServer.Item item) {
        return new String(item.content, StandardCharsets.UTF_8);
    }

    @Test
    public void backupMirrorsTheAppFilesIntoTheDriveFolder() throws Exception {
        write(context.getFilesDir(), "notes.txt", "internal notes");
        write(new File(context.getExternalFilesDir(""), "pdfs"), "signed.pdf", "%PDF-1.4 signed");
        String folder = drive.put("Signature Maker", FOLDER, null, null);
        drive.put("old.txt", "text/plain", folder, "from an older backup".getBytes(StandardCharsets.UTF_8));

        ListenableWorker.Result result = run(BackupWorker::new);

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals(null, find("old.txt", folder));
        assertEquals("internal notes", text(find("notes.txt", folder)));
        DriveReplacementServer.Item pdfs = find("pdfs", folder);
        assertEquals(FOLDER, pdfs.mimeType);
        assertEquals("%PDF-1.4 signed", text(find("signed.pdf", pdfs.id)));
        assertEquals(folder, context.getSharedPreferences("DrivePreferences", 0).getString("folderId", null));
        SyncEvent entry = history("sync_history").get(0);
        assertEquals(SyncStatus.SUCCESS, entry.status);
        assertEquals(SyncAction.BACKUP, entry.type);
        assertTrue(entry.details, entry.details.contains("Uploaded: 2 files"));
    }

    @Test
    public void aBackupCutOffByTheNetworkKeepsThePreviousOne() throws Exception {
        write(context.getFilesDir(), "notes.txt", "new notes");
        String folder = drive.put("Signature Maker", FOLDER, null, null);
        drive.put("notes.txt", "text/plain", folder, "backed-up notes".getBytes(StandardCharsets.UTF_8));
        // The network drops as the first file's upload starts (the second progress notification).
        AtomicInteger posted = new AtomicInteger();
        foreground = (ctx, id, info) -> {
            if (posted.incrementAndGet() == 2) drive.stop();
            return done();
        };

        assertEquals(ListenableWorker.Result.failure(), run(BackupWorker::new));
        assertEquals("backed-up notes", text(find("notes.txt", folder)));
    }

    @Test
    public void backupLeavesATrashedFolderForANewOne() throws Exception {
        write(context.getFilesDir(), "notes.txt", "internal notes");
        String trashed = drive.put("Signature Maker", FOLDER, null, null);
        find("Signature Maker", null).trashed = true;
        context.getSharedPreferences("DrivePreferences", 0).edit().putString("folderId", trashed).commit();

        assertEquals(ListenableWorker.Result.success(), run(BackupWorker::new));

        String folder = context.getSharedPreferences("DrivePreferences", 0).getString("folderId", null);
        assertFalse(trashed.equals(folder));
        assertEquals("internal notes", text(find("notes.txt", folder)));
    }

    @Test
    public void restoreBringsBackTheMissingFilesAndKeepsTheLocalOnes() throws Exception {
        String folder = drive.put("Signature Maker", FOLDER, null, null);
        String pdfs = drive.put("pdfs", FOLDER, folder, null);
        drive.put("signed.pdf", "application/pdf", pdfs, "%PDF-1.4 from drive".getBytes(StandardCharsets.UTF_8));
        drive.put("kept.txt", "text/plain", folder, "drive copy".getBytes(StandardCharsets.UTF_8));
        File root = context.getExternalFilesDir("");
        File kept = write(root, "kept.txt", "device copy");

        ListenableWorker.Result result = run(RestoreBackupWorker::new);

        assertEquals(ListenableWorker.Result.success(), result);
        assertArrayEquals("%PDF-1.4 from drive".getBytes(StandardCharsets.UTF_8),
            Files.readAllBytes(new File(root, "pdfs/signed.pdf").toPath()));
        assertEquals("device copy", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
        SyncEvent entry = history("restore_history").get(0);
        assertEquals(SyncStatus.SUCCESS, entry.status);
        assertEquals(SyncAction.RESTORE, entry.type);
        assertTrue(entry.details, entry.details.contains("Downloaded: 1 files") && entry.details.contains("Skipped: 1 files"));
    }

    @Test
    public void restoreWritesNothingOutsideTheAppFolder() throws Exception {
        String folder = drive.put("Signature Maker", FOLDER, null, null);
        drive.put("../escape.txt", "text/plain", folder, "outside".getBytes(StandardCharsets.UTF_8));
        File root = context.getExternalFilesDir("");

        ListenableWorker.Result result = run(RestoreBackupWorker::new);

        assertEquals(ListenableWorker.Result.success(), result);
        assertFalse(new File(root.getParentFile(), "escape.txt").exists());
        assertTrue(history("restore_history").get(0).details.contains("Downloaded: 0 files"));
    }

    @Test
    public void syncSendsLocalChangesAndFetchesFilesFromOtherDevices() throws Exception {
        String folder = drive.put("Signature Maker", FOLDER, null, null);
        drive.put("shared.txt", "text/plain", folder, "old text".getBytes(StandardCharsets.UTF_8));
        drive.put("other-device.txt", "text/plain", folder, "made elsewhere".getBytes(StandardCharsets.UTF_8));
        File root = context.getExternalFilesDir("");
        write(root, "shared.txt", "new text");
        write(root, "local.txt", "made here");

        ListenableWorker.Result result = run(SyncBackupWorker::new);

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals("new text", text(find("shared.txt", folder)));
        assertEquals("made here", text(find("local.txt", folder)));
        assertEquals("made elsewhere", new String(Files.readAllBytes(new File(root, "other-device.txt").toPath()),
            StandardCharsets.UTF_8));
        SyncEvent entry = history("sync_history").get(0);
        assertEquals(SyncAction.SYNC, entry.type);
        assertEquals(SyncStatus.SUCCESS, entry.status);
    }

    private static void addWord(WordRoomDatabase db, String uuid, String text) {
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO word_table (id, signaturetext, color, typeface,"
            + " fontsize, backgroundcolor, fontstyle, UUID) VALUES (0, ?, 0, 0, 40, 0, 0, ?)", new Object[] {text, uuid});
    }

    private static Set<String> words(WordRoomDatabase db) {
        Set<String> uuids = new HashSet<>();
        for (Object word : db.getWordDao().queryAll()) {
            uuids.add(((SignatureModelWord) word).uuid);
        }
        return uuids;
    }

    private WordRoomDatabase open(File file) {
        return Room.databaseBuilder(context, WordRoomDatabase.class, file.getAbsolutePath()).allowMainThreadQueries().build();
    }

    @Test
    public void syncMergesTheSignaturesWithTheDatabaseBackupOnDrive() throws Exception {
        String folder = drive.put("Signature Maker", FOLDER, null, null);
        File otherDevice = new File(context.getCacheDir(), "other-device.db");
        WordRoomDatabase other = open(otherDevice);
        addWord(other, "made-elsewhere", "Elsewhere");
        other.close();
        String backupId = drive.put("word_database_sig", "application/x-sqlite3", folder,
            Files.readAllBytes(otherDevice.toPath()));
        addWord(WordRoomDatabase.getInstance(context), "made-here", "Here");

        assertEquals(ListenableWorker.Result.success(), run(SyncBackupWorker::new));

        Set<String> both = new HashSet<>(java.util.Arrays.asList("made-elsewhere", "made-here"));
        assertEquals(both, words(WordRoomDatabase.getInstance(context)));
        DriveReplacementServer.Item backup = find("word_database_sig", folder);
        assertEquals(backupId, backup.id);
        File uploaded = new File(context.getCacheDir(), "uploaded.db");
        Files.write(uploaded.toPath(), backup.content);
        WordRoomDatabase copy = open(uploaded);
        assertEquals(both, words(copy));
        copy.close();
    }

    @Test
    public void historyScreenListsTheRunsNewestFirstAndClearsThem() throws Exception {
        write(context.getFilesDir(), "notes.txt", "internal notes");
        run(BackupWorker::new);
        GoogleSignIn.setAccountForTest(null, null);
        run(SyncBackupWorker::new);
        SyncHistoryActivity screen = Robolectric.buildActivity(SyncHistoryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.backupHistoryList);

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(row(list, 0).startsWith(screen.getString(R.string.shb_history_sync) + " "
            + screen.getString(R.string.shb_history_failure)));
        assertTrue(row(list, 1).startsWith(screen.getString(R.string.shb_history_backup) + " "
            + screen.getString(R.string.shb_history_success)));

        shadowOf(screen).clickMenuItem(R.id.clearHistory);

        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
        assertTrue(history("sync_history").isEmpty());
    }

    /** The title a history row shows. */
    @SuppressWarnings("unchecked")
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return ((SyncEventViewHolder) holder).title.getText().toString();
    }

    @Test
    public void withoutSignInTheBackupFailsAndSaysSo() throws Exception {
        GoogleSignIn.setAccountForTest(null, null);
        write(context.getFilesDir(), "notes.txt", "internal notes");

        ListenableWorker.Result result = run(BackupWorker::new);

        assertEquals(ListenableWorker.Result.failure(), result);
        assertTrue(drive.files().isEmpty());
        SyncEvent entry = history("sync_history").get(0);
        assertEquals(SyncStatus.FAILURE, entry.status);
        assertTrue(entry.details, entry.details.contains("Authentication required"));
    }

    @Test
    public void wifiOnlyBackupRefusesMobileData() throws Exception {
        Device.network(false);
        write(context.getFilesDir(), "notes.txt", "internal notes");

        ListenableWorker.Result result = run(BackupWorker::new);

        assertEquals(ListenableWorker.Result.failure(), result);
        assertTrue(drive.files().isEmpty());
        SyncEvent entry = history("sync_history").get(0);
        assertEquals(SyncStatus.FAILURE, entry.status);
        assertTrue(entry.details, entry.details.contains("Wi-Fi required"));
    }
}
