/*
 * Callbacks through which video content reports auto-next events, share and back presses,
 * help/login/plans navigation requests, and errors to its host.
 */
package com.selvoro.videocontent

import androidx.annotation.Keep
import com.selvoro.videocontent.core.util.AutoNextEvent

@Keep
interface VideoContentEvents {
    fun onAutoNextEvents(event: AutoNextEvent)

    fun onShareButtonPressed(url: String?)

    fun onBackButtonPressed()

    fun openHelp()

    fun openLogin()

    fun openPlans()

    fun onGenericError(errorCode: String?, message: String?)
}
