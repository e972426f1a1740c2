/*
 * Settings screen that shows the Google account sign-in state, backs up app folders to Google
 * Drive, reports and clears cached files, and binds the theme, night-mode, language and password
 * controls to the default shared preferences. onCreate reads the last signed-in account, shows one
 * of two account panels, and attaches the listener objects that call back into this activity.
 * signIn starts the sign-in flow, and its result arrives in onActivityResult, which fills the
 * profile views and resolves the Drive backup folder on a background coroutine.
 * getOrCreateDriveFolder caches that folder's ID under "folderId" in the "DrivePreferences" file.
 * The cache size label sums the same three directories that clearCahe deletes, and it is
 * recomputed after each deletion.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

import app.callbacks.CallbackAdapter;
import dialogs.RateDialog;
import app.image.DateFormats;
import app.items.AppSettings;
import app.ui.listeners.AccountCheckClickListener;
import app.ui.listeners.DriveDownloadCoroutineKt;
import app.ui.listeners.DriveFileUploaderKt;
import app.ui.listeners.NightModeSpinnerListener;
import app.ui.listeners.PasswordActionListener;
import app.ui.listeners.SettingActionListener;
import app.ui.listeners.ThemeSpinnerListener;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixnetro.PremiumNew.PremiumActivity;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.R.drawable;
import com.ixnetro.signaturemakerpros.R.id;
import com.ixnetro.signaturemakerpros.R.layout;
import com.ixnetro.signaturemakerpros.R.string;
import com.ixnetro.signaturemakerpros.Activities.NewUI.LanguageUpdate.LanguagesActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;

import app.util.DebugLogger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;


import dialogs.RateConfig;
import android.app.Activity;

public final class SettingClassActivity extends AppCompatActivity {
    /**
     * Zero constant from which DEFAULT_STATE and DEFAULT_VALUE below are defined.
     */
    public static final int DEFAULT_INDEX = 0;
    // Read by FirstSignatureDismissListener (mode 0); carries no setting.
    public static final int DEFAULT_CODE = 0;
    /** The same constant under the other names the callbacks read. */
    public static final int DEFAULT_STATE = DEFAULT_INDEX, DEFAULT_VALUE = DEFAULT_INDEX;
    /**
     * The view fields are filled from the layout in onCreate and are null before it runs; the null
     * checks further down turn such a read into an uninitialized-property exception that names the
     * view.
     */
    public TextView userName;
    public TextView userEmail;
    public ImageView profileImage;
    public TextView signatureText;
    public TextView cacheSizeText;
    public ConstraintLayout enablePassword;
    public ConstraintLayout changePasswordLayout;
    /**
     * Set only in onActivityResult after a successful sign-in; onCreate works from a local account
     * instead, so this stays null until a sign-in result arrives.
     */
    public GoogleSignInAccount signedInAccount;
    public Spinner signLanguageSpinner;
    public Spinner nightModeSpinner;
    public LinearLayout viewAfterSignIn;
    public LinearLayout viewSignIn;
    public Switch passwordSwitch;
    public TextView passwordStatus;
    /**
     * Request code that signIn passes to startActivityForResult and that onActivityResult matches
     * to recognise the sign-in result.
     */
    public final int RC_SIGN_IN = 9001;
    /**
     * Name of the Drive backup folder that getOrCreateDriveFolder searches for and creates; it is
     * placed inside single quotes in the Drive query, so it must not contain one.
     */
    public final String folderName = "Signature Maker Pro";
    private static final String TAG = "DriveAPI";

    /**
     * Deletes depth-first: every child is removed before its parent, because File.delete only
     * succeeds on an empty directory. For a directory a holding file b, it deletes a/b and then a;
     * the first child that fails to delete ends the walk with false, and its remaining siblings
     * and the parent are kept.
     */
    public final boolean deleteRecursively(File f) {
        if (f != null && f.isDirectory()) {
            String[] children = f.list();
            int length = children.length;
            for (int i = 0; i < length; i++) {
                if (!deleteRecursively(new File(f, children[i]))) {
                    return false;
                }
            }
        }
        // Reached for a plain file or for a directory already emptied above; a null argument skips
        // the loop and throws here, which clearCahe's catch absorbs.
        return f.delete();
    }
    /** Starts Drive work in a coroutine on the default dispatcher and returns at once. */
    private void launchDriveWork(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        // Each call makes a fresh scope that is not tied to the activity lifecycle, and the
        // returned job is not kept, so nothing here can cancel the work.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * Builds a Drive client from the credential and makes sure the target directory exists on the
     * calling thread, then hands the blocking download to downloadDriveFolder on a background
     * coroutine and returns before it finishes.
     */
    public final void downloadFolder(GoogleAccountCredential credential, String folderId, File destinationDir) {
        Drive driveService = new Drive.Builder(
                new NetHttpTransport(),
                JacksonFactory.getDefaultInstance(),
                credential)
                .setApplicationName("MYAPPNAME")
                .build();

        // Ensure the destination directory exists
        if (!destinationDir.exists()) {
            destinationDir.mkdirs();
        }

        // Download the folder contents in a background coroutine
        // Drive requests block on the network, and Android forbids network access on the main
        // thread, so the work goes to the default dispatcher.
        launchDriveWork((scope, continuation) -> DriveDownloadCoroutineKt.downloadDriveFolder(folderId, driveService, destinationDir, this, credential, continuation));
    }

    /**
     * Sums the internal cache, external cache and external "pdfs" directories, the same three that
     * clearCahe removes, so the label shows what the clear action frees; formatFileSize turns the
     * byte total into a localised string.
     */
    public final void updateCacheSize() {
        long totalSize = calculateFolderSize(getCacheDir());
        totalSize += calculateFolderSize(getExternalCacheDir());
        totalSize += calculateFolderSize(getExternalFilesDir("pdfs"));
        String readableSize = Formatter.formatFileSize(this, totalSize);
        cacheSizeText.setText(readableSize);
    }

    /**
     * Recursive byte total: a null folder or a null listing counts as 0, and entries that are
     * neither regular files nor directories add nothing. For example, a folder holding a 100-byte
     * file and a subfolder with a 50-byte file returns 150.
     */
    public final long calculateFolderSize(File folder) {
        long size = 0;

        if (folder != null) {
            File[] files = folder.listFiles();

            if (files != null) {
                for (File file : files) {
                    if (file != null) {
                        if (file.isDirectory()) {
                            size += calculateFolderSize(file);
                        } else if (file.isFile()) {
                            size += file.length();
                        }
                    }
                }
            }
        }
        return size;
    }

    /**
     * Blocking network call, run from the coroutine launched in onActivityResult. It first checks
     * the cached ID, then searches Drive by name, and creates the folder only when the search
     * finds nothing. A successful ID is stored under "folderId" and returned; any failure is
     * logged and yields null.
     */
    public final String getOrCreateDriveFolder(Context context, Drive driveService) {
        Intrinsics.checkNotNullParameter(driveService, "driveService");
        SharedPreferences preferences = context.getSharedPreferences("DrivePreferences", Context.MODE_PRIVATE);
        String cachedFolderId = preferences.getString("folderId", null);
        // A cached ID is checked against Drive before it is reused; if the lookup throws, for
        // example because the folder was removed, the error is only logged and the search below
        // runs instead.
        if (cachedFolderId != null) {
            try {
                com.google.api.services.drive.model.File folder = driveService.files().get(cachedFolderId).setFields("id").execute();
                if (folder != null) {
                    return cachedFolderId;  // Folder exists, return cached ID
                }
            } catch (Exception e) {
                DebugLogger.log("Folder check failed: ", e.getLocalizedMessage(), TAG);
            }
        }

        String folderId;
        String foundFolderId;
        try {
            // Check if folder already exists
            if (!StringsKt.isBlank(folderName)) {
                // Matches by exact name, by the Drive folder MIME type and by not being trashed;
                // the fields mask trims the response to ID and name.
                String query = "name = '" + folderName + "' and mimeType = 'application/vnd.google-apps.folder' and trashed = false";
                FileList result = driveService.files().list().setQ(query).setFields("files(id, name)").execute();
                // When several folders share the name, the first one returned is used.
                if (!result.getFiles().isEmpty()) {
                    // Folder exists, get its ID
                    foundFolderId = ((com.google.api.services.drive.model.File) result.getFiles().get(0)).getId();
                    // A listed folder without an ID throws here; the generic catch below turns
                    // that into a null result.
                    Intrinsics.checkNotNull(foundFolderId);
                    SharedPreferences drivePreferences =  this.getSharedPreferences("DrivePreferences", 0);
                    SharedPreferences.Editor editor = drivePreferences.edit();
                    editor.putString("folderId", foundFolderId);
                    editor.apply();
                }else{
                    // Folder doesn't exist, create it
                    com.google.api.services.drive.model.File folderMetadata = (new com.google.api.services.drive.model.File()).setName(folderName).setMimeType("application/vnd.google-apps.folder");
                    // The create request asks only for the ID field, which is all that is read
                    // back.
                    com.google.api.services.drive.model.File folder = driveService.files().create(folderMetadata).setFields("id").execute();
                    String createdFolderId = folder.getId();
                    SharedPreferences.Editor editor = this.getSharedPreferences("DrivePreferences", 0).edit();
                    editor.putString("folderId", createdFolderId);
                    editor.apply();

                    foundFolderId = folder.getId();
                }

            } else {
                Log.e(TAG, "Folder name cannot be blank");
                foundFolderId = null;
            }
        } catch (GoogleJsonResponseException e) {
            // getDetails can be null when the error body was not parsed, in which case a null
            // message is logged.
            GoogleJsonError error = e.getDetails();
            DebugLogger.log("Google API error: ", error != null ? error.getMessage() : null, TAG);
            foundFolderId = null;
        } catch (Exception e) {
            DebugLogger.log("Unexpected error: ", e.getLocalizedMessage(), TAG);
            foundFolderId = null;
        }
        folderId = foundFolderId;
        String resultId;
        // Every non-null result is written to "DrivePreferences" again here, so the ID persists
        // whichever branch produced it; apply writes in the background.
        if (folderId != null) {
            SharedPreferences folderPreferences = this.getSharedPreferences("DrivePreferences", 0);
            SharedPreferences.Editor editor = folderPreferences.edit();
            editor.putString("folderId", folderId);
            editor.apply();
            resultId = folderId;
        } else {
            resultId = null;
        }

        return resultId;
    }

    /**
     * Requests the email, an ID token for the web client ID, and the drive.file scope, which
     * limits Drive access to files the app creates or opens. The result comes back to
     * onActivityResult under RC_SIGN_IN.
     */
    public final void signIn() {
        GoogleSignInOptions gso = (new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)).
                requestEmail().
                requestIdToken(getString(string.default_web_client_id)).
                requestScopes(new Scope("https://www.googleapis.com/auth/drive.file")).
                build();
        Intrinsics.checkNotNullExpressionValue(gso, "build(...)");
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        Intrinsics.checkNotNullExpressionValue(mGoogleSignInClient, "getClient(...)");
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        Intrinsics.checkNotNullExpressionValue(signInIntent, "getSignInIntent(...)");
        startActivityForResult(signInIntent, this.RC_SIGN_IN);
    }

    /**
     * Lists only the direct children of localFolder and passes all of them, files and directories
     * alike, to uploadFile on a background coroutine. The method returns before the upload ends.
     */
    public final void uploadFolder(GoogleAccountCredential credential, String driveFolderId, File localFolder) {
        Drive driveService = (new Drive.Builder(
                new NetHttpTransport(), JacksonFactory.getDefaultInstance(), credential))
                .setApplicationName("MYAPPNAME")
                .build();

        File[] files = localFolder.listFiles();
        // listFiles gives null when localFolder is not a readable directory; in that case, or for
        // an empty folder, no upload is started.
        if (files == null || files.length == 0) {
            localFolder.getName();
        } else {
            for (File file : files) {
                file.getName();
            }

            // Upload the files in a background coroutine
            launchDriveWork((scope, continuation) -> DriveFileUploaderKt.uploadFile(this, files, driveFolderId, driveService, credential, continuation));
        }
    }

    /**
     * The "fromsetting" extra is set to true for LanguagesActivity; on return, onResume re-reads
     * "selected_language" so the label shows the new choice.
     */
    public final void changeLanguage(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        startActivity(new Intent(this, LanguagesActivity.class).putExtra("fromsetting", true));
    }

    /**
     * Removes the three directories themselves as well as their contents, since deleteRecursively
     * deletes its root too. All steps share one try, so an exception in an early step, such as a
     * null directory, skips the later deletions and is only printed.
     */
    public final void clearCahe(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");

        try {
            File cacheDir = context.getCacheDir();
            deleteRecursively(cacheDir);

            File externalStorageDir = context.getExternalCacheDir();
            deleteRecursively(externalStorageDir);

            File externalCacheDir = context.getExternalFilesDir("pdfs");
            deleteRecursively(externalCacheDir);

            try {
                externalCacheDir.delete();
            } catch (Exception e) {
                // Failures removing the pdfs directory are ignored
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the try, so the label is refreshed even when a deletion failed part-way.
        updateCacheSize();
    }

    /**
     * Opens the premium screen only for users who are not premium; for premium users the tap does
     * nothing. The weak reference still returns the intent, because the local variable holds it
     * strongly.
     */
    public final void gotopremium(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        SimpleDateFormat dateFormat = DateFormats.dateFormat;
        if (!AppSettings.getInstance().isPremium) {
            Intent intent = new Intent(this, PremiumActivity.class);
            WeakReference reference = new WeakReference(intent);
            Intent premiumIntent = (Intent) reference.get();
            this.startActivity(premiumIntent);
        }

    }

    public final void moreApps(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DateFormats.openMoreApps(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Intrinsics.checkNotNullExpressionValue(task, "getSignedInAccountFromIntent(...)");
            try {
                // A sign-in ApiException leaves the screen unchanged, as a failed sign-in does.
                this.signedInAccount = task.getResult(ApiException.class);
            } catch (ApiException e) {
                return;
            }
            Log.e("TAG", "onActivityResult: " + data);
            DebugLogger.log("onActivityResult: ", signedInAccount != null ? signedInAccount.getDisplayName() : null, "TAG");
            DebugLogger.log("onActivityResult: ", signedInAccount != null ? signedInAccount.getEmail() : null, "TAG");
            if (signedInAccount != null) {
                LinearLayout layoutView = this.viewAfterSignIn;
                if (layoutView == null) {
                    // throwUninitializedPropertyAccessException always throws, so a missing view
                    // stops the method here; the same pattern guards each view read below.
                    Intrinsics.throwUninitializedPropertyAccessException("viewaftersignin");
                }

                layoutView.setVisibility(View.VISIBLE);
                layoutView = this.viewSignIn;
                if (layoutView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewsign");
                }

                layoutView.setVisibility(View.GONE);
                TextView textView = this.userName;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userName");
                }

                textView.setText(signedInAccount != null ? signedInAccount.getDisplayName() : null);
                textView = this.userEmail;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("UserEmail");
                }

                textView.setText(signedInAccount != null ? signedInAccount.getEmail() : null);
                Log.e("TAG", "onCreate: photo" + (signedInAccount != null ? signedInAccount.getPhotoUrl() : null));
                GoogleSignInAccount currentAccount = signedInAccount;
                // An account without a profile picture has no photo URL, so the fixed profile
                // drawable is shown on the same image view instead of a Glide load.
                Uri photoUrl = currentAccount != null ? currentAccount.getPhotoUrl() : null;
                if (photoUrl != null) {
                    RequestBuilder request = Glide.with(this).load(photoUrl);
                    ImageView imageView = this.profileImage;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profile");
                    }

                    request.into(imageView);
                } else {
                    ((ImageView) this.findViewById(id.profile)).setImageResource(drawable.profile);
                }
            }

            // Uses the same drive.file scope that signIn requested, so the token obtained at
            // sign-in covers these Drive calls.
            GoogleAccountCredential accountCredential = GoogleAccountCredential.usingOAuth2(
                    this,
                    CollectionsKt.listOf("https://www.googleapis.com/auth/drive.file")
            );

            // Set selected Google account based on signed-in account
            GoogleSignInAccount account = this.signedInAccount;
            // The credential is bound to the Android account of the signed-in user; this code and
            // the Drive work below run whether or not an account was obtained.
            accountCredential.setSelectedAccount(account != null ? account.getAccount() : null);

            // Build the Drive service
            Drive driveService = new Drive.Builder(
                    new NetHttpTransport(), JacksonFactory.getDefaultInstance(), accountCredential)
                    .setApplicationName("MYAPPNAME")
                    .build();

            // Run the Drive operation in a background coroutine
            launchDriveWork((scope, continuation) -> getOrCreateDriveFolder(this, driveService));
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        this.setContentView(layout.newui_setting_layout);


        // Apply Window Insets to Constraint Layout
        ConstraintLayout layout = findViewById(id.main);
        DateFormats.applyWindowInsets(layout, getWindow());

        userName = this.findViewById(id.profile_userName);
        this.userEmail = (TextView) this.findViewById(id.profile_userEmail);
        this.profileImage = (ImageView) this.findViewById(id.profile);

        // Null when no account has signed in. This local account, not the signedInAccount field,
        // decides which panel is shown and is handed to AccountCheckClickListener.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

        LinearLayout signLayout = (LinearLayout) this.findViewById(id.viewsign);
        viewSignIn = signLayout;
        signLayout = (LinearLayout) this.findViewById(id.viewaftersignin);
        viewAfterSignIn = signLayout;

        LinearLayout layoutView;
        if (account != null) {
            layoutView = viewAfterSignIn;
            if (layoutView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewaftersignin");
            }

            layoutView.setVisibility(View.VISIBLE);
            layoutView = viewSignIn;
            if (layoutView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewsign");
            }

            layoutView.setVisibility(View.GONE);
            userName.setText(account.getDisplayName());
            TextView emailView = this.userEmail;
            if (emailView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("UserEmail");
            }

            emailView.setText(account.getEmail());
            Log.e("TAG", "onCreate: photo" + account.getPhotoUrl());
            Uri photoUrl = account.getPhotoUrl();
            // With a photo URL, Glide loads the picture into the profile view; without one, a
            // fixed image resource is set on the same view.
            if (photoUrl != null) {
                RequestBuilder request = Glide.with(this).load(photoUrl);
                ImageView imageView = profileImage;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("profile");
                }

                request.into(imageView);
            } else {
                ((ImageView)this.findViewById(id.profile)).setImageResource(2131231646);
            }
        } else {
            layoutView = this.viewAfterSignIn;
            if (layoutView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewaftersignin");
            }

            layoutView.setVisibility(View.GONE);
            layoutView = this.viewSignIn;
            if (layoutView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewsign");
            }

            layoutView.setVisibility(View.VISIBLE);
        }

        ((Button) this.findViewById(id.syncButton)).setOnClickListener(new AccountCheckClickListener(account, this, 0));
        // The sync button and the sign-in panel both get AccountCheckClickListener, with modes 0
        // and 1. They keep the account read at creation, so a sign-in completed later in
        // onActivityResult does not reach them.
        View clickView = this.findViewById(id.viewsign);
        Intrinsics.checkNotNullExpressionValue(clickView, "findViewById(...)");
        ((LinearLayout)clickView)
                .setOnClickListener(new AccountCheckClickListener(account, this, 1));
        clickView = this.findViewById(id.viewaftersignin);
        Intrinsics.checkNotNullExpressionValue(clickView, "findViewById(...)");
        ((LinearLayout)clickView).setOnClickListener(new SettingActionListener(this, 0));
        ((Button) this.findViewById(id.autoSyncLayout)).setOnClickListener(new SettingActionListener(this, 1));


        // The action bar can be absent for this activity's theme, hence the null check before
        // setting the title.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(string.backup);
        }

        // Remove translucent status bar and draw system bar backgrounds
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Must be assigned before updateCacheSize below, which writes the size into this view.
        cacheSizeText = (TextView) this.findViewById(id.cacheSizeText);

        NativeBannerSmall nativeBanner = this.findViewById(id.nativelayout);
        updateCacheSize();

        // One default preferences file holds the theme, night-mode, password, signature and
        // language values read below.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        changePasswordLayout = (ConstraintLayout) this.findViewById(id.changepassword_text);
        signLanguageSpinner = (Spinner) this.findViewById(id.s_language);
        nightModeSpinner = (Spinner) this.findViewById(R.id.nightMode);

        Spinner spinner = findViewById(R.id.s_theme);
        // The theme is stored as the string "0" or "1" under KEY_APP_THEME1, and it is used as the
        // spinner position. The order here, Classic then Vibrant, must match those indices; a
        // non-numeric stored value makes parseInt throw.
        String[] items2 = new String[]{getString(string.Classic), getString(string.Vibrant)};
        String selected_theme = preferences.getString("KEY_APP_THEME1", "0");

        spinner.setOnItemSelectedListener(new ThemeSpinnerListener(preferences, 0));
        ArrayAdapter adapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, items2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter2);
        spinner.setSelection(Integer.parseInt(selected_theme));

        ConstraintLayout selectLanguage = findViewById(R.id.autosigninlayout);
        selectLanguage.setOnClickListener(new SettingActionListener(this, 2));

        // The language spinner gets its adapter but no listener or selection here; the chosen
        // language is shown in the languagestr view, which is read below and again in onResume.
        String[] items1 = new String[]{this.getString(string.English), this.getString(string.Urdu), this.getString(string.Hindi), this.getString(string.Arabic), this.getString(string.Spanish), this.getString(string.German), this.getString(string.french), this.getString(string.Indonesian)};
        ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, items1);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner languageSpinner = this.signLanguageSpinner;
        if (languageSpinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signdlanguage");
        }

        languageSpinner.setAdapter(adapter1);

        String[] items = new String[]{this.getString(string.system_default), this.getString(string.light_mode), this.getString(string.dark_mode)};
        ArrayAdapter nightAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, items);
        nightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner modeSpinner = this.nightModeSpinner;
        if (modeSpinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nightMode");
        }

        modeSpinner.setAdapter(nightAdapter);
        // The saved night-mode index is 0 for system default, 1 for light and 2 for dark, in the
        // order of the items above. The IntRef is passed to NightModeSpinnerListener, so the
        // listener and this method share one mutable value.
        IntRef nightModeRef = new IntRef();
        nightModeRef.element = preferences.getInt("isNightmode1", 0);
        modeSpinner = this.nightModeSpinner;
        if (modeSpinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nightMode");
        }

        modeSpinner.setSelection(nightModeRef.element);
        modeSpinner = this.nightModeSpinner;
        if (modeSpinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nightMode");
        }

        modeSpinner.setOnItemSelectedListener(new NightModeSpinnerListener(preferences, nightModeRef, 0));
        clickView = this.changePasswordLayout;
        if (clickView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changepassword_text12");
        }

        // PasswordActionListener runs in mode 0 on the change-password row and in mode 1 on the
        // enable-password row, each with the activity and a preferences handle.
        clickView.setOnClickListener(new PasswordActionListener(preferences, this, 0));
        this.enablePassword = (ConstraintLayout) this.findViewById(id.enable_password);
        this.passwordStatus = (TextView) this.findViewById(id.passwordstatustxt);
        this.passwordSwitch = (Switch) this.findViewById(id.switchpassword);
        // getDefaultSharedPreferences returns the same preferences file as the earlier handle, so
        // EnablePassword is read from that file.
        SharedPreferences passwordPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean passwordEnabled = passwordPreferences.getBoolean("EnablePassword", false);

        Switch aSwitch = this.passwordSwitch;
        if (aSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aSwitch");
        }

        // The switch shows the saved EnablePassword flag, which defaults to off when the key has
        // never been written.
        aSwitch.setChecked(passwordEnabled);
        ConstraintLayout enableLayout = this.enablePassword;
        if (enableLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("enablePassword");
        }

        enableLayout.setOnClickListener(new PasswordActionListener(passwordPreferences, this, 1));
        // "Not Set" is shown until a signature has been saved under the "signature" key.
        String signature = preferences.getString("signature", "Not Set");
        this.signatureText = (TextView) this.findViewById(id.signaturestring);
        this.signatureText.setText((CharSequence)signature);
        View languageView = this.findViewById(id.languagestr);
        Intrinsics.checkNotNullExpressionValue(languageView, "findViewById(...)");
        TextView languageTextView = (TextView) languageView;
        String language = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("selected_language", "English");
        languageTextView.setText(language);
    }

    public final void shareAPP(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DateFormats.shareApp(this);
    }

    /**
     * Shows the rating dialog with a RateConfig whose callback is a CallbackAdapter bound to this
     * activity.
     */
    public final void rate_Us(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RateConfig rateConfig = new RateConfig(this);
        rateConfig.callback = new CallbackAdapter(this, 23);
        RateDialog rateDialog = new RateDialog((Context)this, rateConfig);
        rateDialog.show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        TextView languageTextView = (TextView) this.findViewById(id.languagestr);
        languageTextView.setText(PreferenceManager.getDefaultSharedPreferences(this)
                .getString("selected_language", "English"));
    }
}
