package com.selvoro.cartolafc.videos.playlist.repository

private class CreateOptionsLambda(
    private val repository: VideosRepositoryImpl,
    private val slug: String
) {

    /**
     * Every call fetches again; the slug is fixed when this is built.
     */
    suspend operator fun invoke() = repository.service.fetchVideos(slug)
}
