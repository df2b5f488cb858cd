package com.selvoro.video.player.internal

/**
 * The platform the player reports to analytics: its name, and the domain that follows the app's
 * package name ("com.example.app_android").
 */
internal class PlatformInfo(val platformName: String, val domain: String)
