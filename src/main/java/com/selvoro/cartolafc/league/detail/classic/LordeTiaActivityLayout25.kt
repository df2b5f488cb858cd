/*
 * Parameterless callback that does nothing when invoked.
 */
package com.selvoro.cartolafc.league.detail.classic

private object LordeTiaActivityLayout25 : Function0<Unit> {
    override fun invoke() {

    }
}
