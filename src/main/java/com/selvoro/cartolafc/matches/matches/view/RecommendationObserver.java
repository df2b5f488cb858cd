/*
 * Pushes recommendation videos into the fragment's compose view and wires up item-click and expand
 * handlers. It then reports an A/B test impression for the experiment attached to the first video.
 */
package com.selvoro.cartolafc.matches.matches.view;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.abtest.controller.ABTestController;
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideoComposeView;
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideoViewModel;
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideosViewModel;

import app.experiments.GloboABChosenExperiment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecommendationObserver implements Observer<RecommendationVideosViewModel> {

	public final MatchesFragment fragment;

	public RecommendationObserver(MatchesFragment matchesFragment) {
		this.fragment = matchesFragment;
	}

	@Override
	public final void onChanged(RecommendationVideosViewModel recommendationVideosViewModel) {
		MatchesFragment matchesFragment = fragment;
		// The view may be absent, and setItems and setOnClick may each return null. Each step runs
		// only if the one before returned a view.
		RecommendationVideoComposeView videos = matchesFragment.getRecommendationVideoView();
		if (videos != null)
		{
			RecommendationVideoComposeView view = videos.setItems(recommendationVideosViewModel);
			if (view != null)
			{
				view = view.setOnClick(new RecommendationItemClickListener(matchesFragment));
				if (view != null)
				{
					view.setOnClickExpand(new RecommendationToggleListener(recommendationVideosViewModel, matchesFragment));
				}
			}
		}
		// The view setup above receives the view model even when it is null. The impression step
		// is skipped in that case.
		if(recommendationVideosViewModel != null)
		{
			List<RecommendationVideoViewModel> videos2 = recommendationVideosViewModel.getRecommendationVideos();
			if (videos2 != null) {
				// Only the first video's experiment counts. With an empty list, or a first video
				// without an experiment, no impression is sent.
				RecommendationVideoViewModel firstVideo = CollectionsKt.firstOrNull(videos2);
				if (firstVideo != null) {
					GloboABChosenExperiment experiment = firstVideo.getExperimentVideoRecommendation();
					if (experiment != null) {
						ABTestController abTestController = matchesFragment.getAbTestController();
						// Sent again on every emission whose first video has an experiment, so
						// repeated emissions send repeated impressions.
						abTestController.sendImpression(experiment);
					}
				}
			}
		}
	}
}
