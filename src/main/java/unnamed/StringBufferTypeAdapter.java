package unnamed;

import java.io.IOException;

public class StringBufferTypeAdapter extends aw2 {
   @Override
   public final Object read(v21 in) {
      if (in.R() == w21.NULL) {
         in.L();
         return null;
      }
      return new StringBuffer(in.N());
   }

   @Override
   public final void write(f31 out, Object value) throws IOException {
      StringBuffer buffer = (StringBuffer) value;
      out.F(buffer == null ? null : buffer.toString());
   }
}
