/*
 * Groups, per deployment target, the base URLs for the playlist service, the video session service
 * and its fallback. DEVELOPMENT uses plain HTTP for sessions, and TEST points all three at a local
 * server on port 8080.
 */
package com.selvoro.video.sdk.service.params

enum class Environment(
    internal val playlistURL: String,
    internal val videoSessionURL: String,
    internal val videoSessionFallbackURL: String
) {
    PRODUCTION(
        playlistURL = "https://playlist.prod.example",
        videoSessionURL = "https://playback.prod.example",
        videoSessionFallbackURL = "https://playback2.prod.example"
    ),
    DEVELOPMENT(
        playlistURL = "https://playlist.dev.example",
        videoSessionURL = "http://playback.dev.example",
        videoSessionFallbackURL = "http://playback.dev.example"
    ),
    TEST(
        playlistURL = "http://localhost:8080",
        videoSessionURL = "http://localhost:8080",
        videoSessionFallbackURL = "http://localhost:8080"
    )
}
