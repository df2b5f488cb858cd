/*
 * Composable wrapper that renders CentralBenefitsCardLayout with the text captured at
 * construction, which may be null.
 */
package com.selvoro.cartolafc.renmelio.centralbenefit.view

import androidx.compose.runtime.Composable

internal class CentralBenefitsCardLayoutUpdateLambda(
    private val text: String?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CentralBenefitsCardLayout(text = text)
    }
}
