/*
 * Base holding a name and two files, primary and secondary, all fixed at construction for
 * subclasses to use.
 */
package unnamed;

import java.io.File;

public abstract class FileStore {
   public final File primary;
   public final File secondary;
   public final String name;

   public FileStore(File primary, File secondary, String name) {
      this.primary = primary;
      this.secondary = secondary;
      this.name = name;
   }
}
