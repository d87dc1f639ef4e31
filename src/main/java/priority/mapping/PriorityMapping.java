/*
 * Keeps a fixed two-way mapping between Priority values and small int codes. The static block
 * fills the HashMap b first and then mirrors it into the SparseArray a. Lookups in either
 * direction throw when the input has no entry.
 */
package priority.mapping;

import android.util.SparseArray;

import java.util.HashMap;

import s0.Priority;

public final class PriorityMapping {
  /**
   * Reverse index from code to Priority, filled only by the static block from b.
   */
  public static final SparseArray<Priority> a = new SparseArray<>();
  public static final HashMap<Priority, Integer> b = new HashMap<Priority, Integer>();

  static {
    // The codes are DEFAULT 0, VERY_LOW 1 and HIGHEST 2; the reverse table has exactly these three
    // keys.
    PriorityMapping.b.put(Priority.DEFAULT, 0);
    PriorityMapping.b.put(Priority.VERY_LOW, 1);
    PriorityMapping.b.put(Priority.HIGHEST, 2);
    // HashMap iteration order is not sorted, but SparseArray.append still places keys that arrive
    // out of order correctly, behaving like put.
    for (Priority priority : PriorityMapping.b.keySet()) {
      PriorityMapping.a.append(PriorityMapping.b.get(priority).intValue(), priority);
    }
  }

  /**
   * For example, a(Priority.HIGHEST) returns 2; a Priority missing from b throws
   * IllegalStateException.
   */
  public static int a(Priority priority) {
    Integer val = PriorityMapping.b.get(priority);

    if (val != null) {
      return val.intValue();
    }
    throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
  }

  /**
   * For example, b(1) returns VERY_LOW, while b(3) or b(-1) throws IllegalArgumentException.
   */
  public static Priority b(int i) {
    Priority priority = PriorityMapping.a.get(i);

    if (priority != null) {
      return priority;
    }
    throw new IllegalArgumentException("Unknown Priority for value " + i);
  }
}
