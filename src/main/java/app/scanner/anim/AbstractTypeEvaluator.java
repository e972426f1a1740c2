/*
 * Abstract base for TypeEvaluator implementations that adds no members.
 */
package app.scanner.anim;

import android.animation.TypeEvaluator;

public abstract class AbstractTypeEvaluator implements TypeEvaluator {
}
