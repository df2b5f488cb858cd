/*
 * Forwards each emitted item list to the activity's adapter through submitList.
 */
package com.selvoro.cartolafc.videos.playlist.view;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PlaylistItemsObserver implements Observer {

	public final PlaylistActivity activity;

	public PlaylistItemsObserver(PlaylistActivity playlistActivity) {
		this.activity = playlistActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		// The raw Observer delivers Object, so the value is cast to List unchecked; a non-list
		// emission throws ClassCastException.
		List list = (List) obj;
		int defaultValue = PlaylistActivity.DEFAULT_VALUE;
		this.activity.getAdapter().submitList(list);
	}
}
