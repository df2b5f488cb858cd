/*
 * Supplies the webview with the survey URL from the launching intent, enriched with user info once
 * the market's current round is known.
 */
package com.selvoro.cartolafc.reports.survey

import com.selvoro.cartolafc.market.Market
import com.selvoro.cartolafc.reports.UrlInfo
import com.selvoro.cartolafc.webview.WebviewActivity
import java.io.IOException

class SurveyWebviewActivity : WebviewActivity() {

    val market = Market.Factory.make()

    override suspend fun getUrl(): String? {
        val url = intent.extras?.getString("URL_EXTRA") ?: return null
        // A round lookup that fails with an IOException makes getUrl return null rather than the
        // plain url.
        val urlInfo = getUrlInfo() ?: return null

        return urlInfo.getUrlWithAdditionalUserInfo(url)
    }

    private suspend fun getUrlInfo(): UrlInfo? {
        return try {
            val currentRound = market.getCurrentRound()
            UrlInfo.Builder()
                    .setCurrentRound(currentRound)
                    .build()
        } catch (e: IOException) {
            null
        }
    }
}
