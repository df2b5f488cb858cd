package com.selvoro.architecture.exception

/** An error of the native SDKs' own checks (a missing or unreadable video id or address). */
class NativeSDKException(message: String) : Exception(message)
