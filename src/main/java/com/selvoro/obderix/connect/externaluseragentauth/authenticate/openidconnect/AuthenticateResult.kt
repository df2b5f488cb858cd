package com.selvoro.obderix.connect.externaluseragentauth.authenticate.openidconnect

/**
 * How a sign-in through the browser ended, as AuthenticateCallbackRegistry hands it to its callbacks.
 */
sealed class AuthenticateResult {
    class Success : AuthenticateResult()

    class Failure : AuthenticateResult()

    class Cancelled : AuthenticateResult()
}
