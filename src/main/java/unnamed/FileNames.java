package unnamed;

import java.io.File;

public final class FileNames {
   public static String extension(File file) {
      String name = file.getName();
      int dot = name.lastIndexOf('.');
      return dot < 0 ? "" : name.substring(dot + 1);
   }
}
