/*
 * Declares a suspending fetch of the videos in a named playlist; the Object result follows
 * Kotlin's suspend convention.
 */
package com.selvoro.cartolafc.videos.playlist.repository.service;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import app.video.Video;

public interface VideosService {

	Object fetchVideos(@NotNull String playlist, @NotNull Continuation<? super List<Video>> continuation) throws IOException;

}
