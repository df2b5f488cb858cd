package holder;

import app.horizon.SessionManager;

/**
 * Holds a mutable SessionManager reference
 */
public final class ModelHolder {

    /**
     * Public and mutable. It stays null until a caller assigns a SessionManager.
     */
    public SessionManager model;
}
