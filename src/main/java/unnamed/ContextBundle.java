/*
 * Groups a Context, a ChannelRegistry and a Config into one object; each field is final and set
 * once in the constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextBundle {
   public final Context context;
   public final ChannelRegistry registry;
   public final Config config;

   public ContextBundle(Context context, ChannelRegistry registry, Config config) {
      this.context = context;
      this.registry = registry;
      this.config = config;
   }
}
