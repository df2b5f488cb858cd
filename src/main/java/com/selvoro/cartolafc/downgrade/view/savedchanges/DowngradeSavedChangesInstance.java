/*
 * Holds one shared instance of an otherwise empty class, created when the class loads.
 */
package com.selvoro.cartolafc.downgrade.view.savedchanges;

import org.jetbrains.annotations.NotNull;

public final class DowngradeSavedChangesInstance {
    @NotNull
    public static final DowngradeSavedChangesInstance INSTANCE = new DowngradeSavedChangesInstance();
}
