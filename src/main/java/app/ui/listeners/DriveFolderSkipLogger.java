package app.ui.listeners;

import android.util.Log;

import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import core.Unit;
import coroutine.Continuation;
import functions.TwoArgFunction;
import lambdas.SuspendLambda;
import app.data.ResultKt;
import scope.CoroutineScope;

/**
 * Logs only the first file of the list. An empty list throws IndexOutOfBoundsException, so callers
 * must pass at least one entry.
 */
public final class DriveFolderSkipLogger extends SuspendLambda implements TwoArgFunction {

    public final FileList fileList;

    public DriveFolderSkipLogger(FileList fileList, Continuation continuation) {
        super(2, continuation);
        this.fileList = fileList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new Integer(Log.e("DriveAPI", "Folder Skipped: Already exists (" + ((File) fileList.getFiles().get(0)).getName() + ")"));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously on a fresh instance.
        return ((DriveFolderSkipLogger) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new DriveFolderSkipLogger(this.fileList, continuation);
    }
}
