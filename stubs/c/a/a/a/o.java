/*
 * Stand-in for Google Play Billing (not a real billing service): no Play Store exists here.
 */
package c.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Looks up the details of products of one type; the stand-in's catalogue lists every product
 * that is asked for.
 */
public class o implements Callable<Void> {

    public final d_2 a;
    public final String b;
    public final List<String> c;
    public final m d;

    public o(d_2 client, String type, List<String> products, m listener) {
        a = client;
        b = type;
        c = products;
        d = listener;
    }

    @Override
    public Void call() {
        // Echoes every requested id with OK and ignores type and client, where Play Billing looks
        // each product up.
        d.a(z.k, new ArrayList<String>(c));
        return null;
    }
}
