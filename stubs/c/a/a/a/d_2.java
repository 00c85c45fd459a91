/*
 * Stand-in for Google Play Billing (not a real billing service): no Play Store exists here.
 * Setup finds no billing service and ends "billing unavailable"; the client connects only when a
 * caller hands its connection w a service. Nobody pays: no purchase is ever owned or made.
 */
package c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import c.b.b.b.h.f.t;

/**
 * The billing client. a: 0 disconnected, 1 connecting, 2 connected, 3 closed.
 */
public class d_2 extends c_2 {

    public int a = 0;
    public final String b = "stand-in";
    public final Context e;
    public final n f;
    public w h;

    /**
     * params is ignored here, while Play Billing's client keeps those settings.
     */
    public d_2(h params, Context context, n listener) {
        e = context;
        f = listener;
    }

    @Override
    public boolean b() {
        return a == 2;
    }

    @Override
    public void a() {
        if (h != null) {
            e.unbindService(h);
        }
        a = 3;
    }

    /** Logs a billing event. */
    public void a(y event) {
        t.a("BillingClient", "event " + event.b + ", error " + event.a + ": " + event.c.b);
    }

    /** Tells the listener that its call timed out. */
    public void a(m listener) {
        listener.a(z.l, null);
    }

    /** Runs the call on the handler's thread; nothing remote can time out here. */
    public <T> Future<T> a(Callable<T> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // timeoutMillis and onTimeout are ignored; Play Billing runs the call on a background
        // executor and calls onTimeout when time runs out.
        FutureTask<T> task = new FutureTask<T>(call);
        handler.post(task);
        return task;
    }

    public Handler c() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result for a call that could not be started. */
    public g d() {
        return a == 2 ? new g(6, "Internal error.") : z.l;
    }

    /** Looks up the purchases owned of one type: none. */
    public void a(String type, n listener) {
        listener.a(z.k, new ArrayList<String>());
    }

    /** Starts the purchase of a product: no Play Store can take the payment. */
    public void a(Activity activity, String productId) {
        t.a("BillingClient", "Launching billing flow for " + productId + ".");
        f.a(z.c, new ArrayList<String>());
    }
}
