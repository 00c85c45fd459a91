/*
 * Stand-in for Google Play Billing (not a real billing service): no Play Store exists here.
 */
package c.a.a.a;

/**
 * A billing client: b() tells whether it is connected, a() ends the connection.
 */
public abstract class c_2 {

    public abstract boolean b();

    public abstract void a();
}
