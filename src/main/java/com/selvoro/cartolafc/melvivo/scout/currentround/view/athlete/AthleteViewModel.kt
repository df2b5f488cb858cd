/*
 * Immutable display data for one athlete row; the photo placeholder falls back to a fixed drawable
 * when callers omit it.
 */
package com.selvoro.cartolafc.melvivo.scout.currentround.view.athlete

import androidx.annotation.DrawableRes

data class AthleteViewModel(
    val id: Int,
    val name: String,
    val photoUrl: String,
    val position: String,
    val scoreText: String,
    val scoreColorResId: Int,
    @DrawableRes
    val photoPlaceholderResId: Int = R.drawable.foto_jogo,
)
