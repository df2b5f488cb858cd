/*
 * Remote-config ad slot: unit, sizes, position and sticky flag, and any field may be null.
 */
package com.selvoro.cartolafc.advertisement.repository.service

data class AdvertisementRemoteConfigModel(
    val adUnit: String?,
    val adSize: List<String>?,
    val tvgPos: String?,
    val position: Int?,
    val isSticky: Boolean?
)
