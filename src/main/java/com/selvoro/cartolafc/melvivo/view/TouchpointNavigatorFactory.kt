/*
 * Returns the TouchpointNavigatorImpl object itself, so every call yields the same launcher
 * instance.
 */
package com.selvoro.cartolafc.melvivo.view

import touchpoint.TouchPointLauncher
import touchpoint.TouchpointNavigatorImpl

object TouchpointNavigatorFactory : () -> TouchPointLauncher {

    override fun invoke(): TouchPointLauncher {
        return TouchpointNavigatorImpl
    }
}
