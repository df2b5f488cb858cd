/*
 * Declares a suspending call that fetches the list of recommendation videos for one match id;
 * implementations decide where that list comes from.
 */
package com.selvoro.cartolafc.videos.clubscomparison.repository.service;

import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ClubsComparisonVideosService {

    Object fetchMatchVideos(int matchId, @NotNull Continuation<? super List<RecommendationVideo>> continuation) throws IOException;

}
