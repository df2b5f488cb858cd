/*
 * Fetches recommendations from a url given by the caller and maps each raw item into both a
 * RecommendedVideo and a RecommendationExperiment. The response is first converted into an
 * HttpResult. On success, both lists are built from the same items, so they have equal length and
 * index i in each refers to the same item. On an HTTP error, the result is a failure whose message
 * carries the status code.
 */
package com.dortavik.multicontent.domain.recommendation.repository

import recommendation.RecommendationExperiment
import recommendation.RecommendedVideo

import kotlin.coroutines.cancellation.CancellationException

import com.dortavik.multicontent.data.remote.ApiRecommendationRaw
import com.dortavik.multicontent.domain.recommendation.usecase.toRecommendedVideo

internal class RecommendationRepositoryImpl(
    private val api: ApiRecommendationRaw
) : RecommendationRepository {
    override suspend fun fetchRecommendation(url: String): Result<Pair<List<RecommendedVideo>, List<RecommendationExperiment>>> {
        // Any exception thrown by the request or by the mapping, other than cancellation, is
        // returned as Result.failure and is not rethrown.
        return try {
            when (val httpResult = api.getPostAsync(url).toHttpResult()) {
                is HttpResult.Success -> {
                    Result.success(
                        (httpResult.value.map { it.toRecommendedVideo() } to
                            httpResult.value.map {
                                // Renames the raw experiment fields: experiment becomes
                                // experimentId, alternative becomes variantId, and trackId is
                                // copied as is.
                                it.getExperimentProperties().let { experiment ->
                                    RecommendationExperiment(
                                        experimentId = experiment.experiment,
                                        variantId = experiment.alternative,
                                        trackId = experiment.trackId,
                                    )
                                }
                            })
                    )
                }
                is HttpResult.Error -> Result.failure(Throwable("Http request status code is ${httpResult.code}"))
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being turned
            // into a failure by the catch below.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
