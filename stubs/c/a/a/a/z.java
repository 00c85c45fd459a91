/*
 * Stand-in for Google Play Billing (not a real billing service): no Play Store exists here.
 */
package c.a.a.a;

/**
 * The billing results that the client hands out.
 */
public final class z {

    public static final g k = new g(0, "OK");
    public static final g c = new g(3, "Billing service unavailable on device.");
    public static final g d = new g(5, "Client is already in the process of connecting to billing service.");
    public static final g f = new g(5, "SKU type can't be empty.");
    public static final g l = new g(-1, "Service connection is disconnected.");
}
