/*
 * Implements ThreadDispatcher by launching each function as a fire-and-forget coroutine.
 * Background work uses a scope on Dispatchers.IO, and UI work uses MainScope. Both scopes are
 * created lazily on first use.
 */
package tv.com.selvoro.globocastsdk.commons.threading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CoroutinesLauncher : ThreadDispatcher {

    private val ioScope by lazy { CoroutineScope( Dispatchers.IO ) }
    private val uiScope by lazy { MainScope() }

    override fun runOnBackground(function: () -> Unit) {
        ioScope.launch {
            function.invoke()
        }
    }

    /**
     * MainScope runs on Dispatchers.Main, which needs a main dispatcher on the platform.
     */
    override fun runOnUI(function: () -> Unit) {
        uiScope.launch {
            function.invoke()
        }
    }
}
