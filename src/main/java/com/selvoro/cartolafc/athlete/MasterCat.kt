/*
 * Parcelable data class grouping an athlete's home and guest averages, minutes and scout figures,
 * with nullable numeric values.
 */
package com.selvoro.cartolafc.athlete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MasterCat(
    val averageScoreHome: Double?,
    val averageScoreGuest: Double?,
    val averageMinutes: Int?,
    val minutes: Int?,
    val averageScouts: ScoutAverage,
    val homeScouts: Scout,
    val guestScouts: Scout
) : Parcelable
