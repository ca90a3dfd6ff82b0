/*
 * Exercises several plain structures. WrappedCollection is a read-only view over an array.
 * CompactMap's values view writes through to the map. A JobImpl without a parent is cancellable
 * but not a supervisor. RoundedCornerTreatment turns a corner into one arc plus its shadow.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

// Plain structures: collection views, the supervisor job and a rounded corner path.
public class DataStructuresTest {
   @Test
   public void arrayViewIsReadOnly() {
      Collection view = new WrappedCollection(0, new String[] {"a", null, "b"});
      assertEquals(3, view.size());
      assertFalse(view.isEmpty());
      // A new String is used so that contains is shown to compare by equals rather than identity,
      // while null is still found.
      assertTrue(view.contains(null) && view.contains(new String("b")) && !view.contains("c"));
      assertTrue(view.containsAll(List.of()) && view.containsAll(List.of("a", "b")) && !view.containsAll(List.of("a", "c")));
      List<Object> walked = new ArrayList<>();
      view.forEach(walked::add);
      assertEquals(Arrays.asList("a", null, "b"), walked);
      // A plain toArray gives Object[] even though the backing array holds strings.
      assertEquals(Object[].class, view.toArray().getClass());

      String[] longer = {"x", "x", "x", "x", "x"};
      // A larger array is filled in place, and only the slot after the last element is set to
      // null, giving a, null, b, null, x.
      assertSame(longer, view.toArray(longer));
      assertArrayEquals(new String[] {"a", null, "b", null, "x"}, longer);
      // An array that is too short yields a new array of the same component type.
      Object[] made = view.toArray(new String[1]);
      assertEquals(String[].class, made.getClass());
      assertArrayEquals(new String[] {"a", null, "b"}, made);

      // Even the calls that would change nothing, such as adding an empty list, throw the same
      // exception.
      List<Runnable> mutators = List.of(() -> view.add("c"), () -> view.remove("a"), () -> view.addAll(List.of()),
            view::clear, () -> view.removeAll(List.of()), () -> view.retainAll(List.of()));
      for (Runnable mutator : mutators) {
         assertEquals("Operation is not supported for read-only collection",
               assertThrows(UnsupportedOperationException.class, mutator::run).getMessage());
      }
   }

   /**
    * Values are stored under the keys k0, k1 and so on, so equal values sit under different keys.
    */
   private static CompactMap map(Object... values) {
      CompactMap map = new CompactMap();
      for (int i = 0; i < values.length; ++i) {
         map.put("k" + i, values[i]);
      }
      return map;
   }

   @Test
   public void mapValuesViewChangesTheMap() {
      CompactMap map = map("a", "b", "a", "c");
      Collection values = map.values();
      assertEquals(4, values.size());
      assertTrue(values.contains("c") && !values.contains("d"));
      // remove drops only the first equal value, the "a" under k0, which leaves b, a, c in order.
      assertTrue(values.remove("a"));
      assertArrayEquals(new Object[] {"b", "a", "c"}, values.toArray());
      assertFalse(values.remove("d"));

      Collection retained = map("a", "b", "a", "c").values();
      // retainAll returns true because it removed something, and it keeps every value equal to one
      // in the list.
      assertTrue(retained.retainAll(List.of("b")));
      assertArrayEquals(new Object[] {"b"}, retained.toArray());
      Collection removed = map("a", "b", "a").values();
      assertTrue(removed.removeAll(List.of("a")));
      assertArrayEquals(new Object[] {"b"}, removed.toArray());

      // Removing through the iterator drops "b", which leaves a and c.
      Iterator iterator = values.iterator();
      assertEquals("b", iterator.next());
      iterator.remove();
      assertEquals("a", iterator.next());
      assertArrayEquals(new Object[] {"a", "c"}, values.toArray());

      String[] longer = {"x", "x", "x"};
      assertSame(longer, values.toArray(longer));
      // As with the array view, the slot right after the last element is set to null.
      assertArrayEquals(new String[] {"a", "c", null}, longer);
      assertArrayEquals(new String[] {"a", "c"}, values.toArray(new String[0]));
      // The values view cannot add, since a bare value has no key.
      assertThrows(UnsupportedOperationException.class, () -> values.add("d"));
      assertThrows(UnsupportedOperationException.class, () -> values.addAll(List.of("d")));

      // Clearing the view empties the map that backs it.
      values.clear();
      assertTrue(map.isEmpty() && values.isEmpty());
   }

   @Test
   public void supervisorJobWithoutParentIsNoSupervisorButCancellable() {
      JobImpl job = new JobImpl();
      assertNull(job.parentHandle);
      assertFalse(job.isSupervisor());
      assertTrue(job.isCancellable());
   }

   @Test
   public void cornerAddsQuarterArcAndItsShadow() {
      ShapePath path = new ShapePath();
      // With 10 as the last argument, the arc's box runs from (0, 0) to (10, 10), so a 90 degree
      // sweep from 180 ends at the top midpoint (5, 0), and the shadow angle is 180 + 90 = 270.
      new RoundedCornerTreatment().getCornerPath(path, 0.5F, 10.0F);
      ArcPath arc = (ArcPath) path.operations.get(0);
      assertEquals(1, path.operations.size());
      assertArrayEquals(new float[] {0, 0, 10, 10, 180, 90}, new float[] {arc.left, arc.top, arc.right, arc.bottom, arc.startAngle, arc.sweepAngle}, 0);
      assertEquals(1, path.shadowOperations.size());
      assertSame(arc, ((ArcShadowOperation) path.shadowOperations.get(0)).arc);
      assertArrayEquals(new float[] {270, 5, 0}, new float[] {path.currentShadowAngle, path.endX, path.endY}, 1e-4F);
   }
}
