/*
 * Stand-in for Google Play Billing (not a real billing service): no Play Store exists here.
 */
package c.a.a.a;

/**
 * Client parameters: a, whether pending purchases of one-time products are supported.
 */
public class h {

    public final boolean a;
    public final boolean b;
    public final String c;

    public h(boolean a, boolean b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
