package app.util3;

/**
 * Single yes/no test that implementations decide.
 */
public interface Checker {
    boolean check();
}
