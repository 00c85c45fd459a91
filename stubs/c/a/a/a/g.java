/*
 * Stand-in for Google Play Billing (not a real billing service): no Play Store exists here.
 */
package c.a.a.a;

/**
 * The result of a billing call: a response code and a debug message.
 */
public class g {

    public final int a;
    public final String b;

    public g(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
