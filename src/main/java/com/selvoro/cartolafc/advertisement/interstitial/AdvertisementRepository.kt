/*
 * Source of the device advertising identifier, which may be null.
 */
package com.selvoro.cartolafc.advertisement.interstitial

interface AdvertisementRepository {

    fun getAdvertisementId(): String?
}
