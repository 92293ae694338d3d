/*
 * Holds the type-system context, preparator and refiner for a subtype check, plus a supertype
 * deque and set that are created lazily and reused across checks.
 */
package unnamed;

import java.util.ArrayDeque;

public class BufferedQueueBase {
   public int counter;
   public final boolean initially;
   public final boolean async;
   public final TypeSystemContext typeSystemContext;
   public final TypePreparator typePreparator;
   public final TypeRefiner typeRefiner;
   public ArrayDeque supertypeDeque;
   public SupertypeSet supertypeSet;

   public BufferedQueueBase(boolean initially, boolean async, TypeSystemContext typeSystemContext, TypePreparator typePreparator, TypeRefiner typeRefiner) {
      this.initially = initially;
      this.async = async;
      this.typeSystemContext = typeSystemContext;
      this.typePreparator = typePreparator;
      this.typeRefiner = typeRefiner;
   }

   public final SimpleTypeMarker asSimpleType(KotlinTypeMarker type) {
      // This is an unchecked cast, so a marker that is not a SimpleTypeMarker throws
      // ClassCastException.
      return (SimpleTypeMarker) type;
   }

   public final PreparedType prepareType(KotlinTypeMarker type) {
      return this.typePreparator.prepareType(type);
   }

   /**
    * Must run before clear, which dereferences both buffers without a null check; repeated calls
    * keep the existing buffers.
    */
   public final void initBuffers() {
      if (this.supertypeDeque == null) {
         // Starts with room for 4 entries, and ArrayDeque grows as needed.
         this.supertypeDeque = new ArrayDeque(4);
      }

      if (this.supertypeSet == null) {
         this.supertypeSet = new SupertypeSet();
      }

   }

   /**
    * By default every subtype and supertype pair passes, and subclasses can override this because
    * the method is not final.
    */
   public boolean accepts(KotlinTypeMarker subType, KotlinTypeMarker superType) {
      return true;
   }

   public final void clear() {
      this.supertypeDeque.clear();
      this.supertypeSet.clear();
   }
}
