/*
 * Runs one of several callbacks on the object read from this.b, chosen by the variant passed after
 * the seven arguments that go to the superclass. Variant 0 redraws a RasmView, and 1 hands each
 * entry of a lock-guarded collection the part that matches a given set of ints. Variant 2 forwards
 * a throwable, and any other value acts on a CropImageActivity. Any throwable from a branch is
 * rethrown unchanged through sneakyThrow, so checked exceptions escape invoke without being
 * declared.
 */
package app.callbacks;

import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.raed.rasmview.RasmView;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReferenceCallbackAdapter extends bd.h_2 implements Function1 {


    /**
     * Selects the branch of invoke; 0, 1 and 2 have their own branches, and any other value,
     * negative ones included, takes the crop branch.
     */
    public final int variant;


    public ReferenceCallbackAdapter(
            int arity,
            Object receiver,
            Class<?> owner,
            String name,
            String signature,
            int flags,
            int mode,
            int variant
    ) {
        // All seven arguments go to the superclass unchanged; only variant is kept here.
        super(arity, receiver, owner, name, signature, flags, mode);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int variant1 = variant;
            if (variant1 == 0) {
                Ia.b_2 p0 = (Ia.b_2) o;

                Intrinsics.checkNotNullParameter(p0, "p0");
                RasmView rasmView = (RasmView) this.b;
                w9.a_2 renderer = rasmView.q;
                Aa.a_2 canvasState = rasmView.a;
                // getClass() only serves to throw NullPointerException when q is null.
                renderer.getClass();
                // r is recomputed from a by a static call and the view is invalidated so the next
                // draw uses it; the argument is only null-checked.
                rasmView.r = w9.a_2.C(canvasState);
                rasmView.invalidate();
                return Unit.INSTANCE;
            } else if (variant1 == 1) {
                Set p02 = (Set) o;

                Intrinsics.checkNotNullParameter(p02, "p0");
                E1.l_2 synchronizedCache = (E1.l_2) this.b;
                ReentrantLock reentrantLock = synchronizedCache.d;
                // Only the call that builds entries holds the lock, and finally releases it even
                // if that call throws; the per-entry calls below run unlocked.
                reentrantLock.lock();
                List entries;
                try {
                    entries = Nc.i_2.n0((Iterable) synchronizedCache.c.values());
                } finally {
                    reentrantLock.unlock();
                }
                for (E1.q_2 cacheEntry : (List<E1.q_2>) entries) {
                    cacheEntry.getClass();
                    int[] support = cacheEntry.b;
                    Set set = EmptySet.INSTANCE;
                    // An empty int array matches nothing; a single int that the set contains
                    // selects d; with several ints, c[i] is collected for each index i whose int
                    // the set contains, so ints {3, 7, 9} with set {7, 9} collect c[1] and c[2].
                    if (support.length != 0) {
                        if (support.length != 1) {
                            Oc.i_2 builder = new Oc.i_2();
                            int i11 = 0;

                            for (int i12 : support) {
                                int i13 = i11 + 1;
                                // contains() boxes the int to Integer, so the incoming set must
                                // hold Integers to match.
                                if (p02.contains(i12)) {
                                    builder.add(cacheEntry.c[i11]);
                                }
                                i11 = i13;
                            }
                            set = a.a_2.d(builder);
                        } else if (p02.contains(support[0])) {
                            set = cacheEntry.d;
                        }
                    }
                    // Entries with no match are skipped, so a.a is called only with a non-empty
                    // set.
                    if (!set.isEmpty()) {
                        cacheEntry.a.a(set);
                    }
                }
                return Unit.INSTANCE;
            } else if (variant1 == 2) {
                ((nd.d0_2) this.b).k((Throwable) o);
                return Unit.INSTANCE;

            }
            else {
                y3.m_2 p0 = (y3.m_2) o;

                Intrinsics.checkNotNullParameter(p0, "p0");
                CropImageActivity cropImageActivity = (CropImageActivity) this.b;
                int i2 = CropImageActivity.y;
                cropImageActivity.getClass();
                int ordinal = p0.ordinal();
                if (ordinal == 0) {
                    File createTempFile = File.createTempFile("tmp_image_file", ".png", cropImageActivity.getCacheDir());
                    createTempFile.createNewFile();
                    createTempFile.deleteOnExit();
                    Uri q = Y7.v0_2.q(cropImageActivity, createTempFile);
                    cropImageActivity.q = q;
                    cropImageActivity.x.a(q);
                } else if (ordinal == 1) {
                    cropImageActivity.r.a("image/*");
                }
                return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Callers see the exception from the branch itself, such as an IOException from
            // createTempFile, rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
