/*
 * Embeds the friends fragment in Compose through a view-binding placeholder, creating it by class
 * name with FragmentFactory. The fragment is added only while the secondary container is empty, so
 * later recompositions reuse the one already attached instead of replacing it.
 */
package com.selvoro.cartolafc.home.bottomnavigation.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selvoro.core.FragmentFactory
import com.selvoro.cartolafc.globo.home.databinding.ComposeFragmentFriendsPlaceholderBinding

@Composable
fun showFriendsFragment(supportFragmentManager: FragmentManager) {
    // This is a plain class-name string resolved by FragmentFactory, so the compiler does not
    // check it against the real class.
    val fragmentName = "com.selvoro.cartolafc.friends.friends.FriendsFragment"
    AndroidViewBinding(ComposeFragmentFriendsPlaceholderBinding::inflate, modifier = Modifier.fillMaxSize()) {
        // The check runs each time the binding updates, and only the first pass with an empty
        // container creates a fragment.
        if (secondaryContainer.getFragment<Fragment>() == null) {
            val fragment =
                FragmentFactory.create(supportFragmentManager, fragmentName)
            // A state-loss commit still lets the transaction happen late in the lifecycle; an
            // IllegalStateException is logged to the stack trace and nothing is shown.
            try {
                supportFragmentManager
                    .beginTransaction()
                    .replace(secondaryContainer.id, fragment, fragment.javaClass.simpleName)
                    .commitAllowingStateLoss()
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            }
        }
    }
}
