/*
 * Holds a match video's numeric id and its duration, and either may be absent.
 */
package com.selvoro.cartolafc.api.videos.match.model

data class MatchVideoContentMidiaModel(val id: Int?, val duration: Int?)
