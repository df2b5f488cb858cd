/*
 * Converts a playlist metadata response into the SDK's VideoInfo.Metadata model. It copies the
 * scalar fields directly and rebuilds the type enum, cue points and languages through three
 * private extension helpers. map calls these helpers inline while building the single result
 * object. The mapper keeps no state, so one instance can serve any number of calls.
 */
package com.selvoro.video.sdk.mapper

import com.selvoro.video.sdk.api.playlist.response.MetadataResponse
import com.selvoro.video.sdk.model.VideoInfo

class MetadataMapper : IMetadataMapper {

    /**
     * The type, cue points and languages are rebuilt by the helpers below, and an empty list in
     * the response gives an empty list in the model.
     */
    override fun map(metadataResponse: MetadataResponse): VideoInfo.Metadata {
        // Every field takes the value of the response field of the same meaning; none is
        // converted here.
        return VideoInfo.Metadata(
            id = metadataResponse.id,
            title = metadataResponse.title,
            description = metadataResponse.description,
            type = metadataResponse.type.asMetadataType(),
            isSubscriberOnly = metadataResponse.subscriberOnly,
            programId = metadataResponse.programId,
            program = metadataResponse.program,
            kind = metadataResponse.kind,
            channelId = metadataResponse.channelId,
            channel = metadataResponse.channel,
            category = metadataResponse.category,
            createdAt = metadataResponse.createdAt,
            exhibitedAt = metadataResponse.exhibitedAt,
            duration = metadataResponse.duration,
            urlForConsumption = metadataResponse.urlForConsumption,
            isArchived = metadataResponse.archived,
            isAdult = metadataResponse.adult,
            serviceId = metadataResponse.serviceId,
            cuePoints = metadataResponse.cuePoints.asMetadataCuePoints(),
            languages = metadataResponse.languages.asMetadataLanguages(),
            adUnit = metadataResponse.adUnit,
            adCustomData = metadataResponse.adCustomData,
            adAccountId = metadataResponse.adAccountId,
            adCmsId = metadataResponse.adCmsId,
            accessibleOffline = metadataResponse.accessibleOffline,
            contentRating = metadataResponse.contentRating,
            contentRatingCriteria = metadataResponse.contentRatingCriteria,
            selfRated = metadataResponse.selfRated,
            verifyContentRating = metadataResponse.verifyContentRating
        )
    }

    /**
     * Keeps the order of the languages and of each language's representations, copying every
     * representation's format and value unchanged into the model type.
     */
    private fun List<MetadataResponse.Language>.asMetadataLanguages() = map {
        VideoInfo.Metadata.Language(
            language = it.language,
            representations = it.representations.map { representation ->
                VideoInfo.Metadata.Language.Representation(
                    format = representation.format,
                    value = representation.value
                )
            }
        )
    }

    /**
     * Produces one model cue point per response cue point in the same order, copying time, title
     * and type as they are.
     */
    private fun List<MetadataResponse.CuePoint>.asMetadataCuePoints() = map {
        VideoInfo.Metadata.CuePoint(
            time = it.time,
            title = it.title,
            type = it.type
        )
    }

    /**
     * The when has no else branch and is used as an expression, so a new constant in
     * MetadataResponse.Type stops this from compiling until it is given a mapping here.
     */
    private fun MetadataResponse.Type.asMetadataType() = when (this) {
        MetadataResponse.Type.VOD -> VideoInfo.Metadata.Type.VOD
        MetadataResponse.Type.LIVE -> VideoInfo.Metadata.Type.LIVE
        MetadataResponse.Type.UNKNOWN -> VideoInfo.Metadata.Type.UNKNOWN
    }
}
