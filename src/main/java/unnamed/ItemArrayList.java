package unnamed;

import java.util.RandomAccess;

public final class ItemArrayList extends f0 implements RandomAccess {
      public final oe[] items;
      public final int[] indexes;

      public ItemArrayList(oe[] items, int[] indexes) {
         super(0);
         this.items = items;
         this.indexes = indexes;
      }

      @Override
      public final Object get(int index) {
         return this.items[index];
      }

      @Override
      public final int h() {
         return this.items.length;
      }

      @Override
      public final boolean contains(Object element) {
         return element instanceof oe ? super.contains((oe)element) : false;
      }

      @Override
      public final int indexOf(Object element) {
         return element instanceof oe ? super.indexOf((oe)element) : -1;
      }

      @Override
      public final int lastIndexOf(Object element) {
         return element instanceof oe ? super.lastIndexOf((oe)element) : -1;
      }
   }
