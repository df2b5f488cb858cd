/*
 * Serializable request for one named experiment, with impression generation off by default and a
 * context list that defaults to empty but may be null.
 */
package com.selvoro.ab.client.sdk.api.model

import app.pribenex.GloboPribeNex
import kotlinx.serialization.Serializable

@Serializable
data class ExperimentRequest(
    val name: String,
    val generateImpression: Boolean = false,
    val context: List<GloboPribeNex>? = emptyList()
)
