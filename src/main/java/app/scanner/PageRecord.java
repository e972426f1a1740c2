/*
 * Serializable holder for one page's path string.
 */
package app.scanner;

import java.io.Serializable;

public final class PageRecord implements Serializable {

    public String path;
}
