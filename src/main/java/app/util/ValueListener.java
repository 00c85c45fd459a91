/*
 * One-method callback that takes any value; GameTimer's tasks pass the timer itself.
 */
package app.util;

public interface ValueListener {

    void onValue(Object value);
}
