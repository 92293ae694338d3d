/*
 * An IOException for running out of room in a flat byte array. The constructors that take an
 * IndexOutOfBoundsException keep it as the cause, and the three-argument one appends the caller's
 * message after a colon.
 */
package unnamed;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
   public OutOfSpaceException(String message) {
      super(message);
   }

   public OutOfSpaceException(IndexOutOfBoundsException t) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.", t);
   }

   public OutOfSpaceException(String message, IndexOutOfBoundsException t) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), t);
   }
}
