/*
 * Banner settings read from JSON; adSize and tvgPos are required, position optional.
 */
package com.selvoro.cartolafc.remoterepository.advertisement

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertisementVO(val adSize: String, val tvgPos: String, val position: Int? = null)
