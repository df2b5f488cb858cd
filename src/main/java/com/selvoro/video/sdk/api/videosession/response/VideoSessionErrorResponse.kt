/*
 * Serializable holder for an optional error code, null when the field is absent.
 */
package com.selvoro.video.sdk.api.videosession.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class VideoSessionErrorResponse(@SerialName("code") val code: String? = null)
