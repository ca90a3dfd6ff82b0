/*
 * Anything that can report its job; ChildHandleNode returns its parent job.
 */
package unnamed;

public interface JobNode {
   AbstractJob getJob();
}
