/*
 * Hosts the dashboard fragment inside Compose by inflating a placeholder layout and adding the
 * fragment to its container view.
 */
package com.selvoro.cartolafc.home.bottomnavigation.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.selvoro.core.FragmentFactory
import databinding.ComposeFragmentDashboardPlaceholderBinding

@Composable
fun DashboardComposeFragment(
    fragmentManager: FragmentManager
) {
    AndroidViewBinding(
        factory = ComposeFragmentDashboardPlaceholderBinding::inflate,
        modifier = Modifier.fillMaxSize(),
    ) {
        // The update block can run again on recomposition, so this check keeps an existing or
        // restored fragment from being added twice.
        if (fragmentContainerView.getFragment<Fragment>() == null) {
            val fragment = FragmentFactory.create(
                fragmentManager,
                "br.com.ralratro.cartolafc.dashboard.DashboardFragment"
            )
            try {
                // allowStateLoss lets the add go through after state is saved; an
                // IllegalStateException is only printed, leaving the container empty until the
                // block runs again.
                fragmentManager.commit(allowStateLoss = true) {
                    add(fragmentContainerView.id, fragment, fragment::class.java.simpleName)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
}
