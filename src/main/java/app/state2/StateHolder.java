/*
 * Holds one public, mutable SessionManager reference that starts as null.
 */
package app.state2;

import app.horizon.SessionManager;

public final class StateHolder {
    public SessionManager state;
}
