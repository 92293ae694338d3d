package unnamed;

public final class IntRange extends ly0 {
   public static final IntRange EMPTY = new IntRange(1, 0, 1);

   public IntRange(int start, int endInclusive, int step) {
      super(start, endInclusive, step);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof IntRange) {
         // two empty ranges are equal regardless of their bounds
         if (!this.isEmpty() || !((IntRange)other).isEmpty()) {
            IntRange range = (IntRange)other;
            if (this.X != range.X || this.Y != range.Y) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.isEmpty() ? -1 : this.X * 31 + this.Y;
   }

   @Override
   public final boolean isEmpty() {
      return this.X > this.Y;
   }

   @Override
   public final String toString() {
      return this.X + ".." + this.Y;
   }
}
