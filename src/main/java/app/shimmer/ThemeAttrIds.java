/*
 * Holds twenty attribute resource ids in one static array, each one greater than the previous; the
 * class is abstract with no other members, so the array is only read statically.
 */
package app.shimmer;

/** Attribute resource ids of a styleable. */
public abstract class ThemeAttrIds {
  public static final int[] attrIds = new int[] {
          2130970203,
          2130970204,
          2130970205,
          2130970206,
          2130970207,
          2130970208,
          2130970209,
          2130970210,
          2130970211,
          2130970212,
          2130970213,
          2130970214,
          2130970215,
          2130970216,
          2130970217,
          2130970218,
          2130970219,
          2130970220,
          2130970221,
          2130970222
    };
}
