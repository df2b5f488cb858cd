/*
 * Collects plugin log output and hands it to the outer plugin in batches. One BufferedLogWriter
 * with ISO-8601 UTC timestamps is registered in the YouboraLog.a list. A RemoteMonitoringListener,
 * called back through remoteMonitoringTimer, drains that writer and sends its text.
 * monitoringEnabled gates updateMonitoring, and resumePending is shared with the listener so that
 * stopping can wait until the next send.
 */
package app.monitoring

import app.logging.BufferedLogWriter
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.c_2
import com.npaw.youbora.lib6.plugin.e_2
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

internal const val ELAPSED_TIME_DEFAULT = 5000L

internal class RemoteMonitor(plugin: e_2.c, internal val outerPlugin: e_2) {

    internal val plugin: e_2.c

    internal val sendWindow: Long = 12 * ELAPSED_TIME_DEFAULT
    internal val remoteMonitoringTimer: c_2
    private val eventHandler: MonitorEventHandler
    private val playerActivityHandler: PlayerActivityHandler

    /**
     * Grows by ELAPSED_TIME_DEFAULT on each listener call that doesn't send, and goes back to 0
     * after each send.
     */
    internal var nextSendTime: Long = 0
    internal lateinit var remoteLogger: BufferedLogWriter
    
    /**
     * Can run repeatedly: the writer is created only once, and it is added to YouboraLog.a only if
     * it is absent, so it is never registered twice.
     */
    private fun ensureLogger(){
        if (!this::remoteLogger.isInitialized) {
            val logger = BufferedLogWriter()
            logger.logText = ""
            val isoDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") //ISO8601
            isoDate.timeZone = TimeZone.getTimeZone("UTC")
            logger.dateFormat = isoDate
            this.remoteLogger = logger
        }

        val logList = YouboraLog.a
        val logger = this.remoteLogger
        if (logList == null || !(logList.contains(logger) )){
            // make sure its loggers list are not null
            if (YouboraLog.a == null) {
                YouboraLog.a = CopyOnWriteArrayList()
            }
            YouboraLog.a?.add(this.remoteLogger)
        }
    }

    var monitoringEnabled: Boolean = false
    var resumePending: Boolean = false

    /**
     * ensureLogger runs first so that the lateinit remoteLogger is set before the listener or
     * stopMonitoring reads it.
     */
    init {
        this.plugin = plugin
        ensureLogger()

        val listener = RemoteMonitoringListener(this)

        this.remoteMonitoringTimer = c_2(listener, ELAPSED_TIME_DEFAULT,  0)

        this.eventHandler = MonitorEventHandler(this)

        this.playerActivityHandler = PlayerActivityHandler(this)

    }

    /**
     * Does nothing while monitoringEnabled is false. Otherwise it re-registers the writer and
     * forces VERBOSE logging.
     */
    fun updateMonitoring() {
        if (!this.monitoringEnabled){
            return
        }

        ensureLogger()

        YouboraLog.b = YouboraLog.Level.VERBOSE


        if (!this.remoteMonitoringTimer.d && this.monitoringEnabled){
            this.remoteMonitoringTimer.a()
        } else if (this.remoteMonitoringTimer.d && this.monitoringEnabled && this.resumePending){
            this.resumePending = false
        }
    }

    /**
     * When remoteMonitoringTimer.d is set, stopping is deferred to the listener through
     * resumePending. Otherwise a disabled monitor with no pending resume stops now.
     */
    fun onActivity(){
        if (this.remoteMonitoringTimer.d){
            this.resumePending = true
        } else if (!this.monitoringEnabled) {
            if (!this.resumePending) {
                this.stopMonitoring()
            }
        }
    }

    /**
     * The writer stays in remoteLogger after it is removed, so ensureLogger can register it again
     * later.
     */
    fun stopMonitoring() {
        val loggers = YouboraLog.a
        val logger = this.remoteLogger
        if (loggers != null && logger in loggers){
            YouboraLog.a?.remove(this.remoteLogger)
        }
        this.remoteLogger.consumeLines(-1)
    }
}
