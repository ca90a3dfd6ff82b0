/*
 * Holds one shared LifecycleOwner whose getLifecycle returns a LifecycleRegistry created with this
 * tracker as owner, alongside resumed and started counters, a handler and a task built with tag 5.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleTracker implements LifecycleOwner {
   /**
    * Single shared instance. getLifecycle() returns the same registry to every caller.
    */
   public static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();
   public int resumedCount;
   public int startedCount;
   /**
    * Both flags start true, before any counting has happened.
    */
   public boolean pauseSent = true;
   public boolean stopSent = true;
   public final LifecycleRegistry registry = new LifecycleRegistry(this);
   public final TaggedTask initializer = new TaggedTask(5, this);
   public Handler handler;

   @Override
   public final LifecycleRegistry getLifecycle() {
      return registry;
   }
}
