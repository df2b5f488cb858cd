package work.internal

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process.myPid
import androidx.work.Logger
import androidx.work.WorkManager
import androidx.work.Configuration

internal object ProcessUtils {

  private val TAG = Logger.tagWithPrefix("ProcessUtils")

  @JvmStatic
  fun isMainProcess(context: Context, configuration: Configuration): Boolean {
    val processName: String? =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        android.app.Application.getProcessName()
      } else {
        // Try to get the name of the process through ActivityThread#currentProcessName()
        // If that fails, fall back to iterating over the RunningAppProcesses to find the one with
        // our PID.
        try {
          // initialize=false loads the class without running its static initializers.
          val clazz = Class.forName(
            "android.app.ActivityThread", false, WorkManager::class.java.classLoader
          )
          val method = clazz.getDeclaredMethod("currentProcessName")
          method.isAccessible = true
          // This is a static method, so the receiver is null. A non-String result becomes null and
          // triggers the PID lookup.
          val value = method.invoke(null)
          value as? String
        } catch (throwable: Throwable) {
          Logger.get().debug(TAG, "Unable to check ActivityThread for processName", throwable)
          null
        }
          ?: run {
            val processId = myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // runningAppProcesses may be null, and then the name stays null.
            manager
              .runningAppProcesses
              ?.find { info -> info.pid == processId }
              ?.processName
          }
      }
    // Make sure it's the main process.
    return (configuration.defaultProcessName?.takeIf { it.isNotEmpty() }
      ?: context.applicationInfo.processName) == processName
  }
}
