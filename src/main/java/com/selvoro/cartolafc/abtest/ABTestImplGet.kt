/*
 * Fetches chosen experiments through a GloboABImpl call that the caller passes in, and prints the
 * result. It returns the provider's value only when an experiment came back, and turns every other
 * outcome into an IOException.
 */
package com.selvoro.cartolafc.abtest

import com.selvoro.ab.client.sdk.GloboABImpl
import com.selvoro.cartolafc.abtest.model.ExperimentName
import app.experiments.GloboABChosenExperiment
import app.experiments.Result2 as Result
import java.io.IOException

private suspend fun <T> ABTestImpl.get(
    name: ExperimentName,
    provider: Provider<T>,
    operation: String,
    getter: suspend GloboABImpl.() -> Result<List<GloboABChosenExperiment>?>,
): T {
    val result: Result<List<GloboABChosenExperiment>?> = globoAb.getter()
    println("abTest ${name.value} $operation $result")

    // An Error is thrown without its message, so the cause shows only in the printed line above.
    when (result) {
        is Result.Error -> throw IOException("abTest error")
        is Result.Success -> {
            val data: List<GloboABChosenExperiment>? = result.data
            // A null or empty list, or a null first element, counts as no experiment; for example,
            // listOf(null) throws here.
            if (data.isNullOrEmpty() || data.first() == null) {
                throw IOException("abTest no experiment found")
            }
            // The provider is asked only after the check, and nothing from the fetched list is
            // passed to it.
            val value = provider.provide()

            if (value == null) {
                throw IOException("abTest no experiment found")
            } else {
                return value
            }
        }
    }
}
