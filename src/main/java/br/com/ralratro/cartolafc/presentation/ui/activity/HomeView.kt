package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import br.com.ralratro.cartolafc.model.entities.TeamVO
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView

/**
 * The home screen as its presenter and its tab fragments see it: the drawer, the bottom bar, the
 * FAB and the toolbar that the fragments add their own views to.
 */
interface HomeView : NavigationView.OnNavigationItemSelectedListener {

    fun setup()

    fun setupNavigationHeader(team: TeamVO?)

    fun setupDefaultLayoutParams(view: View): AppBarLayout.LayoutParams

    fun onNavigationItemSelected(menuResource: Int)

    fun showFabWithListener(listener: View.OnClickListener)

    fun hideFabClearingListener()

    fun redirectToDashboard()

    fun redirectToLineUp()

    fun redirectToMyLeagues()

    fun redirectToFriends()

    fun appendViewToToolbar(view: View)

    fun removeViewFromToolbar(view: View)

    fun generateToolbarLayoutParams(): AppBarLayout.LayoutParams

    fun manageMenuItemsVisibility()

    fun checkMineLiaPresentation()
}
