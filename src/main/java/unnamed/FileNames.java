package unnamed;

import java.io.File;

public final class FileNames {
   /**
    * The text after the last '.' of the name, or "" when the name has none.
    */
   public static String extension(File file) {
      String name = file.getName();
      int dot = name.lastIndexOf('.');
      return dot < 0 ? "" : name.substring(dot + 1);
   }
}
