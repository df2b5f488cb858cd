package com.selvoro.cartolafc.videos.playlist.repository

import app.video.Video

private class CreateOptionsLambda(
    private val repository: VideosRepositoryImpl,
    private val slug: String
) {

    /**
     * Every call fetches again; the slug is fixed when this is built.
     */
    suspend operator fun invoke() = repository.service.fetchVideos(slug)
}

/** The cache's service call for one playlist, as the Java repository hands it to CacheOptions. */
fun createOptionsCall(repository: VideosRepositoryImpl, slug: String): suspend () -> List<Video> =
    { CreateOptionsLambda(repository, slug)() }
