package io.flutter.plugin.common;

import java.util.Map;

/** Stand-in for Flutter's MethodCall: a method name and its arguments by key. */
public class MethodCall {
   public final String method;
   public final Map<String, Object> arguments;

   public MethodCall(String method, Map<String, Object> arguments) {
      this.method = method;
      this.arguments = arguments;
   }

   public <T> T argument(String key) {
      // Null arguments throw here; Flutter's returns null.
      return (T) arguments.get(key);
   }
}
