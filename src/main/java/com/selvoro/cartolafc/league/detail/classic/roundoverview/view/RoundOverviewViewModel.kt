/*
 * Holds the summary text, the sharing data, and the share button's label and icon resource, with
 * defaults for both button values.
 */
package com.selvoro.cartolafc.league.detail.classic.roundoverview.view

import app.share2.ShareRoundOverviewViewModel

data class RoundOverviewViewModel @JvmOverloads constructor(
    val text: String, 
    val onShare: ShareRoundOverviewViewModel,
    val shareButtonLabel: String ="COMPARTILHAR RESUMO",
    val shareButtonIconResId: Int = R.drawable.ic_nova_star,
)
