package delayed

import br.com.ralratro.cartolafc.home.HomeActivity

/**
 * The home screen's delayed check: the post-round screens (ranking change, then the round's summary).
 * kind is the index the home screen passes for this check.
 */
class DelayedCheckRunnable(private val activity: HomeActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (!activity.isFinishing) activity.checkPostRankingRedirect()
    }
}
