/*
 * An immutable set kept in two arrays: i holds the elements in order, and q holds the same
 * elements at hashed slots. r is the mask that wraps probe indexes, and x is the element count.
 * contains searches q, while copying, the array accessors, iteration and the list view read the
 * first x entries of i. The hash code n is supplied by the caller and returned as is.
 */
package D7;

public final class A_2 extends l_2 {
   public static final Object[] y = new Object[0];
   /**
    * Shared empty instance: its zero-length table makes contains return false without probing.
    */
   public static final A_2 X = new A_2(y, 0, y, 0, 0);

   public final transient Object[] i;
   public final transient int n;
   public final transient Object[] q;
   public final transient int r;
   public final transient int x;

   public A_2(final Object[] elements, final int hashCode, final Object[] hashTable, final int mask, final int elementsSize) {
      this.i = elements;
      this.n = hashCode;
      this.q = hashTable;
      this.r = mask;
      this.x = elementsSize;
   }

   // Open-addressing lookup: probes the hash table until a match or an empty slot.
   @Override
   public final boolean contains(final Object object) {
      if (object == null || this.q.length == 0) {
         return false;
      }

      // The start slot comes from p9.j.M of the element's hash. Each miss moves one slot on and
      // the mask wraps it, so with r = 7, slot 7 is followed by slot 0.
      for(int index = 0xFFFFFFFF & p9.j.M(object.hashCode());; ++index) {
         index &= r;
         final Object candidate = this.q[index];
         if (candidate == null) {
            return false;
         }

         if (candidate.equals(object)) {
            return true;
         }
      }
   }

   @Override
   public final int d(final Object[] dst) {
      System.arraycopy(this.i, 0, dst, 0, this.x);
      return x;
   }

   @Override
   public final Object[] e() {
      return this.i;
   }

   @Override
   public final int f() {
      return x;
   }

   @Override
   public final int g() {
      return 0;
   }

   @Override
   public final boolean h() {
      return false;
   }


   @Override
   public final M_2 iterator() {
      return this.b().listIterator(0);
   }

   @Override
   public final int size() {
      return this.x;
   }

   @Override
   public final int hashCode() {
      return this.n;
   }

   @Override
   public final i_2 l() {
      return i_2.i(x, this.i);
   }
}
