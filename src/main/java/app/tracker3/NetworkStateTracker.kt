/*
 * Tracks network connectivity from CONNECTIVITY_ACTION broadcasts. getIntentFilter selects those
 * broadcasts, and onBroadcastReceived re-reads the state from ConnectivityManager on each one and
 * pushes it through setValue. readState returns the same state on demand.
 */
package app.tracker3

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import work.executor.TaskSchedulerImpl

class NetworkStateTracker(context: Context, taskExecutor: TaskSchedulerImpl) :
	BroadcastStateTracker<Any?>(context, taskExecutor) {

	private val connectivityManager =
		this.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

	override fun readState(): Any? {
		return NetworkStateUtils.getNetworkState(connectivityManager)
	}

	override fun getIntentFilter(): IntentFilter {
		return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
	}

	override fun onBroadcastReceived(intent: Intent) {
		// A broadcast with a null action or with any other action leaves the tracked value
		// unchanged.
		val action = intent.action ?: return

		if (action == ConnectivityManager.CONNECTIVITY_ACTION) {
			androidx.work.m_2.d().a(NetworkStateUtils.TAG, "Network broadcast received")
			setValue(NetworkStateUtils.getNetworkState(connectivityManager))
		}
	}
}
