/*
 * Holds an ad slot's size, tvgPos, optional position and sticky flag.
 */
package com.selvoro.cartolafc.advertisement

data class StickyAdvertisement (
        val adSize: String,
        val tvgPos: String,
        val position: Int? = null,
        val isSticky: Boolean
)
