/*
 * Serializable batch of experiment requests with user identifiers, where omitted tokens default to
 * empty strings and the user ID type defaults to UNKNOWN.
 */
package com.selvoro.ab.client.sdk.api.model

import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
class GloboABChooseRequest(
    val experiments: List<ExperimentRequest>,
    val userId: String = "",
    val glbExpIdToken: String = "",
    val hsIdToken: String = "",
    val userIdType: String = "UNKNOWN"
) {
    /**
     * Takes userId before experiments and always sets both tokens to empty strings.
     */
    constructor(
        userId: String,
        experiments: ArrayList<ExperimentRequest>,
        userIdType: String
    ): this(
        experiments,
        userId,
        "",
        "",
        userIdType
    )
}
