package unnamed;

import android.os.Handler;

public final class AppLifecycleTracker implements ik {
   /**
    * Single shared instance. a() returns the same kk registry to every caller.
    */
   public static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();
   public int resumedCount;
   public int startedCount;
   public boolean pauseSent = true;
   public boolean stopSent = true;
   public final kk registry = new kk(this);
   public final TaggedTask initializer = new TaggedTask(5, this);
   public Handler handler;

   @Override
   public final kk a() {
      return registry;
   }
}
