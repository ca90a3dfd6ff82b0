package unnamed;

public abstract class MessageBuilder implements Cloneable {
   public final ug defaultInstance;
   public ug instance;

   /**
    * Rejects a default instance for which g() is true; otherwise starts from a fresh i() instance.
    */
   public MessageBuilder(ug defaultInstance) {
      this.defaultInstance = defaultInstance;
      if (defaultInstance.g()) {
         Diagnostics.fail("Default instance must be immutable.");
         throw null;
      } else {
         this.instance = defaultInstance.i();
      }
   }

   public final ug build() {
      ug message = this.buildPartial();
      if (ug.f(message, true)) {
         return message;
      } else {
         throw new UninitializedException();
      }
   }

   /**
    * When g() is true the schema step c and then h() run before returning. Otherwise the instance
    * is returned as is.
    */
   public final ug buildPartial() {
      if (!this.instance.g()) {
         return this.instance;
      } else {
         ug message = this.instance;
         SchemaRegistry.INSTANCE.schemaFor(message.getClass()).c(message);
         message.h();
         return this.instance;
      }
   }

   /**
    * When g() is false, the current instance is copied into a fresh one, so an instance already
    * returned by buildPartial or shared by clone is left untouched.
    */
   public final void ensureMutable() {
      if (!this.instance.g()) {
         ug copy = this.defaultInstance.i();
         SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).b(copy, this.instance);
         this.instance = copy;
      }
   }

   @Override
   public final Object clone() {
      // The clone shares the built instance until either side calls ensureMutable.
      MessageBuilder copy = (MessageBuilder)this.defaultInstance.c(5);
      copy.instance = this.buildPartial();
      return copy;
   }
}
