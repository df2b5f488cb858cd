/*
 * Runs when the lineup-saved alert closes and takes one of two paths. If the caller passes true,
 * it launches the in-app review flow. Otherwise it builds and shows an interstitial ad whose pro
 * verifier reads a team repository backed by the shared auth instance. Each config change from the
 * ad listener is written into the Compose state passed in, so the UI can recompose from it.
 */
package com.selvoro.cartolafc.lineupview.view

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.advertisement.interstitial.controller.InterstitialController
import com.selvoro.cartolafc.advertisement.interstitial.controller.InterstitialStateListener
import com.selvoro.cartolafc.advertisement.repository.AdConfig
import com.selvoro.cartolafc.auth.AuthRepository
import com.selvoro.cartolafc.inappreview.wrapper.InAppReviewWrapper
import com.selvoro.cartolafc.lineup.interstitial.GalneVexProVerifier
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryModule

internal class OnCloseLineUpSavedAlert(
    private val context: Context,
    private val interstitialState: MutableState<AdConfig?>,
) : (Boolean) -> Unit {

    override fun invoke(isReviewable: Boolean) {
        if (isReviewable) {
            // The cast requires the supplied context to be an Activity; any other context throws
            // ClassCastException here.
            InAppReviewWrapper.launchReview(context as Activity)
        } else {
            InterstitialController.InterstitialControllerBuilder().apply {
                // The label is needed because inside apply a bare context refers to the builder's
                // own property.
                context = this@OnCloseLineUpSavedAlert.context
                proVerifier = GalneVexProVerifier(
                    teamRepository = TeamRepositoryModule.TeamRepositoryBuilder().apply {
                        provider = AuthRepository.instance
                    }.build(),
                )
                listener = object : InterstitialStateListener {
                    override fun onConfigChanged(config: AdConfig) {
                        interstitialState.value = config
                    }
                }
                auth = AuthRepository.instance
            }.build().show()
        }
    }
}
