package watermarking;

/**
 * Where a watermark goes on the page or image: one of the nine grid cells, repeated over the whole
 * surface (TILE), or at the config's marginX/marginY (CUSTOM).
 */
public enum Alignment {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    CENTER_LEFT,
    CENTER,
    CENTER_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT,
    TILE,
    CUSTOM
}
