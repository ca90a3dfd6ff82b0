package com.liuguang.liuguang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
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
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.LauncherIcons;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
   private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
   private final PackageManager packageManager = activity.getPackageManager();

   /** Plays the Dart side: one call on the app's channel; the reply is {kind, value or code, message}. */
   static Object[] call(MainActivity activity, String method, String key, Object value) throws InterruptedException {
      Object[] reply = new Object[3];
      activity.getFlutterEngine().getDartExecutor().send("com.liuguang.liuguang/native",
            new MethodCall(method, Collections.singletonMap(key, value)), new MethodChannel.Result() {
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
      for (int i = 0; reply[0] == null && i < 500; ++i) {
         Thread.sleep(10);
         shadowOf(Looper.getMainLooper()).idle();
      }
      return reply;
   }

   private Object[] call(String method, String key, Object value) throws InterruptedException {
      return call(activity, method, key, value);
   }

   @Test
   public void startsWithItsChannelAndAnswersUnknownMethodsAsNotImplemented() throws Exception {
      assertTrue(activity.getFlutterEngine().getDartExecutor().handlers.containsKey("com.liuguang.liuguang/native"));
      assertEquals("notImplemented", call("shareImage", "path", "x")[0]);
   }

   @Test
   public void savesPictureIntoGalleryWithMimeTypeByExtension() throws Exception {
      ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
      String[][] cases = {{"photo.JPG", "image/jpeg", "JPG"}, {"anim.gif", "image/gif", "gif"}, {"noext", "image/png", ""}};
      for (int i = 0; i < cases.length; ++i) {
         File file = new File(activity.getCacheDir(), cases[i][0]);
         byte[] bytes = ("picture " + i).getBytes();
         Files.write(file.toPath(), bytes);
         Object[] reply = call("saveImage", "path", file.getPath());
         assertEquals("success", reply[0]);
         Uri uri = Uri.parse((String) reply[1]);
         assertTrue(uri.toString().startsWith("content://media/external/images/media/"));

         ContentValues inserted = resolver.getInsertStatements().get(i).getContentValues();
         assertEquals(cases[i][1], inserted.getAsString("mime_type"));
         assertTrue(inserted.getAsString("_display_name").matches("Glimmer_\\d+\\." + cases[i][2]));
         assertEquals("Pictures/Glimmer", inserted.getAsString("relative_path"));
         assertEquals(1, (int) inserted.getAsInteger("is_pending"));
         ContentValues updated = resolver.getUpdateStatements().get(i).getContentValues();
         assertEquals(1, updated.size());
         assertEquals(0, (int) updated.getAsInteger("is_pending"));
         try (InputStream saved = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(bytes, saved.readAllBytes());
         }
      }
      assertEquals(3, resolver.getUpdateStatements().size());
   }

   @Test
   public void failedSaveRepliesSaveFailedAndDeletesTheEntry() throws Exception {
      Object[] reply = call("saveImage", "path", "/no/such/picture.png");
      assertEquals("error", reply[0]);
      assertEquals("save_failed", reply[1]);
      assertTrue(((String) reply[2]).contains("/no/such/picture.png"));
      ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
      List<Uri> deleted = resolver.getDeletedUris();
      assertEquals(1, deleted.size());
      assertTrue(deleted.get(0).toString().startsWith("content://media/external/images/media/"));
   }

   private void assertOnlyEnabled(String selected) {
      for (Object name : LauncherIcons.iconNames) {
         ComponentName component = LauncherIcons.componentFor(activity, (String) name);
         assertEquals(name.equals(selected) ? 1 : 2, packageManager.getComponentEnabledSetting(component));
         assertEquals(PackageManager.DONT_KILL_APP, shadowOf(packageManager).getComponentEnabledSettingFlags(component));
      }
      assertEquals(selected, activity.getSharedPreferences("liuguang_icon", 0).getString("selected", null));
   }

   @Test
   public void setLauncherIconEnablesOnlyTheChosenAliasOnBothBranches() throws Exception {
      call("setLauncherIcon", "name", "orb_teal_glass");
      assertEquals("com.liuguang.liuguang.Launcher_orb_teal_glass", LauncherIcons.componentFor(activity, "orb_teal_glass").getClassName());
      assertOnlyEnabled("orb_teal_glass");
      call("setLauncherIcon", "name", "default");
      assertOnlyEnabled("default");

      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
      call("setLauncherIcon", "name", "spark_amber_plush");
      assertOnlyEnabled("spark_amber_plush");
   }

   @Test
   public void unknownIconChangesNothingAndIsLogged() throws Exception {
      assertEquals("success", call("setLauncherIcon", "name", "orb_gold_glass")[0]);
      for (Object name : LauncherIcons.iconNames) {
         assertEquals(0, packageManager.getComponentEnabledSetting(LauncherIcons.componentFor(activity, (String) name)));
      }
      assertTrue(activity.getSharedPreferences("liuguang_icon", 0).getAll().isEmpty());
      assertEquals("Unknown launcher icon", ShadowLog.getLogsForTag("Glimmer").get(0).msg);
   }

   private int centre(String name) throws Exception {
      byte[] png = (byte[]) call("renderIconPng", "name", name)[1];
      Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
      assertEquals(256, bitmap.getWidth());
      assertEquals(256, bitmap.getHeight());
      return bitmap.getPixel(128, 128);
   }

   @Test
   @GraphicsMode(GraphicsMode.Mode.NATIVE)
   public void rendersIconPngs() throws Exception {
      assertEquals(0xFFF08EA3, centre("aperture_rose_frost"));
      assertEquals(0xFFFACC15, centre("default"));
      Object[] reply = call("renderIconPng", "name", "orb_gold_glass");
      assertEquals("success", reply[0]);
      assertNull(reply[1]);
   }

   @Test
   public void manifestDeclaresAnAliasForEveryIconName() throws Exception {
      for (Object name : LauncherIcons.iconNames) {
         ComponentName component = LauncherIcons.componentFor(activity, (String) name);
         ActivityInfo info = packageManager.getActivityInfo(component, PackageManager.MATCH_DISABLED_COMPONENTS);
         String icon = name.equals("default") ? "ic_launcher" : "launcher_" + name;
         assertEquals(activity.getResources().getIdentifier(icon, "mipmap", activity.getPackageName()), info.icon);
         assertEquals(name.equals("default"), info.enabled);
         assertTrue(info.exported);
         assertEquals(MainActivity.class.getName(), info.targetActivity);
      }
      Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName());
      assertEquals(LauncherIcons.iconNames.size(), packageManager.queryIntentActivities(launcher, PackageManager.MATCH_DISABLED_COMPONENTS).size());
   }
}
