/*
 * Settable state for query runs: nested boolean flags, nested counts, named lists, source, key,
 * callback, and a read-only timestamp.
 */
package com.welredor.queryengine.queries

interface QueryContext {

	/**
	 * Has the same shape that ResultState.merge joins with incoming segment groups.
	 */
	var flags: Map<String, Map<String, Boolean>>

	var counts: Map<String, Map<String, Map<String, Double>>>

	var lists: Map<String, List<String>>

	var source: String?

	var callback: (String, String, String) -> Unit

	var key: String?

	val timestamp: Long
}
