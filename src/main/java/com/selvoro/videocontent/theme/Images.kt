/*
 * Image set for the theme; lockupLogo is an Int with no default.
 */
package com.selvoro.videocontent.theme

data class Images(
    val lockupLogo: Int
)
