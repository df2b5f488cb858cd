/*
 * Click handler for a recommended video row. It keeps the item's view model, a row position and a
 * listener, and on click passes all three plus the clicked view to
 * PlaylistRecommendationVideoViewHolder.onBindClick.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.view;

import android.view.View;

public final class PlaylistRecommendationClickHandler implements View.OnClickListener {
	public final  int position;
	public final  PlaylistRecommendationClickListener clickListener;
	public final PlaylistRecommendationVideoViewModel viewModel;


	/**
	 * The position is fixed here at construction and is not read again when the click happens.
	 */
	public PlaylistRecommendationClickHandler(PlaylistRecommendationVideoViewModel viewModel, int position, PlaylistRecommendationClickListener playlistRecommendationClickListener) {
		this.clickListener = playlistRecommendationClickListener;
		this.viewModel = viewModel;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		PlaylistRecommendationVideoViewModel viewModel = this.viewModel;
		int position = this.position;

		PlaylistRecommendationClickListener playlistRecommendationClickListener = clickListener;
		PlaylistRecommendationVideoViewHolder.onBindClick(playlistRecommendationClickListener, viewModel, position, view);
	}
}
