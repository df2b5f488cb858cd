package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.abtest.ABTestImpl
import com.selvoro.cartolafc.abtest.controller.ABTestController

/** Provides an instance of [ABTestController]. */
internal object AbTestControllerProvider : () -> ABTestController {

    override fun invoke(): ABTestController {
        // Makes sure the ABTestImpl object is initialized before the controller is created.
        ABTestImpl
        // A new controller is built on every call, so callers never share one instance.
        return ABTestController()
    }

}
