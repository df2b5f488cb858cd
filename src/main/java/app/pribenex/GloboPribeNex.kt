/*
 * Holds a name-value string pair, serialized under a fixed qualified class name.
 */
package app.pribenex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selvoro.ab.client.sdk.model.context.GloboPribeNex")
data class GloboPribeNex(val name: String, val value: String)
