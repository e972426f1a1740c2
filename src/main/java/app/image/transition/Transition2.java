/*
 * Applies a loaded result to an image target and reports whether it did.
 */
package app.image.transition;

import app.target.ImageTarget;

public interface Transition2 {
    boolean transition(Object result, ImageTarget imageTarget);
}
