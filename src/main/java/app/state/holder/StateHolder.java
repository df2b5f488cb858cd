/*
 * Mutable holder with one public SessionManager field, null until a caller assigns it.
 */
package app.state.holder;

import app.horizon.SessionManager;

public final class StateHolder {

    public SessionManager dependency;
}
