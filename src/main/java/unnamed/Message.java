/*
 * isInitialized returns a stored answer if there is one, otherwise it asks dynamicMethod(1). It
 * stores that answer only when memoize is true.
 */
package unnamed;

// A message: mutable until markImmutable() is called. dynamicMethod(method) answers as the message
// class does: 1 whether its required fields are set, 4 a new instance, 5 a new builder.
public abstract class Message {
   public boolean mutable = true;
   // Null until isInitialized remembers whether the message is initialized.
   public Boolean initialized;

   public final boolean isMutable() {
      return mutable;
   }

   public final void markImmutable() {
      mutable = false;
   }

   public final Message newMutableInstance() {
      // The subclass must answer 4 with a Message, or this cast throws ClassCastException.
      return (Message) dynamicMethod(4);
   }

   public abstract Object dynamicMethod(int method);

   public static boolean isInitialized(Message message, boolean memoize) {
      if (message.initialized != null) {
         return message.initialized;
      }
      Boolean initialized = (Boolean) message.dynamicMethod(1);
      if (memoize) {
         message.initialized = initialized;
      }
      return initialized;
   }
}
