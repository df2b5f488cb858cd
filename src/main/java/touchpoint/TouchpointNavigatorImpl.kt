package touchpoint

import android.content.Context
import android.content.Intent
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity

/**
 * Starts LandingPageActivity with the origin id under the extra key that the landing page reads.
 */
object TouchpointNavigatorImpl : TouchPointLauncher {
    override fun launch(context: Context, originId: String) {
        context.startActivity(Intent(context, LandingPageActivity::class.java).putExtra("ORIGIN_ID_EXTRA", originId))
    }
}
