/*
 * Final subclass of DefaultRenderer that adds no behavior and only forwards its content to the
 * parent.
 */
package app.bezier;

import content.ContentInterface;

public final class SimpleRenderer extends DefaultRenderer {
    public SimpleRenderer(ContentInterface src) {
        super(src);
    }
}
