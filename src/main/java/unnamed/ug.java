package unnamed;

// A message: mutable until h() is called. c(method) answers as the message class does: 1 whether
// its required fields are set, 4 a new instance, 5 a new builder.
public abstract class ug {
   public boolean mutable = true;
   // Null until f remembers whether the message is initialized.
   public Boolean initialized;

   public final boolean g() {
      return mutable;
   }

   public final void h() {
      mutable = false;
   }

   public final ug i() {
      return (ug) c(4);
   }

   public abstract Object c(int method);

   public static boolean f(ug message, boolean memoize) {
      if (message.initialized != null) {
         return message.initialized;
      }
      Boolean initialized = (Boolean) message.c(1);
      if (memoize) {
         message.initialized = initialized;
      }
      return initialized;
   }
}
