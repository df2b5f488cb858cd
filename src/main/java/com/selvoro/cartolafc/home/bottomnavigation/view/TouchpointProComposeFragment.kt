/*
 * Hosts the touch-point pro banner fragment inside Compose: a placeholder layout is inflated, and
 * its container view receives the fragment once.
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
import databinding.ComposeFragmentTouchPointProPlaceholderBinding

@Composable
fun TouchPointComposeFragment(
    fragmentManager: FragmentManager
) {
    AndroidViewBinding(
        factory = ComposeFragmentTouchPointProPlaceholderBinding::inflate,
        modifier = Modifier.fillMaxSize(),
    ) {
        // Skips the add whenever the container already holds a fragment, since the update block
        // reruns on recomposition and the fragment manager may have restored one.
        if (fragmentContainerView.getFragment<Fragment>() == null) {
            val fragment = FragmentFactory.create(
                fragmentManager,
                "com.selvoro.cartolafc.touchpointpro.banner.view.TouchPointProBannerFragment"
            )
            try {
                // The commit is allowed to lose state; if it still throws IllegalStateException,
                // the error is printed and the slot stays empty.
                fragmentManager.commit(allowStateLoss = true) {
                    // The tag is the fragment's simple class name.
                    add(fragmentContainerView.id, fragment, fragment::class.java.simpleName)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
}
