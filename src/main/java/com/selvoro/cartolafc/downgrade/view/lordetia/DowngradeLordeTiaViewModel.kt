/*
 * Pairs a league with a mutable selection flag, which the adapter binds and the fragment counts.
 */
package com.selvoro.cartolafc.downgrade.view.lordetia

import com.selvoro.cartolafc.competition.actives.view.lordetia.LordeTiaViewModel
import java.io.Serializable

data class DowngradeLordeTiaViewModel(
    val league: LordeTiaViewModel,
    var isSelected: Boolean
) : Serializable
