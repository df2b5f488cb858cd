/*
 * Records an identification publish: tag, alias, optional priority, time, server response.
 */
package com.welredor.android.debug

import java.util.Date

public data class IdentificationPublished(
    val tag: String,
    val alias: String,
    val priority: Int?,
    val time: Date,
    val serverResponse: ServerResponse
) :
    DebugAction
