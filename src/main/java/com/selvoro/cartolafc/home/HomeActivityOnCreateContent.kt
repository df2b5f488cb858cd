/*
 * Renders the home screen by handing the activity's layout function the drawer state plus Compose
 * states observed from each state holder's LiveData. The layout therefore recomposes whenever any
 * holder emits. Bar visibility follows the drawer holder's drawerState.
 */
package com.selvoro.cartolafc.home

import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem

class HomeActivityOnCreateContent(
  private val activity: HomeActivity,
  private val drawerState: DrawerState,
) {
  /**
   * Must run in a composable context; the four listed items fill the bottom bar until menuItems
   * delivers a value.
   */
  @Composable
  operator fun invoke() =
    activity.homeActivityLayout(
      drawerState = drawerState,
      bottomBarVisibility = activity.drawerStateHolder.drawerState.observeAsState(),
      navigationItems =
        activity.bottomNavigationStateHolder.menuItems.observeAsState(
          listOf(
            BottomNavItem.Dashboard,
            BottomNavItem.LineUp,
            BottomNavItem.Competitions,
            BottomNavItem.Friends,
          ),
        ),
      toolbarViewModels =
        activity.toolbarStateHolder.sections.observeAsState(),
      homeActivityStateHolder = activity.popUpStateHolder.statusState.observeAsComposeState(),
      gamificationData = activity.gamificationStateHolder.visibilityLiveData.observeAsState(),
    )
}
