/*
 * Decides whether to show the sponsored league participation dialog and pushes its view model into
 * the LiveData exposed by getObservable.
 */
package dranora

import androidx.lifecycle.MutableLiveData
import app.regulation.Regulation
import com.selvoro.cartolafc.league.detail.classic.controller.ClassicPageView
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

class LordeTiaDialogController: ClassicPageView {
    private val observable: MutableLiveData<SponsoredLeagueParticipateViewModel?> =
        MutableLiveData()

    override fun getObservable(): MutableLiveData<SponsoredLeagueParticipateViewModel?> = observable

    override fun showPage(
        leagueId: Int?,
        isUnderAge: Boolean?,
        isOverride: Boolean,
        regulation: Regulation?
    ) {
        // Emits only when leagueId is present, the user is not underage (null counts as not),
        // isOverride is true and the regulation was neither accepted nor rejected; a null
        // regulation passes that last check. Otherwise the observable keeps its previous value.
        leagueId?.let {
            if (isUnderAge != true &&
                isOverride &&
                (regulation?.acceptedDate == null && regulation?.rejectedDate == null)
            ) {
                observable.value = SponsoredLeagueParticipateViewModel(
                    serviceId = 0,
                    leagueSlug = leagueId.toString(),
                    regulationUrl = regulation?.content,
                    leagueName = "",
                    zaldavanUrl = "",
                    leagueId = leagueId
                )
            }
        }
    }
}
