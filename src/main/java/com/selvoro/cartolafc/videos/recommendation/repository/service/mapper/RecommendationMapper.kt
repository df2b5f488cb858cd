/*
 * Converts recommendation API response models into entity objects, putting 0 in place of missing
 * ids and durations and an empty string in place of missing text. The per-video overload calls the
 * experiment-properties overload, which calls the single-property overload for each entry, so
 * nested experiment data is converted from the top down. The video's position in the list decides
 * whether the uptrend indicator is filled.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.service.mapper

import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideoExperimentProperties
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideoExperimentProperty
import com.selvoro.cartolafc.videos.recommendation.repository.service.api.model.RecommendationExperimentPropertiesModel
import com.selvoro.cartolafc.videos.recommendation.repository.service.api.model.RecommendationExperimentPropertyModel
import com.selvoro.cartolafc.videos.recommendation.repository.service.api.model.RecommendationVideoResponseModel
import java.util.Locale

internal object RecommendationMapper {

    fun from(index: Int, recommendationModel: RecommendationVideoResponseModel): RecommendationVideo {
        // Only the first video of the list carries the experiment flag
        val flag = if (index == 0) {
            // The flag is the value of the first property whose key is "flag" and whose value is
            // not the text "null" in any letter case. For example, values "NULL" then "up" give
            // "up". An entry whose value is null also matches, because null differs from "NULL",
            // and it yields a null flag.
            recommendationModel.experimentProperties?.properties?.firstOrNull {
                it.key == FLAG_KEY && it.value?.uppercase(Locale.ROOT) != "NULL"
            }?.value
        } else {
            null
        }
        // When any step of the nested response chain is null, the field gets 0 or "" instead of
        // failing.
        return RecommendationVideo(
            id = recommendationModel.recommendationsVideo?.video?.id ?: 0,
            duration = recommendationModel.recommendationsVideo?.video?.duration ?: 0,
            imageUrl = recommendationModel.recommendationsVideo?.image?.imageSizes?.get("M")?.imageUrl ?: "",
            title = recommendationModel.recommendationsVideo?.title ?: "",
            shareUrl = recommendationModel.recommendationsVideo?.video?.url ?: "",
            uptrendIndicator = flag,
            experimentProperties = recommendationModel.experimentProperties?.let { from(it) }
        )
    }

    fun from(recommendationExperimentPropertiesModel: RecommendationExperimentPropertiesModel): RecommendationVideoExperimentProperties {
        // Fields are copied unchanged except userId, which defaults to "". An absent properties
        // list stays null rather than becoming empty.
        return RecommendationVideoExperimentProperties(
            experiment = recommendationExperimentPropertiesModel.experiment,
            alternative = recommendationExperimentPropertiesModel.alternative,
            trackId = recommendationExperimentPropertiesModel.trackId,
            glbExpIdToken = recommendationExperimentPropertiesModel.glbExpIdToken,
            hsid = recommendationExperimentPropertiesModel.hsid,
            properties = recommendationExperimentPropertiesModel.properties?.map {
                from(
                    it
                )
            },
            userId = recommendationExperimentPropertiesModel.userId ?: ""
        )
    }

    fun from(recommendationExperimentPropertyModel: RecommendationExperimentPropertyModel): RecommendationVideoExperimentProperty {
        return RecommendationVideoExperimentProperty(
            key = recommendationExperimentPropertyModel.key,
            value = recommendationExperimentPropertyModel.value
        )
    }

    /**
     * Property key searched for when picking the first video's uptrend indicator.
     */
    private const val FLAG_KEY = "flag"
}
