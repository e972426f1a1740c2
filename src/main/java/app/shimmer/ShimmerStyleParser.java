/*
 * Reads shimmer attributes into a BitmapCacheManager spec. Kind 1 adds color handling on top of
 * the base parse; any other kind marks the spec as alpha shimmer at construction and defers fully
 * to the base parser.
 */
package app.shimmer;

import parser.BaseAttrParser;

import android.content.res.TypedArray;

public final class ShimmerStyleParser extends BaseAttrParser {
  public final int kind;

  public ShimmerStyleParser(int kind) {
    super(5);
    this.kind = kind;
    if (kind != 1) {
      ((BitmapCacheManager) spec).alphaShimmer = true;
    }
  }

  @Override
  public final BaseAttrParser self() {
    switch (kind) {

      default:
        return this;
    }
  }

  @Override
  public BaseAttrParser parse(TypedArray a) {
    switch (kind) {
      case 1: {
        var spec = (BitmapCacheManager) this.spec;
        super.parse(a);

        // keep the current alpha, take only the RGB part of the attribute
        if (a.hasValue(2)) {
          int c = a.getColor(2, spec.baseColor);
          // For example, a current 0x4CFFFFFF and an attribute 0xFF123456 give 0x4C123456.
          spec.baseColor = (c & 0x00ffffff) | (spec.baseColor & 0xff000000);
        }

        if (a.hasValue(12)) {
          spec.highlightColor = a.getColor(12, spec.highlightColor);
        }

        return this;
      }

      default: {
        return super.parse(a);
      }
    }
  }


}
