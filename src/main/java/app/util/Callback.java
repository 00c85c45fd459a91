/*
 * Bridges ValueListener to onResult: every onValue call is forwarded unchanged, so one object can
 * serve both.
 */
package app.util;

/**
 * A listener written as onResult; it takes values handed on as a ValueListener too.
 */
public abstract class Callback implements ValueListener {

    public abstract void onResult(Object data);

    @Override
    public void onValue(Object value) {
        onResult(value);
    }
}
