/*
 * Implements the latest-videos load on top of a cache. The playlist name is turned into
 * CacheOptions with a key, a five-minute lifetime and a fetch block, and CacheFlow.execute runs
 * them with the caller's continuation.
 */
package com.selvoro.cartolafc.videos.playlist.repository;

import com.selvoro.cartolafc.cache.CacheFlow;
import com.selvoro.cartolafc.cache.CacheFlowImpl;
import com.selvoro.cartolafc.cache.CacheOptions;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.videos.playlist.repository.service.VideosService;
import com.selvoro.cartolafc.videos.playlist.repository.service.VideosServiceImpl;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import app.video.Video;

public final class VideosRepositoryImpl implements VideosRepository {

	@NotNull
	public final VideosService service;

	@NotNull
	public final CacheFlow<List<Video>> cache;

	public VideosRepositoryImpl(@NotNull VideosServiceImpl videosService, @NotNull CacheFlowImpl cache) {
		this.service = videosService;
		this.cache = cache;
	}

	@Override
	public Object loadLatestVideos(@NotNull Continuation<? super CachedData<List<Video>>> continuation) throws IOException {
		// The playlist name is fixed, so every call shares the cache key "video_playlist_ultimos".
		CacheOptions<List<Video>> options = createOptions("ultimos");
		return cache.execute(options, continuation);
	}

	/**
	 * The fetch block from CreateOptionsLambdaKt.createOptionsCall receives this repository and
	 * the playlist name, so a different name changes both the key and the block.
	 */
	private CacheOptions<List<Video>> createOptions(String playlist) {
		// Cached entries expire after 300000 ms (five minutes)
		CacheOptions options = new CacheOptions<List<Video>>(
				"video_playlist_" + playlist,
				300000L,
				CreateOptionsLambdaKt.createOptionsCall(this, playlist));

		return options;
	}

}
