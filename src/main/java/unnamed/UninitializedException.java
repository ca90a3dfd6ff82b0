/*
 * Unchecked exception with a fixed message about missing required fields.
 */
package unnamed;

public final class UninitializedException extends RuntimeException {
   public UninitializedException() {
      super("Message was missing required fields.");
   }
}
