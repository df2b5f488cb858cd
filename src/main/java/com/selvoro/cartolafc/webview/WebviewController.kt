/*
 * Prepares cookies before a URL loads and supplies the WebViewClient used for navigation.
 * setupAlreadyLoggedUser must run first: it writes the GLBID cookie for matching hosts and then
 * posts sessionPreparedLiveData, which the activity waits on. The client returned by
 * getWebviewClient reports each started page URL to the presenter. It hands market-scheme links to
 * another app, falling back to a store page inside the WebView.
 */
package com.selvoro.cartolafc.webview

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.NotLoggedException

class WebviewController(private val auth: Auth, private val context: Context, private val presenter: WebviewPresenter) : ViewModel() {

    /**
     * Posted as true at the end of setupAlreadyLoggedUser, whether or not a cookie was written.
     */
    val sessionPreparedLiveData = MutableLiveData<Boolean>()
    companion object{
        const val GLBID_KEY = "GLBID"
        const val COOKIE_DOMAIN = "Domain=.sports-portal.example"
    }

    init {
        presenter.presentTitle()
    }

    fun setupAlreadyLoggedUser(url: String) {
        val cookieManager: CookieManager = CookieManager.getInstance()
        // On versions below Lollipop, CookieSyncManager has to be created before cookies can be
        // synced.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context)
        }
        cookieManager.setAcceptCookie(true)
        var glbid = ""

        // A NotLoggedException leaves glbid at its initial value instead of stopping setup, so the
        // session is still marked as prepared.
        try {
            glbid = auth.glbId
        } catch (e: NotLoggedException) { }
        if (isCookieDomain(url)) {
            cookieManager.setCookie(url, "$GLBID_KEY=$glbid;$COOKIE_DOMAIN")
        }
        sessionPreparedLiveData.postValue(true)
    }

    /**
     * The text after "=" keeps its leading dot. A host therefore matches if it equals the domain
     * without the dot or ends with the dotted form. A host that shares the final letters but has
     * no dot before them does not match. A URL with no host returns false.
     */
    private fun isCookieDomain(url: String): Boolean {
        val host: String = Uri.parse(url).host ?: return false
        val domain = COOKIE_DOMAIN.substringAfter("=")
        return host.equals(domain.removePrefix("."), ignoreCase = true) ||
                host.endsWith(domain, ignoreCase = true)
    }

    fun getWebviewClient() = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            presenter.presentUrl(url)
        }

        // Both overloads route to handleUrl. A null request returns false, which lets the WebView
        // load it.
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return request?.url?.let {
                handleUrl(it, view)
            } ?: false
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleUrl(Uri.parse(url), view)
        }

    }

    /**
     * Returns true for market urls, which open the market app or the fallback page. Every other url is left to the WebView.
     */
    private fun handleUrl(uri: Uri, view: WebView?): Boolean {
        // Only market URLs return true. If no app can open one, the catch loads a store page in
        // this WebView, built from the URI's host and query.
        var handled = false
        try {
            when {
                isMarketScheme(uri) -> {
                    navigateMarket(uri, context)
                    handled = true
                }
            }
        } catch (exception: ActivityNotFoundException) {
            view?.loadUrl("http://play.google.com/store/apps/${uri.host}?${uri.query}")
            handled = true
        }
        return handled
    }

    private fun isMarketScheme(uri: Uri): Boolean {
        return uri.scheme.equals("market", ignoreCase = false)
    }

    private fun navigateMarket(uri: Uri, context: Context) {
        val marketIntent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is needed because the context in use here is the application context, not an
        // activity.
        marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        marketIntent.data = uri
        context.startActivity(marketIntent)
    }

}
