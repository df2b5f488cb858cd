/*
 * Gives the recommendation-videos model to the fragment's video view and sets its click and expand
 * handlers. It also reports an A/B experiment impression when the first video carries an
 * experiment.
 */
package com.selvoro.cartolafc.lineupview.view;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideoComposeView;
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideoViewModel;
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideosViewModel;
import app.experiments.GloboABChosenExperiment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecommendationVideosObserver implements Observer {
    public final LineUpFragment fragment;

    public RecommendationVideosObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RecommendationVideosViewModel viewModel = (RecommendationVideosViewModel) obj;
        LineUpFragment fragment = this.fragment;
        RecommendationVideoComposeView recommendationVideoView = fragment.getRecommendationVideoView();
        if (recommendationVideoView != null) {
            // setItems, setOnClick and setOnClickExpand are chained, and each returns the view or
            // null. A null return stops the chain, so the later handlers are not set.
            RecommendationVideoComposeView items = recommendationVideoView.setItems(viewModel);
            if (items != null) {
                RecommendationVideoComposeView onClick = items.setOnClick(new RecommendationClickHandler(fragment));
                if (onClick != null) {
                    // The expand handler captures this emission's model together with the
                    // fragment.
                    onClick.setOnClickExpand(new RecommendationVisibilityHandler(viewModel, fragment));
                }
            }
        }
        // The impression does not depend on whether the view exists. Nothing is sent for a null
        // model, a null or empty list, or a first video without an experiment.
        if (viewModel != null) {
            List<RecommendationVideoViewModel> recommendationVideos = viewModel.getRecommendationVideos();
            if (recommendationVideos != null) {
                // Only the first video's experiment is reported; with three videos, only index 0
                // is checked.
                RecommendationVideoViewModel recommendationVideoViewModel = CollectionsKt.firstOrNull(recommendationVideos);
                if (recommendationVideoViewModel != null) {
                    GloboABChosenExperiment experimentVideoRecommendation = recommendationVideoViewModel.getExperimentVideoRecommendation();
                    if (experimentVideoRecommendation != null) {
                        fragment.abTestController.getValue().sendImpression(experimentVideoRecommendation);
                    }
                }
            }
        }
    }
}
