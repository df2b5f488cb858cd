/*
 * Suspending-style contract that fetches PricePlan entries for a list of ids and raises
 * IOException on failure.
 */
package com.selvoro.cartolafc.sales;

import priceplan.PricePlan;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SalesService {
    public abstract Object fetchItemsByIds(
            @NotNull List<String> ids,
            @NotNull Continuation<? super List<PricePlan>> continuation
    ) throws IOException;
}
