/*
 * Passes font loading results to host.b, cast to c_2, but only while busy is false. On success the
 * delivered typeface is passed to j, and h(false) is called when j returns true. On failure the
 * same is done with the typeface given at construction.
 */
package textappearance;

import fonts.FileParents;

import android.graphics.Typeface;

public final class PendingTypefaceCallback extends FileParents {
    public final Typeface typeface;
    public final com.google.android.material.internal.b_2 host;
    public boolean busy;

    public PendingTypefaceCallback(com.google.android.material.internal.b_2 host, Typeface typeface) {
        this.typeface = typeface;
        this.host = host;
    }

    @Override
    public final void onFailed(int reason) {
        if (!this.busy) {
            com.google.android.material.internal.c_2 hostTextView = (com.google.android.material.internal.c_2) this.host.b;
            if (hostTextView.j(this.typeface)) {
                hostTextView.h(false);
            }
        }
    }

    @Override
    public final void onTypefaceReady(Typeface typeface, boolean fontResolvedSynchronously) {
        if (!this.busy) {
            com.google.android.material.internal.c_2 hostTextView = (com.google.android.material.internal.c_2) this.host.b;
            if (hostTextView.j(typeface)) {
                hostTextView.h(false);
            }
        }
    }
}
