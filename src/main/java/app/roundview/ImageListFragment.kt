/*
 * Base fragment that keeps a view cache and empties it each time its view is destroyed. It also
 * has a helper that sets an icon and attaches a tooltip click listener to it.
 */
package app.roundview

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import compat.ContextColors
import ui.listeners.ToolTipClickListener

open class ImageListFragment: Fragment() {

    /**
     * Keeps insertion order; subclasses can widen clearing by overriding clearCache.
     */
    @JvmField
    val viewCache = LinkedHashMap<Any, Any>()

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    open fun clearCache() {
        viewCache.clear()
    }

    fun bindIcon(@DrawableRes drawableRes: Int, view: View) {
        // Resolves the drawable through the view's own context.
        val shapeDrawable = ContextColors.getDrawable(view.context, drawableRes)
        view.findViewById<ImageView>(R.id.iconImage).setImageDrawable(shapeDrawable)

        view.findViewById<ImageView>(R.id.iconImage).setOnClickListener(ToolTipClickListener(this, 3))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass teardown, so cached entries are dropped along with the view.
        clearCache()
    }
}
