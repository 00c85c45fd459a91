/*
 * Stand-in for Google Play Billing (not a real billing service): no Play Store exists here.
 */
package c.a.a.a;

import java.util.List;

/**
 * Told the details of the products looked up; here a product's details are its id.
 */
public interface m {

    void a(g result, List<String> details);
}
