package com.ixnetro.signaturemakerpros;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.credentials.Credential;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.credentials.IClearCredentialStateCallback;
import android.credentials.ICredentialManager;
import android.credentials.IGetCredentialCallback;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The device's part, which a phone plays and Robolectric does not; StartApp and the job tests share it. The manifest's
 * content providers are created as at process start; a primary shared storage is mounted, with the user's files in
 * Download/ and a media store that indexes what is in it; the device is on Wi-Fi (told in the system's sticky
 * connectivity broadcast) and holds one Google account, which the system's credential service signs in when the app
 * asks for it. The user answers the system's requests: permissions the app declares are granted, all-files access is
 * switched on, a picker is handed the user's next file of its type (every such file where it allows several) as a
 * storage document (the gallery and the photo picker as a media item), the document creator a new document in
 * Download/ under the proposed name, the camera the next picture. A walk taps views by id name on the shown screen or
 * on a dialog it shows, or menu items by id name (a toolbar's shown item, its overflow, a popup menu), types into
 * fields, and follows the screens the app starts; a request that none of this answers stops the walk and is named by
 * {@link #stoppedAt()}.
 */
public final class Device implements AutoCloseable {
    /** The device's Google account (the one a sign-in picks) and its owner's name. */
    public static final String ACCOUNT = "user@example.com";
    public static final String ACCOUNT_NAME = "Device User";
    /** The system's document provider of the shared storage, which the pickers' answers name. */
    public static final String DOCUMENTS = "com.android.externalstorage.documents";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private final Application app = RuntimeEnvironment.getApplication();
    private final File storage;
    private final Deque<File> files = new ArrayDeque<>();
    private final MediaStoreProvider media;
    private final Deque<Screen> screens = new ArrayDeque<>();
    private String stoppedAt;
    /** The requests to the system that the user answered, in order. */
    public final List<String> answered = new ArrayList<>();
    /** Told of each screen just before the walk leaves it (StartApp prints it). */
    public Consumer<Activity> leaving = activity -> { };

    /** One screen of the walk: its activity and the request that started it. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final IntentForResult startedBy;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, IntentForResult startedBy) {
            this.controller = controller;
            this.startedBy = startedBy;
        }
    }

    public Device(List<File> userFiles) throws Exception {
        String pkg = app.getPackageName();
        // The app's uid maps to its package (the all-files access check reads it).
        for (int uid : new int[] {Process.myUid(), app.getApplicationInfo().uid}) {
            shadowOf(app.getPackageManager()).setPackagesForUid(uid, pkg);
        }
        // Primary shared storage, mounted, with the user's files in Download/.
        storage = ShadowEnvironment.addExternalDir("storage-emulated-0");
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A new install: all-files access is off until the user switches it on.
        allFilesAccess(AppOpsManager.MODE_DEFAULT);
        File download = new File(storage, Environment.DIRECTORY_DOWNLOADS);
        download.mkdirs();
        for (File file : userFiles) {
            files.add(Files.copy(file.toPath(), new File(download, file.getName()).toPath(),
                    StandardCopyOption.REPLACE_EXISTING).toFile());
        }
        // The manifest's providers, as Android creates them when the process starts.
        forgetStartedLibraries();
        ScreenWaits.forgetFileProviderRoots();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PROVIDERS).providers) {
            ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority.split(";")[0]);
            if (client != null) client.close();
        }
        media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        media.root = storage;
        documentsProvider();
        network(true);
        googleAccount();
    }

    /** The root of the shared storage (what Environment.getExternalStorageDirectory gives). */
    public File storage() {
        return storage;
    }

    /** What stopped the walk: a request to the system that the device could not answer (null: none). */
    public String stoppedAt() {
        return stoppedAt;
    }

    /** The screen on top, or null once every screen has closed. */
    public Activity current() {
        return screens.isEmpty() ? null : screens.peekLast().controller.get();
    }

    /** Starts the walk at this screen, as the launcher starts the app. */
    public Activity open(Class<? extends Activity> screen) {
        push(new IntentForResult(new Intent(app, screen).setAction(Intent.ACTION_MAIN), -1, null));
        follow();
        return current();
    }

    /**
     * Taps the view of this id name on the shown dialog of the screen on top, or else on the screen, or else the menu
     * item of this id name (see tapMenuItem); "name=text" types the text into that field instead (moves a slider to
     * that value, picks a drop-down's entry of that text), and "back" presses Back. Then follows what the app starts. False: no such view or item is shown.
     */
    public boolean tap(String step) {
        if (step.equals("back")) {
            current().onBackPressed();
            settle();
            follow();
            return true;
        }
        String[] nameAndText = step.split("=", 2);
        View view = find(nameAndText[0]);
        if (view == null) {
            if (nameAndText.length == 2 || !tapMenuItem(nameAndText[0])) return false;
        } else if (nameAndText.length == 2 && view instanceof android.widget.ProgressBar) {
            // A slider is moved to the value given, as the user drags it there.
            ((android.widget.ProgressBar) view).setProgress(Integer.parseInt(nameAndText[1]));
        } else if (nameAndText.length == 2 && view instanceof android.widget.AdapterView) {
            // A drop-down's entry of that text is picked, as the user picks it from the opened list.
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
            int entry = 0;
            while (entry < list.getCount() && !nameAndText[1].equals(String.valueOf(list.getItemAtPosition(entry)))) entry++;
            if (entry == list.getCount()) return false;
            list.setSelection(entry);
        } else if (nameAndText.length == 2) {
            ((TextView) view).setText(nameAndText[1]);
        } else {
            view.performClick();
        }
        settle();
        follow();
        return true;
    }

    /** Taps each step in turn (see tap); a step whose view is not shown fails, named. */
    public void walk(String... steps) {
        for (String step : steps) org.junit.Assert.assertTrue(step, tap(step));
    }

    /** Lets the app's background work run (following its screens) until the condition holds or the seconds pass. */
    public boolean waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end && stoppedAt == null) {
            settle();
            follow();
        }
        return condition.getAsBoolean();
    }

    private static void settle() {
        try {
            ScreenWaits.settleAdvancingClock();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The view of this id name on the top screen's shown dialog, or else on the screen. */
    public View find(String idName) {
        Activity top = current();
        if (top == null) return null;
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing() && activityOf(dialog.getContext()) == top) {
                View view = find(dialog.getWindow().getDecorView(), idName);
                if (view != null) return view;
            }
        }
        return find(top.getWindow().getDecorView(), idName);
    }

    private static View find(View root, String idName) {
        if (root.getId() != View.NO_ID && root.isShown() && idName.equals(idName(root))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View view = find(((ViewGroup) root).getChildAt(i), idName);
                if (view != null) return view;
            }
        }
        return null;
    }

    public static String idName(View view) {
        return idName(view.getResources(), view.getId());
    }

    private static String idName(android.content.res.Resources resources, int id) {
        try {
            return resources.getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "0x" + Integer.toHexString(id);
        }
    }

    /**
     * A menu item of this id name that no shown view holds: its row in a shown menu popup of the top screen (a
     * toolbar's overflow, a popup menu) is tapped; where a toolbar of the screen holds the item in its overflow, the
     * overflow button is tapped first. False: no such item is shown.
     */
    private boolean tapMenuItem(String idName) {
        if (tapMenuRow(idName)) return true;
        for (ActionMenuView bar : shown(current().getWindow().getDecorView(), ActionMenuView.class, new ArrayList<>())) {
            for (int i = 0; i < bar.getMenu().size(); i++) {
                MenuItem item = bar.getMenu().getItem(i);
                // An item shown as its own action view is tapped through that view's own ids.
                if (!item.isVisible() || item.getActionView() != null
                        || !idName.equals(idName(bar.getResources(), item.getItemId()))) continue;
                View overflow = bar.getChildAt(bar.getChildCount() - 1);
                if (overflow == null || !((ActionMenuView.LayoutParams) overflow.getLayoutParams()).isOverflowButton) return false;
                overflow.performClick();
                settle();
                return tapMenuRow(idName);
            }
        }
        return false;
    }

    /** Taps the row of the item of this id name in a menu popup that the top screen shows (false: none). */
    private boolean tapMenuRow(String idName) {
        ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(WindowManager.class));
        for (View window : windows.getViews()) {
            if (!window.isShown() || activityOf(window.getContext()) != current()) continue;
            for (ListView list : shown(window, ListView.class, new ArrayList<>())) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    int position = list.getFirstVisiblePosition() + i;
                    Object item = list.getItemAtPosition(position);
                    if (item instanceof MenuItem && idName.equals(idName(list.getResources(), ((MenuItem) item).getItemId()))) {
                        list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The shown views of this type under ROOT, added to FOUND. */
    private static <T> List<T> shown(View root, Class<T> type, List<T> found) {
        if (!root.isShown()) return found;
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) shown(((ViewGroup) root).getChildAt(i), type, found);
        }
        return found;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Opens or answers what the app started, and closes finished screens (handing their result back). */
    private void follow() {
        for (int step = 0; step < 50 && stoppedAt == null && current() != null; step++) {
            IntentForResult next = shadowOf(current()).getNextStartedActivityForResult();
            if (next == null) {
                if (!closeFinished()) return;
                continue;
            }
            shadowOf(current()).getNextStartedActivity();
            ResolveInfo own = app.getPackageManager().resolveActivity(next.intent, 0);
            if (own != null && own.activityInfo.packageName.equals(app.getPackageName())) {
                next.intent.setClassName(app, own.activityInfo.name);
                push(next);
            } else {
                answer(next);
            }
            settle();
        }
    }

    @SuppressWarnings("unchecked")
    private void push(IntentForResult started) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            stoppedAt = "the screen " + started.intent.getComponent().getClassName() + " is not in the build";
            return;
        }
        Screen from = screens.peekLast();
        if (from != null) {
            leaving.accept(from.controller.get());
            from.controller.pause();
        }
        screens.add(new Screen(Robolectric.buildActivity(type, started.intent).setup(), started));
        settle();
        if (from != null) {
            from.controller.stop();
            from.stopped = true;
        }
    }

    /** Closes the finished screens; the one below a closed top screen gets its result and comes back. */
    private boolean closeFinished() {
        boolean closed = false;
        for (Screen screen : new ArrayList<>(screens)) {
            Activity activity = screen.controller.get();
            if (!activity.isFinishing()) continue;
            closed = true;
            boolean top = screen == screens.peekLast();
            if (top) leaving.accept(activity);
            if (!screen.stopped) screen.controller.pause().stop();
            screen.controller.destroy();
            screens.remove(screen);
            Screen below = screens.peekLast();
            if (below == null || !top) continue;
            if (screen.startedBy.requestCode >= 0) {
                deliver(below.controller.get(), screen.startedBy, shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            below.controller.restart().resume();
            below.stopped = false;
        }
        return closed;
    }

    /** The user switches all-files access (an AppOpsManager mode) for the app, as in its settings screen. */
    public void allFilesAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** The user's answer to a request to the system; a request it cannot answer stops the walk. */
    private void answer(IntentForResult request) {
        Intent intent = request.intent;
        // A chooser: the user picks the app that serves the request inside it.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        String action = String.valueOf(intent.getAction());
        Intent result = null;
        int code = Activity.RESULT_OK;
        String lacking = null;
        switch (action) {
            case "android.content.pm.action.REQUEST_PERMISSIONS":
                result = grant(intent.getStringArrayExtra(PERMISSION_NAMES));
                break;
            case "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION":
            case "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION":
                // The user switches the access on in the settings screen and comes back (which gives no result).
                allFilesAccess(AppOpsManager.MODE_ALLOWED);
                code = Activity.RESULT_CANCELED;
                break;
            case Intent.ACTION_GET_CONTENT:
            case Intent.ACTION_OPEN_DOCUMENT:
            case Intent.ACTION_PICK:
            case MediaStore.ACTION_PICK_IMAGES:
                result = pick(intent);
                lacking = "the user has no file of its type left (-Dstart.files)";
                break;
            case Intent.ACTION_CREATE_DOCUMENT:
                result = create(intent);
                break;
            case MediaStore.ACTION_IMAGE_CAPTURE:
                result = capture(intent);
                lacking = "the user has no picture left to take (-Dstart.files)";
                break;
            default:
                lacking = "the device does not answer it";
        }
        if (result == null && code == Activity.RESULT_OK) {
            stoppedAt = current().getClass().getSimpleName() + " asked the system for " + intent + ": " + lacking;
            return;
        }
        answered.add(intent.getAction() + (intent.getType() == null ? "" : " " + intent.getType())
                + (result == null || result.getData() == null ? "" : " -> " + result.getData())
                + (result == null || result.getClipData() == null || result.getClipData().getItemCount() < 2 ? ""
                : " and " + (result.getClipData().getItemCount() - 1) + " more"));
        if (request.requestCode >= 0) deliver(current(), request, code, result);
    }

    /**
     * Hands a result to the screen that asked for it, under the request's own code (Robolectric's receiveResult looks
     * the code up by the intent, which gives two equal requests, such as the all-files access screen asked for
     * twice, the same code).
     */
    private static void deliver(Activity to, IntentForResult request, int code, Intent result) {
        try {
            Object instrumentation = org.robolectric.shadow.api.Shadow.extract(
                    ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
            java.lang.reflect.Method lookup = instrumentation.getClass().getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            lookup.setAccessible(true);
            Object recorded = lookup.invoke(instrumentation, request.intent);
            Field target = recorded.getClass().getDeclaredField("target");
            target.setAccessible(true);
            shadowOf(to).internalCallDispatchActivityResult((String) target.get(recorded), request.requestCode, code, result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The permission screen: what the manifest asks for is granted, the rest denied (as Android does). All-files
     * access is a special access that only its settings screen grants.
     */
    private Intent grant(String[] names) {
        List<String> declared;
        try {
            String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            declared = requested == null ? Collections.emptyList() : Arrays.asList(requested);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            if (declared.contains(names[i]) && !names[i].equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                shadowOf(app).grantPermissions(names[i]);
            } else {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        return new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results);
    }

    /**
     * A picker: the user's next file of an asked type, or all of them where the picker takes several (the photo
     * picker: up to its max count). The gallery and the photo picker hand back media items, the others documents.
     */
    private Intent pick(Intent intent) {
        boolean photos = MediaStore.ACTION_PICK_IMAGES.equals(intent.getAction());
        boolean gallery = photos || Intent.ACTION_PICK.equals(intent.getAction());
        String[] types = intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES);
        if (types == null || types.length == 0) {
            types = new String[] {gallery && !photos ? "image/*" : intent.getType() == null ? "*/*" : intent.getType()};
        }
        int most = photos ? intent.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 1)
                : intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false) ? Integer.MAX_VALUE : 1;
        List<File> chosen = take(types, most);
        if (chosen.isEmpty()) return null;
        List<Uri> uris = new ArrayList<>();
        for (File file : chosen) {
            uris.add(gallery ? media.uriOf(file) : DocumentsContract.buildDocumentUri(DOCUMENTS,
                    "primary:" + storage.toURI().relativize(file.toURI()).getPath()));
        }
        Intent result = new Intent().setData(uris.get(0)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (most > 1) {
            ClipData clip = new ClipData("picked", new String[] {mimeOf(chosen.get(0).getName())}, new ClipData.Item(uris.get(0)));
            for (Uri uri : uris.subList(1, uris.size())) clip.addItem(new ClipData.Item(uri));
            result.setClipData(clip);
        }
        return result;
    }

    /** The camera: the user's next picture, written where the app asks, or handed back small. */
    private Intent capture(Intent intent) {
        List<File> picture = take(new String[] {"image/*"}, 1);
        if (picture.isEmpty()) return null;
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) return new Intent().putExtra("data", BitmapFactory.decodeFile(picture.get(0).getPath()));
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            Files.copy(picture.get(0).toPath(), out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Intent();
    }

    /**
     * The document creator: a new empty document in the shared storage's Download/ under the name the app proposes
     * (" (1)" and on before its extension where that name is taken), handed back as a storage document to write.
     */
    private Intent create(Intent intent) {
        String name = intent.getStringExtra(Intent.EXTRA_TITLE) == null ? "Untitled" : intent.getStringExtra(Intent.EXTRA_TITLE);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(intent.getType());
        if (extension != null && !mimeOf(name).equals(intent.getType())) name += "." + extension;
        int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
        File file = new File(storage, Environment.DIRECTORY_DOWNLOADS + "/" + name);
        for (int n = 1; file.exists(); n++) {
            file = new File(file.getParentFile(), name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Intent().setData(DocumentsContract.buildDocumentUri(DOCUMENTS,
                "primary:" + storage.toURI().relativize(file.toURI()).getPath()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private List<File> take(String[] types, int most) {
        List<File> taken = new ArrayList<>();
        for (File file : new ArrayList<>(files)) {
            for (String type : types) {
                String mime = mimeOf(file.getName());
                if (type.equals("*/*") || type.equals(mime) || type.endsWith("/*") && mime.startsWith(type.substring(0, type.length() - 1))) {
                    files.remove(file);
                    taken.add(file);
                    break;
                }
            }
            if (taken.size() == most) break;
        }
        return taken;
    }

    static String mimeOf(String name) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT));
        return type == null ? "application/octet-stream" : type;
    }

    /** The system's storage documents provider, known to the package manager as a documents provider. */
    private void documentsProvider() {
        ProviderInfo info = systemDocumentsProvider(app, DOCUMENTS, StorageDocumentsProvider.class.getName(), "com.android.externalstorage");
        Robolectric.buildContentProvider(StorageDocumentsProvider.class).create(info).get().root = storage;
    }

    /** A system documents provider of that authority and class, known to the package manager as a documents provider. */
    public static ProviderInfo systemDocumentsProvider(Application app, String authority, String name, String packageName) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.name = name;
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.exported = true;
        info.grantUriPermissions = true;
        PackageInfo system = new PackageInfo();
        system.packageName = info.packageName;
        system.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(system);
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName(info.packageName, info.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        return info;
    }

    /**
     * The device's network: Wi-Fi (not metered), or else mobile data; the system tells it in its sticky connectivity
     * broadcast, which a receiver registered later is handed too.
     */
    @SuppressWarnings("deprecation")
    public static void network(boolean wifi) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(info);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(wifi ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        if (wifi) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info).putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, info.getType()));
    }

    /**
     * The device's Google account and the system's credential service: a request for a Google ID token is answered
     * with the account the user picks (the only one), which Google Play services then hold as signed in to the app.
     */
    private void googleAccount() {
        shadowOf(AccountManager.get(app)).addAccount(new Account(ACCOUNT, "com.google"));
        Binder binder = new Binder();
        ICredentialManager service = (ICredentialManager) Proxy.newProxyInstance(Device.class.getClassLoader(),
                new Class<?>[] {ICredentialManager.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder":
                            return binder;
                        case "executeGetCredential":
                            signIn((GetCredentialRequest) args[0], (IGetCredentialCallback) args[1]);
                            return null;
                        case "clearCredentialState":
                            ((IClearCredentialStateCallback) args[1]).onSuccess();
                            return null;
                        default:
                            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        binder.attachInterface(service, ICredentialManager.DESCRIPTOR);
        ShadowServiceManager.addBinderService(Context.CREDENTIAL_SERVICE, ICredentialManager.class, service);
    }

    private static void signIn(GetCredentialRequest request, IGetCredentialCallback callback) throws Exception {
        Account[] accounts = AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType("com.google");
        for (CredentialOption option : request.getCredentialOptions()) {
            if (!GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(option.getType()) || accounts.length == 0) {
                continue;
            }
            String email = accounts[0].name;
            signIn(email, GetGoogleIdOption.createFrom(option.getCredentialRetrievalData()).getServerClientId());
            String idToken = GoogleSignIn.getLastSignedInAccount(null).getIdToken();
            GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder().setId(email).setIdToken(idToken)
                    .setDisplayName(ACCOUNT_NAME).build();
            callback.onResponse(new GetCredentialResponse(new Credential(credential.getType(), credential.getData())));
            return;
        }
        callback.onError(GetCredentialException.TYPE_NO_CREDENTIAL, "No credential on this device answers the request.");
    }

    /**
     * Google Play services hold the account as signed in to the app, with an ID token for the audience (the app's
     * server client; null: none named); gives the access token that the account's Drive authorisations grant.
     */
    public static String signIn(String email, String audience) throws Exception {
        String subject = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject().put("iss", "local-device").put("sub", subject).put("email", email)
                .put("name", ACCOUNT_NAME).put("iat", now).put("exp", now + 3600).put("aud", audience);
        String idToken = base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + ".";
        String accessToken = UUID.randomUUID().toString();
        GoogleSignIn.setAccountForTest(new GoogleSignInAccount(subject, email, ACCOUNT_NAME, null, idToken, new HashSet<>()),
                accessToken);
        return accessToken;
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** androidx.startup and WorkManager keep what an earlier app in this JVM started: the next app starts its own. */
    private static void forgetStartedLibraries() throws ReflectiveOperationException {
        Field startup = AppInitializer.class.getDeclaredField("sInstance");
        startup.setAccessible(true);
        startup.set(null, null);
        WorkManagerImpl.setDelegate(null);
        Field work = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        work.setAccessible(true);
        work.set(null, null);
    }

    /** The user leaves the app: its screens close, and the next test's app starts its libraries anew. */
    @Override
    public void close() throws Exception {
        while (!screens.isEmpty()) {
            Screen screen = screens.removeLast();
            if (!screen.stopped) screen.controller.pause().stop();
            screen.controller.destroy();
        }
        GoogleSignIn.setAccountForTest(null, null);
        forgetStartedLibraries();
    }

    /** The columns a storage document has (OpenableColumns are among them). */
    private static final String[] DOCUMENT_COLUMNS = {DocumentsContract.Document.COLUMN_DOCUMENT_ID,
        DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE,
        DocumentsContract.Document.COLUMN_SIZE, DocumentsContract.Document.COLUMN_LAST_MODIFIED,
        DocumentsContract.Document.COLUMN_FLAGS};

    /** The shared storage's documents ("primary:" and the path under the storage root), as the system's picker gives them. */
    public static final class StorageDocumentsProvider extends ContentProvider {
        File root;

        private File file(Uri uri) {
            String id = DocumentsContract.getDocumentId(uri);
            return new File(root, id.substring(id.indexOf(':') + 1));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File file = file(uri);
            String[] columns = projection == null ? DOCUMENT_COLUMNS : projection;
            MatrixCursor cursor = new MatrixCursor(columns);
            if (!file.exists()) return cursor;
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case DocumentsContract.Document.COLUMN_DOCUMENT_ID: row[i] = DocumentsContract.getDocumentId(uri); break;
                    case DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[i] = file.getName(); break;
                    case DocumentsContract.Document.COLUMN_MIME_TYPE: row[i] = getType(uri); break;
                    case DocumentsContract.Document.COLUMN_SIZE: row[i] = file.length(); break;
                    case DocumentsContract.Document.COLUMN_LAST_MODIFIED: row[i] = file.lastModified(); break;
                    case DocumentsContract.Document.COLUMN_FLAGS: row[i] = DocumentsContract.Document.FLAG_SUPPORTS_WRITE; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return mimeOf(file(uri).getName());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return file(uri).delete() ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The media store: each query first indexes the files of the shared storage (app-private Android/ apart) as the
     * media scanner does, each under the id it was first given, then runs the app's selection and order as SQL.
     * content://media/VOLUME/file, /images/media, /video/media, /audio/media and /downloads, each with an optional id.
     */
    public static final class MediaStoreProvider extends ContentProvider {
        File root;
        private final Map<String, Long> ids = new LinkedHashMap<>();
        private final Map<String, Long> added = new LinkedHashMap<>();
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
                    + " relative_path TEXT, bucket_id INTEGER, bucket_display_name TEXT, volume_name TEXT,"
                    + " is_pending INTEGER DEFAULT 0)");
            return true;
        }

        private synchronized void index() {
            db.delete("files", null, null);
            index(root);
        }

        private void index(File dir) {
            File[] children = dir.listFiles();
            if (children == null) return;
            for (File file : children) {
                if (file.isDirectory()) {
                    if (!(dir.equals(root) && file.getName().equals("Android"))) index(file);
                    continue;
                }
                String path = file.getAbsolutePath();
                ids.computeIfAbsent(path, p -> ids.size() + 1L);
                added.computeIfAbsent(path, p -> System.currentTimeMillis() / 1000);
                String name = file.getName();
                String mime = mimeOf(name);
                ContentValues row = new ContentValues();
                row.put("_id", ids.get(path));
                row.put("_data", path);
                row.put("_display_name", name);
                row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
                row.put("mime_type", mime);
                row.put("media_type", mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2
                        : mime.startsWith("video/") ? 3 : mime.startsWith("application/") || mime.startsWith("text/") ? 6 : 0);
                row.put("_size", file.length());
                row.put("date_added", added.get(path));
                row.put("date_modified", file.lastModified() / 1000);
                row.put("relative_path", root.toURI().relativize(dir.toURI()).getPath());
                row.put("bucket_id", dir.getAbsolutePath().toLowerCase(java.util.Locale.ROOT).hashCode());
                row.put("bucket_display_name", dir.getName());
                row.put("volume_name", MediaStore.VOLUME_EXTERNAL_PRIMARY);
                db.insert("files", null, row);
            }
        }

        /** The media store's URI of a file in the shared storage. */
        Uri uriOf(File file) {
            index();
            String mime = mimeOf(file.getName());
            Uri collection = mime.startsWith("image/") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : mime.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
            return ContentUris.withAppendedId(collection, ids.get(file.getAbsolutePath()));
        }

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            index();
            List<String> where = new ArrayList<>();
            List<String> args = new ArrayList<>();
            List<String> path = uri.getPathSegments();
            String collection = path.size() > 1 ? path.get(1) : "file";
            int mediaType = Arrays.asList("", "images", "audio", "video").indexOf(collection);
            if (mediaType > 0) {
                where.add("media_type = ?");
                args.add(String.valueOf(mediaType));
            } else if (collection.equals("downloads")) {
                where.add("relative_path LIKE ?");
                args.add(Environment.DIRECTORY_DOWNLOADS + "/%");
            }
            String last = uri.getLastPathSegment();
            if (path.size() > 2 && last.matches("\\d+")) {
                where.add("_id = ?");
                args.add(last);
            }
            if (selection != null && !selection.isEmpty()) {
                where.add("(" + selection + ")");
                if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
            }
            // A copy, so that the next query's indexing does not change rows under the app's cursor.
            try (Cursor rows = db.query("files", projection, where.isEmpty() ? null : String.join(" AND ", where),
                    args.toArray(new String[0]), null, null, sortOrder)) {
                MatrixCursor copy = new MatrixCursor(rows.getColumnNames());
                while (rows.moveToNext()) {
                    Object[] row = new Object[rows.getColumnCount()];
                    for (int i = 0; i < row.length; i++) {
                        int type = rows.getType(i);
                        row[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i)
                                : type == Cursor.FIELD_TYPE_FLOAT ? (Object) rows.getDouble(i)
                                : type == Cursor.FIELD_TYPE_NULL ? null : rows.getString(i);
                    }
                    copy.addRow(row);
                }
                return copy;
            }
        }

        private File fileOf(Uri uri) throws FileNotFoundException {
            long id = ContentUris.parseId(uri);
            for (Map.Entry<String, Long> entry : ids.entrySet()) {
                if (entry.getValue() == id) return new File(entry.getKey());
            }
            throw new FileNotFoundException("No media " + uri);
        }

        @Override
        public String getType(Uri uri) {
            try {
                return mimeOf(fileOf(uri).getName());
            } catch (FileNotFoundException e) {
                return null;
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
        }

        /** A new item: an empty file under its relative path (by default its collection's folder), for the app to write. */
        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            String collection = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "file";
            String folder = collection.equals("images") ? Environment.DIRECTORY_PICTURES
                    : collection.equals("video") ? Environment.DIRECTORY_MOVIES
                    : collection.equals("audio") ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_DOWNLOADS;
            File file = values.containsKey("_data") ? new File(values.getAsString("_data"))
                    : new File(new File(root, values.containsKey("relative_path") ? values.getAsString("relative_path") : folder),
                    values.containsKey("_display_name") ? values.getAsString("_display_name") : String.valueOf(System.currentTimeMillis()));
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                return null;
            }
            index();
            return ContentUris.withAppendedId(uri, ids.get(file.getAbsolutePath()));
        }

        @Override
        public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
            int deleted = 0;
            try (Cursor cursor = query(uri, new String[] {"_data"}, selection, selectionArgs, null)) {
                while (cursor.moveToNext()) {
                    if (new File(cursor.getString(0)).delete()) deleted++;
                }
            }
            return deleted;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            try (Cursor cursor = query(uri, new String[] {"_id"}, selection, selectionArgs, null)) {
                return cursor.getCount();
            }
        }
    }
}
