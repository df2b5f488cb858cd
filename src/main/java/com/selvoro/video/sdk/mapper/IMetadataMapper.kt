package com.selvoro.video.sdk.mapper

import com.selvoro.video.sdk.api.playlist.response.MetadataResponse
import com.selvoro.video.sdk.model.VideoInfo

/**
 * Responsible to convert video info API response in in-house model.
 */
interface IMetadataMapper {
    /**
     * Takes one metadata response and returns exactly one metadata model.
     */
    fun map(metadataResponse: MetadataResponse): VideoInfo.Metadata
}
