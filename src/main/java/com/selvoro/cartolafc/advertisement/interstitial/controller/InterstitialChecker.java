/*
 * Suspend check, in Java form, whether an interstitial ad should show; may throw IOException.
 */
package com.selvoro.cartolafc.advertisement.interstitial.controller;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface InterstitialChecker {
    Object shouldShow(@NotNull Continuation<? super Boolean> $completion) throws IOException;
}
