/* Stand-in for the pdfium fork's util.Size (not served): a page size in whole pixels. */
package com.garvatro.android.pdfreader.pdfium.util;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        return height ^ ((width << 16) | (width >>> 16));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
