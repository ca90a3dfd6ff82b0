/*
 * Robolectric tests that drive MainActivity only through its method channel, as Dart would. They
 * then check the side effects in shadow services: media-store rows, component states, preferences,
 * decoded pixels and manifest aliases. JUnit builds a new instance, and so a new activity, for
 * every test method.
 */
package com.liuguang.liuguang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.LauncherIcons;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
   /**
    * setup runs the activity through create, start and resume, so configureFlutterEngine has
    * registered the channel before any test calls it.
    */
   private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
   private final PackageManager packageManager = activity.getPackageManager();
   private final ShadowContentResolver resolver = shadowOf(activity.getContentResolver());

   /** Plays the Dart side: one call on the app's channel; the reply is {kind, value or code, message}. */
   static Object[] call(MainActivity activity, String method, Object argument) throws InterruptedException {
      Object[] reply = new Object[3];
      // Only saveImage takes a path argument; every other method, unknown ones included, gets its
      // argument under name.
      MethodCall call = new MethodCall(method, Map.of(method.equals("saveImage") ? "path" : "name", argument));
      activity.getFlutterEngine().getDartExecutor().send("com.liuguang.liuguang/native", call, new MethodChannel.Result() {
         public void success(Object result) {
            reply[1] = result;
            reply[0] = "success";
         }

         public void error(String code, String message, Object details) {
            reply[1] = code;
            reply[2] = message;
            reply[0] = "error";
         }

         public void notImplemented() {
            reply[0] = "notImplemented";
         }
      });
      // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
      // replies posted there get delivered; if no reply comes, reply[0] stays null.
      for (int i = 0; reply[0] == null && i < 500; ++i) {
         Thread.sleep(10);
         shadowOf(Looper.getMainLooper()).idle();
      }
      return reply;
   }

   private Object[] call(String method, Object argument) throws InterruptedException {
      return call(activity, method, argument);
   }

   @Test
   public void startsWithItsChannelAndAnswersUnknownMethodsAsNotImplemented() throws Exception {
      // shareImage has no case in the switch, so it reaches the default branch.
      assertEquals("notImplemented", call("shareImage", "x")[0]);
   }

   @Test
   public void savesPictureIntoGalleryWithMimeTypeByExtension() throws Exception {
      // Each row gives the file name, the expected MIME type and the expected extension; upper
      // case is kept, and a name without an extension gets PNG and an empty extension.
      String[][] cases = {{"photo.JPG", "image/jpeg", "JPG"}, {"anim.gif", "image/gif", "gif"}, {"noext", "image/png", ""}};
      for (int i = 0; i < 3; ++i) {
         File file = new File(activity.getCacheDir(), cases[i][0]);
         // Each file holds its own name, so the final read-back can tell the three saves apart.
         Files.write(file.toPath(), cases[i][0].getBytes());
         String uri = (String) call("saveImage", file.getPath())[1];
         assertTrue(uri.startsWith("content://media/external/images/media/"));

         ContentValues inserted = resolver.getInsertStatements().get(i).getContentValues();
         assertEquals(cases[i][1], inserted.getAsString("mime_type"));
         assertTrue(inserted.getAsString("_display_name").matches("Glimmer_\\d+\\." + cases[i][2]));
         assertEquals("Pictures/Glimmer", inserted.getAsString("relative_path"));
         // The row is inserted with is_pending 1, and the single update clears it and changes
         // nothing else.
         assertEquals(1, (int) inserted.getAsInteger("is_pending"));
         assertEquals("is_pending=0", resolver.getUpdateStatements().get(i).getContentValues().toString());
         assertArrayEquals(cases[i][0].getBytes(), activity.getContentResolver().openInputStream(Uri.parse(uri)).readAllBytes());
      }
   }

   @Test
   public void failedSaveRepliesSaveFailedAndDeletesTheEntry() throws Exception {
      // The test expects a media row to be created for a missing source, then deleted, with the
      // open failure's message sent back as the error message.
      Object[] reply = call("saveImage", "/no/such/picture.png");
      assertArrayEquals(new Object[] {"error", "save_failed", "/no/such/picture.png (No such file or directory)"}, reply);
      assertEquals("[content://media/external/images/media/1]", resolver.getDeletedUris().toString());
   }

   private void assertOnlyEnabled(String selected) throws InterruptedException {
      // Every alias is then checked: 1 means enabled and 2 disabled in PackageManager's states,
      // each set with DONT_KILL_APP, and the choice is stored under selected.
      call("setLauncherIcon", selected);
      for (Object name : LauncherIcons.iconNames) {
         ComponentName component = LauncherIcons.componentFor(activity, (String) name);
         assertEquals(name.equals(selected) ? 1 : 2, packageManager.getComponentEnabledSetting(component));
         assertEquals(PackageManager.DONT_KILL_APP, shadowOf(packageManager).getComponentEnabledSettingFlags(component));
      }
      assertEquals(selected, activity.getSharedPreferences("liuguang_icon", 0).getString("selected", null));
   }

   @Test
   public void setLauncherIconEnablesOnlyTheChosenAliasOnBothBranches() throws Exception {
      assertEquals("com.liuguang.liuguang.Launcher_orb_teal_glass", LauncherIcons.componentFor(activity, "orb_teal_glass").getClassName());
      assertOnlyEnabled("orb_teal_glass");
      assertOnlyEnabled("default");
      // Lowering SDK_INT to 32 repeats the check under an older API level, for the second branch
      // the test's name refers to.
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
      assertOnlyEnabled("spark_amber_plush");
   }

   private int centre(String name) throws Exception {
      // The reply must be PNG bytes that decode to a 256 by 256 bitmap; the centre pixel is
      // returned as ARGB.
      byte[] png = (byte[]) call("renderIconPng", name)[1];
      Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
      assertEquals(256, bitmap.getWidth());
      assertEquals(256, bitmap.getHeight());
      return bitmap.getPixel(128, 128);
   }

   @Test
   public void rendersIconPngs() throws Exception {
      assertEquals(0xFFF08EA3, centre("aperture_rose_frost"));
      assertEquals(0xFFFACC15, centre("default"));
   }

   @Test
   public void unknownIconChangesNothingRendersNullAndIsLogged() throws Exception {
      // An unknown name still gets a null success reply, leaves every alias in its default state 0
      // and writes no preference.
      assertArrayEquals(new Object[] {"success", null, null}, call("setLauncherIcon", "orb_gold_glass"));
      for (Object name : LauncherIcons.iconNames) {
         assertEquals(0, packageManager.getComponentEnabledSetting(LauncherIcons.componentFor(activity, (String) name)));
      }
      assertTrue(activity.getSharedPreferences("liuguang_icon", 0).getAll().isEmpty());
      // The first log entry under the tag must be the unknown-icon message, so nothing may log
      // under that tag earlier in this test.
      assertEquals("Unknown launcher icon", ShadowLog.getLogsForTag("Glimmer").get(0).msg);
      assertArrayEquals(new Object[] {"success", null, null}, call("renderIconPng", "orb_gold_glass"));
   }

   @Test
   public void manifestDeclaresAnAliasForEveryIconName() throws Exception {
      for (Object name : LauncherIcons.iconNames) {
         // MATCH_DISABLED_COMPONENTS is needed because every alias except default is declared
         // disabled.
         ActivityInfo info = packageManager.getActivityInfo(LauncherIcons.componentFor(activity, (String) name), PackageManager.MATCH_DISABLED_COMPONENTS);
         String icon = name.equals("default") ? "ic_launcher" : "launcher_" + name;
         assertEquals(activity.getResources().getIdentifier(icon, "mipmap", activity.getPackageName()), info.icon);
         assertTrue(info.exported && info.enabled == name.equals("default"));
      }
      Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName());
      // 97 is the exact number of launcher entries, disabled ones included, so adding or removing
      // any launcher alias changes it.
      assertEquals(97, packageManager.queryIntentActivities(launcher, PackageManager.MATCH_DISABLED_COMPONENTS).size());
   }
}
