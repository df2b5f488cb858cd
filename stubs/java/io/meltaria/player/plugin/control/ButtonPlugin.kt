// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.plugin.control

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.core.CorePlugin

/**
 * The framework's media-control button: render inflates resourceLayout, puts resourceDrawable on
 * the view idResourceDrawable names, and a click on it runs onClick.
 */
abstract class ButtonPlugin(core: Core, name: String) : CorePlugin(core, name) {

    abstract val panel: MediaControl.Element.Panel

    abstract val resourceDrawable: Int

    abstract val resourceLayout: Int

    abstract val idResourceDrawable: Int

    var view: View? = null
        private set

    abstract fun onClick()

    open fun render() {
        val root = view ?: LayoutInflater.from(BaseObject.applicationContext).inflate(resourceLayout, null)
            .also { view = it }
        (root.findViewById<View>(idResourceDrawable) as? ImageView)?.apply {
            setImageResource(resourceDrawable)
            setOnClickListener { onClick() }
        }
    }

    fun show() {
        view?.visibility = View.VISIBLE
    }

    fun hide() {
        view?.visibility = View.GONE
    }
}
