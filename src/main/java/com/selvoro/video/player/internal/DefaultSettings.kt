/*
 * Uses BaseSettings as is, with none of its members overridden.
 */
package com.selvoro.video.player.internal

internal class DefaultSettings: BaseSettings()
