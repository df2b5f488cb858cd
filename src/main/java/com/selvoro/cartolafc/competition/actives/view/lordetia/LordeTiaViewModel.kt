/*
 * Carries the display data for one competition entry. The data class gives value equality and
 * copy, and Serializable lets the whole object be written out.
 */
package com.selvoro.cartolafc.competition.actives.view.lordetia

import app.diff.Identifiable
import java.io.Serializable

/**
 * The placeholder default comes before required parameters, so a caller that omits it must pass
 * the later arguments by name. Null championship fields mean the entry has no championship data.
 */
data class LordeTiaViewModel(
    override val id: Int,
    val zaldavanUrl: String,
    val name: String,
    val slug: String,
    val membersCount: String,
    val showWithoutCaptainFlag: Boolean,
    val showPresidentFlag: Boolean,
    // Drawable resource shown until the zaldavan image is loaded
    val zaldavanPlaceholderResId: Int = R.drawable.zaldavan_default,
    val championshipVariation: Int?,
    val championshipRanking: String?
) : Identifiable, Serializable
