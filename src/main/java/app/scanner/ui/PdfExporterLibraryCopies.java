package app.scanner.ui;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.loader.ModelLoader;
import app.loader.ModelLoaderFactory;
import app.loader.ModelLoaderRegistry;
import app.loader.ResourceModelLoader;
import app.loader.ResourceOpener;

import com.bumptech.glide.SharedHelpers;

/**
 * Left out of the build: Glide's resource model-loader factories (com.bumptech.glide.load.model.ResourceLoader's
 * AssetFileDescriptorFactory and the drawable factory of DirectResourceLoader), once merged into PdfExporter. Lines
 * moved verbatim from PdfExporter.
 */
public final class PdfExporterLibraryCopies implements ModelLoaderFactory, ResourceOpener {
    public final int mode;
    public final Context context;

    public PdfExporterLibraryCopies(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public Class getDataClass() {
        return Drawable.class;
    }

    @Override
    public Object open(int i, Resources.Theme theme, Resources resources) {
        Context context = this.context;
        return SharedHelpers.getDrawable(context, context, i, theme);
    }

    @Override
    public void close(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public ModelLoader build(ModelLoaderRegistry modelLoaderRegistry) {
        // Mode 1 loads drawables through this object's open method. Every other mode wraps the
        // registry's Integer-to-AssetFileDescriptor loader.
        switch (this.mode) {
            case 1:
                Context resourceContext = this.context;
                return new ResourceModelLoader(resourceContext, this);
            default:
                ModelLoader loader = modelLoaderRegistry.getLoader(Integer.class, AssetFileDescriptor.class);
                Context assetContext = this.context;
                return new ResourceModelLoader(assetContext, loader);
        }
    }
}
