package com.selvoro.globovendassdk.formulary.node

/**
 * Marks a node whose onAttach the renderer leaves to its owner instead of running it right after
 * the node's first render.
 */
interface DeferredAttachNode
