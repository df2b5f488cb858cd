/*
 * Sets the enabled flag on every descendant view, recursing into nested groups. The receiver group
 * itself is left unchanged.
 */
package com.selvoro.video.player.internal

import android.view.ViewGroup

internal fun ViewGroup.disableChildren() {
    for (index in 0 until childCount) {
        val childAt = getChildAt(index)
        childAt.isEnabled = false
        if (childAt is ViewGroup) {
            // Recursion goes as deep as the view tree.
            childAt.disableChildren()
        }
    }
}

internal fun ViewGroup.enableChildren() {
    for (index in 0 until childCount) {
        val childAt = getChildAt(index)
        childAt.isEnabled = true
        if (childAt is ViewGroup) {
            childAt.enableChildren()
        }
    }
}
