/*
 * Sends conversion and impression events for a chosen experiment through one shared GloboABImpl,
 * then prints each sent event to the console.
 */
package com.selvoro.cartolafc.abtest

import com.selvoro.ab.client.sdk.GloboABImpl
import app.experiments.GloboABChosenExperiment

object ABTestImpl : ABTest {
    /**
     * Built once with an empty map and shared by every call, including the get extension.
     */
    internal val globoAb = GloboABImpl(emptyMap())

    override suspend fun sendConversion(experiment: GloboABChosenExperiment) {
        globoAb.conversion(experiment)
        println("abTest send conversion $experiment")
    }

    override suspend fun sendImpression(experiment: GloboABChosenExperiment) {
        globoAb.impression(experiment)
        println("abTest send impression $experiment")
    }
}
