/*
 * Stand-in for Google Play Billing (not a real billing service): no Play Store exists here.
 */
package c.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to the billing service; it hands the setup result to the listener.
 */
public class w implements ServiceConnection {

    public final d_2 a;
    public final e b;

    public w(d_2 client, e listener) {
        a = client;
        b = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is ignored and OK is reported at once, where Play Billing first checks what
        // the service supports.
        a.a = 2;
        b.a(z.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a.a = 0;
    }
}
