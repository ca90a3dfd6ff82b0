/*
 * Tests MessageBuilder's copy-on-write handling of a small hand-made message. build checks the
 * required field and freezes the message, and any later edit through the builder works on a fresh
 * copy. A clone shares the built instance until one side edits it, and a builder refuses a default
 * instance that is still mutable.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessageBuilderTest {
   // A generated-style message: name is required, nested is a message of its own.
   static final class Note extends Message {
      String name;
      Note nested;

      /**
       * Code 1 reports whether the required name is set, 4 makes a fresh Note, and any other code
       * makes a Builder.
       */
      public Object dynamicMethod(int method) {
         switch (method) {
            case 1:
               return name != null;
            case 4:
               return new Note();
            default:
               return new Builder(DEFAULT);
         }
      }
   }

   static final class Builder extends MessageBuilder {
      Builder(Message defaultInstance) {
         super(defaultInstance);
      }

      Note note() {
         // ensureMutable runs before the instance is handed out, so an edit after build lands on a
         // copy rather than on the frozen message.
         ensureMutable();
         return (Note) instance;
      }
   }

   static final Note DEFAULT = new Note();

   static {
      // The default must be immutable before any Builder uses it; the last test shows that a
      // mutable one is refused.
      DEFAULT.markImmutable();
   }

   @Test
   public void buildChecksRequiredFieldsAndFreezesTheMessage() {
      Builder builder = new Builder(DEFAULT);
      builder.note().nested = new Note();
      assertThrows(UninitializedException.class, builder::build);
      builder.note().name = "first";
      // The build succeeds although the nested Note has no name, so only the outer message's
      // required field is checked.
      Note built = (Note) builder.build();
      assertSame(builder.instance, built);
      assertFalse(built.isMutable());
      assertFalse(built.nested.isMutable());

      builder.note().name = "second";
      assertNotSame(built, builder.instance);
      assertEquals("first", built.name);
      // The copy made for the later edit shares the nested message rather than copying it.
      assertSame(built.nested, ((Note) builder.instance).nested);
   }

   @Test
   public void cloneSharesTheBuiltInstanceUntilEitherSideChanges() {
      Builder builder = new Builder(DEFAULT);
      builder.note().name = "shared";
      Builder copy = (Builder) builder.clone();
      assertSame(builder.instance, copy.instance);
      copy.note().name = "changed";
      assertEquals("shared", ((Note) builder.instance).name);
   }

   @Test
   public void mutableDefaultInstanceIsRefused() {
      assertThrows(NullPointerException.class, () -> new Builder(new Note()));
      // The refusal is logged under the tag Glimmer before the exception is thrown.
      assertTrue(ShadowLog.getLogsForTag("Glimmer").get(0).msg.equals("Default instance must be immutable."));
   }
}
