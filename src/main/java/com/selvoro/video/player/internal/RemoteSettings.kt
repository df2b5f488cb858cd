/*
 * Remote player settings: named Boolean feature switches and an optional experiment name.
 */
package com.selvoro.video.player.internal

internal class RemoteSettings(val features: Map<String, Boolean>, val experiment: String?)
