/*
 * Wraps the FontLoader that createFontConfig builds for a font provider it finds.
 */
package unnamed;

public final class FontConfig {
   public final FontLoader loader;

   public FontConfig(FontLoader loader) {
      this.loader = loader;
   }
}
