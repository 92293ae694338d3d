/*
 * Runs tasks on the main thread by posting them to a handler on the main looper, which is
 * asynchronous from Android P onward and a plain handler before that.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor implements TaskExecutor {
   public final Handler mainHandler;

   public MainThreadExecutor() {
      Looper mainLooper = Looper.getMainLooper();
      this.mainHandler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handler.createAsync(mainLooper) : new Handler(mainLooper);
   }

   @Override
   public final void execute(ExecutorTask task) {
      this.mainHandler.post(task);
   }
}
