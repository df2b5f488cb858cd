package com.selvoro.videocontent.domain.repository

import media.MediaItem
import androidx.annotation.Keep
import com.selvoro.videocontent.VideoContentConfiguration
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.domain.model.VideoContentDomainAggretator
import com.selvoro.videocontent.domain.model.VideoContentRequestType
import kotlinx.coroutines.flow.Flow

@Keep
internal interface VideoContentRepository {

    /**
     * Not suspend, so the MediaItem is built without waiting.
     */
    fun getMedia(
        videoContent: VideoContentDomain,
        videoContentConfiguration: VideoContentConfiguration
    ): MediaItem

    /**
     * type decides how videoIdOrUrl is read; results come back as a Flow (null when nothing loaded).
     */
    suspend fun getVideoContent(
        videoIdOrUrl: String,
        type: VideoContentRequestType
    ): Flow<VideoContentDomainAggretator?>
}
