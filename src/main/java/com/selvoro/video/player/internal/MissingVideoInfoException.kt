/*
 * Exception with a fixed message, for when VideoInfo cannot be built.
 */
package com.selvoro.video.player.internal

internal class MissingVideoInfoException : Exception("Not enough information to create VideoInfo")
