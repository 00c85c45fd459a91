/*
 * On its a callback it acts only when result.a is 0: it stores the client in the manager's
 * billingClient and then calls client.a with "inapp" and the manager. Otherwise it passes result.b
 * to t.b and leaves billingClient as it was.
 */
package app.services.google.play;

import c.a.a.a.d_2;
import c.a.a.a.e;
import c.a.a.a.g;
import c.b.b.b.h.f.t;

/**
 * Keeps a connected client in the manager and looks up the purchases already owned.
 */
public class BillingSetupListener implements e {

    public final BillingManager manager;
    public final d_2 client;

    public BillingSetupListener(BillingManager manager, d_2 client) {
        this.manager = manager;
        this.client = client;
    }

    @Override
    public void a(g result) {
        if (result.a != 0) {
            t.b("BillingManager", "Billing setup failed: " + result.b);
            return;
        }
        manager.billingClient = client;
        client.a("inapp", manager);
    }
}
