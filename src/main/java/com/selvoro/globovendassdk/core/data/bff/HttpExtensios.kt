/*
 * Tells whether an HTTP status code is a client error, 400 through 499.
 */
package com.selvoro.globovendassdk.core.data.bff

internal fun Int.is4xxFamily() = this in 400..499
