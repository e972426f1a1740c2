/*
 * Concrete BaseRenderer that adds nothing; it forwards the content object to the base constructor.
 */
package app.bezier;

import content.ContentInterface;

public class DefaultRenderer extends BaseRenderer {
    public DefaultRenderer(ContentInterface src) {
        super(src);
    }
}
