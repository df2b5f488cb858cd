package com.selvoro.cartolafc.webview

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.friends.comparison.controller.ComparisonSubtitleView

class ToolbarPresenter : WebviewPresenter, ComparisonSubtitleView {

    override val subtitleObservable = MutableLiveData<String>()
    val titleObservable = MutableLiveData<String>()

    override fun presentUrl(url: String?) {
        // postValue is safe from any thread, and a null URL clears the subtitle to an empty
        // string.
        subtitleObservable.postValue(url ?: "")
    }

    // The friend comparison screen shows the friend's name here; a null name clears it.
    override fun setSubtitle(subtitle: String?) {
        subtitleObservable.postValue(subtitle ?: "")
    }

    override fun presentTitle() {
        titleObservable.postValue("Elravex FC")
    }
}
