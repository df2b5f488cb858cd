package com.selvoro.video.player.internal

/**
 * The metrics session a container's plugins share (SharedData.metricsSession); its id is the video
 * session id that the analytics events carry.
 */
internal class MetricsSession(val id: String)
