/*
 * A one-element immutable set holding i. Size, membership, hashing and text all follow from that
 * single element, and iteration uses an m_2 primed with it.
 */
package D7;

import java.util.Iterator;

public final class F_2 extends l_2 {
   public final transient Object i;

   public F_2(final Object element) {
      this.i = element;
   }

   @Override
   public final int d(final Object[] dst) {
      // Writes only dst[0], so dst needs at least one slot.
      dst[0] = i;
      return 1;
   }

   @Override
   public final i_2 b() {
      final g_2 ignored = i_2.b;
      final Object[] elements = {i};
      D.d_2.g(1, elements);
      return i_2.i(1, elements);
   }

   @Override
   public final boolean h() {
      return false;
   }

   @Override
   public final Iterator iterator() {
      final m_2 iterator = new m_2();
      iterator.a = i;
      return iterator;
   }

   @Override
   public final int size() {
      return 1;
   }

   @Override
   public final boolean contains(final Object target) {
      return this.i.equals(target);
   }

   @Override
   public final int hashCode() {
      // This matches the Set contract, since a set's hash is the sum of its elements' hashes and
      // here there is only one.
      return i.hashCode();
   }

   @Override
   public final String toString() {
      return "[" + i.toString() + "]";
   }
}
