// Stand-in for RasmView's Brush enum (com.raedapps:rasmview, not served here): the predefined brushes.
package com.raed.rasmview;

public enum Brush {
    Pencil,
    Pen,
    Calligraphy,
    AirBrush,
    Marker,
    HardEraser,
    SoftEraser;

    public boolean isEraser() {
        return this == HardEraser || this == SoftEraser;
    }
}
