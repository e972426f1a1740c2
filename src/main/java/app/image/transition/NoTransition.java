/*
 * Transition that does nothing and reports that it handled nothing. It also hosts shared instances
 * of both transitions.
 */
package app.image.transition;

import app.target.ImageTarget;

public final class NoTransition implements Transition2 {

    /**
     * Shared instances; neither class holds any state, so one of each is enough.
     */
    public static final NoTransition transition = new NoTransition();
    public static final CrossFadeTransition crossFade = new CrossFadeTransition();

    @Override
    public final boolean transition(Object result, ImageTarget imageTarget) {
        return false;
    }
}
