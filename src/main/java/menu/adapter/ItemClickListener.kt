package menu.adapter

import android.view.View

/**
 * A tap on a menu row runs that row's callback.
 */
class ItemClickListener(private val item: MenuItem) : View.OnClickListener {
    override fun onClick(view: View) = item.callback()
}
