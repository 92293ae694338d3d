/*
 * A process-wide runtime holding two clocks, a scheduler and an uploader. It is reached through an
 * application component built once and kept in a static volatile field. initialize must run before
 * getInstance, which otherwise raises an illegal-state error, and newFactory builds transport
 * factories whose context carries the destination's name and extras.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class TransportRuntime {
   public final Clock wallClock;
   public final Clock uptimeClock;
   public final DefaultScheduler scheduler;
   public final Uploader uploader;
   public static volatile AppComponent INSTANCE;

   public final TransportFactory newFactory(UploadDestination destination) {
      // A non-null destination is always an UploadDestination here, so it gets an unmodifiable
      // view of the supported encodings.
      Set encodings = destination instanceof UploadDestination ? Collections.unmodifiableSet(UploadDestination.SUPPORTED_ENCODINGS) : Collections.singleton(new Encoding("proto"));
      TransportContextBuilder builder = TransportContext.builder();
      builder.backendName = "";
      String name = destination.name;
      String extras = destination.extras;
      // extras are stored as "1$<name>\<extras>"
      builder.extras = ("1$" + name + "\\" + (extras == null ? "" : extras)).getBytes(Charset.forName("UTF-8"));
      // For example, name abc with null extras yields the UTF-8 bytes of 1$abc\ followed by
      // nothing.
      TransportContext context = builder.build();
      return new TransportFactory(encodings, context, this, 13);
   }

   public static TransportRuntime getInstance() {
      AppComponent component = INSTANCE;
      if (component != null) {
         return (TransportRuntime) component.runtimeProvider.getValue();
      }
      Errors.illegalState("Not initialized!");
      return null;
   }

   public TransportRuntime(Clock wallClock, Clock uptimeClock, DefaultScheduler scheduler, Uploader uploader, WorkInitializer initializer) {
      this.wallClock = wallClock;
      this.uptimeClock = uptimeClock;
      this.scheduler = scheduler;
      this.uploader = uploader;
      // Building the runtime immediately hands a scheduling task to the initializer's executor, so
      // construction starts work as a side effect.
      initializer.executor.execute(new ContextSchedulingTask(13, initializer));
   }

   public static void initialize(Context context) {
      // Uses double-checked locking, where the volatile field lets threads that skip the lock see
      // the fully built component. Later calls with another context leave the first component in
      // place.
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
