// Stand-in for RasmView's BrushesRepository (com.raedapps:rasmview, not served here): a config for each predefined brush.
package com.raed.rasmview;

import android.content.res.Resources;

public final class BrushesRepository {
    private final Resources resources;

    public BrushesRepository(Resources resources) {
        this.resources = resources;
    }

    public Resources getResources() {
        return resources;
    }

    public BrushConfig get(Brush brush) {
        BrushConfig config = new BrushConfig();
        switch (brush) {
            case Pencil:
                config.setSize(0.1f);
                config.setFlow(0.8f);
                break;
            case Pen:
                config.setSize(0.15f);
                break;
            case Calligraphy:
                config.setSize(0.2f);
                config.angle = 45f;
                break;
            case AirBrush:
                config.setSize(0.4f);
                config.setFlow(0.3f);
                config.softEdges = true;
                break;
            case Marker:
                config.setSize(0.4f);
                config.setFlow(0.6f);
                break;
            case HardEraser:
                config.setSize(0.3f);
                config.isEraser = true;
                break;
            case SoftEraser:
                config.setSize(0.4f);
                config.isEraser = true;
                config.softEdges = true;
                break;
        }
        return config;
    }
}
