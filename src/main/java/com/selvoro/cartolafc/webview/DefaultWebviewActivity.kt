package com.selvoro.cartolafc.webview

/**
 * This Activity is the default implementation of a WebView.
 * Most of the implementation topics are handle by the @WebviewActivity parent class.
 *
 * You can call this class to open a url internally in the App using a WebView.
 *
 * This implementation holds and handles only the webview and the toolbar configuration (titlee and subtitle)
 *
 * You can have your own to handle more features like a split between a webview and a player,
 * like a video webview.
 *
 * Make sure to prepare well the url you are sending to the @getUrl
 *
 **/
class DefaultWebviewActivity : WebviewActivity() {

    /**
     * This method get the url from intent extras with the URL_EXTRA key
     * **/
    override suspend fun getUrl(): String? {
        // A missing extras bundle or URL_EXTRA key gives null, which makes the base class show a
        // generic error toast and finish.
        return intent.extras?.getString(URL_EXTRA)
    }
}
