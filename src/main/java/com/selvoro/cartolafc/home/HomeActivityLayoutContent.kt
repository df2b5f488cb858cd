package com.selvoro.cartolafc.home

import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selvoro.cartolafc.home.drawer.view.DrawerHeaderLayout
import com.selvoro.cartolafc.home.drawer.view.DrawerHeaderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeActivityLayoutContent(
    private val drawerHeaderState: State<DrawerHeaderViewModel?>,
    private val scope: CoroutineScope,
    private val activity: HomeActivity,
    private val drawerState: DrawerState
) {
    @Composable
    operator fun invoke() {
        DrawerHeaderLayout(
            versionLabel = "Versão 7.4.2",
            item = drawerHeaderState.value,
            onClick = {
                drawerHeaderState.value?.let { drawerHeader ->
                    scope.launch { drawerState.close() }

                    // Opening the team runs while the drawer is still closing, not after.
                    activity.navigator.openTeamProfile(drawerHeader.teamId, activity)
                }
            }
        )
    }
}
