/*
 * Pairs each known experiment with the name used in requests.
 */
package com.selvoro.video.player.internal

internal enum class ExperimentKey(val key: String) {
    PLAYER_ANDROID_EXPERIMENT_NETWORK_STACKS("player-android-experiment-network-stacks")
}
