/*
 * Holds two UserData lists, filled and missing, set once in the constructor; the getters return
 * those same list objects without copying, so callers share them.
 */
package com.selvoro.globoidsdk.model;

import java.util.List;

public class FulfilledUserData {
    private final List<UserData> filled;
    private final List<UserData> missing;

    public FulfilledUserData(final List<UserData> filled, final List<UserData> missing) {
        this.filled = filled;
        this.missing = missing;
    }

    public List<UserData> getFilled() {
        return filled;
    }

    public List<UserData> getMissing() {
        return missing;
    }
}
