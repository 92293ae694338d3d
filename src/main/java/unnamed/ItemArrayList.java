/*
 * A read-only random-access list view over a ByteString array, holding a parallel int array
 * alongside it.
 */
package unnamed;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import okio.ByteString;

public final class ItemArrayList extends AbstractList implements RandomAccess {
      public final ByteString[] items;
      public final int[] indexes;

      public ItemArrayList(ByteString[] items, int[] indexes) {
         super();
         this.items = items;
         this.indexes = indexes;
      }

      @Override
      public final Object get(int index) {
         // Reads straight from the array, so an index outside 0..length-1 throws
         // ArrayIndexOutOfBoundsException.
         return this.items[index];
      }

      @Override
      public final int getSize() {
         return this.items.length;
      }

      @Override
      public final boolean contains(Object element) {
         // Any argument that is not a ByteString, including null, gives false here, or -1 in the
         // two index searches, before the inherited linear search runs.
         return element instanceof ByteString ? super.contains((ByteString)element) : false;
      }

      @Override
      public final int indexOf(Object element) {
         return element instanceof ByteString ? super.indexOf((ByteString)element) : -1;
      }

      @Override
      public final int lastIndexOf(Object element) {
         return element instanceof ByteString ? super.lastIndexOf((ByteString)element) : -1;
      }
   }
