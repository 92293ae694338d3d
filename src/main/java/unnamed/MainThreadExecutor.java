package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor implements n00 {
   public final Handler mainHandler;

   public MainThreadExecutor() {
      Looper mainLooper = Looper.getMainLooper();
      this.mainHandler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(mainLooper) : new Handler(mainLooper);
   }

   @Override
   public final void a(eo task) {
      this.mainHandler.post(task);
   }
}
