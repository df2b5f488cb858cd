package logger

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

/**
 * Koin's logger for the SDKs' own Koin containers: messages at or above the given level go to
 * Logcat under the tag "Koin".
 */
class KoinLogger(level: Level) : Logger(level) {

    override fun log(level: Level, msg: String) {
        when (level) {
            Level.DEBUG -> Log.d(TAG, msg)
            Level.INFO -> Log.i(TAG, msg)
            Level.ERROR -> Log.e(TAG, msg)
            else -> Log.v(TAG, msg)
        }
    }

    private companion object {
        const val TAG = "Koin"
    }
}
