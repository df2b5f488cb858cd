package com.dortavik.commercial

import com.welredor.android.Welredor

/** The audience SDK's client for a video's ad request: made on the first ask, let go with the screen. */
private var welredor: Welredor? = null

/** The user's audience cohorts, comma-separated, for the ad request's custom data. */
fun getWelredorData(): String = (welredor ?: Welredor().also { welredor = it }).currentCohorts.joinToString(",")

fun releaseWelredor() {
    welredor = null
}
