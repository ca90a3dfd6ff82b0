/*
 * Told the queue's final state and the error that came with it.
 */
package unnamed;

public interface QueueCallback {
   void onState(int state, Throwable error);
}
