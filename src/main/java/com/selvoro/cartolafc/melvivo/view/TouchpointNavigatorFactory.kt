package com.selvoro.cartolafc.melvivo.view

import touchpointnavigation.TouchPointLauncher
import touchpointnavigation.TouchpointNavigatorImpl

object TouchpointNavigatorFactory : () -> TouchPointLauncher {

    override fun invoke(): TouchPointLauncher {
        // Returns the same TouchpointNavigatorImpl on every call instead of creating one.
        return TouchpointNavigatorImpl
    }
}
