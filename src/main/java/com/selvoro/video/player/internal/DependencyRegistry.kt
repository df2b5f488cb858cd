package com.selvoro.video.player.internal

import com.selvoro.video.player.di.DependencyGraph

/**
 * The one dependency graph that Player and the plugins read their collaborators from, made once
 * on first use. Map.getValue throws for a type that was never registered.
 */
internal object DependencyRegistry {
    val graph: DependencyGraph by lazy { DependencyGraphFactory.createDependencyGraph() }

    val dependencies: MutableMap<kotlin.reflect.KClass<*>, () -> Any>
        get() = graph.dependencies
}
