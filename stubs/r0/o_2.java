// Stand-in for the Play Billing client's fixed results (the library's BillingResults constants).
package r0;

/** The fixed billing results the app reads, under the letters the code calls. */
public final class o_2 {
    /** SERVICE_DISCONNECTED, the not-ready answer of the purchase queries. */
    public static final e_2 a = new e_2(-1, "Service connection is disconnected.");
    /** BILLING_UNAVAILABLE: the service is older than API version 9. */
    public static final e_2 b = new e_2(3, "Google Play In-app Billing API version is less than 9");
    /** BILLING_UNAVAILABLE: no billing service on the device. */
    public static final e_2 c = new e_2(3, "Billing service unavailable on device.");
    /** DEVELOPER_ERROR: a connection is already under way. */
    public static final e_2 d = new e_2(5, "Client is already in the process of connecting to billing service.");
    /** DEVELOPER_ERROR: empty product type. */
    public static final e_2 e = new e_2(5, "SKU type can't be empty.");
    /** DEVELOPER_ERROR: empty purchase token. */
    public static final e_2 g = new e_2(5, "Invalid purchase token.");
    /** OK. */
    public static final e_2 i = new e_2(0, "");
    /** SERVICE_DISCONNECTED. */
    public static final e_2 j = new e_2(-1, "Service connection is disconnected.");
}
