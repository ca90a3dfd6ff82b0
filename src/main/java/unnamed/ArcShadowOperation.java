/*
 * Wraps an ArcPath so it can be listed among a ShapePath's shadow operations.
 */
package unnamed;

public final class ArcShadowOperation {
   public final ArcPath arc;

   public ArcShadowOperation(ArcPath arc) {
      this.arc = arc;
   }
}
