/*
 * Routes each bottom-bar tap: the drawer's item is checked first, then the tab for that id is
 * shown; the bar reuses the drawer's item ids.
 */
package br.com.ralratro.cartolafc.home

import android.view.MenuItem
import br.com.ralratro.cartolafc.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The bottom bar's items open their tabs and check the same item in the drawer.
 */
internal class BottomNavigationItemSelectedListener(private val activity: HomeActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.selectMenuItem(item.itemId)
        when (item.itemId) {
            R.id.menu_navigation_drawer_item_dashboard -> activity.showDashboard()
            R.id.menu_navigation_drawer_item_lineup -> activity.showLineUp()
            R.id.menu_navigation_drawer_item_competitions -> activity.showCompetition()
            R.id.menu_navigation_drawer_item_friends -> activity.showFriends()
            // Built from its class name through the fragment factory, so only a run-time lookup
            // ties this code to the pro banner fragment.
            R.id.menu_navigation_drawer_item_pro -> activity.replaceFragment(
                activity.supportFragmentManager.fragmentFactory.instantiate(
                    activity.classLoader,
                    "com.selvoro.cartolafc.touchpointpro.banner.view.TouchPointProBannerFragment"
                )
            )
            else -> return false
        }
        // True marks the tapped item selected; false leaves the bar's selection unchanged.
        return true
    }
}
