/*
 * A set base whose removeAll and retainAll reject a null collection; removeAll picks its removal
 * strategy from the argument's type and size.
 */
package D7;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class E_2 extends AbstractSet {
   @Override
   public final boolean removeAll(Collection collection) {
      Objects.requireNonNull(collection);
      // An n_2 argument is replaced by what its I() returns before the type and size checks.
      if (collection instanceof n_2) {
         collection = ((n_2) collection).I();
      }
      boolean changed = false;
      // Against a larger set, walk this set and test membership in the other one.
      if (collection instanceof Set && collection.size() > size()) {
         final Iterator iterator = iterator();
         while (iterator.hasNext()) {
            if (collection.contains(iterator.next())) {
               iterator.remove();
               changed = true;
            }
         }
         return changed;
      }
      // Otherwise each element of the argument is removed in turn, and |= keeps changed true once
      // any single removal succeeds.
      for (final Object element : collection) {
         changed |= remove(element);
      }
      return changed;
   }

   @Override
   public final boolean retainAll(final Collection collection) {
      // The explicit check makes a null argument fail even when this set is empty and the
      // inherited loop would never touch it.
      Objects.requireNonNull(collection);
      return super.retainAll(collection);
   }
}
