/*
 * Holds one shared instance of an otherwise empty class, created when the class loads.
 */
package com.selvoro.cartolafc.downgrade.view.customization;

import org.jetbrains.annotations.NotNull;

public final class DowngradeCustomizationInstance {
    @NotNull
    public static final DowngradeCustomizationInstance INSTANCE = new DowngradeCustomizationInstance();
}
