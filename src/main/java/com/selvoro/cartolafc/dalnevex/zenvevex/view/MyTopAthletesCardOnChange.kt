/*
 * Takes a String and a nullable Boolean, ignores both, and returns Unit.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

internal object MyTopAthletesCardOnChange : Function2<String, Boolean?, Unit> {
    override fun invoke(
        p1: String,
        p2: Boolean?
    ) = Unit
}
