/*
 * A NavigableSet over the elements of a G_2 that hands every query to it. Neighbour lookups such
 * as ceiling or lower take a one-sided range view of the backing and read that view's first or
 * last entry through G.o_2.a. Range methods wrap the backing's sub-views in new H_2 instances.
 * size is the size of the backing's entrySet rather than a count kept here.
 */
package D7;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.SortedSet;

public final class H_2 extends E_2 implements NavigableSet, SortedSet {
   // Bound types passed to the ranges: 2 = inclusive, 1 = exclusive.
   public final G_2 a;

   public H_2(final G_2 backing) {
      this.a = backing;
   }

   @Override
   public final Object ceiling(final Object e) {
      // Inclusive tail from e, then its first entry: the smallest element, by the comparator, that
      // is not below e.
      return G.o_2.a(a.z(2, e).firstEntry());
   }

   @Override
   public final void clear() {
      a.clear();
   }

   @Override
   public final Comparator comparator() {
      return a.comparator();
   }

   @Override
   public final boolean contains(final Object e) {
      return a.contains(e);
   }

   @Override
   public final boolean containsAll(final Collection targets) {
      return a.containsAll(targets);
   }

   @Override
   public final Iterator descendingIterator() {
      return descendingSet().iterator();
   }

   @Override
   public final NavigableSet descendingSet() {
      return new H_2(a.L());
   }

   @Override
   public final Object first() {
      // first and last throw NoSuchElementException when the backing has no entry; the other
      // lookups pass a possibly null entry to G.o_2.a instead.
      final p_2 entry = a.firstEntry();
      if (entry == null) {
         throw new NoSuchElementException();
      }
      return entry.b();
   }

   @Override
   public final Object floor(final Object e) {
      // Inclusive head up to e, then its last entry: the greatest element not above e.
      return G.o_2.a(a.c(2, e).lastEntry());
   }

   @Override
   public final SortedSet headSet(final Object toElement) {
      // SortedSet.headSet excludes toElement, hence bound type 1.
      return a.c(1, toElement).X();
   }

   @Override
   public final NavigableSet headSet(final Object toElement, final boolean inclusive) {
      final int boundType = inclusive ? 2 : 1;
      return new H_2(a.c(boundType, toElement));
   }

   @Override
   public final Object higher(final Object e) {
      // An exclusive tail skips an element equal to e, so the result is strictly greater.
      return G.o_2.a(a.z(1, e).firstEntry());
   }

   @Override
   public final boolean isEmpty() {
      return a.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      final Iterator entries = a.entrySet().iterator();
      return new o_2(entries, 0);
   }

   @Override
   public final Object last() {
      final p_2 entry = a.lastEntry();
      if (entry == null) {
         throw new NoSuchElementException();
      }
      return entry.b();
   }

   @Override
   public final Object lower(final Object e) {
      // An exclusive head, read from its last entry, gives the greatest element strictly below e.
      return G.o_2.a(a.c(1, e).lastEntry());
   }

   @Override
   public final Object pollFirst() {
      return G.o_2.a(a.pollFirstEntry());
   }

   @Override
   public final Object pollLast() {
      return G.o_2.a(a.pollLastEntry());
   }


   @Override
   public final boolean remove(final Object e) {
      return a.m(Integer.MAX_VALUE, e) > 0;
   }

   @Override
   public final int size() {
      return a.entrySet().size();
   }

   @Override
   public final SortedSet subSet(final Object fromElement, final Object toElement) {
      // SortedSet.subSet includes fromElement and excludes toElement, which gives bound types 2
      // and 1.
      return a.a(fromElement, 2, 1, toElement).X();
   }

   @Override
   public final NavigableSet subSet(final Object fromElement, final boolean fromInclusive, final Object toElement, final boolean toInclusive) {
      final int fromType = fromInclusive ? 2 : 1;
      final int toType = toInclusive ? 2 : 1;
      return new H_2(a.a(fromElement, fromType, toType, toElement));
   }

   @Override
   public final SortedSet tailSet(final Object fromElement) {
      // SortedSet.tailSet includes fromElement, hence bound type 2.
      return a.z(2, fromElement).X();
   }

   @Override
   public final NavigableSet tailSet(final Object fromElement, final boolean inclusive) {
      final int boundType = inclusive ? 2 : 1;
      return new H_2(a.z(boundType, fromElement));
   }
}
