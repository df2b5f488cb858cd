package touchpoint

import android.content.Context

/**
 * Opens the PRO landing page for a touchpoint, named by its origin id (TouchPointOrigins).
 */
interface TouchPointLauncher {
    fun launch(context: Context, originId: String)
}
