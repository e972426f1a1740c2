/*
 * Compiled form of a Kotlin suspend lambda that finds or creates a Google Drive folder and uploads
 * the app's private files directory into it. invoke goes through create to build a fresh copy tied
 * to the caller's continuation, then runs invokeSuspend on that copy. invokeSuspend has no
 * suspension point, so the lookup and the upload run to completion on the thread that calls
 * invoke.
 */
package app.ui.listeners;

import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.drive.Drive;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class DriveBackupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingClassActivity settingClassActivity;
    public final Drive drive;
    public final GoogleAccountCredential credential;

    public DriveBackupCoroutine(SettingClassActivity settingClassActivity, Drive drive, GoogleAccountCredential googleAccountCredential, Continuation continuation) {
        super(2, continuation);
        this.settingClassActivity = settingClassActivity;
        this.drive = drive;
        this.credential = googleAccountCredential;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, it is rethrown here before any Drive work
        // starts.
        ResultKt.throwOnFailure(obj);
        Drive drive = this.drive;
        // Intrinsics.checkNotNull throws NullPointerException when no Drive client was captured.
        Intrinsics.checkNotNull(drive);
        SettingClassActivity settingClassActivity = this.settingClassActivity;
        // The returned string is the upload target; when it is null the upload is skipped and the
        // lambda still returns Unit.
        String uploadOrUpdateFile = settingClassActivity.getOrCreateDriveFolder(settingClassActivity, drive);
        if (uploadOrUpdateFile != null) {
            GoogleAccountCredential googleAccountCredential = this.credential;
            Intrinsics.checkNotNull(googleAccountCredential);
            File filesDir = settingClassActivity.getFilesDir();
            // Uploads the contents of getFilesDir() with the credential, which must also be
            // non-null.
            settingClassActivity.uploadFolder(googleAccountCredential, uploadOrUpdateFile, filesDir);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // create copies the captured activity, client and credential into a new instance, and
        // invoke returns Unit whatever invokeSuspend yields.
        DriveBackupCoroutine coroutine = (DriveBackupCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DriveBackupCoroutine(settingClassActivity, this.drive, this.credential, continuation);
    }
}
