/*
 * Bridges the remote video-content API and the domain layer. getVideoContent picks an API call by
 * request type and runs it through the inherited loadNetworkBoundResource. It then converts the
 * response into domain models and emits them as a flow. getMedia separately builds a MediaItem
 * from one domain video and the configuration. The class keeps no mutable state between calls.
 */
package com.selvoro.videocontent.data

import media.MediaItem
import com.selvoro.architecture.BaseRepository
import com.selvoro.videocontent.VideoContentConfiguration
import com.selvoro.videocontent.data.remote.IVideoContentApi
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.domain.model.VideoContentDomainAggretator
import com.selvoro.videocontent.domain.model.VideoContentPageDataDomain
import com.selvoro.videocontent.domain.model.VideoContentRequestType
import com.selvoro.videocontent.domain.repository.VideoContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mapper.VideoContentMapper

internal class VideoContentRepositoryImpl (
    private val mapper: VideoContentMapper,
    private val api: IVideoContentApi
) : BaseRepository(), VideoContentRepository {

    /**
     * Every nullable text field falls back to an empty string through orEmpty, so a video without
     * a description gives description "" and never null; glbIdToken passes straight through from
     * the configuration.
     */
    override fun getMedia(
        domain: VideoContentDomain,
        configuration: VideoContentConfiguration
    ): MediaItem {
        return MediaItem (
            id = domain.id.orEmpty(),
            title = domain.title.orEmpty(),
            description = domain.description.orEmpty(),
            url =  domain.thumbnailUrl.orEmpty(),
            glbIdToken = configuration.glbIdToken
        )
    }

    /**
     * The flow is cold, so the request runs only when collected and again on each collection; it
     * emits exactly one value, which is null whenever loadNetworkBoundResource yields null.
     */
    override suspend fun getVideoContent(
        videoIdOrUrl: String,
        type: VideoContentRequestType
    ): Flow<VideoContentDomainAggretator?> = flow {
        val response = loadNetworkBoundResource {
            // The when is the lambda's result, so it must cover every VideoContentRequestType;
            // adding a new type will not compile until a branch is added here.
            when (type) {
                VideoContentRequestType.URL -> api.getVideoContentResponse(videoIdOrUrl)
                VideoContentRequestType.ID -> api.getVideoContentByIdResponse(videoIdOrUrl)
            }
        }

        // Only a non-null response is mapped. thumbnail and statusDate become thumbnailUrl and
        // timeAgo, and page.commercial values are copied unchanged.
        val result = response?.let {
            // Video order from the response is kept, and an empty videos list produces an empty
            // ArrayList rather than null.
            VideoContentDomainAggretator(
                videos = ArrayList(it.videos.map { video ->
                    VideoContentDomain(
                        id = video.id,
                        url = video.urlForConsumption,
                        thumbnailUrl = video.thumbnail,
                        title = video.title,
                        description = video.description,
                        timeAgo = video.statusDate,
                        createdAt = video.createdAt,
                        duration = video.duration,
                        subscribersOnly = video.subscriberOnly,
                        tags = video.tags,
                        exhibitedAt = video.exhibitedAt
                    )
                }),
                pageData = VideoContentPageDataDomain(
                    adUnit = it.page.commercial.adUnit,
                    adAccountId = it.page.commercial.adAccountId,
                    adCmsId = it.page.commercial.adCmsId,
                    mainUrl = it.page.mainUrl,
                    title = it.page.mainTitle
                )
            )
        }

        // Emitting once and ending the block completes the flow after that single value.
        emit(result)
    }
}
