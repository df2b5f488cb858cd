/*
 * Marker interface with no members, so implementing it only adds a type.
 */
package com.selvoro.video.player.internal

internal interface PlayerMarker
