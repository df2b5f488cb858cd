/*
 * Records one tracked event: name, time, optional view id, properties.
 */
package com.welredor.android.debug

import java.util.Date

public data class EventTracked(
    val name: String,
    val time: Date,
    val viewId: String?,
    val properties: Map<String, Any>
) : DebugAction
