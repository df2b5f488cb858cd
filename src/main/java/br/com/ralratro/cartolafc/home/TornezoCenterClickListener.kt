package br.com.ralratro.cartolafc.home

import android.view.View
import br.com.ralratro.cartolafc.navigator.NavigatorImpl

/**
 * The drawer header's tornezo entry opens the feature through its splash. kind is the index the home
 * screen passes for this entry.
 */
internal class TornezoCenterClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.drawerLayout.closeDrawers()
        NavigatorImpl.openDralelioSplash(activity)
    }
}
