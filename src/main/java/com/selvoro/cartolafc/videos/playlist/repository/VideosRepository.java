/*
 * Declares a suspending load of the latest video list, delivered wrapped in CachedData rather than
 * as a bare list.
 */
package com.selvoro.cartolafc.videos.playlist.repository;

import app.video.Video;

import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface VideosRepository {

	Object loadLatestVideos(@NotNull Continuation<? super CachedData<List<Video>>> continuation) throws IOException;
}
