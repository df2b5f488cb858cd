/*
 * Click handler that asks the playlist activity to load its items again, calling loadItems once
 * per click.
 */
package com.selvoro.cartolafc.videos.playlist.view;

import android.view.View;

public final class PlaylistLoadClickListener implements View.OnClickListener {

	public final PlaylistActivity activity;

	public PlaylistLoadClickListener(PlaylistActivity playlistActivity) {
		this.activity = playlistActivity;
	}

	@Override
	public final void onClick(View view) {
		int defaultValue = PlaylistActivity.DEFAULT_VALUE;
		this.activity.loadItems();
	}
}
