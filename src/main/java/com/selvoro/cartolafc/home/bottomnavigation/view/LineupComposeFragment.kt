/*
 * Embeds a fragment-based lineup screen in Compose. It inflates a placeholder layout through view
 * binding and, if its secondaryContainer holds no fragment, puts one there, built by
 * FragmentFactory from a class name and the given FragmentManager.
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
import com.selvoro.cartolafc.globo.home.databinding.ComposeFragmentLineUpPlaceholderBinding

@Composable
fun LineUpComposeFragment(fragmentManager: FragmentManager) {
    AndroidViewBinding(ComposeFragmentLineUpPlaceholderBinding::inflate, modifier = Modifier.fillMaxSize()) {
        // This block can run again, and the null check stops it from replacing a fragment the
        // container already holds.
        if (secondaryContainer.getFragment<Fragment>() == null) {
            val classLineupFragment =
                FragmentFactory.create(fragmentManager, "com.selvoro.cartolafc.lineupview.view.LineUpFragment")
            // A commit that throws IllegalStateException only has its stack trace printed, and the
            // container stays empty.
            try {
                // With allowStateLoss the commit still goes through after state is saved, but the
                // change can be lost if the state is restored.
                fragmentManager.commit(allowStateLoss = true) {
                    replace(
                        secondaryContainer.id,
                        classLineupFragment,
                        classLineupFragment.javaClass.simpleName
                    )
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
}
