/*
 * A web screen that loads a URL from a subclass, prepares the session cookie before showing the
 * page, and mirrors the page title and URL in the toolbar. onCreate sets up the toolbar and then
 * resolves the URL on the IO dispatcher. loadUrl runs on the main thread, builds a
 * WebviewController sharing this activity's Auth and ToolbarPresenter, and waits for
 * sessionPreparedLiveData before configuring and loading the WebView. The presenter's LiveData
 * fields feed the toolbar title and subtitle through the two observer fields.
 */
package com.selvoro.cartolafc.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.coreview.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class WebviewActivity : AppCompatActivity() {

    /**
     * Assigned only in loadUrl, so any use before a non-null URL has been resolved throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: WebviewController

    private val auth = Auth.Factory.make()
    private val presenter = ToolbarPresenter()

    /**
     * Null-safe on supportActionBar, so values that arrive while no action bar is set are dropped.
     */
    private val subtitleObserver = object : Observer<String> {
        override fun onChanged(t: String) {
            supportActionBar?.subtitle = t
        }
    }

    private val titleObserver = object : Observer<String> {
        override fun onChanged(t: String) {
            supportActionBar?.title = t
        }
    }

    companion object {
        const val URL_EXTRA = "URL_EXTRA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        setupToolbar()
        // getUrl is a suspend call made off the main thread. Its result is handed to a
        // main-dispatcher coroutine, because loading a URL and showing the error toast both touch
        // views.
        GlobalScope.launch(Dispatchers.IO) {
            val url = getUrl()
            url?.let {
                GlobalScope.launch(Dispatchers.Main) {
                    loadUrl(it)
                }
            } ?: GlobalScope.launch(Dispatchers.Main) {
                showErrorForUrlNull()
            }
        }
    }

    /**
     * This method must be implemented to get the correct url to load on webview
     * **/
    abstract suspend fun getUrl(): String?

    internal fun showErrorForUrlNull() {
        Toast.makeText(this, getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
        finish()
    }


    /** Make sure to understand this method, you can change it for your use if you want. **/
    @SuppressLint("SetJavaScriptEnabled")
    internal fun loadUrl(url: String) {
        // Constructing the controller posts the title through presenter.presentTitle. The
        // observers registered below still receive it, because LiveData delivers the latest value
        // to each newly active observer.
        controller = WebviewController(auth, applicationContext, presenter)

        controller.setupAlreadyLoggedUser(url)

        // The WebView is only configured and loaded once the controller posts true, after it has
        // written the session cookie for the URL.
        controller.sessionPreparedLiveData.observe(this, object: Observer<Boolean>{
            override fun onChanged(t: Boolean) {
                findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
                findViewById<WebView>(R.id.webview).settings.domStorageEnabled = true
                findViewById<WebView>(R.id.webview).webViewClient = controller.getWebviewClient()
                findViewById<WebView>(R.id.webview).loadUrl(url)
            }
        })

        presenter.subtitleObservable.observe(this, subtitleObserver)
        presenter.titleObservable.observe(this, titleObserver)
    }

    // region Setup toolbar
    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.vector_close)
        }
    }
    //endregion


    // region Native navigation methods
    override fun onBackPressed() {
        // Back walks the WebView's history first and leaves the screen only when there is no
        // earlier page.
        if (findViewById<WebView>(R.id.webview).canGoBack()) {
            findViewById<WebView>(R.id.webview).goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The home (close) button finishes the activity directly instead of walking the WebView
     * history.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
//endregion
