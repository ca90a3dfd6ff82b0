/*
 * Switches the launcher icon among a fixed set of named variants by enabling one launcher
 * component and disabling all the rest, and renders any variant as PNG bytes. Both public methods
 * first check the name against iconNames. componentFor turns a name into a component class name
 * under the application package, so each listed name needs a matching declared component.
 * setLauncherIcon stores the choice in private shared preferences, and renderIconPng finds a
 * mipmap resource by name.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class LauncherIcons {
   /**
    * Names accepted by both public methods: "default" is special-cased by componentFor and
    * renderIconPng, and the other 96 combine one of four shapes, six colours and four finishes.
    */
   public static final List iconNames;

   static {
      iconNames = ListFactory.of(
         new String[]{
            "default",
            "spark_blue_glass",
            "spark_blue_frost",
            "spark_blue_ceramic",
            "spark_blue_plush",
            "spark_violet_glass",
            "spark_violet_frost",
            "spark_violet_ceramic",
            "spark_violet_plush",
            "spark_rose_glass",
            "spark_rose_frost",
            "spark_rose_ceramic",
            "spark_rose_plush",
            "spark_teal_glass",
            "spark_teal_frost",
            "spark_teal_ceramic",
            "spark_teal_plush",
            "spark_amber_glass",
            "spark_amber_frost",
            "spark_amber_ceramic",
            "spark_amber_plush",
            "spark_graphite_glass",
            "spark_graphite_frost",
            "spark_graphite_ceramic",
            "spark_graphite_plush",
            "aperture_blue_glass",
            "aperture_blue_frost",
            "aperture_blue_ceramic",
            "aperture_blue_plush",
            "aperture_violet_glass",
            "aperture_violet_frost",
            "aperture_violet_ceramic",
            "aperture_violet_plush",
            "aperture_rose_glass",
            "aperture_rose_frost",
            "aperture_rose_ceramic",
            "aperture_rose_plush",
            "aperture_teal_glass",
            "aperture_teal_frost",
            "aperture_teal_ceramic",
            "aperture_teal_plush",
            "aperture_amber_glass",
            "aperture_amber_frost",
            "aperture_amber_ceramic",
            "aperture_amber_plush",
            "aperture_graphite_glass",
            "aperture_graphite_frost",
            "aperture_graphite_ceramic",
            "aperture_graphite_plush",
            "orb_blue_glass",
            "orb_blue_frost",
            "orb_blue_ceramic",
            "orb_blue_plush",
            "orb_violet_glass",
            "orb_violet_frost",
            "orb_violet_ceramic",
            "orb_violet_plush",
            "orb_rose_glass",
            "orb_rose_frost",
            "orb_rose_ceramic",
            "orb_rose_plush",
            "orb_teal_glass",
            "orb_teal_frost",
            "orb_teal_ceramic",
            "orb_teal_plush",
            "orb_amber_glass",
            "orb_amber_frost",
            "orb_amber_ceramic",
            "orb_amber_plush",
            "orb_graphite_glass",
            "orb_graphite_frost",
            "orb_graphite_ceramic",
            "orb_graphite_plush",
            "orbit_blue_glass",
            "orbit_blue_frost",
            "orbit_blue_ceramic",
            "orbit_blue_plush",
            "orbit_violet_glass",
            "orbit_violet_frost",
            "orbit_violet_ceramic",
            "orbit_violet_plush",
            "orbit_rose_glass",
            "orbit_rose_frost",
            "orbit_rose_ceramic",
            "orbit_rose_plush",
            "orbit_teal_glass",
            "orbit_teal_frost",
            "orbit_teal_ceramic",
            "orbit_teal_plush",
            "orbit_amber_glass",
            "orbit_amber_frost",
            "orbit_amber_ceramic",
            "orbit_amber_plush",
            "orbit_graphite_glass",
            "orbit_graphite_frost",
            "orbit_graphite_ceramic",
            "orbit_graphite_plush"
         }
      );
   }

   public static void setLauncherIcon(Context context, String selected) {
      // Throws NullPointerException at once when context is null.
      context.getClass();
      // An unknown name goes to Diagnostics.fail without changing any component or the saved
      // preference.
      if (iconNames.contains(selected)) {
         PackageManager packageManager = context.getPackageManager();
         // On API 33 and later, all component states are applied in one batched call.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // One setting per listed name, so 97 entries, which is why the capacity is preset to
            // the list size.
            ArrayList<PackageManager.ComponentEnabledSetting> settings = new ArrayList<>(iconNames.size());

            // For example, selecting "orb_teal_frost" enables only its component and disables the
            // other 96; DONT_KILL_APP keeps the running process alive through the change.
            for (String name : (List<String>)iconNames) {
               // The selected component is enabled, every other one disabled.
               settings.add(new PackageManager.ComponentEnabledSetting(componentFor(context, name),
                     Intrinsics.areEqual(name, selected) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                           : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP));
            }

            packageManager.setComponentEnabledSettings(settings);
         } else {
            // Below API 33 the selected component is enabled before the others are disabled, so at
            // least one launcher entry stays enabled throughout.
            packageManager.setComponentEnabledSetting(componentFor(context, selected), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                  PackageManager.DONT_KILL_APP);
            // Non-selected names are gathered first and then disabled one call at a time in the
            // loop below.
            ArrayList others = new ArrayList();

            for (Object name : iconNames) {
               if (!Intrinsics.areEqual(name, selected)) {
                  others.add(name);
               }
            }

            int size = others.size();
            for (int i = 0; i < size; ++i) {
               String name = (String)others.get(i);
               packageManager.setComponentEnabledSetting(componentFor(context, name), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                     PackageManager.DONT_KILL_APP);
            }
         }

         // The choice is saved only after the component states have been applied.
         context.getSharedPreferences("liuguang_icon", Context.MODE_PRIVATE).edit().putString("selected", selected).apply();
      } else {
         Diagnostics.fail("Unknown launcher icon");
      }
   }

   /**
    * Maps "default" to "<package>.LauncherDefault" and any other name to
    * "<package>.Launcher_<name>", so "spark_rose_plush" becomes
    * "<package>.Launcher_spark_rose_plush"; the prefix comes from getPackageName, not from any
    * Java package.
    */
   public static final ComponentName componentFor(Context context, String name) {
      String suffix;
      if (Intrinsics.areEqual(name, "default")) {
         suffix = "LauncherDefault";
      } else {
         suffix = Intrinsics.stringPlus("Launcher_", name);
      }

      return new ComponentName(context, context.getPackageName() + "." + suffix);
   }

   /**
    * Returns a 256 by 256 PNG of the icon, or null when the name is unknown or no drawable is
    * found.
    */
   public static byte[] renderIconPng(Context context, String name) {
      // Throws NullPointerException at once when context is null.
      context.getClass();
      if (!iconNames.contains(name)) {
         Diagnostics.fail("Failed requirement.");
         return null;
      } else {
         int resourceId;
         if (name.equals("default")) {
            // The default variant uses the icon declared for the application itself.
            resourceId = context.getApplicationInfo().icon;
         } else {
            // Other variants look up a mipmap named "launcher_" plus the name, so
            // "orbit_amber_glass" resolves to launcher_orbit_amber_glass.
            resourceId = context.getResources().getIdentifier("launcher_".concat(name), "mipmap", context.getPackageName());
         }

         Drawable drawable = context.getDrawable(resourceId);
         if (drawable == null) {
            Diagnostics.warn("Icon unavailable");
            return null;
         } else {
            // The output size is fixed; setBounds stretches the drawable to fill 256 by 256,
            // whatever its own intrinsic size.
            Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, 256, 256);
            drawable.draw(new Canvas(bitmap));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // The bitmap is recycled only after compress has written every byte into the stream,
            // and it cannot be drawn again afterwards.
            bitmap.recycle();
            byte[] bytes = stream.toByteArray();
            return bytes;
         }
      }
   }
}
