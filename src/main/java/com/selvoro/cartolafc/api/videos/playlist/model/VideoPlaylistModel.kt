/*
 * Wraps a playlist's videos; the list may be null when the JSON lacks it.
 */
package com.selvoro.cartolafc.api.videos.playlist.model

data class VideoPlaylistModel(val videos: List<VideoModel>?)
