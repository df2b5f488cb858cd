package com.selvoro.ab.client.sdk.api.model

import kotlinx.serialization.Serializable

/**
 * Constant names equal their type strings, so serialized names match type values.
 */
@Serializable
internal enum class ChooseType(val type: String) {
    //A/B
    ab("ab"),
    //Isolated A/B
    abIsolation("abIsolation"),
    //Multi armed bandit experiment
    mab("mab")
}
