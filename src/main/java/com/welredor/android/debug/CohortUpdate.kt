/*
 * Records a cohort change: the cohorts current at a given time.
 */
package com.welredor.android.debug

import java.util.Date

data class CohortUpdate(val currentCohorts: List<String>, val time: Date) : DebugAction
