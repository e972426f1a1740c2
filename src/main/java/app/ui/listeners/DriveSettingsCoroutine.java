/*
 * Carries a settings activity and a Drive client into a coroutine; each run is rebuilt from those
 * two captured values so every launch works with the same pair.
 */
package app.ui.listeners;

import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity;
import com.google.api.services.drive.Drive;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine body that runs getOrCreateDriveFolder on the captured activity with the captured Drive client.
 */
public final class DriveSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingClassActivity $activity;
    public final Drive $drive;

    public DriveSettingsCoroutine(SettingClassActivity settingClassActivity, Drive drive, Continuation continuation) {
        super(2, continuation);
        $activity = settingClassActivity;
        $drive = drive;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DriveSettingsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies both captured values into a new instance bound to the given continuation; invoke
        // then resumes that instance with Unit.
        return new DriveSettingsCoroutine($activity, $drive, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before any Drive work starts.
        ResultKt.throwOnFailure(result);
        Drive drive = $drive;
        // A null Drive client stops the block here with an exception instead of reaching the
        // folder call.
        Intrinsics.checkNotNull(drive);
        // The activity is both receiver and first argument; the call runs on whichever dispatcher
        // launched this block, and the block always returns Unit.
        this.$activity.getOrCreateDriveFolder($activity, drive);
        return Unit.INSTANCE;
    }
}
