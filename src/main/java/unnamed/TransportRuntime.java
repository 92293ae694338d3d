package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
   public final au wallClock;
   public final au uptimeClock;
   public final u20 schedulerConfig;
   public final ka eventStore;
   public static volatile AppComponent INSTANCE;

   public final lz1 newTransportEvent(qe event) {
      Set encodings = event instanceof qe ? Collections.unmodifiableSet(qe.d_2) : Collections.singleton(new xa0("proto"));
      h7 builder = fb.a();
      builder.Y = "";
      String name = event.a;
      String extras = event.b;
      // extras are stored as "1$<name>\<extras>"
      builder.Z = ("1$" + name + "\\" + (extras == null ? "" : extras)).getBytes(Charset.forName("UTF-8"));
      fb context = builder.b();
      return new lz1(encodings, context, this, 13);
   }

   public static TransportRuntime getInstance() {
      AppComponent component = INSTANCE;
      if (component != null) {
         return (TransportRuntime) component.runtimeProvider.getValue();
      }
      Errors.illegalState("Not initialized!");
      return null;
   }

   public TransportRuntime(au wallClock, au uptimeClock, u20 schedulerConfig, ka eventStore, r73 subscriber) {
      this.wallClock = wallClock;
      this.uptimeClock = uptimeClock;
      this.schedulerConfig = schedulerConfig;
      this.eventStore = eventStore;
      ((Executor)subscriber.X).execute(new xv(13, subscriber));
   }

   public static void initialize(Context context) {
      if (INSTANCE == null) {
         synchronized (TransportRuntime.class) {
            if (INSTANCE == null) {
               AppComponentBuilder builder = new AppComponentBuilder();
               builder.context = context;
               INSTANCE = builder.build();
            }
         }
      }
   }
}
