package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Streams {
   public static void copy(InputStream input, OutputStream output) throws IOException {
      byte[] buffer = new byte[8192];
      for (int read; (read = input.read(buffer)) >= 0; ) {
         output.write(buffer, 0, read);
      }
   }
}
