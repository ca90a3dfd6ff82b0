/*
 * Concrete FileStore that passes its two files and its name unchanged to the superclass.
 */
package unnamed;

import java.io.File;

public final class DualFileStore extends FileStore {
   public DualFileStore(File primary, File secondary, String name) {
      super(primary, secondary, name);
   }
}
