/*
 * Holds one composable lambda that renders MultiContentScreen with a DeviceListView home layout,
 * tenant G1 and a freshly created DependencyContainer.
 */
package com.dortavik.multicontent.v2.presentation

import androidx.compose.runtime.Composable
import com.selvoro.architecture.enum_.Tenant
import screen.DependencyContainer
import screen.DeviceListView

object ComposableSingletonsMultiContentFragmentKt {
    val composable: @Composable () -> Unit = {
        MultiContentScreen(
            homeLayout = DeviceListView(),
            tenantApp = Tenant.G1,
            container = DependencyContainer()
        )
    }
}
