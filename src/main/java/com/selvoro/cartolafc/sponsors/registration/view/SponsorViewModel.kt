/*
 * Immutable data holder for one sponsor entry shown in the registration view, carrying its image,
 * texts, optional regulation link, display flags and optional prized participation data.
 */
package com.selvoro.cartolafc.sponsors.registration.view

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

/**
 * JvmOverloads lets Java callers omit the placeholder drawable, which then defaults to the sponsor
 * logo placeholder.
 */
data class SponsorViewModel @JvmOverloads constructor(
    val sponsorId: Int,
    val imageURL: String,
    val imageContentDescription: String,
    val description: String,
    val regulationURL: String?,
    val showHighlight: Boolean,
    val showMajorityDialog: Boolean,
    val prizedSponsorParticipation: SponsoredLeagueParticipateViewModel?,
    @DrawableRes val imagePlaceHolderResId: Int = R.drawable.sponsor_logo_placeholder,
)
