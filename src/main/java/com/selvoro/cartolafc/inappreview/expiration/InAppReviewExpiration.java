/*
 * Contract for a suspend check that yields a Boolean expired flag.
 */
package com.selvoro.cartolafc.inappreview.expiration;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface InAppReviewExpiration {
    Object isExpired(@NotNull Continuation<? super Boolean> continuation);

}
