/*
 * Boots MainActivity under Robolectric and sends the chosen launcher icon, and an image if one is
 * given, through MainActivityTest.call. It prints each reply, then lists every launcher alias that
 * the package manager reports as enabled.
 */
package com.liuguang.liuguang;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LauncherIcons;

// The README's start example (not in the plain test run): it sends the calls of -Dicon and -Dimage.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
   private static void send(MainActivity activity, String method, String value) throws InterruptedException {
      Object[] reply = MainActivityTest.call(activity, method, value);
      // A byte array in the second slot is printed only as its length, and the third slot is
      // printed only when it is not null.
      Object shown = reply[1] instanceof byte[] ? "PNG of " + ((byte[]) reply[1]).length + " bytes" : reply[1];
      System.out.println(method + "(" + value + ") -> " + reply[0] + " " + shown + (reply[2] == null ? "" : " " + reply[2]));
   }

   @Test
   public void start() throws Exception {
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      // Without -Dicon, the name "default" goes to both icon calls.
      String icon = System.getProperty("icon", "default");
      send(activity, "setLauncherIcon", icon);
      send(activity, "renderIconPng", icon);
      if (System.getProperty("image") != null) {
         send(activity, "saveImage", System.getProperty("image"));
      }
      for (Object name : LauncherIcons.iconNames) {
         // Only an explicit enabled state (1) counts, so an alias left at its manifest default
         // state (0) is not printed.
         if (activity.getPackageManager().getComponentEnabledSetting(LauncherIcons.componentFor(activity, (String) name)) == 1) {
            System.out.println("enabled alias: " + LauncherIcons.componentFor(activity, (String) name).getClassName());
         }
      }
   }
}
