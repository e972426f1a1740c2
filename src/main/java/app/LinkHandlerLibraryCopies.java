package app;

import com.google.android.gms.internal.mlkit_vision_text_common.zzrc;
import format.ValueAppender;
import o.t_2;
import A0.G0_2;
import A0.K0_2;
import I.n_2;
import android.graphics.RectF;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.H_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.m_2;
import c3.C_2;
import c3.F_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmv;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzpb;
import com.google.android.gms.internal.mlkit_vision_text_common.zzqs;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrg;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzlk;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.e_2;
import com.google.android.material.internal.o_2;
import com.google.android.material.internal.p_2;
import com.google.common.util.concurrent.x_2;
import format.ValueSource;
import geometry.TouchPoint;
import listeners.StateListener;
import touch.TouchEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import o.s_2;

/**
 * Library internals that were merged into LinkHandler, moved here verbatim and left out of the build: appcompat
 * ActionMenuPresenter menu callbacks (P, b), Lottie/Glide value appenders and engine-resource release (appendValue,
 * releaseBitmap), CameraX capture-callback wrapper (wrapCallback), a multi-touch gesture detector (TouchEvent
 * constructor, getRotation, getCenter, getSpan), Guava/concurrent futures combination (combineFutures, cancelAll),
 * emoji2 / bidi text direction (checkDirection), a state-listener set (setState), Material BottomSheet insets (m),
 * Play Billing's event logger (logEvent, zza) and their constructors.
 */
final class LinkHandlerLibraryCopies {
    public LinkHandler(boolean enabled) {
        this.kind = 0;
        payload = Collections.synchronizedList(new ArrayList());
        busy = enabled;
    }
    /**
     * Leaves payload null and busy false.
     */
    public LinkHandler(int dummy, boolean unused) {
        this.kind = dummy;
    }

    public LinkHandler(int dummy) {
        this.kind = dummy;
        switch (dummy) {
            case 7:
                Handler handler = new Handler(Looper.getMainLooper(), new F_2(0));
                this.payload = handler;
                return;
            default:
                payload = new LinkedHashSet();
                return;
        }
    }
    public LinkHandler(Object target, int dummy) {
        this.kind = dummy;
        this.payload = target;
    }

    public LinkHandler(StringBuilder sb) {
        this.kind = 4;
        this.payload = sb;
        this.busy = true;
    }
    /**
     * Kind 13. busy is the answer checkDirection gives when the direction is undecided or payload
     * is null.
     */
    public LinkHandler(y0.g_2 target, boolean fallback) {
        this(target, 13);
        this.busy = fallback;
    }

    public LinkHandler(boolean kind, zzmv zzVar) {
        this.kind = 6;
        this.busy = kind;
        this.payload = zzVar;
    }
    public LinkHandler(TouchEvent event) {
        this.kind = 9;
        this.payload = new ArrayList();
        int pointerCount = ((MotionEvent)event.motionEvent).getPointerCount();
        boolean stateChanged = false;
        for (int i = 0; i < pointerCount; i++) {
            TouchPoint point = null;
            if (((ArrayList)payload).size() > i) {
                point = (TouchPoint)((ArrayList)payload).get(i);
            }
            if (point == null) {
                point = new TouchPoint();
                point.x = 0.0f;
                point.y = 0.0f;
                ((ArrayList)payload).add(point);
            }
            point.x = event.getX(i);
            point.y = event.getY(i);
        }
        // The pivot goes in at index 1, so busy records that index 1 is the pivot. Inserting at 1
        // needs at least one pointer. With one pointer the list becomes [pointer, pivot], and
        // rotation and span then use the pivot as the second point.
        TouchPoint extra = (TouchPoint) event.pivot;
        stateChanged = extra != null;
        this.busy = stateChanged;
        if (this.busy) {
            ((ArrayList)payload).add(1, extra);
        }
    }
    public LinkHandler(w.j target, H.h_2 handler) {
        this.kind = 12;
        this.busy = false;
        this.payload = new e_2(18);
    }
    @Override
    public boolean P(o.j menu) {
        H_2 outer = (H_2)payload;
        outer.b.onMenuOpened(108, menu);
        return true;
    }

    /**
     * busy flags the first value, so no separator precedes it: appending 3 then 5 gives "3, 5".
     * Only state is written; obj is ignored.
     */
    @Override
    public void appendValue(ValueSource obj, int state) {
        StringBuilder sb = (StringBuilder)payload;
        if (busy) {
            busy = false;
        } else {
            sb.append(", ");
        }
        sb.append(state);
    }

    /**
     * busy guards against re-entry: a call made while the close is in progress returns at once.
     */
    @Override
    public void b(o.j menu, boolean closeAllMenus) {
        H_2 outer = (H_2)payload;
        if (busy) {
            return;
        }

        busy = true;
        ActionMenuView menuView = outer.a.a.a;
        if (menuView != null) {
            m_2 presenter = menuView.y0;
            if (presenter != null) {
                presenter.l();
                s_2 popup = presenter.w0;
                if (popup != null && popup.b()) {
                    popup.i.dismiss();
                }
            }
        }

        outer.b.onPanelClosed(108, menu);
        busy = false;
    }

    /**
     * While busy, every wrapped callback adds its future to the shared list, so combineFutures and
     * cancelAll can reach it. The composite lists the holder before the caller's callback.
     */
    public CameraCaptureSession.CaptureCallback wrapCallback(CameraCaptureSession.CaptureCallback callback) {
        if (busy) {
            CaptureHolder holder = new CaptureHolder(0);
            x_2 async = (x_2) holder.future;
            ((List)payload).add(async);

            async.addListener(new DispatchRunnable(0, this, holder, (x_2)async), com.bumptech.glide.c_2.i());

            List list = Arrays.asList(holder, callback);
            return new V9.j(list);
        } else {
            return callback;
        }
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Angle of the line from the second point to the first, mapped from atan2's (-180, 180] into
     * [0, 360). Example: first (0,0), second (1,1) gives atan2(-1,-1) = -135, returned as 225.
     */
    public float getRotation() {
        ArrayList points = (ArrayList)payload;
        if (points.size() != 2) {
            return 0.0f;
        }

        TouchPoint first = (TouchPoint) points.get(0);
        TouchPoint second = (TouchPoint) points.get(1);
        float angle = (float) Math.toDegrees(Math.atan2(first.y - second.y, first.x - second.x));
        return angle < 0.0f ? angle + 360.0f : angle;
    }

    /**
     * With a pivot, index 1 holds it and wins. Two points give their midpoint, e.g. (0,0) and
     * (4,2) give (2,1). An empty list throws IndexOutOfBoundsException.
     */
    public TouchPoint getCenter() {
        ArrayList points = (ArrayList)payload;
        if (busy) {
            return (TouchPoint) points.get(1);
        } else if (points.size() == 2) {
            TouchPoint first = (TouchPoint) points.get(0);
            TouchPoint second = (TouchPoint) points.get(1);
            RectF rect = new RectF(first.x, first.y, second.x, second.y);
            return new TouchPoint(rect.centerX(), rect.centerY());
        } else {
            TouchPoint first = (TouchPoint) points.get(0);
            return new TouchPoint(first.x, first.y);
        }
    }

    /**
     * Distance between the two points, never less than 1, so a zero distance never yields zero.
     * Example: (0,0) and (3,4) give 5. Any count other than two gives 1.
     */
    public float getSpan() {
        ArrayList points = (ArrayList)payload;
        if (points.size() != 2) {
            return 1.0f;
        }

        TouchPoint first = (TouchPoint) points.get(0);
        TouchPoint second = (TouchPoint) points.get(1);
        float dx = first.x - second.x;
        float dy = first.y - second.y;
        return Math.max((float) Math.sqrt(dx * dx + dy * dy), 1.0f);
    }

    /**
     * With no futures, a result is returned at once. Otherwise a snapshot is combined, so futures
     * added later are not part of it.
     */
    public x_2 combineFutures() {
        List<x_2> futures = (List<x_2>) payload;
        if (futures.isEmpty()) {
            return I.l_2.c;
        } else {
            List<x_2> copy = new ArrayList<>(futures);
            n_2 allFuture = new n_2(new ArrayList<>(copy), false, com.bumptech.glide.c_2.i());
            ResultMapper callback = new ResultMapper(0);
            H.a_2 executor = com.bumptech.glide.c_2.i();
            x_2 result = I.j.f(allFuture, new Z4.a_2(callback), executor);
            return I.j.d(result);
        }
    }

    /**
     * Returns true when the first strong character in text[0, length) is right-to-left, false when
     * it is left-to-left-to-right, and otherwise the busy fallback. length must lie in
     * 0..text.length(), else IllegalArgumentException.
     */
    public boolean checkDirection(int length, CharSequence text) {
        // check boundaries
        if (text == null || length < 0 || text.length() - length < 0) {
            throw new IllegalArgumentException();
        }
        y0.g_2 base = (y0.g_2) payload;
        if (base == null) {
            return isBusy();
        } else {
            int dir = 2; // unknown

            // iterate up to length
            for (int i = 0; i < length && dir == 2; i++) {
                // Java directionality values: 0 LEFT_TO_RIGHT, 1 RIGHT_TO_LEFT, 2
                // RIGHT_TO_LEFT_ARABIC, 14/15 LRE/LRO, 16/17 RLE/RLO; all others leave dir
                // unknown.
                byte type = Character.getDirectionality(text.charAt(i));
                LinkHandler specialState = y0.h_2.a;
                if (type == 0) {
                    dir = 1;
                } else if (type != 1 && type != 2) {
                    switch (type) {
                        case 14:
                        case 15:
                            dir = 1;
                            break;
                        case 16:
                        case 17:
                            dir = 0;
                            break;
                        default:
                            dir = 2;
                            break;
                    }
                } else {
                    dir = 0;
                }
            }

            // final decision based on dir
            if (dir == 0) {
                return true;
            } else if (dir != 1) {
                return isBusy();
            } else {
                return false;
            }
        }
    }

    /**
     * busy marks a recycle in progress. The lock is reentrant, so a nested call made from
     * recycle() on the same thread sees busy and posts message 1 to the handler instead of
     * recycling again.
     */
    public synchronized void releaseBitmap(C_2 resource, boolean immediate) {
        if (busy || immediate) {
            Handler handler = (Handler) payload;
            handler.obtainMessage(1, resource).sendToTarget();
            return;
        }
        // else attempt recycle synchronously
        busy = true;
        resource.recycle();
        busy = false;
    }

    /**
     * Kind 1 notifies every listener on each call, even when the state is unchanged. Other kinds
     * act only on a real change.
     */
    public void setState(boolean newState) {
        switch (kind) {
            case 1:
                busy = newState;
                for (Object listener : (LinkedHashSet) payload) {
                    StateListener cb = (StateListener) listener;
                    cb.onStateChanged(busy);
                }
                break;
            default:
                if (newState != busy) {
                    busy = newState;
                    if (!newState) {
                        e_2 extra = (e_2) payload;
                        synchronized (extra.b) {}
                    }
                }
                break;
        }
    }

    /**
     * Cancels a snapshot, so changes to the shared list during cancel(true) do not disturb the
     * loop. A null entry throws and leaves the rest uncancelled.
     */
    public void cancelAll() {
        LinkedList<x_2> list = new LinkedList((List) payload);
        while (!list.isEmpty()) {
            x_2 future = (x_2) list.poll();
            Objects.requireNonNull(future);
            ((x_2) future).cancel(true);
        }
    }

    @Override
    public K0_2 m(View v, K0_2 wic, Fc.e_2 initial) {
        int leftR = 0;
        G0_2 g = wic.a;
        p0.c_2 insetsP = g.f(519);
        p0.c_2 ioU = g.f(32);

        BottomSheetBehavior behaviorP = (BottomSheetBehavior)payload;
        behaviorP.w = insetsP.b;

        boolean rtl = o_2.h(v);
        int paddingBottom = v.getPaddingBottom();
        int sPos = v.getPaddingLeft();
        leftR = v.getPaddingRight();

        // In RTL the left padding starts from initial.c and the right from initial.a, mirroring
        // the LTR case.
        if (behaviorP.o) {
            behaviorP.v = wic.a();
            paddingBottom = behaviorP.v + initial.d;
        }
        if (behaviorP.p) {
            if (rtl) {
                sPos = initial.c + insetsP.a;
            } else {
                sPos = initial.a + insetsP.a;
            }
        }
        if (behaviorP.q) {
            if (rtl) {
                leftR = initial.a + insetsP.c;
            } else {
                leftR = initial.c + insetsP.c;
            }
        }

        ViewGroup.MarginLayoutParams vParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        boolean marginsChanged = false;

        if (behaviorP.s && vParams.leftMargin != insetsP.a) {
            vParams.leftMargin = insetsP.a;
            marginsChanged = true;
        }

        if (behaviorP.t && vParams.rightMargin != insetsP.c) {
            vParams.rightMargin = insetsP.c;
            marginsChanged = true;
        }

        if (behaviorP.u && vParams.topMargin != insetsP.b) {
            vParams.topMargin = insetsP.b;
            marginsChanged = true;
        }

        // setLayoutParams is called only when a margin actually changed, avoiding a needless
        // layout request.
        if (marginsChanged) {
            v.setLayoutParams(vParams);
        }

        v.setPadding(sPos, v.getPaddingTop(), leftR, paddingBottom);
        if (busy) {
            behaviorP.m = ioU.d;
        }

        if (behaviorP.o || busy) {
            behaviorP.W();
            return wic;
        }

        return wic;
    }

    /**
     * busy means initialization failed. Any failure while logging is swallowed and only reported
     * to the log.
     */
    public void logEvent(zzlk zzVar) {
        if (busy) {
            zze.zzl("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            z6.p_2 loggingClient = (z6.p_2) payload;
            loggingClient.a(w6.d_2.a(zzVar), new q8.f_2(16));
        } catch (Throwable t) {
            zze.zzl("BillingLogger", "logging failed.");
        }
    }

    @Override
    public zzqs zza() {
        boolean someBoolean = busy;
        zzmv vm = (zzmv)payload;

        zzmx builder = new zzmx();
        // busy selects the thick type, otherwise the thin one.
        builder.zze(someBoolean ? zzmu.TYPE_THICK : zzmu.TYPE_THIN);

        zzpb subB = new zzpb();
        subB.zzb(vm);

        builder.zzg(subB.zzc());
        return zzrg.zzf(builder);
    }
    // comments that stood before the moved constructors
    // 0
    // kind 7 holds a main-thread handler, every other kind a listener set
    // 4
    // 6
    // 9
    // 12
}
