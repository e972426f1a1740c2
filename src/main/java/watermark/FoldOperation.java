/*
 * Dispatches on the kind fixed at construction. Kind 0 only checks its file argument for null and
 * returns Unit, while any other kind unboxes both Integer arguments.
 */
package watermark;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;


import java.io.File;

// Per-file action of the saved-stamps grid (kind 0), and an integer difference for any other kind
public final class FoldOperation implements Function2 {
    public final int kind;

    public FoldOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                File file = (File) first;
                ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(file, "<unused var>");
                return Unit.INSTANCE;
            }
            default: {
                int subtrahend = (Integer) first;
                // Argument order matters: invoke(3, 10) gives 10 - 3 = 7. A null Integer argument
                // throws on unboxing.
                return ((Integer) second).intValue() - subtrahend;
            }
        }
    }
}
