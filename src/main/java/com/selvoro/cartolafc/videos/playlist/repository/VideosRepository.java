package com.selvoro.cartolafc.videos.playlist.repository;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface VideosRepository {

	/**
	 * Suspending call; the continuation receives the latest-videos result.
	 */
	Object loadLatestVideos(@NotNull Continuation continuation) throws IOException;
}
