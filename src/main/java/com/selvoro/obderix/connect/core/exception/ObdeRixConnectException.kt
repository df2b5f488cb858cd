package com.selvoro.obderix.connect.core.exception

/**
 * A failed sign-in SDK call as callers receive it; the cause tells what went wrong.
 */
class ObdeRixConnectException(cause: Throwable) : Exception(cause)
