package app.dispatch;

import app.animation.AnimateViewTask;
import app.animation.AnimateListener;
import app.animation.DelayedAnimateViewTask;
import pdfview.selection.CanvasRecorder;
import pdfview.selection.CanvasRecordTask;
import android.os.AsyncTask;
import android.view.View;

/**
 * Left out of the build: kinds of TaskRunnable that nothing in this tree starts, whose targets are in no file: 10 (a
 * delayed view animation: app.animation's AnimateViewTask, DelayedAnimateViewTask and AnimateListener, named nowhere
 * else; what findViewAt searches and what AnimateListener's three callbacks do can't be told from this one use) and
 * 25 (a pdfview.selection.CanvasRecordTask, an AsyncTask on CanvasRecorder: the first commit's viewer calls
 * CanvasRecorder.refresh() on the UI thread, which records by drawing the view; what the task would do off that
 * thread can't be told, and nothing posts kind 25).
 * Kind 7 (the typed page number's follow-up, started by DispatchRunnable kind 4) went back to TaskRunnable. Kinds 0,
 * 12 and 24 were library code and are in TaskRunnableLibraryCopies. Moved verbatim.
 */
public final class TaskRunnableOrphanCases implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnableOrphanCases(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                AnimateViewTask animateViewTask = (DelayedAnimateViewTask) this.target;
                View findViewAt = animateViewTask.findViewAt(animateViewTask.position);
                if (findViewAt != null) {
                    findViewAt.startAnimation(animateViewTask.animation);
                    animateViewTask.animation.setAnimationListener(new AnimateListener(animateViewTask, findViewAt));
                }
                // Removing the posted runnable keeps the animation from being started again.
                animateViewTask.handler.removeCallbacks(animateViewTask.runnable);
                return;
            case 25:
                CanvasRecorder canvasRecorder = (CanvasRecorder) this.target;
                new CanvasRecordTask(canvasRecorder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
        }
    }
}
