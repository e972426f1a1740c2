/*
 * Declares an ordered collection of p_2 entries: sub-views bounded by an endpoint and a bound
 * type, first and last entry access and removal, a reversed view L, and an element view X.
 */
package D7;

import java.util.Comparator;
import java.util.NavigableSet;
import java.util.Set;

public interface G_2 extends n_2, Iterable {
   G_2 L();

   NavigableSet X();

   G_2 a(final Object lowerEndpoint, final int lowerType, final int upperType, final Object upperEndpoint);

   G_2 c(final int boundType, final Object upperEndpoint);

   Comparator comparator();

   @Override
   Set entrySet();

   p_2 firstEntry();

   p_2 lastEntry();

   p_2 pollFirstEntry();

   p_2 pollLastEntry();

   G_2 z(final int boundType, final Object lowerEndpoint);
}
