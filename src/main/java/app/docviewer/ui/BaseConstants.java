/*
 * Holds a public default constant of zero that is shared through this abstract base class.
 */
package app.docviewer.ui;

public abstract class BaseConstants {

    public static final int DEFAULT_VALUE = 0;

    static {
        Float.intBitsToFloat(1);
    }
}
