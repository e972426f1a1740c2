package app.dispatch;

import app.animation.AnimateViewTask;
import app.animation.AnimateListener;
import app.animation.DelayedAnimateViewTask;
import app.drag.DragHelper;
import app.tasks.TaskSource;
import app.pdf.actions.PdfController;
import app.runner.DispatchRunnable;
import pdfview.selection.CanvasRecorder;
import pdfview.selection.CanvasRecordTask;
import android.os.AsyncTask;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Date;

/**
 * Left out of the build: kinds of TaskRunnable that nothing in this tree starts (0 split screen refresh, 10 delayed
 * view animation, 12 drag state reset, 24 pager scroll state, 25 canvas recording; 7 follows DispatchRunnable 4, the typed page number of a
 * pdfactions.PageInputWatcher that nothing builds). Moved verbatim.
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
            case 7:
                ((PdfController) ((DispatchRunnable) this.target).target).pdfView.scrollEnabled = false;
                return;
            case 0:
                SplitViewModel splitViewModel = (SplitViewModel) this.target;
                // The check and the setRefreshing flag share one lock, so only one caller starts a
                // refresh.
                synchronized (splitViewModel) {
                    if (splitViewModel.shouldRefresh()) {
                        splitViewModel.setRefreshing(true);
                    } else {
                        return;
                    }
                }
                BackoffState backoffState = splitViewModel.adapter.getCurrentList();
                // Until backoffState.expiry has passed, the cached files are used and no task is
                // started.
                if (new Date(splitViewModel.clock.currentTimeMillis()).before(backoffState.expiry)) {
                    splitViewModel.loadFiles();
                    return;
                }
                TaskSource taskSource = (TaskSource) splitViewModel.taskSource;
                Task task = taskSource.getPrimaryTask();
                Task task2 = taskSource.getSecondaryTask();
                // whenAllComplete succeeds even when either task fails, so the listener always
                // runs and has to look at both results itself.
                Task continueWithTask = Tasks.whenAllComplete(task, task2).continueWithTask(splitViewModel.executor, new ChooserClickListener(0, splitViewModel, task, task2));
                Tasks.whenAllComplete(continueWithTask).continueWith(splitViewModel.executor, new ConsumerCallback(3, splitViewModel, continueWithTask));
                return;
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
            case 12:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 24:
                ViewPager viewPager = (ViewPager) this.target;
                // 0 is SCROLL_STATE_IDLE.
                viewPager.setScrollState(0);
                viewPager.q();
                return;
            case 25:
                CanvasRecorder canvasRecorder = (CanvasRecorder) this.target;
                new CanvasRecordTask(canvasRecorder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
        }
    }
}
