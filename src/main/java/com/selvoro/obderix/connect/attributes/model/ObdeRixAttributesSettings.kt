/*
 * Pairs an environment with a client ID; @Keep preserves it through shrinking.
 */
package com.selvoro.obderix.connect.attributes.model

import androidx.annotation.Keep
import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment

@Keep
data class ObdeRixAttributesSettings(
    val environment: ObdeRixEnvironment,
    val clientID: String
)
