/*
 * A one-method interface whose check() returns a yes-or-no result.
 */
package app.util;

public interface Checker {
    boolean check();
}
