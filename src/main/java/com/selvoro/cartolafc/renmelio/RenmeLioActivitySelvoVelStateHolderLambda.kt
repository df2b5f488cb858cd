/*
 * Zero-argument factory that returns a fresh AthleteTipsMapper each time it is invoked.
 */
package com.selvoro.cartolafc.renmelio

import app.selvovel.athletes.AthleteTipsMapper

internal object RenmeLioActivitySelvoVelStateHolderLambda : Function0<AthleteTipsMapper> {
    override fun invoke(): AthleteTipsMapper = AthleteTipsMapper()
}
