/*
 * Depending on which of its three constructors ran, serves as a request queue (a sequence counter,
 * a set of in-flight requests and two priority queues), as a holder of eleven layout views, or as
 * seven p0_2 maps. Every field is typed Object, and each method casts fields to the types that one
 * constructor stores. add and processWaiting expect the (d_2, l_2) constructor, while snapshot and
 * enqueueWithCallback expect the no-argument one.
 */
package app.ui.binding;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import r9.I0_2;
import r9.L0_2;
import r9.e1_2;
import r9.p0_2;

import A.c_2;
import U2.f_2;
import U2.j;
import V2.d_2;
import app.data.l_2;

public final class QueueResourceHolder {
    public final Object sequenceNumber;
    public final Object currentRequests;
    public final Object cacheQueue;
    public final Object networkQueue;
    public final Object network;
    public final Object cache;
    public final Object delivery;
    /**
     * The no-argument constructor leaves resolvedKeys, extras and keyMap null. In that case
     * resolveKey returns keys unchanged and snapshot skips copying extras.
     */
    public Object resolvedKeys;
    public Object extras;
    public Object pendingList;
    public Object keyMap;

    public QueueResourceHolder() {
        this.sequenceNumber = new p0_2();
        this.currentRequests = new p0_2();
        this.cacheQueue = new p0_2();
        this.networkQueue = new p0_2();
        this.network = new p0_2();
        this.cache = new p0_2();
        this.delivery = new p0_2();
        // A one-element array that resolveKey uses as a mutable counter, starting at 0.
        this.pendingList = new int[]{0};
    }

    /**
     * Stores the eleven views in the queue fields, in parameter order.
     */
    public QueueResourceHolder(RelativeLayout rootLayout, FrameLayout firstFrame, FrameLayout secondFrame, ConstraintLayout constraintLayout, MaterialRadioButton firstRadio, LinearLayout linearLayout, MaterialRadioButton secondRadio, PDFView pdfView, MaterialRadioButton thirdRadio, MaterialToolbar toolbar, TextView textView) {
        this.sequenceNumber = rootLayout;
        this.currentRequests = firstFrame;
        this.cacheQueue = secondFrame;
        this.networkQueue = constraintLayout;
        this.network = firstRadio;
        this.resolvedKeys = linearLayout;
        this.cache = secondRadio;
        this.extras = pdfView;
        this.delivery = thirdRadio;
        this.pendingList = toolbar;
        this.keyMap = textView;
    }

    public QueueResourceHolder(d_2 network, l_2 cache) {
        c_2 actionHolder = new c_2(new Handler(Looper.getMainLooper()));
        this.sequenceNumber = new AtomicInteger();
        this.currentRequests = new HashSet();
        this.cacheQueue = new PriorityBlockingQueue();
        this.networkQueue = new PriorityBlockingQueue();
        this.pendingList = new ArrayList();
        this.keyMap = new ArrayList();
        this.network = network;
        this.cache = cache;
        this.resolvedKeys = new f_2[4];
        this.delivery = actionHolder;
    }

    /**
     * Links the request to this holder, records it in currentRequests and numbers it. It then
     * sends the request to cacheQueue when y is true and to networkQueue otherwise.
     */
    public void add(j request) {
        request.x = this;
        synchronized ((HashSet) this.currentRequests) {
            ((HashSet) this.currentRequests).add(request);
        }
        // The first add gets 1 and each later one the next number, assigned before the request
        // enters either queue.
        request.r = ((AtomicInteger) this.sequenceNumber).incrementAndGet();
        request.a("add-to-queue");
        // Runs before queuing, so if it throws, the request stays in currentRequests but reaches
        // neither queue.
        processWaiting();
        if (!request.y) {
            ((PriorityBlockingQueue) this.networkQueue).add(request);
        } else {
            ((PriorityBlockingQueue) this.cacheQueue).add(request);
        }
    }

    /**
     * With resolvedKeys null, resolveKey returns the key as given, so G on cacheQueue receives the
     * caller's own key.
     */
    public void enqueueWithCallback(L0_2 key, I0_2 callback) {
        key = resolveKey(key);
        ((p0_2) this.cacheQueue).G(key, callback);
    }

    /**
     * Copies the entries of extras first when extras is set. It then passes each of the seven p0_2
     * fields to J with its own L0_2 constant, in a fixed order.
     */
    public e1_2 snapshot() {
        e1_2 table = new e1_2();
        p0_2 map = (p0_2) this.extras;
        if (map != null) {
            table.i.putAll(map.i);
        }
        table.J((p0_2) this.sequenceNumber, L0_2.x2);
        table.J((p0_2) this.currentRequests, L0_2.P6);
        table.J((p0_2) this.cacheQueue, L0_2.m1);
        table.J((p0_2) this.networkQueue, L0_2.F4);
        table.J((p0_2) this.network, L0_2.p5);
        table.J((p0_2) this.cache, L0_2.k2);
        table.J((p0_2) this.delivery, L0_2.O4);
        return table;
    }

    // Any entry in the list fails here: null throws a NullPointerException, anything else a ClassCastException.
    public void processWaiting() {
        synchronized ((ArrayList) this.keyMap) {
            Iterator iterator = ((ArrayList) this.keyMap).iterator();
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw new NullPointerException();
                }
                throw new ClassCastException();
            }
        }
    }

    /**
     * With resolvedKeys null, returns the key unchanged. Otherwise it returns the key mapped
     * earlier, or builds a new one from Xi plus the counter, stepping until resolvedKeys lacks it.
     * Example: with the counter at 0 and Xi0 already in the set, the result is Xi1, stored for
     * this key, and the counter is left at 2.
     */
    public L0_2 resolveKey(L0_2 key) {
        if ((HashSet) this.resolvedKeys != null) {
            L0_2 resolved = (L0_2) ((HashMap) this.keyMap).get(key);
            if (resolved == null) {
                int[] counter = (int[]) this.pendingList;
                do {
                    resolved = new L0_2("Xi" + counter[0]++, true);
                } while (((HashSet) this.resolvedKeys).contains(resolved));
                ((HashMap) this.keyMap).put(key, resolved);
            }
            return resolved;
        }
        return key;
    }
}
