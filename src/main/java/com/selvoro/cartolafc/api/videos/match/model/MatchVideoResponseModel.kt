/*
 * Top-level match video reply, whose JSON "content" field fills videoContent and may be null.
 */
package com.selvoro.cartolafc.api.videos.match.model

import com.google.gson.annotations.SerializedName

data class MatchVideoResponseModel(@SerializedName("content") val videoContent: MatchVideoContentModel?)
