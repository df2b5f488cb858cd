/*
 * Exposes the drawer header composable as a lambda field that Java can reach directly.
 */
package com.selvoro.cartolafc.home.drawer.view

import androidx.compose.runtime.Composable

@JvmField
val drawerHeaderLambda: @Composable () -> Unit = {
    DrawerHeaderLayout()
}
