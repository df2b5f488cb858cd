/*
 * Supplies the shared TouchpointNavigatorImpl object as the touch point launcher on every call.
 */
package com.selvoro.cartolafc.lineupview.view

import touchpoint.TouchPointLauncher
import touchpoint.TouchpointNavigatorImpl

internal object TouchPointNavigatorDefault : Function0<TouchPointLauncher> {

    override fun invoke(): TouchPointLauncher = TouchpointNavigatorImpl

}
