/*
 * Records one ad request: its provider, attached cohorts and timestamp.
 */
package com.welredor.android.debug

import java.util.Date

public data class AdRequest(val provider: String, val cohortsAttached: List<String>, val time: Date) : DebugAction
