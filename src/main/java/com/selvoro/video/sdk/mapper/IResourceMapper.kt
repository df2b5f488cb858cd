package com.selvoro.video.sdk.mapper

import com.selvoro.video.sdk.api.videosession.response.VideoSessionResponse
import com.selvoro.video.sdk.model.VideoInfo

/**
 * Responsible to convert video resource API response in in-house model.
 */
internal interface IResourceMapper {
    /**
     * One session response can yield several resources, so a list is returned.
     */
    fun map(videoSessionResponse: VideoSessionResponse): List<VideoInfo.Resource>
}
