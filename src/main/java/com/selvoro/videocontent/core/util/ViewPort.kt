/*
 * Three player view modes, each carrying a lowercase string tag.
 */
package com.selvoro.videocontent.core.util

enum class ViewPort(val value: String) {
    PIP("pip"),
    VIEWPORT("viewport"),
    FULLSCREEN("fullscreen")
}
