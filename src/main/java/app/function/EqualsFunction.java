/*
 * Two-argument p_2 function returning i_2.a of both arguments.
 */
package app.function;

import ad.p_2;

import bd.i_2;

public final class EqualsFunction implements p_2 {
    @Override
    public final Object j(Object obj, Object obj2) {
        return i_2.a(obj, obj2);
    }
}
