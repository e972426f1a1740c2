package app.ui.listeners;

import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity;
import com.google.api.services.drive.Drive;

import functions.Function2;
import intrinsics.Intrinsics;
import coroutines.CoroutineScope;
import continuation.Continuation;
import lambdas.SuspendLambda;
import base.Unit;
import app.data.ResultKt;

/**
 * Coroutine body that runs syncDrive on the captured activity with the captured Drive client.
 */
public final class DriveSettingsCoroutine extends SuspendLambda implements Function2 {
    public final SettingClassActivity $activity;
    public final Drive $drive;

    public DriveSettingsCoroutine(SettingClassActivity settingClassActivity, Drive drive, Continuation continuation) {
        super(2, continuation);
        $activity = settingClassActivity;
        $drive = drive;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DriveSettingsCoroutine) l((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation l(Continuation completion, Object value) {
        // Each start gets its own instance holding the same activity and Drive references.
        return new DriveSettingsCoroutine($activity, $drive, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Drive drive = $drive;
        // A null Drive is accepted at construction. It only fails here, when the coroutine
        // actually runs.
        Intrinsics.checkNotNull(drive);
        this.$activity.syncDrive($activity, drive);
        return Unit.INSTANCE;
    }
}
