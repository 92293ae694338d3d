/*
 * Holds an Android context alongside a volatile initialized flag, so a write to the flag is
 * visible to reads on other threads.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
   public volatile boolean initialized;
   public final Context context;

   public ContextHolder(Context context) {
      super();
      this.context = context;
   }
}
