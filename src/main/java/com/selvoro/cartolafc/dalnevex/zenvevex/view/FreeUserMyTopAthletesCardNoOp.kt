/*
 * A callback object with no parameters that does nothing when invoked.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

internal object FreeUserMyTopAthletesCardNoOp : Function0<Unit> {
    override fun invoke() = Unit
}
