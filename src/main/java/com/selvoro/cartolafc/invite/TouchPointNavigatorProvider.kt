/*
 * Returns TouchpointNavigatorImpl itself as the TouchPointLauncher on every call, never a new
 * instance.
 */
package com.selvoro.cartolafc.invite

import touchpoint.TouchPointLauncher
import touchpoint.TouchpointNavigatorImpl

object TouchPointNavigatorProvider : () -> TouchPointLauncher {
    override fun invoke(): TouchPointLauncher =
        TouchpointNavigatorImpl
}
