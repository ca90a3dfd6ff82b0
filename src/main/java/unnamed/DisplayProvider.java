package unnamed;

/**
 * Reports whether it is attached and supplies the vm from getDisplay.
 */
public interface DisplayProvider {
   boolean isAttached();

   vm getDisplay();
}
