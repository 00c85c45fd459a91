/*
 * Acts only when result.a is 0 and the list is non-empty. It then casts the manager's
 * billingClient to d_2 and calls a with the manager's activity and the first entry. Otherwise it
 * passes result.b to t.b and stops.
 */
package app.services.google.play;

import java.util.List;

import c.a.a.a.d_2;
import c.a.a.a.g;
import c.a.a.a.m;
import c.b.b.b.h.f.t;

/**
 * Starts the purchase of the product whose details were found.
 */
public class SkuDetailsListener implements m {

    public final BillingManager manager;

    public SkuDetailsListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(g result, List<String> details) {
        if (result.a != 0 || details == null || details.isEmpty()) {
            t.b("BillingManager", "No product details: " + result.b);
            return;
        }
        ((d_2) manager.billingClient).a(manager.activity, details.get(0));
    }
}
