/*
 * Tests classes that the Flutter engine and the view system call back. PlatformMessageReply sends
 * bytes to the stub bridge once and logs a repeat. TaggedCallback picks a display target by its
 * tag, from 0 to 3, and switches that target on and off. SavedSearchState round-trips its
 * iconified flag and its super state through a Parcel.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Called back by the Flutter engine and the view system: replies, display switches, saved state.
@RunWith(RobolectricTestRunner.class)
public class ViewCallbacksTest {
   /**
    * The stub bridge records responses by id and keeps a set of display listeners for the tests to
    * inspect.
    */
   private final FlutterJNI jni = new FlutterJNI();

   @Test
   public void repliesOnceWithTheBytesUpToThePosition() {
      PlatformMessageReply reply = new PlatformMessageReply(jni, 7);
      // With the position at 3 in a four-byte buffer, only the first three bytes are sent.
      reply.reply(ByteBuffer.wrap(new byte[] {1, 2, 3, 4}).position(3));
      // The second reply sends nothing and logs under Glimmer, so the bytes for id 7 stay as first
      // sent.
      reply.reply(null);
      assertArrayEquals(new byte[] {1, 2, 3}, jni.responses.get(7));
      assertEquals("Reply already submitted", ShadowLog.getLogsForTag("Glimmer").get(0).msg);

      // A null first reply gives an empty response rather than nothing.
      new PlatformMessageReply(jni, 8).reply(null);
      assertEquals(0, jni.responses.get(8).length);
   }

   @Test
   public void eachKindSwitchesItsTarget() {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      DisplayDelegate delegate = new DisplayDelegate(activity);
      // Tag 0 reports the activity fully drawn and sets both of the delegate's flags; the off call
      // clears only uiDisplayed.
      new TaggedCallback(0, delegate).onFlutterUiDisplayed();
      assertTrue(shadowOf(activity).getReportFullyDrawn() && delegate.uiDisplayed && delegate.firstFrameRendered);
      new TaggedCallback(0, delegate).onFlutterUiNoLongerDisplayed();
      assertFalse(delegate.uiDisplayed);

      FlutterRenderer renderer = new FlutterRenderer(jni);
      new TaggedCallback(1, renderer).onFlutterUiDisplayed();
      assertTrue(renderer.isDisplayingFlutterUi);
      new TaggedCallback(1, renderer).onFlutterUiNoLongerDisplayed();
      assertFalse(renderer.isDisplayingFlutterUi);

      DisplayListenerHub hub = new DisplayListenerHub();
      hub.listeners.add(new TaggedCallback(1, renderer));
      // Tag 2 sets the hub's flag and forwards to each listener it holds, so the renderer switches
      // as well.
      new TaggedCallback(2, hub).onFlutterUiDisplayed();
      assertTrue(hub.uiDisplayed && renderer.isDisplayingFlutterUi);
      new TaggedCallback(2, hub).onFlutterUiNoLongerDisplayed();
      assertFalse(hub.uiDisplayed || renderer.isDisplayingFlutterUi);

      FlutterSurface surface = new FlutterSurface(new View(activity));
      surface.view.setAlpha(0.0F);
      // Tag 3 makes the surface's view fully opaque even when no renderer is set.
      new TaggedCallback(3, surface).onFlutterUiDisplayed();
      assertEquals(1.0F, surface.view.getAlpha(), 0.0F);
      surface.renderer = renderer;
      TaggedCallback reveal = new TaggedCallback(3, surface);
      jni.displayListeners.add(reveal);
      // While a renderer is set, the off call leaves the callback registered and only the on call
      // removes it from the renderer's bridge.
      reveal.onFlutterUiNoLongerDisplayed();
      assertTrue(jni.displayListeners.contains(reveal));
      reveal.onFlutterUiDisplayed();
      assertFalse(jni.displayListeners.contains(reveal));
   }

   @Test
   public void iconifiedSurvivesTheParcelWithItsSuperState() {
      SavedStateCreator creator = (SavedStateCreator) SavedSearchState.CREATOR;
      // i picks the combination: the outer flag is true for 0 and 1 and the super flag for 2 and
      // 3, while even i reads with a class loader and odd i without one.
      for (int i = 0; i < 4; ++i) {
         SavedSearchState superState = new SavedSearchState(AbsSavedState.EMPTY_STATE);
         superState.iconified = i >= 2;
         SavedSearchState state = new SavedSearchState(superState);
         state.iconified = i < 2;
         Parcel parcel = Parcel.obtain();
         state.writeToParcel(parcel, 0);
         // The parcel is rewound so that reading starts at the bytes just written.
         parcel.setDataPosition(0);
         SavedSearchState read = (SavedSearchState) (i % 2 == 0 ? creator.createFromParcel(parcel, getClass().getClassLoader()) : creator.createFromParcel(parcel));
         assertEquals(i < 2, read.iconified);
         assertEquals(i >= 2, ((SavedSearchState) read.getSuperState()).iconified);
      }
      assertEquals(3, creator.newArray(3).length);
      SavedSearchState state = new SavedSearchState(AbsSavedState.EMPTY_STATE);
      state.iconified = true;
      // The text holds the identity hash in hex and the iconified flag.
      assertEquals("SearchView.SavedState{" + Integer.toHexString(System.identityHashCode(state)) + " isIconified=true}", state.toString());
   }
}
