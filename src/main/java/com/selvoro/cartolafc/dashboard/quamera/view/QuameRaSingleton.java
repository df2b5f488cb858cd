/*
 * Class with no state beyond a shared DEFAULT instance; its public constructor allows other
 * instances.
 */
package com.selvoro.cartolafc.dashboard.quamera.view;

import org.jetbrains.annotations.NotNull;

public final class QuameRaSingleton {

    @NotNull
    public static final QuameRaSingleton DEFAULT = new QuameRaSingleton();

    public QuameRaSingleton() {
    }
}
