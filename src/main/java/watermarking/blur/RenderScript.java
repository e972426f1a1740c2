package watermarking.blur;

import android.content.Context;

/**
 * Stand-in for android.renderscript.RenderScript, which the host (JVM, Robolectric) cannot run and
 * recent Android versions deprecate: the context the watermark screens' background blur is built
 * in. The blur itself runs in plain Java (ScriptIntrinsicBlur here); this class holds nothing.
 */
public final class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /** Nothing is held natively, so there is nothing to free. */
    public void destroy() {
    }
}
