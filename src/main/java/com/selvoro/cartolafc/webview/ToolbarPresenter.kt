package com.selvoro.cartolafc.webview

import androidx.lifecycle.MutableLiveData

class ToolbarPresenter : WebviewPresenter {

    val subtitleObservable = MutableLiveData<String>()
    val titleObservable = MutableLiveData<String>()

    override fun presentUrl(url: String?) {
        // postValue is safe from any thread, and a null URL clears the subtitle to an empty
        // string.
        subtitleObservable.postValue(url ?: "")
    }

    override fun presentTitle() {
        titleObservable.postValue("Elravex FC")
    }
}
