package menu

import android.view.View

/**
 * A tap on a row of the account home's menu runs that row's callback (written from MenuAdapter, its caller).
 */
class MenuItemClickListener(private val item: MenuItem2) : View.OnClickListener {
    override fun onClick(view: View) = item.callback()
}
