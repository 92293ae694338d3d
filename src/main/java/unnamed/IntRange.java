/*
 * An integer progression with value equality in which any two empty ranges are equal, consistent
 * with every empty range hashing to -1.
 */
package unnamed;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
   /**
    * First 1 is above last 0, so this range is empty.
    */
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
            // Nonempty ranges compare only first and last, never the step.
            if (this.getFirst() != range.getFirst() || this.getLast() != range.getLast()) {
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
      // For example, 2..5 hashes to 2*31+5 = 67.
      return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
   }

   @Override
   public final boolean isEmpty() {
      return this.getFirst() > this.getLast();
   }

   @Override
   public final String toString() {
      // Prints only the bounds, such as 2..5, and the step never appears.
      return this.getFirst() + ".." + this.getLast();
   }
}
