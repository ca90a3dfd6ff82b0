/*
 * Answers one Flutter method channel by method name. setLauncherIcon and renderIconPng are
 * answered as soon as the LauncherIcons call returns. saveImage hands the file path to a
 * BackgroundTask on a new thread and replies later through a SaveResultCallback. Any other name is
 * answered as not implemented.
 */
package com.liuguang.liuguang;

import android.net.Uri;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import unnamed.BackgroundTask;
import unnamed.LauncherIcons;
import unnamed.SaveResultCallback;

public final class MainActivity extends FlutterActivity {
   @Override
   public final void configureFlutterEngine(FlutterEngine flutterEngine) {
      // The channel name must match the Dart side exactly, and every call must be answered once
      // through result.
      new MethodChannel(flutterEngine.getDartExecutor(), "com.liuguang.liuguang/native").setMethodCallHandler((call, result) -> {
         switch (call.method) {
            case "setLauncherIcon":
               LauncherIcons.setLauncherIcon(this, call.argument("name"));
               // The reply is success with null whatever the name, so an unknown icon name never
               // reaches Dart as an error.
               result.success(null);
               break;
            case "renderIconPng":
               result.success(LauncherIcons.renderIconPng(this, call.argument("name")));
               break;
            case "saveImage":
               SaveResultCallback callback = new SaveResultCallback() {
                  @Override
                  public void onSaved(Uri uri) {
                     result.success(uri.toString());
                  }

                  @Override
                  public void onFailed(Exception failure) {
                     // The failure's message becomes the error message, and no details are sent.
                     result.error("save_failed", failure.getMessage(), null);
                  }
               };
               // The copy runs off the main thread; BackgroundTask replies on the main thread.
               new Thread(new BackgroundTask(call.argument("path"), this, callback, 1)).start();
               break;
            default:
               result.notImplemented();
         }
      });
   }
}
