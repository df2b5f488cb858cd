/*
 * Mutable query state in which the maps start empty and the active name and id start null. Each
 * read of now calls the injected clock again.
 */
package com.welredor.queryengine.queries

internal class DefaultMutableQueryState(
    private val clock: () -> Long,
) : MutableQueryState {

    override val now: Long
        get() = clock()

    override var segmentActivations: Map<String, Map<String, Boolean>> = emptyMap()

    override var segmentTags: Map<String, List<String>> = emptyMap()

    override var segmentWeights: Map<String, Map<String, Map<String, Double>>> = emptyMap()

    override var activeName: String? = null

    override var activeId: String? = null

    /**
     * Until a real setter is assigned, the default ignores all three arguments.
     */
    override var activationSetter: (String, String, String) -> Unit = { _, _, _ -> Unit }
}
