/*
 * Builds a new container-backed stream player on each call, passing the URL callback through
 * unchanged.
 */
package com.selvoro.video.player.internal

import io.meltaria.player.components.Container

internal class VideoStreamPlayerFactory {

    fun createStreamPlayer(container: Container, onUrlLoaded: (url: String) -> Unit) =
        ContainerStreamPlayer(container,onUrlLoaded)
}
