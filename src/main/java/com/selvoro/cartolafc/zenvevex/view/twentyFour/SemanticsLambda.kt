/*
 * Semantics callback that passes its receiver and the held measurer to T_2.a and does nothing
 * else.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.semantics.t_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.T_2

class SemanticsLambda(private val measurer: Measurer) : kotlin.jvm.functions.Function1<t_2, Unit> {

    override fun invoke(receiver: t_2) {
        T_2.a(receiver, measurer)
    }
}
