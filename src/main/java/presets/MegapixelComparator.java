package presets;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Orders the document scanner's picture sizes, each a Pair of a size and its megapixels: kind 17 (the full size
 * list) and kind 18 (the four size cards) both put the most megapixels first.
 */
public final class MegapixelComparator implements Comparator<Object> {
    public final int kind;

    public MegapixelComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        int first = ((Number) ((Pair) a).getSecond()).intValue();
        int second = ((Number) ((Pair) b).getSecond()).intValue();
        return Integer.compare(second, first);
    }
}
