// Stand-in for the Play Billing product wrapper the product-details query takes (an internal SKU holder).
package r0;

/** A product id to query: a is the SKU. */
public final class q_2 {
    public final String a;

    public q_2(String a) {
        this.a = a;
    }
}
