/*
 * Declares a subtitle setter and a LiveData holding the subtitle, for a comparison screen to
 * implement.
 */
package com.selvoro.cartolafc.friends.comparison.controller

import androidx.lifecycle.MutableLiveData

interface ComparisonSubtitleView {

    fun setSubtitle(subtitle: String?)

    val subtitleObservable: MutableLiveData<String>

    companion object {
        const val INITIAL = 0
    }
}
