/*
 * Fetches one playlist by slug through the API and maps each returned entry to a Video, copying
 * its id, title, duration and thumbnail.
 */
package com.selvoro.cartolafc.videos.playlist.repository.service

import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.videos.playlist.VideoPlaylistServiceAPI
import java.io.IOException
import app.video.Video

class VideosServiceImpl internal constructor(private val api: VideoPlaylistServiceAPI) : VideosService {

    @Throws(IOException::class)
    override suspend fun fetchVideos(slug: String): List<Video> =
        api.get(slug).suspend().videos?.map {
            Video(
                videoId = it.videoId,
                title = it.title,
                duration = it.duration,
                thumbnail = it.thumbnail
            )
        }.orEmpty()
}
