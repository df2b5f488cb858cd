/*
 * Shows a Google Ad Manager interstitial when the expiration policy allows one. execute starts an
 * IO coroutine that first adds custom targeting to the shared request builder and then asks
 * InterstitialExpiration whether to show. If it may, the ad is marked as shown and a Main
 * coroutine loads it. Because the class is its own ad listener, onAdLoaded shows the ad as soon as
 * it arrives.
 */
package br.com.ralratro.cartolafc.common

import br.com.ralratro.cartolafc.ElravexApplication_

import com.selvoro.cartolafc.advertisement.InterstitialExpiration
import com.selvoro.cartolafc.advertisement.interstitial.InterstitialCustomTargeting
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

open class Interstitial : AdListener(), KoinComponent {

  private val interstitialExpiration: InterstitialExpiration by inject()
  private val interstitialCustomTargeting: InterstitialCustomTargeting by inject()

  private var interstitialAd = PublisherInterstitialAd(ElravexApplication_.getInstance()).apply {
    adListener = this@Interstitial
    adUnitId = "/95377733/tvg_GE/Elravex/App"
  }
  /**
   * Kept as a field so that the targeting added on the IO thread is present when loadAd builds the
   * request on the main thread.
   */
  private val adRequestBuilder = PublisherAdRequest.Builder()

  private fun loadAd() {
    interstitialAd.loadAd(adRequestBuilder.build())
  }

  /**
   * Shows the ad right after loading, so each load leads to one display.
   */
  override fun onAdLoaded() {
    super.onAdLoaded()
    interstitialAd.show()
  }

  fun execute() {
    GlobalScope.launch(Dispatchers.IO) {
      setCustomTargeting()
      verifyInterstitialExpirationAndShow()
    }
  }

  private suspend fun setCustomTargeting() {
    interstitialCustomTargeting.build().forEach { (k, v) ->
      adRequestBuilder.addCustomTargeting(k, v)
    }
  }

  private suspend fun verifyInterstitialExpirationAndShow() {
    if (interstitialExpiration.shouldShowInterstitial()) {
      showInterstitialOnScreen()
    }
  }

  private fun showInterstitialOnScreen() {
    // Recorded when the load is requested, not when the ad actually appears.
    interstitialExpiration.interstitialShown()
    // The ad has to be loaded on the main thread
    GlobalScope.launch(Dispatchers.Main) {
      loadAd()
    }
  }
}
