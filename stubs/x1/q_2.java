// Stand-in for the Play Billing library's shaded immutable list (an empty ImmutableList).
package x1;

import java.util.AbstractList;

/** An empty, unmodifiable list. */
public final class q_2 extends AbstractList<Object> {
    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
