/*
 * Holds one mutable session manager reference, which is null until a caller sets it.
 */
package ui.holder;

import app.horizon.SessionManager;

public final class ViewHolderState {

    public SessionManager source;
}
