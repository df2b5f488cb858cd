/*
 * Handles a tap on the comparison screen's link by first logging an analytics event picked from
 * the transmission's message text, then opening the transmission URL in a browser. Both the
 * message and the URL are read from the activity's matchInfoVO at tap time, and a null value skips
 * only its own step.
 */
package br.com.ralratro.cartolafc.club.comparison

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.selvoro.cartolafc.tracker.entity.event.Label
import java.util.Locale

class ClubsComparisonLinkListener(private val activity: ClubsComparisonActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.matchInfoVO.match.transmissionVO.message?.let {
            // Lowercasing with Locale.ROOT makes the match case-insensitive whatever the device
            // locale; any message other than these two logs nothing.
            when (it.toLowerCase(Locale.ROOT)) {
                "saiba como foi" -> {
                    activity.analyticsController.trackEvent(Label.CLUB_COMPARISON_GE_TOUCHPOINT_BETTER_MOMENTS)
                }
                "ao vivo" -> {
                    activity.analyticsController.trackEvent(Label.CLUB_COMPARISON_GE_TOUCHPOINT_LIVE)
                }
            }
        }

        activity.matchInfoVO.match.transmissionVO.url?.let {
            try {
                val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                // setDataAndType sets the same URI again together with the text/html type, so the
                // intent targets HTML viewers.
                launchBrowser.setDataAndType(Uri.parse(it), "text/html")
                launchBrowser.addCategory(Intent.CATEGORY_BROWSABLE)
                launchBrowser.addCategory(Intent.CATEGORY_DEFAULT)

                activity.startActivity(launchBrowser)
            } catch (exception: ActivityNotFoundException) {
                // When no installed app can handle the intent, a short toast is shown instead of
                // letting the exception escape.
                Toast.makeText(activity, "Navegador não encontrado", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
