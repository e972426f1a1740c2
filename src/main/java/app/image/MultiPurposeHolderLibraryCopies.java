/*
 * Library internals that the decompiler merged into app.image.MultiPurposeHolder (left out of the build: the app uses
 * the real libraries). The blocks copy: appcompat AlertDialog.Builder.create / AlertController.AlertParams.apply
 * (buildDialog); material BottomSheetBehavior's accessibility state action (perform); Coil RealWeakMemoryCache
 * (put, cleanUp, onTrimMemory and the mode-13 constructor); Glide's GIF header reader (readByte, readColor,
 * readInt, readShort, readUnsignedShort, skipBytes and the stream constructor); Glide BitmapBytesTranscoder
 * (transform and the mode-only constructor); the list constructor of mode 12. onComplete is a task generation
 * guard whose state class (TaskState) no file in the tree creates.
 */
package app.image.librarycopies;

import app.image.*;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import app.accessibility.SplitViewModel;
import app.bitmap.transform.BytesResource;
import app.collections.CollectionUtils;
import app.dialog.CircleElement;
import app.highlight.MenuItemAdapter;
import app.imageio.CalligraphyToolListener;
import app.imageio.ColorEntry;
import app.listener.ResultListener;
import app.memorycache.WeakBitmapEntry;
import app.options.ResultConsumer;
import app.resource.ColorSettings;
import app.task.TaskState;
import app.transform.BufferTransform;

import coil.memory.MemoryCache$Key;

import com.ixnetro.signaturemakerpros.Activities.NewUI.ViewALLActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.dashboard.DashboardFragment;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

class MultiPurposeHolder {
    public int mode;
    public Object target;
    public int counter;
    /**
     * Mode 10 gets an empty list with counter 16, and mode 12 a one-element list holding null with
     * counter 1. Mode 13 gets an empty map with counter 0. Any other mode gets JPEG at quality
     * 100, which transform() uses.
     */
    public MultiPurposeHolder(int mode) {
    	this.mode = mode;
        switch (mode) {
            case 10: {
                this.target = new LinkedList();
                this.counter = 16;
                return;
            }
            case 12: {
                this.counter = 1;
                this.target = Collections.singletonList(null);
                return;
            }
            case 13: {
                this.target = new LinkedHashMap();
                return;
            }
        }

        this.target = Bitmap.CompressFormat.JPEG;
        this.counter = 100;
    }
    /**
     * Mode 12 with counter 0, unlike the mode-only constructor, which sets counter 1 for mode 12.
     */
    public MultiPurposeHolder(final ArrayList target) {
        this.mode = 12;
        this.counter = 0;
        this.target = target;
    }
    /**
     * Mode 11 reader. counter starts at 0 and counts the bytes consumed by the read and skip
     * methods.
     */
    public MultiPurposeHolder(final InputStream target) {
        this.mode = 11;
        this.target = target;
    }
    /**
     * Valid only in mode 3, because target is cast to d_2. Each call creates a new dialog from the
     * parameters collected so far.
     */
    public androidx.appcompat.app.g_2 buildDialog() {
        androidx.appcompat.app.d_2 params = (androidx.appcompat.app.d_2)this.target;
        ContextThemeWrapper context = params.a;
        androidx.appcompat.app.g_2 dialog = new androidx.appcompat.app.g_2(context, this.counter);
        View customTitle = params.f;
        androidx.appcompat.app.f_2 controller = dialog.q;
        // A custom title view takes precedence, and the title text and both icon forms are then
        // ignored.
        if (customTitle != null) {
            controller.x = customTitle;
        } else {
            CharSequence title = params.e;
            if (title != null) {
                controller.d = title;
                TextView titleView = controller.v;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params.d;
            if (icon != null) {
                controller.t = icon;
                controller.s = 0;
                ImageView iconView = controller.u;
                if (iconView != null) {
                    iconView.setVisibility(0);
                    controller.u.setImageDrawable(icon);
                }
            }
            // An icon resource id replaces a drawable icon set just above. An id of 0 means none.
            int iconId = params.c;
            if (iconId != 0) {
                controller.t = null;
                controller.s = iconId;
                ImageView iconView = controller.u;
                if (iconView != null) {
                    if (iconId != 0) {
                        iconView.setVisibility(0);
                        controller.u.setImageResource(controller.s);
                    } else {
                        iconView.setVisibility(8);
                    }
                }
            }
        }
        CharSequence message = params.g;
        if (message != null) {
            controller.e = message;
            TextView messageView = controller.w;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        CharSequence positiveText = params.h;
        if (positiveText != null) {
            // Button ids -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
            // BUTTON_NEUTRAL.
            controller.c(-1, positiveText, params.i);
        }
        CharSequence negativeText = params.j;
        if (negativeText != null) {
            controller.c(-2, negativeText, params.k);
        }
        String neutralText = params.l;
        if (neutralText != null) {
            controller.c(-3, neutralText, params.m);
        }
        // A list is built only when an items array or an adapter is present.
        if (params.q != null || params.r != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView)params.b.inflate(controller.B, null);
            ListAdapter adapter;
            if (params.v) {
                adapter = new MenuItemAdapter(params, context, controller.C, params.q, listView);
            } else {
                int layout = params.w ? controller.D : controller.E;
                // A supplied adapter takes precedence; the items array is wrapped only when none
                // is given.
                adapter = params.r;
                if (adapter == null) {
                    adapter = new androidx.appcompat.app.e_2(context, layout, android.R.id.text1, params.q);
                }
            }
            controller.y = adapter;
            controller.z = params.x;
            // Only one click listener is installed, and s wins over y.
            if (params.s != null) {
                listView.setOnItemClickListener(new androidx.appcompat.app.b_2(params, controller));
            } else if (params.y != null) {
                listView.setOnItemClickListener(new androidx.appcompat.app.c_2(params, listView, controller));
            }
            // Choice modes 1 and 2 are ListView CHOICE_MODE_SINGLE and CHOICE_MODE_MULTIPLE. w,
            // set by setSingleChoiceItems, is checked first.
            if (params.w) {
                listView.setChoiceMode(1);
            } else if (params.v) {
                listView.setChoiceMode(2);
            }
            controller.f = listView;
        }
        View customView = params.t;
        if (customView != null) {
            controller.g = customView;
            controller.h = false;
        }
        // Outside touches cancel only a cancelable dialog. Otherwise that setting is left as the
        // dialog had it.
        dialog.setCancelable(params.n);
        if (params.n) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(params.o);
        // The dismiss listener is always set to null here.
        dialog.setOnDismissListener((DialogInterface.OnDismissListener)null);
        CircleElement keyListener = params.p;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }
    /**
     * counter is the BottomSheetBehavior state to apply, and the click is always reported as
     * handled.
     */
    public boolean perform(View view) {
        ((BottomSheetBehavior)this.target).setState(this.counter);
        return true;
    }
    /**
     * Drops entries whose bitmap has been collected and removes keys left empty. It also resets
     * the put count. put and onTrimMemory call it while holding this instance's lock.
     */
    public void cleanUp() {
        this.counter = 0;
        Iterator iterator = ((LinkedHashMap)this.target).values().iterator();
        while (iterator.hasNext()) {
            ArrayList list = (ArrayList)iterator.next();
            // Fast path for lists of at most one entry: the key is removed when there is no entry
            // or its bitmap is gone.
            if (list.size() <= 1) {
                WeakBitmapEntry entry = (WeakBitmapEntry)CollectionUtils.firstOrNull(list);
                Reference reference;
                Bitmap bitmap;
                if (entry != null && (reference = entry.bitmap) != null) {
                    bitmap = (Bitmap)reference.get();
                } else {
                    bitmap = null;
                }
                if (bitmap == null) {
                    iterator.remove();
                }
                continue;
            }
            int size = list.size();
            int removed = 0;
            for (int i = 0; i < size; i++) {
                // Subtracting removed offsets the left shift after each removal. With size 3 and
                // entry 0 cleared, i=1 reads index 0 and i=2 reads index 1.
                int index = i - removed;
                if (((WeakBitmapEntry)list.get(index)).bitmap.get() == null) {
                    list.remove(index);
                    removed++;
                }
            }
            if (list.isEmpty()) {
                iterator.remove();
            }
        }
    }
    /**
     * Counts one byte even at end of stream, and -1 & 255 yields 255.
     */
    public int readByte() throws IOException {
        this.counter++;
        return ((InputStream)this.target).read() & 255;
    }
    /**
     * Consumes four bytes and keeps the first three in order. The fourth is read and dropped, and
     * counter advances by 4.
     */
    public ColorEntry readColor() throws IOException {
        int first = this.readByte();
        int second = this.readByte();
        int third = this.readByte();
        this.readByte();
        return new ColorEntry(first, second, third);
    }
    /**
     * Little-endian: bytes 0x01, 0x02, 0x03, 0x04 give 0x04030201. Only a first-byte EOF returns
     * 0, and counter advances by 4 either way.
     */
    public int readInt() throws IOException {
        this.counter += 4;
        InputStream inputStream = (InputStream)this.target;
        int first = inputStream.read();
        if (first < 0) {
            return 0;
        }
        return first + (inputStream.read() << 8) + (inputStream.read() << 16) + (inputStream.read() << 24);
    }
    /**
     * Sign-extends the 16-bit value: 65535 becomes -1 and 32768 becomes -32768.
     */
    public int readShort() throws IOException {
        int n;
        int n2 = n = this.readUnsignedShort();
        if (n > Short.MAX_VALUE) {
            n2 = n - 65536;
        }
        return n2;
    }
    /**
     * Little-endian: bytes 0x34, 0x12 give 0x1234 (4660). The mask applies to the whole sum, and a
     * first-byte EOF gives 0.
     */
    public int readUnsignedShort() throws IOException {
        this.counter += 2;
        InputStream inputStream = (InputStream)this.target;
        int first = inputStream.read();
        if (first < 0) {
            return 0;
        }
        return 65535 & first + (inputStream.read() << 8);
    }
    /**
     * Valid only in mode 13, where target maps each key to a list of weak entries. It shares this
     * instance's lock with onTrimMemory, so sweeps never interleave with inserts.
     */
    public synchronized void put(MemoryCache$Key key, Bitmap bitmap, Map extras, int size) {
        LinkedHashMap cache = (LinkedHashMap)this.target;
        Object entries = cache.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            cache.put(key, entries);
        }
        ArrayList list = (ArrayList)entries;
        // The identity hash plus a reference check match the same bitmap object, never an equal
        // copy.
        int identityHashCode = System.identityHashCode(bitmap);
        WeakBitmapEntry entry = new WeakBitmapEntry(identityHashCode, new WeakReference<>(bitmap), extras, size);
        int count = list.size();
        int index = 0;
        // Entries stay ordered by size, largest first.
        while (true) {
            if (index >= count) {
                list.add(entry);
                break;
            }
            WeakBitmapEntry existing = (WeakBitmapEntry)list.get(index);
            if (size < existing.size) {
                index++;
                continue;
            }
            // The entry goes before the first one that is not larger. If that slot holds the same
            // bitmap, it is replaced rather than duplicated. For sizes [300, 200, 100], putting
            // 200 lands at index 1.
            if (existing.identityHashCode == identityHashCode && existing.bitmap.get() == bitmap) {
                list.set(index, entry);
            } else {
                list.add(index, entry);
            }
            break;
        }
        // Post-increment: the 11th put since the last sweep sees 10 and triggers cleanUp, which
        // resets counter to 0.
        if (this.counter++ >= 10) {
            this.cleanUp();
        }
    }
    public synchronized void onTrimMemory(int level) {
        // 10 is ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW and 20 is TRIM_MEMORY_UI_HIDDEN. Lower
        // levels and UI_HIDDEN skip the sweep.
        if (level >= 10 && level != 20) {
            this.cleanUp();
        }
    }
    /**
     * Compresses with the format and quality set in the mode-default constructor, then recycles
     * the source resource. The input must not be used afterwards.
     */
    public ColorSettings transform(ColorSettings resource, ResultConsumer options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap)resource.get()).compress((Bitmap.CompressFormat)this.target, this.counter, byteArrayOutputStream);
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
    public void skipBytes(int count) throws IOException {
        // counter advances before skipping, so it includes the count even if skipFully throws.
        this.counter += count;
        CalligraphyToolListener.skipFully((InputStream)this.target, count);
    }
    public void onComplete(Task task) {
        // A completion applies pending only while its generation still matches, so one finishing
        // after a newer request is ignored.
        int generation = this.counter;
        TaskState state = (TaskState)this.target;
        if (generation == state.generation) {
            state.current = state.pending;
        }
    }
}
