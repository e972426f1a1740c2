/*
 * Holds an immutable name string with an accompanying value string; equals is not overridden, so
 * instances compare by identity.
 */
package app.data;

import bd.i_2;

public final class WorkNamePair {

    public final String name;

    public final String value;

    public WorkNamePair(String name, String value) {
        i_2.f(name, "name");
        this.name = name;
        this.value = value;
    }
}
