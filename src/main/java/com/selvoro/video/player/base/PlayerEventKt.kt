/*
 * Names PlayerEventKt as the JVM class that holds the shared event-name prefix.
 */
@file:JvmName("PlayerEventKt")

package com.selvoro.video.player.base

import androidx.annotation.Keep

@Keep
const val andyEventNamespace = "andyPlayer:"
