/*
 * Sends experiment events and selection requests to the API, first merging this instance's default
 * parameters into each request's attribute or extra map; each call suspends and returns its
 * outcome wrapped by runSafe as a result value.
 */
package com.selvoro.ab.client.sdk

import experiments.GloboABExperiments
import app.experiments.ExperimentParam
import app.experiments.GloboABChosenExperiment
import app.experiments.GloboABIsolateChosenExperiment
import app.experiments.Result2 as GloboABResult
import com.selvoro.ab.client.sdk.api.Api
import com.selvoro.ab.client.sdk.api.ApiEnvironments
import com.selvoro.ab.client.sdk.model.event.EventType
import com.selvoro.ab.client.sdk.util.runSafe

internal class GloboABImpl(private val defaultParams: Map<String, String>) {

    private val api = Api(ApiEnvironments.PROD)

    suspend fun conversion(experiment: GloboABChosenExperiment): GloboABResult<Unit> = runSafe {
        // Map plus lets right-hand entries win, so a caller's attribute overrides a default with
        // the same key: defaults {app=a} plus attributes {app=b, x=1} gives {app=b, x=1}; the
        // merged map is written back onto the caller's object.
        experiment.attributes = defaultParams + experiment.attributes
        api.event(EventType.CONVERSION, experiment)
    }

    suspend fun impression(experiment: GloboABChosenExperiment): GloboABResult<Unit> = runSafe {
        experiment.attributes = defaultParams + experiment.attributes
        api.event(EventType.IMPRESSION, experiment)
    }

    private suspend fun choose(experiments: GloboABExperiments): GloboABResult<List<GloboABChosenExperiment>> = runSafe {
        experiments.extras = defaultParams + experiments.extras
        api.choose(experiments)
    }

    private suspend fun isolationChoose(isolationChoose: ExperimentParam): GloboABResult<List<GloboABIsolateChosenExperiment>> = runSafe {
        isolationChoose.extras = defaultParams + isolationChoose.extras
        api.isolationChoose(isolationChoose)
    }
}
