/*
 * Turns a video session response into one VideoInfo.Resource for each entry in its sources list,
 * in the same order.
 */
package com.selvoro.video.sdk.mapper

import com.selvoro.video.sdk.api.videosession.response.VideoSessionResponse
import com.selvoro.video.sdk.model.VideoInfo

internal class ResourceMapper : IResourceMapper {
    override fun map(videoSessionResponse: VideoSessionResponse): List<VideoInfo.Resource> {
        // Url, token, cdn, pop, dai, asset key and expiration come from each source. Thumbnails,
        // session and the resource block's DRM, signal, transmission, affiliate and content
        // protection values are repeated identically in every produced Resource. An empty sources
        // list yields an empty list.
        return videoSessionResponse.sources.map { sourceResponse ->
            VideoInfo.Resource(
                url = sourceResponse.url,
                token = sourceResponse.token,
                cdn = sourceResponse.cdn,
                pop = sourceResponse.pop,
                hasDai = sourceResponse.dai,
                assetKey = sourceResponse.assetKey,
                expirationTime = sourceResponse.expirationTime,
                thumbsPreviewBaseUrl = videoSessionResponse.thumbsPreviewBaseUrl,
                thumbsUrl = videoSessionResponse.thumbsUrl,
                session = videoSessionResponse.session,
                hasDrmProtectionEnabled = videoSessionResponse.resource.drmProtectionEnabled,
                signal = videoSessionResponse.resource.signal,
                transmissionId = videoSessionResponse.resource.transmissionId,
                affiliateCode = videoSessionResponse.resource.affiliateCode,
                contentProtectionServer = videoSessionResponse.resource.contentProtection.server,
                contentProtectionCertificate = videoSessionResponse.resource.contentProtection.certificate
            )
        }
    }
}
