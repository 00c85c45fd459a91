/*
 * Stand-in for Google Play Billing (not a real billing service): no Play Store exists here.
 */
package c.a.a.a;

/**
 * Told the result of the billing setup.
 */
public interface e {

    void a(g result);
}
