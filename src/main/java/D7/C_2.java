/*
 * An iterator over the two sets of a D_2, built as a small state machine. hasNext computes the
 * next element and caches it in b, and next hands it out and clears the cache. The field a moves
 * to 4 while an element is being computed, 1 once one is cached, 3 when both sources are
 * exhausted, and 2 after next takes the element.
 */
package D7;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Yields the elements of the first set, then those of the second set that are not in the first.
public final class C_2 extends M_2 {
   public Object b;
   public final D_2 n;
   public int a;
   public final Iterator c;
   public final Iterator i;

   public C_2(final D_2 owner) {
      this.n = owner;
      this.a = 2;
      this.c = owner.a.iterator();
      this.i = owner.b.iterator();
   }

   @Override
   public final boolean hasNext() {
      // a is 4 only while an element is being computed, so this check is given false if hasNext is
      // reached again during that step.
      w7.i_2.n(a != 4);
      final int stateIndex = w.s_2.k(a);
      if (stateIndex != 0) {
         if (stateIndex != 2) {
            a = 4;
            Object element;
            if (!c.hasNext()) {
               do {
                  if (!i.hasNext()) {
                     a = 3;
                     element = null;
                     break;
                  }
                  // An element of the second set that is also in the first is skipped, so a shared
                  // element is yielded once, from the first set.
                  element = i.next();
               } while (n.a.contains(element));
            } else {
               element = c.next();
            }
            b = element;
            if (a != 3) {
               a = 1;
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final Object next() {
      if (!hasNext()) {
         throw new NoSuchElementException();
      } else {
         // Returning to state 2 makes the following hasNext compute a fresh element, and clearing
         // b drops the handed-out reference.
         a = 2;
         final Object result = b;
         b = null;
         return result;
      }
   }
}
