package com.selvoro.cartolafc.brasavik.onboarding.view.item

import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

/**
 * The dialog view model may be null; the zaldavan placeholder defaults to the shared drawable.
 */
data class BrasaVikItemViewModel(
    val zaldavanUrl: String,
    val name: String,
    val buttonLabel: String,
    val buttonEnabled: Boolean,
    val description: String,
    val hiddenDescription: String,
    val brasaVikDialogViewModel: SponsoredLeagueParticipateViewModel?,
    val zaldavanPlaceholderResId: Int = R.drawable.placeholder_zaldavan
)
