package unnamed;

public abstract class MessageBuilder implements Cloneable {
   public final Message defaultInstance;
   public Message instance;

   /**
    * Rejects a default instance for which isMutable() is true; otherwise starts from a fresh
    * newMutableInstance().
    */
   public MessageBuilder(Message defaultInstance) {
      this.defaultInstance = defaultInstance;
      if (defaultInstance.isMutable()) {
         Diagnostics.fail("Default instance must be immutable.");
         throw null;
      } else {
         this.instance = defaultInstance.newMutableInstance();
      }
   }

   public final Message build() {
      Message message = this.buildPartial();
      if (Message.isInitialized(message, true)) {
         return message;
      } else {
         throw new UninitializedException();
      }
   }

   /**
    * When isMutable() is true the schema's makeImmutable and then markImmutable() run before
    * returning. Otherwise the instance is returned as is.
    */
   public final Message buildPartial() {
      if (!this.instance.isMutable()) {
         return this.instance;
      } else {
         Message message = this.instance;
         SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
         message.markImmutable();
         return this.instance;
      }
   }

   /**
    * When isMutable() is false, the current instance is copied into a fresh one, so an instance
    * already returned by buildPartial or shared by clone is left untouched.
    */
   public final void ensureMutable() {
      if (!this.instance.isMutable()) {
         Message copy = this.defaultInstance.newMutableInstance();
         SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, this.instance);
         this.instance = copy;
      }
   }

   @Override
   public final Object clone() {
      // The clone shares the built instance until either side calls ensureMutable.
      MessageBuilder copy = (MessageBuilder)this.defaultInstance.dynamicMethod(5);
      copy.instance = this.buildPartial();
      return copy;
   }
}
