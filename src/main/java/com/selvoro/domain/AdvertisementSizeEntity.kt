/*
 * Pairs width and height; the companion offers three preset sizes, e.g. BANNER is 320 by 50.
 */
package com.selvoro.domain

data class AdvertisementSizeEntity(
    val width: Int,
    val height: Int
) {

    companion object{

        val LARGE_BANNER = AdvertisementSizeEntity(320, 100)
        val BANNER = AdvertisementSizeEntity(320, 50)
        val MEDIUM_RECTANGLE = AdvertisementSizeEntity(300, 250)
    }

}
