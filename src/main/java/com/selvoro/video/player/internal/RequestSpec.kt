/*
 * Describes an HTTP request as a URL, a parameter map and a body.
 */
package com.selvoro.video.player.internal

internal interface RequestSpec {
    val url: String
    val params: Map<String, Any>
    val body: String
}
