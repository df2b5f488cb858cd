/*
 * Decides in the background whether to show an interstitial ad and hands the fetched repository to
 * a view. The check runs in a fixed order: the display interval must have expired, the verifier
 * must not report true, and the repository must return an interstitial. Only then is the ad
 * attached and the expiration marked. The nested builder wires in a shared expiration and a
 * repository created from a context and auth.
 */
package com.selvoro.cartolafc.advertisement.interstitial.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.advertisement.interstitial.expiration.InterstitialExpiration
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.core.asyncInScope
import java.io.IOException
import java.lang.ref.WeakReference

internal class InterstitialController(private val proVerifier: InterstitialChecker,
                                    private val expiration: InterstitialExpiration,
                                    private val interstitialRepository: AdvertisementRepository,
                                    view: RepositoryBinder?
) : ViewModel() {

    /**
     * The view is held weakly so this ViewModel does not keep it alive; once it is collected,
     * attaching is silently skipped.
     */
    private val interstitialView = WeakReference(view)

    fun checkIfShowInterstitial() {
        asyncInScope {
            if (expiration.isExpired) {
                if (!isPro()) {
                    interstitialRepository.getInterstitial()?.let {
                        interstitialView.get()?.attachRepository(it)
                        // This runs even when the view was already collected, so the interval
                        // restarts even if nothing was attached.
                        expiration.markDisplayed()
                    }
                }
            }
        }
    }

    /**
     * Returns shouldShow() as is; an IOException counts as true, which makes
     * checkIfShowInterstitial skip the ad.
     */
    private suspend fun isPro() = try {
        proVerifier.shouldShow()
    } catch (exception: IOException) {
        true
    }

    class InterstitialControllerBuilder {
        var context: Context? = null
        var view: RepositoryBinder? = null
        lateinit var proVerifier: InterstitialChecker
        lateinit var auth: Auth

        /**
         * proVerifier, auth and context must be set first.
         */
        fun build() = InterstitialController(
            proVerifier = proVerifier,
            expiration = InterstitialExpiration.Companion.INSTANCE.make(),
            interstitialRepository = AdvertisementRepository.AdvertisementRepositoryProvider().also {
                it.context = context!!
                it.auth = auth
            }.createRepository(),
            view = view
        )
    }
}
