/*
 * Label with a drawable icon; isCorrect can be true, false or null.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.result.view

import androidx.annotation.DrawableRes

data class MyTornezoViewModel(
    val label: String,
    @DrawableRes val iconResId: Int,
    val isCorrect: Boolean?
)
