package tv.com.selvoro.globocastsdk.commons.threading

/**
 * Runs the cast SDK's work off the main thread or on it; dispatcher is the one the SDK uses.
 */
interface ThreadDispatcher {

    fun runOnBackground(function: () -> Unit)

    fun runOnUI(function: () -> Unit)

    companion object {
        var dispatcher: ThreadDispatcher = CoroutinesLauncher()
    }
}
