/*
 * Dispatches result callbacks on a kind code. With kind 0, a success result marks a SplitViewModel
 * dirty under its lock and is then passed on to it. With any other kind, an error result waits for
 * both tasks of a TaskPair and then runs a follow-up on the pair's executor.
 */
package app.dispatch;

import app.ConfigurableCallback;

import app.callback.result.ErrorResult;
import app.callback.result.SuccessResult;
import app.callback.result.TaskPair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CallbackHandler {
    /**
     * Selects the behaviour. 0 means target is a SplitViewModel, used only by markAndForward; any
     * other value means target is a TaskPair, used only by awaitBoth.
     */
    public final int kind;
    public final Object target;

    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onEvent(SuccessResult successResult) {
    }

    private final void onError(ErrorResult errorResult) {
    }

    public final void markAndForward(SuccessResult successResult) {
        switch (this.kind) {
            case 0:
                SplitViewModel splitViewModel = (SplitViewModel) this.target;
                // Only the flag write holds the model's monitor; handleSuccess runs after the lock
                // is released.
                synchronized (splitViewModel) {
                    splitViewModel.dirty = true;
                }
                ((SplitViewModel) this.target).handleSuccess(successResult);
                return;
            default:
                return;
        }
    }

    public final void awaitBoth(ErrorResult errorResult) {
        switch (this.kind) {
            case 0:
                return;
            default:
                TaskPair taskPair = (TaskPair) this.target;
                Task task = taskPair.first.asTask();
                Task task2 = taskPair.second.asTask();
                // whenAllComplete finishes once both tasks end, whether they succeeded or failed,
                // so the continuation runs even when one side fails.
                Tasks.whenAllComplete(task, task2).continueWithTask(taskPair.executor, new ChooserClickListener(15, taskPair, task, task2)).addOnCompleteListener(new ConfigurableCallback(11));
                return;
        }
    }
}
