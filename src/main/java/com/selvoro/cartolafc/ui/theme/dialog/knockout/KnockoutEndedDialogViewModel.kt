package com.selvoro.cartolafc.ui.theme.dialog.knockout

import androidx.annotation.DrawableRes

/** A model to represent UI info */
data class KnockoutEndedDialogViewModel(
    val title: String,
    val description: String,
    val slug: String,
    val titleDescription: String,
    val isEliminated: Boolean,
    @DrawableRes val imageSrc: Int
)
