/*
 * Ties an E_2 entry to the lifecycle of owner n: each call to l either passes super.a to q's j
 * once the owner is DESTROYED, or updates the entry with e(), which compares the state against
 * STARTED.
 */
package androidx.lifecycle;

public final class D_2 extends E_2 implements u_2
{
    public final F_2 q;

    public final w_2 n;
    
    public D_2(final F_2 settings, final w_2 owner, final J_2 documentType2) {
        super(settings, documentType2);
        this.q = settings;
        this.n = owner;
    }
    
    @Override
    public final void b() {
        this.n.getLifecycle().c(this);
    }
    
    @Override
    public final boolean d(final w_2 calligraphyToolListener) {
        // Matches by identity, so only the exact owner object counts.
        return this.n == calligraphyToolListener;
    }
    
    @Override
    public final boolean e() {
        return this.n.getLifecycle().b().a(o_2.STARTED);
    }
    
    @Override
    public final void l(final w_2 calligraphyToolListener, final n_2 chooserClickListener) {
        o_2 state = this.n.getLifecycle().b();
        // A destroyed owner gets no further update.
        if (state == o_2.DESTROYED) {
            this.q.j(super.a);
            return;
        }
        // Repeat until the state no longer changes while the observer is updated.
        for (o_2 previewClickListener = null; previewClickListener != state; ) {
            this.a(this.e());
            final o_2 nextState = this.n.getLifecycle().b();
            previewClickListener = state;
            state = nextState;
        }
    }
}
