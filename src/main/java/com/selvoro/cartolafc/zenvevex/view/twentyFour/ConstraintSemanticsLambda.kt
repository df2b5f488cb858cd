/*
 * Passes the semantics receiver and the stored measurer to T_2.a and adds no logic of its own.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.semantics.t_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.T_2

class ConstraintSemanticsLambda(
    private val measurer: Measurer
) : (t_2) -> Unit {
    override fun invoke(semantics: t_2) {
        T_2.a(
            semantics,
            measurer
        )
    }
}
