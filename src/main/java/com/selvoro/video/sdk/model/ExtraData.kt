/*
 * Holds an optional raw string carried by a failed load result.
 */
package com.selvoro.video.sdk.model

data class ExtraData(
    val rawData: String? = null
)
