// Stand-in for the Play Billing result (BillingResult): a response code and a debug message.
package r0;

/** A billing result: a is the response code, b the debug message. */
public final class e_2 {
    public final int a;
    public final String b;

    public e_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
