package com.selvoro.cartolafc.advertisement

import com.selvoro.core.AdPageType
import com.google.android.gms.ads.doubleclick.PublisherAdRequest

/**
 * API responsible for prepare advertisements common data.
 */
interface AdvertisementPrepare {

    /**
     * Build a new [PublisherAdRequest] based on the given adPageType
     *
     * @param adPageType The [AdPageType] describing the page type
     *
     * @return [PublisherAdRequest] with the provided parameters
     */
    fun buildPublisherAdRequest(adPageType: AdPageType): PublisherAdRequest


    /**
     * Overload that also receives a tvgPos value for the request, alongside the page type.
     */
    fun buildPublisherAdRequest(pageType: AdPageType, tvgPos: String): PublisherAdRequest
}
