package D7;

/**
 * Entry view tying a tree to one of its nodes. b() returns the node's element.
 */
public final class I_2 extends p_2 {
   public final L_2 b;
   public final K_2 a;

   public I_2(final L_2 tree, final K_2 node) {
      super(0);
      this.b = tree;
      this.a = node;
   }

   // A stored count of 0 means the count is looked up in the tree.
   @Override
   public final int a() {
      final K_2 occurrence = a;
      final int occurrenceCount = occurrence.b;
      return occurrenceCount == 0 ? b.W(occurrence.a) : occurrenceCount;
   }

   @Override
   public final Object b() {
      return a.a;
   }
}
