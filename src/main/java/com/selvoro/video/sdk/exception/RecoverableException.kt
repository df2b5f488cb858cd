package com.selvoro.video.sdk.exception

/** Marks a loading error after which RetryVideoSessionApiDecorator tries again. */
interface RecoverableException
