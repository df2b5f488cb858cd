/*
 * Rebuilds the whole bottom menu list each time the status callback fires and publishes it through
 * LiveData. Dashboard, LineUp and Competitions are always first. Friends follows unless the status
 * is GAME_OVER. For example, GAME_OVER with false yields Dashboard, LineUp, Competitions,
 * TouchPointPro.
 */
package app.home.menu

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.home.controller.HomeStatusCallback
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem

class HomeBottomMenuViewModel : HomeStatusCallback {
    val menuItems: MutableLiveData<List<BottomNavItem>> = MutableLiveData()

    override fun onStatusChanged(status: StatusEnum, isUserInTouchPointPro: Boolean?) {
        menuItems.value = buildList {
            this.add(element = BottomNavItem.Dashboard)
            add(element = BottomNavItem.LineUp)
            add(element = BottomNavItem.Competitions)

            if (status != StatusEnum.GAME_OVER) {
                this.add(element = BottomNavItem.Friends)
            }

            // Only an explicit false adds TouchPointPro; both true and null leave it out.
            if (isUserInTouchPointPro == false) {
                add(element = BottomNavItem.TouchPointPro)
            }
        }
    }
}
