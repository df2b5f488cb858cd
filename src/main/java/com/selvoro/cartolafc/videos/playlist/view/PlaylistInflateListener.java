/*
 * Captures the advertisement view when the playlist's ViewStub inflates, wrapping it in an
 * AdvertisementBinding stored on the activity.
 */
package com.selvoro.cartolafc.videos.playlist.view;

import android.view.View;
import android.view.ViewStub;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;

import app.databinding2.AdvertisementBinding;

public final class PlaylistInflateListener implements ViewStub.OnInflateListener {

	public final PlaylistActivity activity;

	public PlaylistInflateListener(PlaylistActivity playlistActivity) {
		this.activity = playlistActivity;
	}

	@Override
	public final void onInflate(ViewStub viewStub, View view) {

		int defaultValue = PlaylistActivity.DEFAULT_VALUE;
		// A null root fails fast with NullPointerException. Otherwise the root must be an
		// AdvertisementLayout, which serves as both the binding root and its layout, and the
		// binding goes into the activity's viewStub field.
		if (view == null) {
			throw new NullPointerException("rootView");
		} else {

			AdvertisementLayout layout = (AdvertisementLayout) view;
			AdvertisementBinding binding = new AdvertisementBinding(layout, layout);

			PlaylistActivity playlistActivity = this.activity;
			playlistActivity.viewStub = binding;
		}
	}
}
