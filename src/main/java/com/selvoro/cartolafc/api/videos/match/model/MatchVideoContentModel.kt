/*
 * Groups a match video's image, media details and title, and each of these may be null.
 */
package com.selvoro.cartolafc.api.videos.match.model

data class MatchVideoContentModel(val image: MatchVideoImageModel?,
                                  val video: MatchVideoContentMidiaModel?,
                                  val title: String?)
