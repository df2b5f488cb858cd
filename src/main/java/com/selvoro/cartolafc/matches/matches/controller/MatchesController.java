/*
 * Acts as the AndroidX ViewModel for a matches screen, holding every repository it needs plus a
 * view, a round, and an error tracker, all set once in the constructor. loadMatches hands the
 * controller to MatchesLoaderKt, which reads these fields. buildScreenLabel formats the error
 * screen label for the current round's id, so labels differ from round to round.
 */
package com.selvoro.cartolafc.matches.matches.controller;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl;
import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel;
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository;
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository;
import com.selvoro.cartolafc.matches.matches.repository.MatchRepositoryImpl;
import com.selvoro.cartolafc.matches.rounds.presenter.RoundViewModel;
import com.selvoro.cartolafc.videos.recommendation.repository.RecommendationRepository;

import app.pro.service.ProStatusFetcher;
import app.pro.service.ProStatusRepository;
import app.tracking23.ErrorTracker;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class MatchesController extends ViewModel {

	@NotNull
	public final MatchesView view;
	@NotNull
	public final RoundViewModel roundViewModel;
	@NotNull
	public final MatchRepository matchRepository;
	@NotNull
	public final AdvertisementRepository advertisementRepository;
	@NotNull
	public final ProStatusFetcher scoreRepository;
	@NotNull
	public final RecommendationRepository recommendationRepository;

	@NotNull
	public final MarketStatusRepository marketStatusRepository;

	@NotNull
	public final ErrorTracker tracker;

	/**
	 * Accepts the concrete MatchRepositoryImpl, AdvertisementRepositoryImpl and
	 * ProStatusRepository but stores them under their interface or ProStatusFetcher types, so
	 * callers must pass those concrete classes even though the fields only need the narrower
	 * types.
	 */
	public MatchesController(@NotNull MatchRepositoryImpl matchRepository, @NotNull RoundViewModel roundViewModel,
	                  @NotNull MatchesView view, @NotNull AdvertisementRepositoryImpl advertisementRepository,
	                  @NotNull ProStatusRepository scoreRepository,
	                  @NotNull RecommendationRepository recommendationRepository,
	                  @NotNull MarketStatusRepository marketStatusRepository, @NotNull ErrorTracker tracker) {
		this.matchRepository = matchRepository;
		this.roundViewModel = roundViewModel;
		this.view = view;
		this.advertisementRepository = advertisementRepository;
		this.scoreRepository = scoreRepository;
		this.recommendationRepository = recommendationRepository;
		this.marketStatusRepository = marketStatusRepository;
		this.tracker = tracker;
	}

	/**
	 * Returns immediately each time it is called, so calling it twice starts two loads.
	 */
	public final void loadMatches() {
		// Starts the load in this controller's scope and returns without waiting; results reach
		// view from that job.
		MatchesLoaderKt.launchMatchesLoad(this);
	}

	/**
	 * Plain holder with public mutable fields and no build method here; the Fragment is kept
	 * through a WeakReference, so it may be cleared by the time it is read.
	 */
	public static final class MatchesControllerBuilder {

		public Auth authManager;
		public RoundViewModel roundViewModel;
		public MatchesView view;
		public WeakReference<Fragment> fragment;
	}

	/**
	 * Reads roundViewModel.getId() when called, not when the controller is built. The id is boxed
	 * into a one-element vararg array. Worked example: for a pattern holding one %d and round id
	 * 12, the result has 12 in that position. This uses the default locale.
	 */
	public static final String buildScreenLabel(MatchesController matchesController) {
		String format = String.format(ErrorScreenLabel.MATCHES.getValue(), Arrays.copyOf(new Object[]{Integer.valueOf(matchesController.roundViewModel.getId())}, 1));

		return format;
	}
}
