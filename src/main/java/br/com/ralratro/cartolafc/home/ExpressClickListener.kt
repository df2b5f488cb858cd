package br.com.ralratro.cartolafc.home

import android.content.Intent
import android.net.Uri
import android.view.View
import br.com.ralratro.cartolafc.RemoteConfigImpl

/**
 * The drawer header's express entry opens the express game's page. kind is the index the home screen
 * passes for this entry.
 */
internal class ExpressClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.drawerLayout.closeDrawers()
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfigImpl.getTouchpointExpressUrl())))
    }
}
