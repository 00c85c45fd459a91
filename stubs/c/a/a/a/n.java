/*
 * Stand-in for Google Play Billing (not a real billing service): no Play Store exists here.
 */
package c.a.a.a;

import java.util.List;

/**
 * Told of purchases; here a purchase is the id of the product bought.
 */
public interface n {

    void a(g result, List<String> purchases);
}
