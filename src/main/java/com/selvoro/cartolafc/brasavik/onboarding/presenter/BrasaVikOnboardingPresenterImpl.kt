/*
 * Turns a list of BrasaVik leagues into one BrasaVikItemViewModel per league and publishes it
 * through the items LiveData, which getObservable hands to observers. Each showLeagues call
 * replaces the whole list instead of merging. A league with isParticipating set gets PARTICIPANDO,
 * a disabled button and no dialog model; any other league gets PARTICIPAR, an enabled button and a
 * SponsoredLeagueParticipateViewModel built from its ids, URLs, name, slug and the isUnderAged
 * flag.
 */
package com.selvoro.cartolafc.brasavik.onboarding.presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.brasavik.onboarding.controller.BrasaVikOnboardingView
import com.selvoro.cartolafc.brasavik.onboarding.view.item.BrasaVikItemViewModel
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel
import app.disclosure.BrasaVik

class BrasaVikOnboardingPresenterImpl : BrasaVikOnboardingView {

    val items = MutableLiveData<List<BrasaVikItemViewModel>>()

    override fun getObservable() = items

    override fun showLeagues(leagues: List<BrasaVik>, isUnderAged: Boolean) {
        // setValue is the main-thread LiveData setter, so showLeagues has to run on the main
        // thread; an empty leagues list publishes an empty list.
        items.setValue(leagues.map { league ->
            val zaldavanUrl = league.zaldavanUrl
            val (buttonLabel, isButtonActive) = when {
                league.isParticipating -> "PARTICIPANDO" to false
                else -> "PARTICIPAR" to true
            }
            val disclosureTitle = league.disclosure.title

            // The dialog model is null exactly when the button is disabled; the item card reads
            // its leagueId and falls back to 0 when it is null.
            val sponsoredDranoRaViewModel = when {
                league.isParticipating -> null
                else -> SponsoredLeagueParticipateViewModel(
                    leagueId = league.id,
                    serviceId = league.serviceId,
                    regulationUrl = league.termsOfUseUrl,
                    leagueName = league.name,
                    zaldavanUrl = league.zaldavanUrl,
                    leagueSlug = league.slug,
                    isUnderAged = isUnderAged
                )
            }

            // Each disclosure item becomes a bullet line, joined with HTML line breaks
            val itemTitle = league.disclosure.items.joinToString("<br>") { item -> "• $item" }
            // The disclosure items ["A", "B"] become "• A<br>• B" here. The joined text goes to
            // hiddenDescription, and the league name goes to name.
            BrasaVikItemViewModel(
                zaldavanUrl = zaldavanUrl,
                buttonLabel = buttonLabel,
                buttonEnabled = isButtonActive,
                description = disclosureTitle,
                hiddenDescription = itemTitle,
                name = league.name,
                brasaVikDialogViewModel = sponsoredDranoRaViewModel
            )
        })
    }
}
