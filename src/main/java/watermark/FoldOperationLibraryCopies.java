// Left out of the build (build/left-out.txt): FoldOperation's kinds 1-10, kept verbatim from the first commit. They
// are kotlinx.coroutines' CoroutineContext folds (the context's toString, plus with the interceptor kept outermost,
// the thread-context element count, lookup and update of ThreadContextKt), merged into the app's FoldOperation;
// the build uses the served kotlinx-coroutines. FoldOperation keeps kind 0 (the saved-stamps grid's per-file action)
// and the default.
package watermark;

import sd.y_2;

final class FoldOperationLibraryCopies {
    public final int kind;

    FoldOperationLibraryCopies(int kind) {
        this.kind = kind;
    }

    public final Object j(Object first, Object second) {
        int kind = this.kind;
        Object result;
        switch (kind) {
            case 1: {
                String acc = (String) first;
                Qc.f_2 element = (Qc.f_2) second;
                i_2.f(acc, "acc");
                i_2.f(element, "element");
                // Joins element names with commas. For example, "" plus A gives "A", then "A" plus
                // B gives "A, B".
                if (acc.length() == 0) {
                    result = element.toString();
                } else {
                    result = acc + ", " + element;
                }
                return result;
            }
            case 2: {
                Qc.h_2 acc = (Qc.h_2) first;
                Qc.f_2 element = (Qc.f_2) second;
                Qc.h_2 combined = element;
                i_2.f(acc, "acc");
                i_2.f(combined, "element");
                // An entry in acc with the same key as element is dropped, so element replaces it.
                Qc.h_2 remaining = acc.l(element.getKey());
                Qc.i_2 empty = Qc.i_2.a;
                // If nothing else remains, element alone is the result.
                if (remaining != empty) {
                    Qc.d_2 interceptorKey = Qc.d_2.a;
                    // When an entry under key Qc.d_2.a is present, it is pulled out and put first
                    // in the new pair, so it stays outermost after every fold.
                    Qc.e_2 interceptor = (Qc.e_2) remaining.s(interceptorKey);
                    if (interceptor == null) {
                        combined = new Qc.b_2(element, remaining);
                    } else {
                        Qc.h_2 withoutInterceptor = remaining.l(interceptorKey);
                        if (withoutInterceptor == empty) {
                            combined = new Qc.b_2(interceptor, combined);
                        } else {
                            combined = new Qc.b_2(interceptor, new Qc.b_2(element, withoutInterceptor));
                        }
                    }
                }
                return combined;
            }
            // Kind 3 ignores the element and returns the incoming Boolean unchanged.
            case 3: {
                Boolean value = (Boolean) first;
                value.booleanValue();
                Qc.f_2 element = (Qc.f_2) second;
                return value;
            }
            case 4:
                return ((Qc.h_2) first).F((Qc.f_2) second);
            case 5:
                return ((Qc.h_2) first).F((Qc.f_2) second);
            case 6: {
                // Returns second minus first. For example, first 3 and second 10 give 7. The
                // default case does the same.
                int subtrahend = (Integer) first;
                return ((Integer) second).intValue() - subtrahend;
            }
            case 7: {
                // Counts every element, whatever its type.
                int count = (Integer) first;
                Qc.f_2 element = (Qc.f_2) second;
                return count + 1;
            }
            case 8: {
                // Only sd.v_2 elements change the accumulator. Starting from 0, the first match
                // becomes the element itself. After that the accumulator is not an Integer, so it
                // counts as 1, and the sequence runs 0, element, 2, 3.
                Qc.f_2 element = (Qc.f_2) second;
                if (element instanceof sd.v_2) {
                    Integer count = null;
                    if (first instanceof Integer) {
                        count = (Integer) first;
                    }
                    int value;
                    if (count != null) {
                        value = count;
                    } else {
                        value = 1;
                    }
                    if (value == 0) {
                        first = element;
                    } else {
                        first = value + 1;
                    }
                }
                return first;
            }
            case 9: {
                // Keeps the first sd.v_2 found. Later ones are ignored.
                sd.v_2 found = (sd.v_2) first;
                Qc.f_2 element = (Qc.f_2) second;
                result = null;
                if (found != null) {
                    result = found;
                } else if (element instanceof sd.v_2) {
                    result = (sd.v_2) element;
                }
                return result;
            }
            case 10: {
                y_2 state = (y_2) first;
                Qc.f_2 element = (Qc.f_2) second;
                // For each sd.v_2, stores the result of d(state.a) in b and the element in c, both
                // at index d, then advances d. Both arrays must have room for every match.
                if (element instanceof sd.v_2) {
                    sd.v_2 threadElement = (sd.v_2) element;
                    Object oldValue = threadElement.d(state.a);
                    Object[] values = state.b;
                    int index = state.d;
                    values[index] = oldValue;
                    sd.v_2[] elements = state.c;
                    state.d = index + 1;
                    elements[index] = threadElement;
                }
                return state;
            }
        }
        return null;
    }
}
