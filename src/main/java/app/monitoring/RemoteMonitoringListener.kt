/*
 * Runs on each remoteMonitoringTimer callback and decides whether to post the buffered log text,
 * wrapped as JSON, to the pluginLogs path through the outer plugin.
 */
package app.monitoring

import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.c_2
import org.json.JSONException
import org.json.JSONObject

internal class RemoteMonitoringListener(private val monitor: RemoteMonitor) : c_2.a_2 {

    override fun a(elapsed: Long) {
        val size: Int
        synchronized(monitor.remoteLogger) {
            size = monitor.remoteLogger.logText.length
        }

        // A send happens when the text is over 400 characters or when nextSendTime has reached
        // sendWindow. For example, with little text, 12 skipped calls bring nextSendTime to 60000,
        // so the 13th call sends.
        val lowThreshold = (size <= 400)
        val shortWait = (monitor.nextSendTime < monitor.sendWindow)

        if (!(lowThreshold && shortWait)) {
            val data = monitor.remoteLogger.consumeLines(2000)

            val params = HashMap<String, String>()
            val logs = JSONObject()
            try {
                logs.put("data", data)
                params["logs"] = logs.toString()
                monitor.outerPlugin.m1("/infinity/video/pluginLogs", params, "POST", true)
            } catch (e: JSONException) {
                YouboraLog.c("Error RemoteMonitoringListener.onSend creating logs data.")
            }

            // Stopping that onActivity deferred happens here, after the batch has been handed off.
            if (monitor.resumePending) {
                monitor.stopMonitoring()
                monitor.remoteMonitoringTimer.b()
                monitor.resumePending = false
            }

            monitor.nextSendTime = 0
        } else {
            monitor.nextSendTime += ELAPSED_TIME_DEFAULT
        }
    }
}
