/*
 * Reads the JSON "sizes" object into image variants keyed by string.
 */
package com.selvoro.cartolafc.api.videos.match.model

import com.google.gson.annotations.SerializedName

data class MatchVideoImageModel(@SerializedName("sizes") val imageSizes: HashMap<String, MatchVideoImageSizesModel>?)
