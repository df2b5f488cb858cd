package upgradestate

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.downgrade.upgrade.LayoutEnum
import com.selvoro.cartolafc.downgrade.upgrade.controller.UpgradeState
import com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.lordetia.LordeTia
import com.selvoro.cartolafc.downgrade.upgrade.view.recuperationclassicleagues.lordetia.LordeTiaList
import model.LostLeague

/**
 * The upgrade screen's state: the page it shows (the welcome, or the empty-leagues welcome when no
 * league was lost) and the lost classic leagues as the selection page lists them.
 */
class UpgradeStateHolder : UpgradeState {

    val layout = MutableLiveData<LayoutEnum>()

    val classicLeaguesView = MutableLiveData<LordeTiaList>()

    override fun showItems(items: List<LostLeague>) {
        classicLeaguesView.value = LordeTiaList(items.map {
            LordeTia(
                idLeague = it.leagueId,
                imageUrl = it.imageUrl,
                nameLeague = it.name,
                positionLeague = it.count,
                isCredit = it.isOwner,
                hasCaptain = !it.isCaptain
            )
        })
        layout.value = if (items.isEmpty()) LayoutEnum.WelcomeProEmptyLeagues else LayoutEnum.WelcomePro
    }
}
