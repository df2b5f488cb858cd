/*
 * Lets button states show or hide a view, with or without animation.
 */
package com.selvoro.video.player.internal

internal interface ToggleView {
    fun show(animated: Boolean)
    fun hide(animated: Boolean)
}
