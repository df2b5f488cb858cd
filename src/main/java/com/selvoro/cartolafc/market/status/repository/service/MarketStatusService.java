/*
 * Suspend-style contract: getStatus takes a Continuation for a MarketStatus and returns Object,
 * the form Kotlin suspend functions take from Java, and may throw IOException.
 */
package com.selvoro.cartolafc.market.status.repository.service;

import java.io.IOException;

import app.competitions.model.MarketStatus;
import kotlin.coroutines.Continuation;

public interface MarketStatusService {
    public Object getStatus(@org.jetbrains.annotations.NotNull Continuation<? super MarketStatus> continuation) throws IOException;
}
