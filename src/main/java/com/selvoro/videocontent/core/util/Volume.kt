/*
 * Two audio states, muted and unmuted, each with a lowercase string tag.
 */
package com.selvoro.videocontent.core.util

enum class Volume(val value: String) {
    MUTED("muted"),
    UNMUTED("unmuted")
}
