/*
 * Stand-in for Google Play Billing (not a real billing service): no Play Store exists here.
 */
package c.a.a.a;

/**
 * A billing log event: the error, the kind of call, and the result.
 */
public class y {

    public final int a;
    public final int b;
    public final g c;

    public y(int a, int b, g c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static y a(int type) {
        return new y(0, type, z.k);
    }

    public static y a(int error, int type, g result) {
        return new y(error, type, result);
    }
}
