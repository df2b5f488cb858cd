/*
 * When invoked, asks the fragment's controller to remove all invalid substitutes.
 */
package com.selvoro.cartolafc.lineupview.view

internal class InvalidSubstituteAlertAction(
    private val fragment: LineUpFragment
) : () -> Unit {

    override fun invoke() {
        fragment.controller.removeAllInvalidSubstitutes()
    }

}
