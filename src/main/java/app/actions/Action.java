package app.actions;

/**
 * A step to run later, with no argument and no result.
 */
public interface Action {
    void execute();
}
