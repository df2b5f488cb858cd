/*
 * Shows HTML contract text in a WebView, with a close button that finishes the screen. Callers
 * start it through toContractActivity, which stores the HTML under TAG_HTML_CONTRACT. onCreate
 * reads the extra back with that same key and loads it.
 */
package com.selvoro.globovendassdk.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.selvoro.globovendassdk.R

internal class ContractActivity : AppCompatActivity() {
    private val btnClose: ImageView by lazy { findViewById(R.id.btnClose) }
    private val htmlContent: WebView by lazy { findViewById(R.id.htmlContent) }

    companion object {
        const val TAG_HTML_CONTRACT = "htmlContract"

        fun toContractActivity(activity: Activity, contractHtml: String) {
            val intentContract = Intent(activity, ContractActivity::class.java)
            intentContract.putExtra(TAG_HTML_CONTRACT, contractHtml)
            activity.startActivity(intentContract)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract)

        btnClose.setOnClickListener { finish() }
        val extras = intent.extras
        if (extras != null) {
            val contract = extras.getString(TAG_HTML_CONTRACT)
            // Three line breaks are placed before the markup. If the extra is absent, contract is
            // null and the string template inserts the literal text "null".
            htmlContent.loadDataWithBaseURL(null, "<br/><br/><br/>$contract", "text/html", "UTF-8", null)
        }
    }
}
