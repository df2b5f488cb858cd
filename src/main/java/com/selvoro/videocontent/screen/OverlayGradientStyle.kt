/*
 * Picks OverlayGradient's fade: radial over the whole area, or top-to-bottom.
 */
package com.selvoro.videocontent.screen

enum class OverlayGradientStyle { FULL_IMAGE, VERTICAL }
