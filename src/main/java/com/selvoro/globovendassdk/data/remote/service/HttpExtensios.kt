/*
 * Checks whether an HTTP status code lies in 400 through 499 inclusive.
 */
package com.selvoro.globovendassdk.data.remote.service

internal fun Int.is4xxFamily() = this in 400..499
