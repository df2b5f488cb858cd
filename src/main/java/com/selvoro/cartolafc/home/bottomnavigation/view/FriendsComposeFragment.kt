package com.selvoro.cartolafc.home.bottomnavigation.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.FragmentManager
import com.selvoro.cartolafc.globo.home.databinding.ComposeFragmentFriendsPlaceholderBinding

@Composable
fun showFriendsFragment(supportFragmentManager: FragmentManager) {
    val fragmentName = "com.selvoro.cartolafc.friends.friends.FriendsFragment"
    AndroidViewBinding(ComposeFragmentFriendsPlaceholderBinding::inflate, modifier = Modifier.fillMaxSize()) {
        // This skips work when the container already holds a fragment, so later runs of the update
        // block add nothing more.
        if (secondaryContainer.fragment == null) {
            val fragment =
                supportFragmentManager.fragmentFactory.instantiate(
                    ClassLoader.getSystemClassLoader(),
                    fragmentName
                )
            // A failure here is printed and swallowed, and the placeholder stays empty. Errors
            // from instantiate are not caught.
            try {
                supportFragmentManager
                    .beginTransaction()
                    .d(secondaryContainer.id, fragment, fragment.javaClass.simpleName)
                    .g(true)
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            }
        }
    }
}
