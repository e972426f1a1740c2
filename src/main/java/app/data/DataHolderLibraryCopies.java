package app.data;

import app.tasks.AirBrushToolListener;
import app.callbacks.CompletionListener;
import app.factory.ValueFactory;
import app.futures.ResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import app.bitmap.transform.StreamCallbacks;
import app.tasks.ViewInsets;
import app.tasks.ViewInsetsDispatcher;
import app.dispatch.RequestCancelledException;
import app.dispatch.SurfaceResult;
import app.room.DialogDismissClickListener;
import app.room.RoomExecutor;
import app.document.DocumentType2;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import androidx.lifecycle.d0_2;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase_Impl;
import app.actions.DismissAction;
import app.analytics.EventReceiver;
import app.cache.DigestHasher;
import app.checks.Checks;
import app.consumers.ResultSupplier;
import app.coroutines.DispatcherHolder;
import app.database.schema.TaggedHolder;
import app.keys.CacheKey;
import app.util.ViewInflater;
import app.pdf.handler.ActionDispatcher;
import app.pending.PendingTaskRegistry;
import app.pool.BitmapRecycler;
import app.provider.ValueProvider;
import app.registry.Registry;
import app.request.RequestFactory;
import app.solver.GoalRow;
import app.solver.Variable;
import app.source.DocumentSource;
import app.storage.HashUtil;
import app.storage.SizedCache;
import app.support.PooledHolder;
import app.timer.TimerTarget;
import app.util.ExceptionCapturingStream;
import app.util.HexDigits;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.bitmap.transform.MarkableInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Library internals that were merged into DataHolder, moved here verbatim and left out of the build: photoeditor's
 * view state and other holders (DataHolder(int)), WorkManager's dependency DAO (WorkDatabase_Impl constructor,
 * getDependentWorkIds), Room's cross-process lock (acquireLock, unlock), ViewPager insets (onApplyInsets), Glide
 * SafeKeyGenerator (hashToHex, getOrComputeHash), Glide Downsampler callbacks (deliverBitmap, resetCounter), a
 * scheduled-task cancel (cancel2), a Dagger-style provider (get), play-services Task bookkeeping (onComplete),
 * CameraX surface results (onFailure, onSuccess), Firebase analytics events (onAnalyticsEvent), an OpenType
 * LangSysRecord (toString), Play Billing params and the GoalRow, Registry and TimerTarget holders (constructors).
 */
final class DataHolderLibraryCopies {
    /**
     * Only kinds 9, 13 and 16 get their own slot contents; every other kind gets an ArrayList and
     * a Stack.
     */
    public DataHolder(int i) {
        this.kind = i;
        switch (i) {
            case 9:
                this.first = new AtomicInteger();
                this.second = new AtomicInteger();
                break;
            case 13:
                // getOrComputeHash locks and reads first as a SizedCache, and hashToHex borrows
                // from second as a PooledHolder.
                this.first = new SizedCache(1000L);
                this.second = RequestFactory.create(10, new DismissAction(4));
                break;
            case 16:
                this.first = new ConcurrentHashMap();
                this.second = new ReferenceQueue();
                break;
            default:
                this.first = new ArrayList();
                this.second = new Stack();
                break;
        }
    }

    public DataHolder(WorkDatabase_Impl workDatabase) {
        this.kind = 0;
        this.first = workDatabase;
        this.second = new DependencyAdapter(workDatabase, 0);
    }

    public DataHolder(GoalRow goalRow) {
        this.kind = 11;
        this.second = goalRow;
    }

    public DataHolder(Registry registry) {
        this.kind = 1;
        this.second = Collections.synchronizedMap(new HashMap());
        this.first = registry;
    }

    public DataHolder(ViewPager viewPager) {
        this.kind = 10;
        this.second = viewPager;
        this.first = new Rect();
    }

    public DataHolder(TimerTarget timerTarget) {
        this.kind = 19;
        this.second = timerTarget;
        this.first = null;
    }

    /**
     * Blocks until this process holds an exclusive lock on a file in the app files directory. On
     * an I/O error, an Error or an overlapping lock in this JVM it returns null instead of
     * throwing. A non-null result must be passed to unlock.
     */
    public static DataHolder acquireLock(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw");
            channel = randomAccessFile.getChannel();
            fileLock = channel.lock();
            return new DataHolder(17, channel, fileLock);
        } catch (Error | IOException | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // The lock is released before its channel is closed, and cleanup errors are dropped so
            // null is still returned.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    @Override
    public ViewInsets onApplyInsets(View view, ViewInsets viewInsets) {
        ViewPager viewPager = (ViewPager) this.second;
        ViewInsets applied = ViewInsetsDispatcher.applyInsets(view, viewInsets);
        // Consumed insets are returned unchanged, without visiting the children.
        if (applied.impl.isConsumed()) {
            return applied;
        }
        Rect rect = (Rect) this.first;
        rect.left = applied.getLeftInset();
        rect.top = applied.getTopInset();
        rect.right = applied.getRightInset();
        rect.bottom = applied.getBottomInset();
        int childCount = viewPager.getChildCount();
        // For each side the result is the smallest inset among the pager and its children. For
        // example, a left inset of 24 with children leaving 24 and 0 gives 0.
        for (int i = 0; i < childCount; i++) {
            ViewInsets childInsets = ViewInsetsDispatcher.dispatchInsets(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getLeftInset(), rect.left);
            rect.top = Math.min(childInsets.getTopInset(), rect.top);
            rect.right = Math.min(childInsets.getRightInset(), rect.right);
            rect.bottom = Math.min(childInsets.getBottomInset(), rect.bottom);
        }
        return applied.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * The hasher is returned to the pool in finally, even when hashing throws.
     */
    public String hashToHex(CacheKey key) {
        DigestHasher hasher = (DigestHasher) ((PooledHolder) this.second).acquire();
        try {
            key.updateDigest(hasher.digest);
            byte[] digestBytes = hasher.digest.digest();
            char[] hexBuffer = HexDigits.BUFFER;
            String str;
            // HexDigits.BUFFER is shared, so it is filled and copied under its lock. The whole
            // buffer becomes the string, so its length must be twice the digest length.
            synchronized (hexBuffer) {
                for (int i = 0; i < digestBytes.length; i++) {
                    byte b = digestBytes[i];
                    int index = i * 2;
                    char[] hexChars = HexDigits.CHARS;
                    // Masking with 255 stops sign extension. Byte 0xAB (-85) gives 171, so indices
                    // 10 and then 11, high nibble first.
                    hexBuffer[index] = hexChars[(b & 255) >>> 4];
                    hexBuffer[index + 1] = hexChars[b & 15];
                }
                str = new String(hexBuffer);
            }
            return str;
        } finally {
            ((PooledHolder) this.second).release(hasher);
        }
    }

    /**
     * The flag is set before the future is cancelled with interruption. first is cleared, so a
     * second call does nothing.
     */
    public void cancel2() {
        PooledHolder task = (PooledHolder) this.first;
        if (task != null) {
            ((AtomicBoolean) task.second).set(true);
            ((ScheduledFuture) task.first).cancel(true);
        }
        this.first = null;
    }

    public ArrayList getDependentWorkIds(String prerequisiteId) {
        RoomExecutor workDatabase = (WorkDatabase_Impl) this.first;
        DialogDismissClickListener query = DialogDismissClickListener.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        // Binding NULL makes prerequisite_id=? match no row under SQL comparison rules.
        if (prerequisiteId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, prerequisiteId);
        }
        workDatabase.checkQueryThread();
        Cursor cursor = HashUtil.query(workDatabase, query, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL work_spec_id is kept as a null entry.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor and the query are released even if reading fails.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object get() {
        // Every call builds a new object from fresh values of both providers.
        return new DocumentType2((DocumentSource) ((ValueProvider) this.first).get(), (DispatcherHolder) ((ValueProvider) this.second).get());
    }

    @Override
    public void deliverBitmap(Bitmap bitmap, BitmapRecycler bitmapPool) {
        // Nothing happens unless the stream captured an IOException. Then the bitmap goes back to
        // the pool before the exception is rethrown unchecked.
        IOException exception = ((ExceptionCapturingStream) this.second).exception;
        if (exception != null) {
            if (bitmap != null) {
                bitmapPool.recycle(bitmap);
            }
            throw sneakyThrow(exception);
        }
    }

    @Override
    public void resetCounter() {
        // Sets the mark limit to the full buffer length under the stream's own lock.
        MarkableInputStream stream = (MarkableInputStream) this.first;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    public String getOrComputeHash(CacheKey key) {
        String hash;
        synchronized (((SizedCache) this.first)) {
            hash = (String) ((SizedCache) this.first).get(key);
        }
        // The lock is not held while hashing, so two threads may both compute the same key. Both
        // get the same string.
        if (hash == null) {
            hash = hashToHex(key);
        }
        // put runs on a hit as well as on a miss.
        synchronized (((SizedCache) this.first)) {
            ((SizedCache) this.first).put(key, hash);
        }
        return hash;
    }

    @Override
    public void onComplete(Task task) {
        PendingTaskRegistry registry = (PendingTaskRegistry) this.first;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
        // The source is removed whatever the task's outcome.
        synchronized (registry.lock) {
            registry.pendingTasks.remove(taskCompletionSource);
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // Only cancellation is expected here. Failure reports result code 1 with the surface, and
        // success reports code 0.
        Checks.check("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + th, th instanceof RequestCancelledException);
        ((ResultSupplier) this.first).accept(new SurfaceResult(1, (Surface) this.second));
    }

    @Override
    public void onSuccess(Object obj) {
        ((ResultSupplier) this.first).accept(new SurfaceResult(0, (Surface) this.second));
    }

    public void onAnalyticsEvent(int i, Bundle bundle) {
        bundle.toString();
        String string = bundle.getString("name");
        // Events without a name are dropped, and missing params become an empty bundle.
        if (string != null) {
            Bundle bundle2 = bundle.getBundle("params");
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            // An "_o" of "clx" routes to first, anything else to second. A null receiver drops the
            // event.
            EventReceiver invoice2 = "clx".equals(bundle2.getString("_o")) ? (TaggedHolder) this.first : (ActionDispatcher) this.second;
            if (invoice2 != null) {
                invoice2.onEvent(bundle2, string);
            }
        }
    }

    /**
     * Releases the lock before closing its channel. An IOException is logged and not thrown.
     */
    public void unlock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                return ViewInflater.concat("LangSysRecord[langSysTag=", (String) this.first, "]");
            case 11:
                Variable variable = (Variable) this.first;
                String str = "[ ";
                if (variable != null) {
                    // Prints the first 9 strengths, so strengths must hold at least 9. The loop is
                    // skipped when first is null.
                    for (int i = 0; i < 9; i++) {
                        str = ViewInflater.appendValue(d0_2.k(str), ((Variable) this.first).strengths[i], " ");
                    }
                }
                return ViewInflater.builderOf(str, "] ").append((Variable) this.first).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 12 holds the list in first and the billing object in second.
     */
    public DataHolder(com.android.billingclient.api.e_2 billing, ArrayList arrayList) {
        this.kind = 12;
        this.first = arrayList;
        this.second = billing;
    }

}
