/*
 * Shows contract HTML from the launching intent's extras in a WebView, with a close button that
 * finishes the screen; callers must put the HTML under the companion key.
 */
package com.selvoro.globovendassdk.presenter.scene.registration

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import br.com.ralratro.cartolafc.R

class ContractActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract)

        findViewById<ImageView>(R.id.close_btn).setOnClickListener { finish() }

        val bundle = intent.extras
        bundle?.let {
            val htmlContentData: String? = bundle.getString(TAG_HTML_CONTRACT)

            // The leading breaks push the content down; if the extra is absent the string template
            // inserts the text null.
            findViewById<WebView>(R.id.html_content)
                .loadDataWithBaseURL(null, "<br/><br/><br/>$htmlContentData", "text/html", "UTF-8", null)
        }
    }

    companion object {
        const val TAG_HTML_CONTRACT = "htmlContract"
    }
}
