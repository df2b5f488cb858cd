// Stand-in for androidx.compose.ui:ui-viewbinding's AndroidViewBinding (no registry serves that
// artifact): shows a view binding's root in Compose through AndroidView, inflating it once and
// running update on every recomposition. When it leaves the composition, it removes the fragment
// that each FragmentContainerView of the binding holds, unless the fragment manager's state is saved.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.view.children
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    val holder = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            holder[0] = binding
            // Each container gets an id of its own: its callers find its fragment and add to it by
            // id, while the same layout can stand twice (a leaving screen fades out as the next enters).
            fragmentContainers(binding.root).forEach { it.id = View.generateViewId() }
            binding.root
        },
        modifier = modifier,
        update = {
            @Suppress("UNCHECKED_CAST")
            (holder[0] as T).update()
        },
        onRelease = { root ->
            for (container in fragmentContainers(root)) {
                val fragmentManager = FragmentManager.findFragmentManager(container)
                val fragment = fragmentManager.findFragmentById(container.id)
                if (fragment != null && !fragmentManager.isStateSaved) {
                    fragmentManager.beginTransaction().remove(fragment).commitNow()
                }
            }
        }
    )
}

private fun fragmentContainers(view: View): List<FragmentContainerView> = when (view) {
    is FragmentContainerView -> listOf(view)
    is ViewGroup -> view.children.flatMap(::fragmentContainers).toList()
    else -> emptyList()
}
