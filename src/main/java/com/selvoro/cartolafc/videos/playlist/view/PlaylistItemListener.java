/*
 * Callbacks from playlist rows: a retry request and a video chosen by its id.
 */
package com.selvoro.cartolafc.videos.playlist.view;

import org.jetbrains.annotations.NotNull;

public interface PlaylistItemListener {

	void onRetry();

	void onVideoSelected(@NotNull String videoId);

}
