/*
 * Holds the address of one image variant, read from the JSON "url" field.
 */
package com.selvoro.cartolafc.api.videos.match.model

import com.google.gson.annotations.SerializedName

data class MatchVideoImageSizesModel(@SerializedName("url") val imageUrl: String?)
