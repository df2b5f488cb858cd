/*
 * Names an experiment for kotlinx serialization under a fixed type name, with impression
 * generation off and context empty by default.
 */
package app.experiments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selvoro.ab.client.sdk.model.GloboABExperiment")
data class GloboABExperiment (
    val name: String,
    val generateImpression : Boolean = false,
    val context : Map<String, String> = mapOf(),
)
