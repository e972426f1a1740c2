package app.ui.listeners;

import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.drive.Drive;

import java.io.File;

import core.Unit;
import coroutine.Continuation;
import functions.TwoArgFunction;
import internal.NullChecks;
import lambdas.SuspendLambda;
import app.data.ResultKt;
import scope.CoroutineScope;

/**
 * Uploads or updates a file on Drive. When that returns a non-null value, it backs up the app's
 * files directory with the credential.
 */
public final class DriveBackupCoroutine extends SuspendLambda implements TwoArgFunction {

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
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Drive drive = this.drive;
        // drive must be non-null. credential is checked only when an upload result is returned, so
        // a null credential passes when the result is null.
        NullChecks.checkNotNull(drive);
        SettingClassActivity settingClassActivity = this.settingClassActivity;
        String uploadOrUpdateFile = settingClassActivity.uploadOrUpdateFile(settingClassActivity, drive);
        if (uploadOrUpdateFile != null) {
            GoogleAccountCredential googleAccountCredential = this.credential;
            NullChecks.checkNotNull(googleAccountCredential);
            File filesDir = settingClassActivity.getFilesDir();
            settingClassActivity.backupFiles(googleAccountCredential, uploadOrUpdateFile, filesDir);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each invoke builds a fresh instance from the same fields and runs its body at once. Unit
        // is returned whatever the body returns.
        DriveBackupCoroutine coroutine = (DriveBackupCoroutine) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The scope argument is ignored. Only the captured fields and the new continuation are
        // carried over.
        return new DriveBackupCoroutine(settingClassActivity, this.drive, this.credential, continuation);
    }
}
