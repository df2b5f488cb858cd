/*
 * Records one published event with its view, properties and server response.
 */
package com.welredor.android.debug

import java.util.Date

public data class EventPublished(
    val name: String,
    val time: Date,
    val viewId: String?,
    val properties: Map<String, Any>,
    val serverResponse: ServerResponse
) : DebugAction
