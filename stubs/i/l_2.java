// Stand-in for the two-slot holder the minified libraries share (androidx.core.util.Pair merged with
// the Play Billing broadcast manager).
package i;

/** Two slots, a and b. */
public class l_2 {
    public Object a;
    public Object b;

    public l_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
