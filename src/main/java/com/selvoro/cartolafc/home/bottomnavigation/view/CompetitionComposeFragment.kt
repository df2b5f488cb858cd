/*
 * Hosts a fragment that FragmentFactory creates from a class name, inside a view-binding layout
 * embedded in Compose. The binding's update block adds the fragment to the secondary container
 * only when that container holds none, so recomposition does not stack duplicate fragments.
 */
package com.selvoro.cartolafc.home.bottomnavigation.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selvoro.core.FragmentFactory
import com.selvoro.cartolafc.globo.home.databinding.ComposeFragmentCompetitionPlaceholderBinding

@Composable
fun showCompetitionFragment(supportFragmentManager: FragmentManager) {
    // The target is given as a fully qualified class name string, so renaming that class is not
    // caught at compile time.
    val fragmentName = "com.selvoro.cartolafc.competition.CompetitionFragment"
    AndroidViewBinding(ComposeFragmentCompetitionPlaceholderBinding::inflate, modifier = Modifier.fillMaxSize()) {
        // The update lambda can run again on recomposition, and this null check keeps the
        // container to a single fragment.
        if (secondaryContainer.getFragment<Fragment>() == null) {
            val fragment =
                FragmentFactory.create(supportFragmentManager, fragmentName)
            // commitAllowingStateLoss lets the replace go through even after state is saved; if
            // the manager still throws IllegalStateException, it is only printed and the container
            // stays empty.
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
