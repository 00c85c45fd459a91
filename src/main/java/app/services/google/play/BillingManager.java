/*
 * Lazily created singleton that receives purchase lists as an n. If result.a is not 0 or the list
 * is null, it hands a message with result.b to t.b. Otherwise it calls listener.onPurchased, but
 * only when the list holds productId.
 */
package app.services.google.play;

import android.app.Activity;

import java.util.List;

import app.base.core.AppSettings;
import c.a.a.a.c_2;
import c.a.a.a.g;
import c.a.a.a.n;
import c.b.b.b.h.f.t;

/**
 * The app's one billing connection; it is told of purchases and reports one of productId to the
 * listener.
 */
public class BillingManager implements n {

    public interface Listener {
        void onPurchased();
    }

    public static BillingManager instance;

    public Listener listener;
    public AppSettings settings;
    public Activity activity;
    public String productId;
    public c_2 billingClient;

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    @Override
    public void a(g result, List<String> purchases) {
        if (result.a != 0 || purchases == null) {
            t.b("BillingManager", "No purchase: " + result.b);
        } else if (purchases.contains(productId)) {
            // listener has no null check, so it must be set before a list holding productId
            // arrives.
            listener.onPurchased();
        }
    }
}
