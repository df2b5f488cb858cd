package br.com.ralratro.cartolafc.home

import android.view.View
import br.com.ralratro.cartolafc.R

/**
 * A tap on the header's market cell opens the line-up tab.
 */
internal class HeaderMarketClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.selectMenuItem(R.id.menu_navigation_drawer_item_lineup)
        activity.showLineUp()
    }
}
