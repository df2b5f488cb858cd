/*
 * Suspending call that yields the latest version as an Integer through the continuation and may
 * throw IOException.
 */
package com.selvoro.cartolafc.splash.avc.service;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AppVersionService {

    Object fetchLatestVersion(@NotNull Continuation<? super Integer> continuation) throws IOException;

}
