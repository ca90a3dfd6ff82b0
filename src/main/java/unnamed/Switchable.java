package unnamed;

public interface Switchable {
   void enable();

   void disable();
}
