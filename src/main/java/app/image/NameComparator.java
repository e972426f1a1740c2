package app.image;

import java.util.Comparator;

/**
 * Orders file names. Kind 0: plain string order (the typed-signature screen's bundled font list; the
 * stored font index points into that order, so it must stay stable).
 */
public final class NameComparator implements Comparator<String> {
    public final int kind;

    public NameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(String first, String second) {
        return first.compareTo(second);
    }
}
