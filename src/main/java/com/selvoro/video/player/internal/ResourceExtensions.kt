/*
 * Gives "true" for a DAI resource without an error and "false" for one with an error. Non-DAI
 * resources give null.
 */
package com.selvoro.video.player.internal

internal fun Resource.getDaiPlayableString(): String? {
	return if (isDai) (!isDaiError).toString() else null
}
