/*
 * Turns null into "undefined": null gives "undefined", 42 gives "42", "abc" stays "abc".
 */
package com.selvoro.video.player.internal

internal fun Int?.integerToText() = integerToTextOrUndefined()
private fun Int?.integerToTextOrUndefined() = this?.toString() ?: "undefined"

internal fun String?.stringOrUndefined() = orUndefined()
private fun String?.orUndefined() = this ?: "undefined"
