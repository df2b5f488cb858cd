package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.annotation.DrawableRes

/** The athlete's availability in the line-up bottom sheets: the text read aloud and its status icon. */
data class DalsaRio(val availability: String, @DrawableRes val statusRes: Int)
