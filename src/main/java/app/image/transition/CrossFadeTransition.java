/*
 * Cross-fades an ImageView from its current picture to a newly loaded Drawable. As a
 * TransitionProvider, however, it returns the shared NoTransition for every data source value.
 */
package app.image.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import app.target.ImageTarget;

public final class CrossFadeTransition implements Transition2, TransitionProvider {
    /**
     * Casts result to Drawable, which throws if it is anything else. Always returns true once the
     * view holds the fading drawable.
     */
    @Override
    public boolean transition(Object result, ImageTarget target) {
        Drawable newDrawable = (Drawable) result;
        ImageView view = target.view;
        Drawable previous = view.getDrawable();
        Drawable start;
        // An empty view fades in from a fully transparent ColorDrawable(0), so the two-layer
        // drawable always has a non-null first layer.
        if (previous == null) {
            start = new ColorDrawable(0);
        } else {
            start = previous;
        }
        TransitionDrawable td = new TransitionDrawable(new Drawable[]{start, newDrawable});
        // With cross-fade disabled, the old layer stays opaque while the new one fades in over it.
        td.setCrossFadeEnabled(false);
        td.startTransition(300);
        view.setImageDrawable(td);
        return true;
    }

    /**
     * Ignores dataSource and returns NoTransition.transition for every value.
     */
    @Override
    public Transition2 transitionFor(int dataSource) {
        return NoTransition.transition;
    }
}
