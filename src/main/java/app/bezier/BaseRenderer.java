/*
 * Abstract base for the Renderer implementations shown here. It keeps the content object passed to
 * the constructor and returns it from getContent. Nothing shown assigns the public source, reader
 * and cacheEntry fields, so they stay null until outside code sets them.
 */
package app.bezier;

import android.graphics.RectF;

import java.io.IOException;

import rendering.Renderer;
import rendering.RenderState;
import reading.Reader;
import cache.CacheEntry;
import content.ContentInterface;
import content.ContentSource;
import page.PageInfo;
import bounds.BoundsContext;

public abstract class BaseRenderer implements Renderer {
    public RenderState source = null;
    public Reader reader = null;
    public CacheEntry cacheEntry = null;
    public final ContentInterface options;

    public BaseRenderer(ContentInterface src) {
        this.options = src;
    }

    /**
     * Returns null in this base class, and neither DefaultRenderer nor SimpleRenderer overrides
     * it.
     */
    public RectF computeBounds(PageInfo page, BoundsContext context) throws IOException {
        return null;
    }

    @Override
    public final ContentSource getContent() {
        return options;
    }
}
