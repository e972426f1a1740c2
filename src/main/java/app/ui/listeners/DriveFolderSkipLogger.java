/*
 * Suspend lambda that logs, at error level under the DriveAPI tag, that a Drive folder was skipped
 * because it already exists, naming the first file in the list; invoke runs a fresh copy made by
 * create.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class DriveFolderSkipLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FileList fileList;

    public DriveFolderSkipLogger(FileList fileList, Continuation continuation) {
        super(2, continuation);
        this.fileList = fileList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Reads the first entry of the file list, so the list must hold at least one file; an
        // empty list throws IndexOutOfBoundsException here.
        return new Integer(Log.e("DriveAPI", "Folder Skipped: Already exists (" + ((File) fileList.getFiles().get(0)).getName() + ")"));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DriveFolderSkipLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DriveFolderSkipLogger(this.fileList, continuation);
    }
}
