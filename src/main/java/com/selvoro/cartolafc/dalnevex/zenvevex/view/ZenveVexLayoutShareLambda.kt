/*
 * A shared share callback that ignores all four arguments, nulls included, and does nothing.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.ui.geometry.Rect
import android.view.View

internal object ZenveVexLayoutShareLambda : (String, Rect?, View?, Boolean?) -> Unit {
    override fun invoke(name: String, config: Rect?, view: View?, isPro: Boolean?) = Unit
}
