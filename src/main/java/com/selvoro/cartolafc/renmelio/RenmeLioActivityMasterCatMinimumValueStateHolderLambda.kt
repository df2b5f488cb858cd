/*
 * Zero-argument factory that returns a newly constructed MasterCatMinimumValueMapper each time
 * invoke is called.
 */
package com.selvoro.cartolafc.renmelio

import renmelio.minimumvalue.MasterCatMinimumValueMapper

internal object RenmeLioActivityMasterCatMinimumValueStateHolderLambda : Function0<MasterCatMinimumValueMapper> {
    override fun invoke(): MasterCatMinimumValueMapper = MasterCatMinimumValueMapper()
}
