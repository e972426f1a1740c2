/*
 * Maps an integer data source value to the Transition2 to use.
 */
package app.image.transition;

public interface TransitionProvider {
    Transition2 transitionFor(int dataSource);
}
