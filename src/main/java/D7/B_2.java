/*
 * A comparator that reverses another by swapping the arguments it passes on. a() returns the
 * wrapped forward order, and two reversals compare equal when their forward orders do.
 */
package D7;

import java.io.Serializable;

public final class B_2 extends t_2 implements Serializable {
   public final t_2 a;

   public B_2(final t_2 forwardOrder) {
      super(0);
      this.a = forwardOrder;
   }

   @Override
   public final int compare(final Object left, final Object right) {
      return this.a.compare(right, left);
   }

   @Override
   public final t_2 a() {
      return this.a;
   }

   @Override
   public final boolean equals(final Object object) {
      if (object != this) {
         if (object instanceof B_2) {
            final B_2 that = (B_2) object;
            return this.a.equals(that.a);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Negation keeps this hash apart from the forward order's unless that hash is 0 or
      // Integer.MIN_VALUE, whose negations are themselves.
      return -this.a.hashCode();
   }

   @Override
   public final String toString() {
      return this.a + ".reverse()";
   }
}
