/*
 * Holds the per-user context that queries are evaluated against; the query manager rewrites its
 * fields in place on each environment update, and each read of timestamp calls the injected
 * provider again.
 */
package com.welredor.queryengine.queries

public class DefaultQueryContext(
    private val timestampProvider: () -> Long,
) : QueryContext {

    override var flags: Map<String, Map<String, Boolean>> = mapOf()
    override var lists: Map<String, List<String>> = mapOf()
    override var counts: Map<String, Map<String, Map<String, Double>>> = mapOf()
    override var callback: (String, String, String) -> Unit = { _, _, _ -> }
    override var source: String? = null
    override var key: String? = null

    override val timestamp: Long
        get() = timestampProvider()
}
