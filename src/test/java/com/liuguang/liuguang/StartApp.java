package com.liuguang.liuguang;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.LauncherIcons;

/**
 * The README's start example, left out of the plain test run: it launches MainActivity and, playing
 * the Dart side, sends the calls that -Dicon and -Dimage give, printing each reply. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
   private static void send(MainActivity activity, String method, String key, String value) throws InterruptedException {
      Object[] reply = MainActivityTest.call(activity, method, key, value);
      Object shown = reply[1] instanceof byte[] ? "PNG of " + ((byte[]) reply[1]).length + " bytes" : reply[1];
      System.out.println(method + "(" + value + ") -> " + reply[0] + " " + shown + (reply[2] == null ? "" : " " + reply[2]));
   }

   @Test
   public void start() throws Exception {
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      String icon = System.getProperty("icon", "default");
      send(activity, "setLauncherIcon", "name", icon);
      send(activity, "renderIconPng", "name", icon);
      if (System.getProperty("image") != null) {
         send(activity, "saveImage", "path", System.getProperty("image"));
      }
      PackageManager packageManager = activity.getPackageManager();
      for (Object name : LauncherIcons.iconNames) {
         if (packageManager.getComponentEnabledSetting(LauncherIcons.componentFor(activity, (String) name)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            System.out.println("enabled alias: " + LauncherIcons.componentFor(activity, (String) name).getClassName());
         }
      }
   }
}
