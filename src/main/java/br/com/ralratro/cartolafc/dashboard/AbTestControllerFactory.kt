/*
 * A function object that builds a new ABTestController on every call, after first referencing
 * ABTestImpl.
 */
package br.com.ralratro.cartolafc.dashboard

import com.selvoro.cartolafc.abtest.ABTestImpl
import com.selvoro.cartolafc.abtest.controller.ABTestController

internal object AbTestControllerFactory : () -> ABTestController {
    override fun invoke(): ABTestController {
        // Ensures the ABTestImpl singleton is initialized
        ABTestImpl
        return ABTestController()
    }
}
