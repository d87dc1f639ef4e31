// Stand-in for the Play Billing library's shaded empty list that a not-ready purchase query hands on.
package x1;

import java.util.List;

/** f is the empty purchase list. */
public final class b_2 {
    public static final List<Object> f = s_2.c;
}
