package com.selvoro.cartolafc.matches.matches.controller;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;
import com.selvoro.cartolafc.matches.matches.repository.Match;
import com.selvoro.cartolafc.matches.rounds.presenter.RoundViewModel;
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MatchesView {
	public void presentLoading();
	public void showMatches(@NotNull RoundViewModel roundViewModel, @NotNull List<Match> matches, boolean isPro, AdvertisementConfig adConfig, List<RecommendationVideo> recommendationVideos);
	public void hideLoading();
}
