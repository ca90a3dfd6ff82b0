/*
 * SchemaRegistry builds one per class. It lists the class's instance fields, made accessible, to
 * copy non-null values between instances and to freeze nested messages recursively.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

// The fields that a message class declares, read and written by reflection.
public final class MessageSchema {
   public final ArrayList<Field> fields = new ArrayList<>();

   public MessageSchema(Class messageClass) {
      // getDeclaredFields gives only this class's own fields, so fields inherited from a
      // superclass are left out.
      for (Field field : messageClass.getDeclaredFields()) {
         if (!Modifier.isStatic(field.getModifiers())) {
            field.setAccessible(true);
            fields.add(field);
         }
      }
   }

   // Copies into to each field that is set in from.
   public final void mergeFrom(Object to, Object from) {
      try {
         for (Field field : fields) {
            Object value = field.get(from);
            // A null in from leaves the field in to untouched, so merging never clears a field;
            // primitive fields come back boxed and are always copied.
            if (value != null) {
               field.set(to, value);
            }
         }
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
   }

   // Makes the nested messages immutable, all the way down.
   public final void makeImmutable(Object message) {
      try {
         for (Field field : fields) {
            if (field.get(message) instanceof Message nested) {
               SchemaRegistry.INSTANCE.schemaFor(nested.getClass()).makeImmutable(nested);
               nested.markImmutable();
            }
         }
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
   }
}
