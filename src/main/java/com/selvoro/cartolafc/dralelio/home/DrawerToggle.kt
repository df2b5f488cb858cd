/*
 * Function object that flips a drawer between open and closed using the given coroutine scope.
 */
package com.selvoro.cartolafc.dralelio.home

import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DrawerToggle(val drawerState: DrawerState, val scope: CoroutineScope) :
    Function0<Unit> {

    // Closes the drawer when it is open, opens it otherwise
    override fun invoke() {
        // Open and close suspend, so each is launched in scope; the choice uses currentValue at
        // call time.
        if (drawerState.currentValue == DrawerValue.Open) {
            scope.launch {
                drawerState.close()
            }
        } else {
            scope.launch {
                drawerState.open()
            }
        }
    }

}
