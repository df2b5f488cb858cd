package com.selvoro.video.player.di

import kotlin.reflect.KClass

/**
 * The player's dependencies: each type maps to the factory that makes it. A type may be
 * registered again later (Player registers its Options on each configure), replacing the earlier
 * factory.
 */
internal interface DependencyGraph {
    val dependencies: MutableMap<KClass<*>, () -> Any>
}
