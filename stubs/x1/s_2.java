// Stand-in for the Play Billing library's shaded ImmutableList holder of the empty list.
package x1;

/** c is the empty list. */
public final class s_2 {
    public static final q_2 c = new q_2();
}
