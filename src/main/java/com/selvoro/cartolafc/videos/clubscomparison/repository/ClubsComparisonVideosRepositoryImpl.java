/*
 * Serves a match's recommendation videos through a cache layer. loadMatchVideos builds
 * CacheOptions from three parts: a key computed from the match id, a 300000 ms lifetime, and a
 * fetch block that receives this repository and the id. It then passes them with the caller's
 * continuation to CacheFlow.execute. The service field is not called directly in this class.
 */
package com.selvoro.cartolafc.videos.clubscomparison.repository;

import androidx.appcompat.widget.x_2;

import com.selvoro.cartolafc.cache.CacheFlow;
import com.selvoro.cartolafc.cache.CacheFlowImpl;
import com.selvoro.cartolafc.cache.CacheOptions;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.videos.clubscomparison.repository.service.ClubsComparisonVideosService;
import com.selvoro.cartolafc.videos.clubscomparison.repository.service.ClubsComparisonVideosServiceImpl;
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class ClubsComparisonVideosRepositoryImpl {

    @NotNull
    public final ClubsComparisonVideosService service;

    @NotNull
    public final CacheFlow<List<RecommendationVideo>> cache;

    /**
     * Takes the concrete service and cache implementations but keeps them behind the interface
     * types.
     */
    public ClubsComparisonVideosRepositoryImpl(@NotNull ClubsComparisonVideosServiceImpl service, @NotNull CacheFlowImpl cache) {
        this.service = service;
        this.cache = cache;
    }

    /**
     * Follows the Kotlin suspend convention: the Object result is either the CachedData value or
     * the suspension marker, in which case the continuation is resumed later.
     */
    public Object loadMatchVideos(int matchId, @NotNull Continuation<? super CachedData<List<RecommendationVideo>>> continuation) throws IOException {
        CacheOptions options = createOptions(matchId);
        return cache.execute(options, continuation);
    }

    private CacheOptions<List<RecommendationVideo>> createOptions(int matchId) {
        // Cached entries expire after 300000 ms (five minutes)
        CacheOptions options = new CacheOptions<List<RecommendationVideo>>(
                x_2.b("match_videos_", matchId),
                300000L,
                new ClubsComparisonVideosRepositoryImpl$createOptions$1(this, matchId, null));
        return options;
    }

}
